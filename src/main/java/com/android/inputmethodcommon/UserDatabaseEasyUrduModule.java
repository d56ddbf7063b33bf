/*
 * Declares a Realm library module covering only EasyUrduRealmModel.
 */
package com.android.inputmethodcommon;

import io.realm.annotations.RealmModule;

@RealmModule(
        classes = { EasyUrduRealmModel.class },
        library = true
)
public class UserDatabaseEasyUrduModule {
}
