/*
 * Holds a RecyclerView row that shows a native ad. The constructor finds the UnifiedNativeAdView
 * in the row layout and registers each asset view (headline, body, icon, price and so on) with it,
 * so the ad view knows which child shows which asset; getAdView returns that view.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    private UnifiedNativeAdView adView;

    public AdViewHolder(View view) {
        super(view);
        // The layout passed in must contain ad_view, and each asset id below is looked up inside
        // that view, so every asset view must be one of its descendants.
        adView = view.findViewById(ViewIds.ad_view);

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_icon));
        adView.setPriceView(adView.findViewById(ViewIds.ad_price));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds.ad_store));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
