/*
 * Starts the FB activity when a view is clicked, building the Intent from the fragment's host
 * activity and launching it through the fragment.
 */
package com.zenlator.UrduEditor;

import android.content.Intent;
import android.view.View;

class FbClickListener implements View.OnClickListener {
    FbClickListener(BackgroundFragment instance) { fragment = instance; }
    final BackgroundFragment fragment;
    @Override
    public void onClick (View view) {
        Intent intent = new Intent(fragment.getActivity(), FB.class);
        fragment.startActivity(intent);
    }
}
