package com.android.inputmethodcommon;

/**
 * A model class of the keyboard's Realm modules; no Realm database is configured, so it holds nothing.
 */
public class EasyUrduRealmModel {
}
