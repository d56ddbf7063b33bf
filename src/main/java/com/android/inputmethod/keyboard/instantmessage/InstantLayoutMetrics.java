/*
 * Works out pixel sizes for the instant-message palette from the keyboard's height and width and
 * from fraction resources, all computed once in the constructor. The apply methods then write
 * these sizes onto a view's layout params: the recycler's height and bottom margin, a bar's
 * height, and a key's side margins. LatinIME.isStandardLayout is read both at construction and
 * when the recycler height is applied.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.mylanguageapps.easyhindi.R;

final class InstantLayoutMetrics {
    public final int keyVerticalGap;
    private final int bottomPadding;
    private final int topPadding;
    private final int keyHorizontalGap;
    private final int categoryPageIdHeight;
    private final int bottomMargin;
    public final int rowHeight;
    public final int viewHeight;
    /** The palette's height: its view height. */
    public final int maxHeight;
    public final int recyclerHeight;
    public InstantLayoutMetrics(Resources resources) {
        int keyboardHeight=ResourceUtils.getKeyboardHeight(resources);
        int keyboardWidth=ResourceUtils.getKeyboardWidth(resources);

        // Obtain the keyboard metrics from resources.
        this.keyVerticalGap = (int) resources.getFraction(R.fraction.config_key_vertical_gap_holo, keyboardHeight, keyboardHeight);
        this.bottomPadding = (int) resources.getFraction(R.fraction.config_keyboard_bottom_padding_holo, keyboardHeight, keyboardHeight);
        this.topPadding = (int) resources.getFraction(R.fraction.config_keyboard_top_padding_holo, keyboardHeight, keyboardHeight);
        this.keyHorizontalGap = (int)resources.getFraction(R.fraction.config_key_horizontal_gap_holo, keyboardWidth, keyboardWidth);
        this.categoryPageIdHeight = (int) resources.getDimension(R.dimen.config_emoji_category_page_id_height);

        // Example: with height 1000, bottom padding 20, top padding 10 and vertical gap 40,
        // (1000-20-10+40)/4 gives 252 after integer division; subtracting (40-20)/2 = 10 gives a
        // rowHeight of 242.
        this.rowHeight = ((keyboardHeight - bottomPadding - topPadding + keyVerticalGap) / 4) - (((keyVerticalGap - bottomPadding) / 2));
        // Continuing the example with a page-id height of 8, viewHeight is 1000-242-8 = 750 in the
        // standard layout and 840 otherwise.
        if(LatinIME.isStandardLayout)
            this.viewHeight = ((keyboardHeight - rowHeight - categoryPageIdHeight));
        else
            this.viewHeight = ((keyboardHeight - rowHeight - categoryPageIdHeight)+90);

        this.bottomMargin = 0;
        this.maxHeight = this.viewHeight;
        // Because bottomMargin is 0, recyclerHeight is one pixel less than viewHeight: 749 or 839
        // in the example.
        this.recyclerHeight=this.viewHeight-this.bottomMargin-1;
    }
public void applyRecyclerHeight(RecyclerView bar){
    ViewGroup.LayoutParams lp = bar.getLayoutParams();

    // The cast requires the recycler's parent to be a RelativeLayout, or it throws
    // ClassCastException. Non-standard layouts get 70 less, which is 769 in the example.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lp;
    if(LatinIME.isStandardLayout)
       layoutParams.height = recyclerHeight;
    else
      layoutParams.height = recyclerHeight-70;
    layoutParams.bottomMargin = bottomMargin;
    bar.setLayoutParams(layoutParams);
}
    /**
     * With the example's rowHeight of 242 and bottom padding of 20, this returns 222.
     */
    public int getContentHeight() {
        return rowHeight - bottomPadding;
    }

    public void applyLayoutHeight(LinearLayout bar) {
        ViewGroup.LayoutParams lp = bar.getLayoutParams();

        // The view must sit in a LinearLayout, or this cast throws; the same holds in
        // applyHorizontalMargins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
        layoutParams.height=getContentHeight();
        bar.setLayoutParams(layoutParams);
    }
    public void applyHorizontalMargins(View toolBarKey) {
        ViewGroup.LayoutParams lp = toolBarKey.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
        // Each side gets half the gap, so two neighbouring keys end up one full gap apart.
        layoutParams.leftMargin = keyHorizontalGap / 2;
        layoutParams.rightMargin = keyHorizontalGap / 2;
        toolBarKey.setLayoutParams(layoutParams);
    }
}
