/*
 * A second Realm library module listing the same two next-word model classes.
 */
package com.android.inputmethodcommon;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {NextWordEntry.class,NextWordSuggestion.class},library = true)
public class EasyUrduModuleNextWordEnglish{}
