/*
 * Builds a movable text box for the editor. It inflates its layout, sizes itself from the screen
 * and sets right-to-left text. It also hooks up drag, resize, rotate, delete, edit and color
 * listeners, and each of them receives this view. The listeners share its package fields, such as
 * locked, which setFreeze sets and ColorButtonListener reads. The text, size, color and font
 * setters act on the inner TextView, while hideButtons and showButtons switch all the controls
 * together.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class ClipArtView extends RelativeLayout {
    public LayoutInflater inflater;
    TextView textView;
    ImageButton deleteButton, rotateButton, scaleButton, editButton, colorButton;
    Double height;
    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout container, contentLayout;
    Context context;
    int clickCount, dragCount, offsetX, offsetY;
    /**
     * While this is true, ColorButtonListener opens no color dialog.
     */
    boolean locked = false;
    int lastX, lastY;
    float rotation;
    RelativeLayout parentLayout;
    int touchX, touchY, startWidth, startHeight, startLeftMargin, startTopMargin, centerX, centerY;
    double deltaX, deltaY;
    float scale = 1.0f;
    int startIndex;
    File fontsDir;
    ImageView imageView;
    float baseScale;
    MainActivity mainActivity;


    public ClipArtView(Context context) {
        super(context);

        this.context = context;
        container=this;
        mainActivity = new MainActivity();
        fontsDir = new File(getContext().getFilesDir().getAbsolutePath() + "/EasyUrduFonts/");
        mainActivity.selectedTextBox = this;
        clickCount = 0;
        dragCount = 0;
        offsetX = 0;
        offsetY = 0;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.clipart, this, true);
        deleteButton = findViewById(R.id.del);
        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.sacle);
        editButton = findViewById(R.id.edit);
        colorButton = findViewById(R.id.color);
        imageView=findViewById(R.id.image);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((MainActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The view takes 30% of the screen height
        height = displayMetrics.heightPixels * 0.3;
        int width = displayMetrics.widthPixels;
        // The width is the screen width minus 20 pixels, so on a 1080 by 1920 screen the box is
        // 1060 by 576 pixels.
        layoutParams = new RelativeLayout.LayoutParams(width - 20, height.intValue());
        container.setLayoutParams(layoutParams);
        textView = findViewById(R.id.clipart);
        // setTextDirection needs API 17. TEXT_DIRECTION_ANY_RTL makes a paragraph right to left
        // when it holds any strong right-to-left character, and older devices only get right
        // gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextDirection(TEXT_DIRECTION_ANY_RTL);
        }
        else {
            textView.setGravity(Gravity.RIGHT);
        }

        textView.setText("sasa");
        textView.setTag(0);
        // The box itself is the drag target, while resize and rotate work through touches on their
        // own handle buttons.
        setOnTouchListener(new DragTouchListener(this,context));
        scaleButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        deleteButton.setOnClickListener(new ShowDeleteDialogListener(this,context));
        editButton.setOnClickListener(new EditTextClickListener(this,context));
        colorButton.setOnClickListener(new ColorButtonListener(this));
    }


    /**
     * Hides the five control buttons and imageView together; showButtons makes this same set
     * visible again.
     */
    public void hideButtons() {
        deleteButton.setVisibility(INVISIBLE);
        rotateButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        imageView.setVisibility(INVISIBLE);
        editButton.setVisibility(INVISIBLE);
        colorButton.setVisibility(INVISIBLE);
    }

    public void showButtons() {
        deleteButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        scaleButton.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        editButton.setVisibility(VISIBLE);
        colorButton.setVisibility(VISIBLE);
    }

    public float getOpacity() {
        return this.textView.getAlpha();
    }

    public String getTextClip() {
        return this.textView.getText().toString();
    }

    /**
     * Turns a pixel size into scaled pixels by dividing by scaledDensity, so the result fits
     * setFontSize; 48 px at a scaledDensity of 3.0 gives 16.
     */
    public static float convertTextSize(Context context, float pixels) {
        return pixels / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setFontSize(float fontSize) {
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    public void setFreeze(boolean freeze) {
        this.locked = freeze;
    }

    public void setText(String text) {
        // The text is stored with two leading spaces, so getTextClip returns it with those spaces.
        textView.setText("  " + text);
    }

    public void setTextColors_ca(int color) {
        this.textView.setTextColor(color);
    }

    // A path starting with "/" is a font file, anything else is a bundled asset font
    public void setTextStyle_ca(String font) {
        if (font.startsWith("/")) {
            Typeface typeface;
            try {
                typeface = Typeface.createFromFile(font);
            } catch (RuntimeException e) {
                // A font file that was moved or deleted shows the default font.
                typeface = Typeface.DEFAULT;
            }
            this.textView.setTypeface(typeface);
            // The font string is kept as a keyed tag on the TextView, stored the same way in both
            // branches.
            this.textView.setTag(R.string.app_name, font);
            return;
        }
        // Asset fonts are looked up under the fonts folder, so a name like x.ttf loads
        // fonts/x.ttf.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font);
        this.textView.setTypeface(typeface);
        this.textView.setTag(R.string.app_name, font);
    }


}
