package com.android.inputmethod.keyboard.internal;

import android.content.Context;

/**
 * Finds the current theme's drawables by name.
 */
public final class ThemeResourceLookup {
    private final Context context;

    public ThemeResourceLookup(Context context) {
        this.context = context;
    }

    /** The drawable's id, or 0 when the theme has none of that name. */
    public int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
