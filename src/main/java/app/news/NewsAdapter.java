/*
 * Binds a mixed list of news entries and native ads to RecyclerView rows. getItemViewType picks
 * the row kind from each item's class and the list/grid flag, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills an ad view through populateAdView, or fills a news row
 * with its image, Urdu-font text, formatted date, source logo and a click handler. The items list
 * is shared with the owning fragment, which inserts ads into it and swaps it through setItems.
 */
package app.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ads.AdViewHolder;
import app.feed.DateUtils;

import com.example.urdunews.Data.entity.NewsEntry;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds NewsEntry and UnifiedNativeAd objects, the only two types the casts in
     * onBindViewHolder accept.
     */
    List<Object> items;
    Context context;
    private boolean listMode;

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView sourceImage;
        TextView title,description,date;

        private NewsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.news_title);
            image = itemView.findViewById(ViewIds.news_image);
            description = itemView.findViewById(ViewIds.news_description);
            date = itemView.findViewById(ViewIds.news_date);
            sourceImage = itemView.findViewById(ViewIds.news_source_image);

            // Loads the Nastaliq font from assets once per created holder; holders are reused, so
            // this runs only when a new row view is inflated.
            Typeface urduStyle = Typeface.createFromAsset(context.getAssets(), "Mehr_Nastaliq_beta.ttf");
            title.setTypeface(urduStyle, Typeface.BOLD);
            description.setTypeface(urduStyle);
        }
    }

    /**
     * Replaces the list without notifying, so callers follow it with notifyDataSetChanged, as
     * RefreshReceiver does.
     */
    public void setItems(List<Object> items)
    {
        this.items = items;
    }

    public NewsAdapter(Context context, List items, boolean listMode) {
        this.context = context;
        this.items = items;
        this.listMode = listMode;
    }

    // 2 = native ad, 0 = list item, 1 = staggered grid item
    @Override
    public int getItemViewType(int position) {
        // listMode is read at the time each row is bound, so changing it affects the view types of
        // rows bound afterwards.
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof UnifiedNativeAd) {
            return 2;
        } else if (listMode) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both news layouts share NewsViewHolder, so they must contain the same view ids.
        if (viewType == 2) {
            View view= LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ad_unified,parent,false);
            return new AdViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.news_item, parent, false);
            return new NewsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.news_item_straggered, parent, false);
            return new NewsViewHolder(view);
        }

    }

    public void setListMode(boolean isListMode)
    {
        listMode = isListMode;
    }

    /**
     * The casts expect the ad layout's headline, body and call-to-action views to be a TextView, a
     * TextView and a Button.
     */
    private void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        NativeAd.Image icon = ad.getIcon();

        // INVISIBLE rather than GONE keeps the icon's space, so the ad layout does not shift when
        // an asset is missing.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with its view after all assets are filled in.
        adView.setNativeAd(ad);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == 2) {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) items.get(position);
            populateAdView(nativeAd, ((AdViewHolder) holder).getAdView());
        } else {

            NewsViewHolder viewHolder = (NewsViewHolder) holder;
        if (items.size()>0) {
            NewsEntry item = (NewsEntry) items.get(position);


            if (TextUtils.isEmpty(item.getImage())) {
                viewHolder.image.setImageResource(DrawableIds.no_image);
            } else {
                String imgUrl = item.getImage();
                RequestCreator requestCreator = Picasso.get().load(imgUrl);
                // RGB_565 uses two bytes per pixel instead of four, halving the memory of each
                // decoded image.
                requestCreator.config(Bitmap.Config.RGB_565);
                requestCreator.into(viewHolder.image);
            }

            viewHolder.title.setText(item.getTitle());
            // plain text of the HTML description, cut to at most 100 characters
            String text = org.jsoup.Jsoup.parse(item.getDescription()).text();
            // Example: a 250-character text shows its first 100 characters, while a 40-character
            // text shows in full.
            viewHolder.description.setText(text.substring(0, Math.min(100, text.length())));

            String date = item.getPublished();

            // On a ParseException, date keeps the raw string, which is shown unchanged; a null
            // date leaves the text empty.
            if (date != null) {
                try {
                    date = DateUtils.convertDate(date, "yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy hh:mm a");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            viewHolder.date.setText(date);


            // Matching is exact and case-sensitive.
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                String author = item.getAuthorName();

                // Unknown author names get the same logo as a missing one, so a recycled row never
                // keeps the previous row's logo.
                if (author.equals("BBC Urdu")) {
                    viewHolder.sourceImage.setImageResource(DrawableIds.ic_bbc_urdu);
                } else if (author.equals("VOA")) {
                    viewHolder.sourceImage.setImageResource(DrawableIds.ic_voa);
                } else if (author.equals("APP News")) {
                    viewHolder.sourceImage.setImageResource(DrawableIds.ic_app_news);
                } else {
                    viewHolder.sourceImage.setImageResource(DrawableIds.ic_urdu);
                }

            } else {
                viewHolder.sourceImage.setImageResource(DrawableIds.ic_urdu);
            }


            // A new listener is set on each bind; it keeps the holder rather than the position, so
            // the current position is read when tapped.
            viewHolder.itemView.setOnClickListener(new NewsItemClickListener(this, viewHolder));
        }
        }
    }


}
