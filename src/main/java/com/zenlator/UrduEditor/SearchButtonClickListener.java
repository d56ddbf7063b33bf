/*
 * Runs a Gallery image search when the button is clicked. It clears the old URLs, shows a progress
 * dialog, saves the field's text under "Last_Search" and passes it to search. It then attaches a
 * new ImageGridAdapter built over the shared imageUrls list.
 */
package com.zenlator.UrduEditor;

import android.app.ProgressDialog;
import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final Gallery activity;

    SearchButtonClickListener(Gallery gallery) {
        this.activity = gallery;
    }

    @Override
    public void onClick(View v) {
        this.activity.imageUrls.clear();
        this.activity.searchDialog = new ProgressDialog(this.activity);
        this.activity.searchDialog.setTitle("Search Image");
        this.activity.searchDialog.setMessage("Loading...");
        this.activity.searchDialog.setIndeterminate(false);
        this.activity.searchDialog.show();
        this.activity.lastSearch = this.activity.searchField.getText().toString();
        this.activity.preferencesEditor.putString("Last_Search", this.activity.lastSearch);
        // The commit happens before search reads the query back from preferences under the same
        // key.
        this.activity.preferencesEditor.commit();
        this.activity.imageAdapter = new ImageGridAdapter(this.activity, this.activity.imageUrls);
        this.activity.search(this.activity.preferences.getString("Last_Search", null));
        // The adapter shares imageUrls, so entries placed in that list appear in the grid.
        this.activity.gridView.setAdapter(this.activity.imageAdapter);
    }
}
