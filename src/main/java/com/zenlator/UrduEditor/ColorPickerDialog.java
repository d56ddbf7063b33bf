/*
 * Shows a dialog of twenty round color swatches plus a white button, and holds the listener
 * through which a chosen color is passed on. onCreate inflates the layout, finds the buttons and
 * builds two parallel lists in which index i of colors is the color of swatch i; the twenty-first
 * color goes to the white button instead. Each swatch is painted as a filled oval and hidden, and
 * then handler posts reveal the swatches one after another. Finally every button gets its color as
 * a tag and shares one click listener.
 */
package com.zenlator.UrduEditor;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ColorPickerDialog extends Dialog {

  /**
   * Holds twenty-one colors. Index 20 is white and belongs to whiteButton, not to a swatch.
   */
  private List<Integer> colors;
  /**
   * Holds the twenty swatch buttons in layout order b1 to b20, so swatches.get(i) pairs with
   * colors.get(i).
   */
  private List<ImageButton> swatches;

  /**
   * One listener instance, created with this dialog, is shared by every swatch and the white
   * button.
   */
  private View.OnClickListener clickListener =
      new ColorDialogClickListener(this);

  /**
   * Set through setColorListener; it stays null until that call.
   */
  OnColorSelectedListener colorListener;

  // Palette colors, order matters.
  public final int paletteColor1 = 0xfff44336;
  public final int paletteColor2 = 0xffe91e63;
  public final int paletteColor3 = 0xff9c27b0;
  public final int paletteColor4 = 0xff673ab7;
  public final int paletteColor5 = 0xff3f51b5;
  public final int paletteColor6 = 0xff2196f3;
  public final int paletteColor7 = 0xff03a9f4;
  public final int paletteColor8 = 0xff00bcd4;
  public final int paletteColor9 = 0xff009688;
  public final int paletteColor10 = 0xff4caf50;
  public final int paletteColor11 = 0xff8bc34a;
  public final int paletteColor12 = 0xffcddc39;
  public final int paletteColor13 = 0xffffeb3b;
  public final int paletteColor14 = 0xffffc107;
  public final int paletteColor15 = 0xffff9800;
  public final int paletteColor16 = 0xffff5722;
  public final int paletteColor17 = 0xff795548;
  public final int paletteColor18 = 0xff9e9e9e;
  public final int paletteColor19 = 0xff607d8b;
  public final int paletteColor20 = 0xff000000;
  public final int paletteColor21 = 0xffffffff;

  /**
   * These fields are null until onCreate finds them in the layout; AnimateSwatchRunnable reads
   * swatch20.
   */
  ImageButton swatch1, swatch2, swatch3, swatch4, swatch5, swatch6, swatch7, swatch8,
      swatch9, swatch10, swatch11, swatch12, swatch13, swatch14, swatch15, swatch16, swatch17,
  swatch18, swatch19, swatch20;
  Button whiteButton;

  public ColorPickerDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or they would return null.
    setContentView(R.layout.color_picker_dialog);
    swatch1 = findViewById(R.id.b1);
    swatch2 = findViewById(R.id.b2);
    swatch3 = findViewById(R.id.b3);
    swatch4 = findViewById(R.id.b4);
    swatch5 = findViewById(R.id.b5);
    swatch6 = findViewById(R.id.b6);
    swatch7 = findViewById(R.id.b7);
    swatch8 = findViewById(R.id.b8);
    swatch9 = findViewById(R.id.b9);
    swatch10 = findViewById(R.id.b10);
    swatch11 = findViewById(R.id.b11);
    swatch12 = findViewById(R.id.b12);
    swatch13 = findViewById(R.id.b13);
    swatch14 = findViewById(R.id.b14);
    swatch15 = findViewById(R.id.b15);
    swatch16 = findViewById(R.id.b16);
    swatch17 = findViewById(R.id.b17);
      swatch18 = findViewById(R.id.b18);
      swatch19 = findViewById(R.id.b19);
      swatch20 = findViewById(R.id.b20);
    // b21 is a plain Button rather than an ImageButton and gets no oval drawable. It is hidden
    // below and receives the white color as its tag.
    whiteButton = findViewById(R.id.b21);

    // Add palette colors, order must match the swatches below!
    colors = new ArrayList<Integer>();
    colors.add(paletteColor1);
    colors.add(paletteColor2);
    colors.add(paletteColor3);
    colors.add(paletteColor4);
    colors.add(paletteColor5);
    colors.add(paletteColor6);
    colors.add(paletteColor7);
    colors.add(paletteColor8);
    colors.add(paletteColor9);
    colors.add(paletteColor10);
    colors.add(paletteColor11);
    colors.add(paletteColor12);
    colors.add(paletteColor13);
    colors.add(paletteColor14);
    colors.add(paletteColor15);
    colors.add(paletteColor16);
    colors.add(paletteColor17);
    colors.add(paletteColor18);
    colors.add(paletteColor19);
    colors.add(paletteColor20);
    colors.add(paletteColor21);

    swatches = new ArrayList<ImageButton>();
    swatches.add(swatch1);
    swatches.add(swatch2);
    swatches.add(swatch3);
    swatches.add(swatch4);
    swatches.add(swatch5);
    swatches.add(swatch6);
    swatches.add(swatch7);
    swatches.add(swatch8);
    swatches.add(swatch9);
    swatches.add(swatch10);
    swatches.add(swatch11);
    swatches.add(swatch12);
    swatches.add(swatch13);
    swatches.add(swatch14);
    swatches.add(swatch15);
    swatches.add(swatch16);
    swatches.add(swatch17);
    swatches.add(swatch18);
    swatches.add(swatch19);
    swatches.add(swatch20);

    // Set a circle drawable with palette color on each ImageButton swatch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      setupSwatches();
    } else {
      setupLegacySwatches();
    }

    whiteButton.setVisibility(View.INVISIBLE);

    // Assign palette colors to each swatch
    setSwatchListeners();
  }

  /**
   * Does the same work as setupSwatches for devices below API 16. The loop runs over swatches, so
   * only the first twenty colors are painted.
   */
  private void setupLegacySwatches() {
    ShapeDrawable swatchPainter;
    for (int i = 0; i < swatches.size(); i++) {
      swatchPainter = new ShapeDrawable(new OvalShape());
      swatchPainter.getPaint().setColor(colors.get(i));
      swatchPainter.getPaint().setStrokeWidth(1);
      swatchPainter.setBounds(58, 58, 58, 58);
      // Swatches start invisible so that the staggered runnables can reveal them.
      swatches.get(i).setVisibility(View.INVISIBLE);
      swatchPainter.getPaint().setStyle(Paint.Style.FILL);
      swatchPainter.getPaint().setColor(colors.get(i));
      swatches.get(i).setBackgroundDrawable(swatchPainter);
    }

    scheduleSwatchAnimations();
  }

    /**
     * Posts nine runnables 85 ms apart, at 85, 170 and so on up to 765 ms. The Handler is bound to
     * the looper of the thread that calls onCreate.
     */
    private void scheduleSwatchAnimations() {
        Log.e("animate", "true");
        // Reveal the swatches one after another
        SwatchWave1Runnable runnable1 = new SwatchWave1Runnable(this);
        SwatchWave2Runnable runnable2 = new SwatchWave2Runnable(this);
        SwatchWave3Runnable runnable3 = new SwatchWave3Runnable(this);
        SwatchWave4Runnable runnable4 = new SwatchWave4Runnable(this);
        SwatchWave5Runnable runnable5 = new SwatchWave5Runnable(this);
        SwatchWave6Runnable runnable6 = new SwatchWave6Runnable(this);
        SwatchWave7Runnable runnable7 = new SwatchWave7Runnable(this);
        AnimateSwatchRunnable runnable8 = new AnimateSwatchRunnable(this);
        FadeInRunnable runnable9 = new FadeInRunnable(this);

        Handler handler = new Handler();
        handler.postDelayed(runnable1, 85);
        handler.postDelayed(runnable2, 170);
        handler.postDelayed(runnable3, 255);
        handler.postDelayed(runnable4, 340);
        handler.postDelayed(runnable5, 425);
        handler.postDelayed(runnable6, 510);
        handler.postDelayed(runnable7, 595);
        handler.postDelayed(runnable8, 680);
        handler.postDelayed(runnable9, 765);
    }

    /**
     * Must run after onCreate has built both lists. The loop stops at twenty, so the white button
     * is tagged separately with colors.get(20).
     */
    private void setSwatchListeners() {
    for (int i = 0; i < swatches.size(); i++) {
      // To remember the color when a swatch is clicked
      swatches.get(i).setTag(colors.get(i));
      swatches.get(i).setOnClickListener(clickListener);
    }

    whiteButton.setTag(colors.get(20));
    whiteButton.setOnClickListener(clickListener);
  }

    /**
     * Marked for API 16 because it calls setBackground; onCreate calls it only when the SDK is at
     * least Jelly Bean.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setupSwatches() {
    ShapeDrawable swatchPainter;
    for (int i = 0; i < swatches.size(); i++) {
      swatchPainter = new ShapeDrawable(new OvalShape());
           swatchPainter.setBounds(58, 58, 58, 58);
        Log.e("Shape drown no", "" + i);
     swatches.get(i).setVisibility(View.INVISIBLE);
      swatchPainter.getPaint().setStyle(Paint.Style.FILL);
      swatchPainter.getPaint().setColor(colors.get(i));
            swatches.get(i).setBackground(swatchPainter);
     }

    scheduleSwatchAnimations();
  }

  /**
   * Loads the color_item animation, gives it an accelerating curve, attaches it, makes the button
   * visible and starts it. Making the button visible here undoes the INVISIBLE set while painting.
   */
  void showSwatch(ImageButton button) {
    final Animation anim =
        AnimationUtils.loadAnimation(getContext(), R.anim.color_item);
    anim.setInterpolator(new AccelerateInterpolator());
    button.setAnimation(anim);
    button.setVisibility(View.VISIBLE);
    anim.start();
  }

  /**
   * Stores the listener for later clicks; calling it again replaces the previous one.
   */
  public void setColorListener(OnColorSelectedListener colorListener) {
    this.colorListener = colorListener;
    }
}
