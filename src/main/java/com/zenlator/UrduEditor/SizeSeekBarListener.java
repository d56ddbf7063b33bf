/*
 * Scales SizeAdjust's image view evenly on both axes from the seek bar: progress 50 gives scale
 * 1.0, 100 gives 2.0 and 0 shrinks the view to nothing.
 */
package com.zenlator.UrduEditor;

import android.widget.SeekBar;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SizeAdjust sizeAdjust;

    SizeSeekBarListener(SizeAdjust sizeAdjust) {
        this.sizeAdjust = sizeAdjust;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float scale = progress / 50.0f;
        this.sizeAdjust.imageView.setScaleX(scale);
        this.sizeAdjust.imageView.setScaleY(scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
