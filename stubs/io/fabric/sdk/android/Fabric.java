// Stand-in for Fabric's initialisation: there is no crash reporting here, so it only notes which kits
// were asked for.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
