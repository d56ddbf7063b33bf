/*
 * For a tapped grid cell, starts a DownloadGoogleImageTask with the URL at the same position in
 * the Gallery's imageUrls list.
 */
package com.zenlator.UrduEditor;

import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery activity;

    SearchResultItemClickListener(Gallery gallery) {
        this.activity = gallery;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The task is an inner class of Gallery, so it is created on this Gallery instance.
        this.activity.new DownloadGoogleImageTask().execute(new String[]{this.activity.imageUrls.get(position)});
    }
}
