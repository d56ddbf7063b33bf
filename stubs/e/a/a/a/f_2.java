// Stand-in for Fabric's initialisation (written e.a.a.a.f_2.a(context, kits)): there is no crash
// reporting here, so it only notes which kits were asked for.
package e.a.a.a;

import android.content.Context;
import android.util.Log;

public class f_2 {
    public static void a(Context context, Object... kits) {
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
