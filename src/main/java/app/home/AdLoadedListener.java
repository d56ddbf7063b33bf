/*
 * Collects each native ad as it loads into the fragment's list and inserts the whole batch into
 * the feed once the loader reports it is no longer loading.
 */
package app.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final HomeFragment fragment;

    AdLoadedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        fragment.nativeAds.add(ad);
        if (!fragment.adLoader.isLoading()) {
            fragment.insertNativeAds();
        }
    }

}
