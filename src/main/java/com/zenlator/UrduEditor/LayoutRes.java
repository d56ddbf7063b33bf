/*
 * Repeats each layout id from the generated R.layout class as a constant of the same name, so code
 * in this package can name layouts through one class. The values are the generated ids unchanged.
 */
package com.zenlator.UrduEditor;

/** Layout resource ids. */
public final class LayoutRes {
    /**
     * Each field must match a layout file's name, so renaming or removing a layout means changing
     * its field here.
     */
    public static final int activity_background = R.layout.activity_background;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_size_adjust = R.layout.activity_size_adjust;
    public static final int activity_welcome = R.layout.activity_welcome;
    public static final int dialogfragment = R.layout.dialogfragment;
    public static final int easyurdu_welcome_slide1 = R.layout.easyurdu_welcome_slide1;
    public static final int easyurdu_welcome_slide2 = R.layout.easyurdu_welcome_slide2;
    public static final int general_welcome_slide1 = R.layout.general_welcome_slide1;
    public static final int general_welcome_slide2 = R.layout.general_welcome_slide2;
    public static final int hindi_welcome_slide1 = R.layout.hindi_welcome_slide1;
    public static final int list_view_items = R.layout.list_view_items;
}
