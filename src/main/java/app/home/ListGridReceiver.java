/*
 * Applies the list/grid choice carried by a broadcast to the fragment.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ListGridReceiver extends BroadcastReceiver {

    final HomeFragment fragment;

    ListGridReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // update UI based on intent action
        fragment.listMode = intent.getBooleanExtra("IS_LIST",true);
        // A broadcast without the IS_LIST extra falls back to list mode.
        fragment.setListMode(fragment.listMode);
    }
}
