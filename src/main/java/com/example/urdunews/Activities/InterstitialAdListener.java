/*
 * Ad callbacks that control interstitial loading through the static NewsDetailActivity.adEnabled
 * flag. Opening an ad clears the flag, so detail screens created afterwards skip loadAd in
 * onCreate. Closing the ad schedules AdReenableTask to set the flag again.
 */
package com.example.urdunews.Activities;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final NewsDetailActivity detailActivity;

    InterstitialAdListener(NewsDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    // Allows interstitial requests again after five minutes
    @Override
    public void onAdClosed() {
        long delay = 300000L;
        Handler handler = new Handler();
        handler.postDelayed(new AdReenableTask(this),delay);
    }

    // Stops further interstitial requests
    @Override
    public void onAdOpened() {
        NewsDetailActivity.adEnabled = false;
    }
}
