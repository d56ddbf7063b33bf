/*
 * Holds a fixed numeric resource id for the menu resource.
 */
package com.zenlator.UrduEditor;

public final class MenuResources {
    public static final int menu = 2131623938;
}
