/*
 * Declares a Realm library module containing only the EasyUrduRealmModel class.
 */
package com.android.inputmethodcommon;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {EasyUrduRealmModel.class},library = true)
public class EasyUrduModule{}
