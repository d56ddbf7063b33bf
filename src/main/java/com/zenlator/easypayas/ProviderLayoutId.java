/*
 * Gives this package the layout ids it uses, taken from another package's generated R class.
 */
package com.zenlator.easypayas;

import com.mylanguageapps.easyhindi.R;

/** Layout resource ids. */
final class ProviderLayoutId {
    static final int activity_login = R.layout.activity_login;
    static final int activity_purchase_items = R.layout.activity_purchase_items;
    static final int activity_signup_google_play = R.layout.activity_signup_google_play;
}
