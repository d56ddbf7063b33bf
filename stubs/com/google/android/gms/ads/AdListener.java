// Stand-in for Google Mobile Ads' AdListener, under the names the app's code overrides:
// d() when an ad opens, a() when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
