#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied into target/aars, puts their classes on the class path
# (test-only ones on the test class path), and compiles the app's and the libraries' resources with aapt into
# target/resources.ap_, generating R with final ids for the app's packages and every library package.
# Usage: android-resources.sh <target dir> <generated sources dir>
set -euo pipefail
target=$1
gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app_packages="app:com.zenlator.UrduEditor"

mkdir -p "$target/classes" "$target/test-classes" "$gen" "$target/aar"
res_args=()
packages=$app_packages
for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  case "$aar" in
    */aars/test/*) [ -e "$target/aars/main/$name.aar" ] && continue; classes="$target/test-classes" ;;
    *) classes="$target/classes" ;;
  esac
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages="$packages:$package"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mylanguageapps.easyhindi
PROPS
