/*
 * Re-exports the app_url string resource id from another package's R class.
 */
package com.zenlator.easypayas;

import com.mylanguageapps.easyhindi.R;

/** String resource ids. */
final class StringResources {
    static final int app_url = R.string.app_url;
}
