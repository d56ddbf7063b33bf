/*
 * Realm library module grouping the NextWordEntry and NextWordSuggestion model classes.
 */
package com.android.inputmethodcommon;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {NextWordEntry.class,NextWordSuggestion.class},library = true)
public class EasyUrduModuleNextWord{}
