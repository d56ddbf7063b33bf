package app.home;

import com.google.android.gms.ads.AdListener;

/**
 * When a batch of native ads cannot be filled, inserts the ads that did load.
 */
class AdFailedListener extends AdListener {

    final HomeFragment fragment;

    AdFailedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (!fragment.adLoader.isLoading()) {
            fragment.insertNativeAds();
        }
    }
}
