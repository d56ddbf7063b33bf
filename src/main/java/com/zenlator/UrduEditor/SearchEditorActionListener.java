/*
 * Starts the same Gallery image search as the search button when the keyboard's search action
 * fires. It clears the old URLs, shows a progress dialog, stores the query under "Last_Search" and
 * reads it back for search. It then attaches a new grid adapter over imageUrls.
 */
package com.zenlator.UrduEditor;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final Gallery activity;

    SearchEditorActionListener(Gallery gallery) {
        this.activity = gallery;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default editor handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        this.activity.imageUrls.clear();
        this.activity.searchDialog = new ProgressDialog(this.activity);
        this.activity.searchDialog.setTitle("Search Image");
        this.activity.searchDialog.setMessage("Loading...");
        this.activity.searchDialog.setIndeterminate(false);
        this.activity.searchDialog.show();
        this.activity.lastSearch = this.activity.searchField.getText().toString();
        this.activity.preferencesEditor.putString("Last_Search", this.activity.lastSearch);
        this.activity.preferencesEditor.commit();
        this.activity.imageAdapter = new ImageGridAdapter(this.activity, this.activity.imageUrls);
        this.activity.search(this.activity.preferences.getString("Last_Search", null));
        this.activity.gridView.setAdapter(this.activity.imageAdapter);
        // Returning true marks the search action as consumed.
        return true;
    }
}
