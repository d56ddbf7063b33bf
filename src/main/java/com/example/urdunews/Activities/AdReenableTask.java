/*
 * Runnable that, when run, sets the static NewsDetailActivity.adEnabled flag back to true,
 * allowing interstitial loads again.
 */
package com.example.urdunews.Activities;

class AdReenableTask implements Runnable {
    final InterstitialAdListener adListener;

    AdReenableTask(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        NewsDetailActivity.adEnabled = true;
    }
}
