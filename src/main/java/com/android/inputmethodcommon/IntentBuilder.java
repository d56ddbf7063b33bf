package com.android.inputmethodcommon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the screen a push message opens from its cmd, url and url2 data. "url" views url, or url2
 * when no app on the device handles url (a store link with a web fallback, say); any other command,
 * or a missing url, keeps the given intent.
 */
class IntentBuilder {

    Intent buildIntent(Intent base, String cmd, String url, String url2, Context context) {
        if (!"url".equals(cmd) || url.isEmpty()) {
            return base;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (view.resolveActivity(context.getPackageManager()) == null && !url2.isEmpty()) {
            view.setData(Uri.parse(url2));
        }
        return view;
    }
}
