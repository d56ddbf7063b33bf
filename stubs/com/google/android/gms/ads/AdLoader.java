// Stand-in for Google Mobile Ads' AdLoader: no ad network is reached. It fills a request with plain
// house ads made here, at most `inventory` of them, each handed to the listener on the main thread;
// a request it cannot fill whole ends with onAdFailedToLoad(NO_FILL), and the loader counts as
// loading until that last callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** How many ads the stand-in can fill per request. */
    public static int inventory = 3;

    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAds(AdRequest request, int count) {
        final int filled = Math.min(count, inventory);
        final boolean failed = filled < count;
        pending = failed ? filled + 1 : filled;
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= filled; i++) {
            final UnifiedNativeAd ad = new UnifiedNativeAd("House ad " + i, "Advertisement for " + adUnitId, "Open");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    nativeListener.onUnifiedNativeAdLoaded(ad);
                }
            });
        }
        if (failed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                }
            });
        }
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
