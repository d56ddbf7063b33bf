/*
 * Callback for a chosen color, receiving the clicked view and the color as an ARGB int.
 */
package com.zenlator.UrduEditor;

import android.view.View;

 public interface OnColorSelectedListener {
    void onColorSelected(View view, int color);
}
