/*
 * Shows a picture file, given by path in the intent, at its upright pixel size, with
 * ImageDragListener handling touches and SizeSeekBarListener handling the seek bar. EXIF
 * orientation is applied before display. When the capture menu item is chosen, the seek bar and
 * frame are hidden, the main layout is drawn into a bitmap and written as a PNG in the external
 * cache directory. The file path is then returned to the caller as the "result" extra. If the
 * intent marks the entry as coming from "GOOGLE", back navigation also reopens Gallery.
 */
package com.zenlator.UrduEditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SizeAdjust extends AppCompatActivity {
    private ImageView frameView;
    ImageView imageView;

    int originX;
    int originY;
    int screenHeight;
    RelativeLayout screenLayout;
    int screenWidth;

    SeekBar seekBar;
    Bitmap capturedBitmap;
    String savedPath;
    ViewGroup mainLayout;
    String imageName;
    String imagePath;
    /**
     * Set from the "Backpressed" extra, and null when that extra is absent.
     */
    String backPressedFrom;

    private View.OnTouchListener createTouchListener() {
        return new ImageDragListener(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first, and Gallery is then started as a
        // new activity.
        super.onBackPressed();

        if(backPressedFrom != null){
            if(backPressedFrom.equals("GOOGLE")){
                startActivity(new Intent(SizeAdjust.this, Gallery.class));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Action bar title
        getSupportActionBar().setTitle("Adjust Image");
        setContentView(LayoutRes.activity_size_adjust);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixel size of the default display, stored in screenHeight and screenWidth.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.screenLayout = findViewById(IdResources.screen);
        this.frameView = findViewById(IdResources.frame);
        this.imageView = findViewById(IdResources.image);
        Log.e("Device Width", String.valueOf(this.screenWidth));
        Log.e("Device Height", String.valueOf(this.screenHeight));
        this.mainLayout = findViewById(IdResources.main);
        // The intent must carry extras. A missing "Path" gives null, which makes the File
        // constructor below throw.
        this.imagePath = getIntent().getExtras().getString("Path");
        this.imageName = getIntent().getExtras().getString("IMG_NAME");

        // "IMG_NAME" later becomes the name of the saved PNG.
        this.backPressedFrom = getIntent().getExtras().getString("Backpressed");

        File selectedImage = new File(this.imagePath);
        // A missing file, or one that is not a picture, leaves the screen without an image.
        Bitmap bitmapSource = selectedImage.exists() ? BitmapFactory.decodeFile(selectedImage.getAbsolutePath()) : null;
        if (bitmapSource != null) {

            Log.e("BitmapSD", "Height| " + bitmapSource.getHeight() + " Width| " + bitmapSource.getWidth());

            try {
                // If EXIF reading fails, the view gets no image and keeps its layout size, but the
                // touch and seek bar handlers are still attached.
                Bitmap orientedBitmap = loadOrientedBitmap(this.imagePath, bitmapSource);
                // The view is sized to the upright bitmap, so a 90 or 270 degree photo keeps its shape.
                this.imageView.getLayoutParams().height = orientedBitmap.getHeight();
                this.imageView.getLayoutParams().width = orientedBitmap.getWidth();
                this.imageView.setImageBitmap(orientedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.imageView.setOnTouchListener(createTouchListener());
        this.seekBar = findViewById(IdResources.seekBar);
        this.seekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != IdResources.capture) {
            return super.onOptionsItemSelected(item);
        }
        MainActivity.fontsScanned=true;
        // Hide the controls so they do not end up in the captured image
        this.seekBar.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        // The cache is enabled, built, copied and disabled in that order, so the copy outlives the
        // disabled cache.
        this.mainLayout.setDrawingCacheEnabled(true);
        this.mainLayout.buildDrawingCache(true);
        this.capturedBitmap = Bitmap.createBitmap(this.mainLayout.getDrawingCache());
        this.mainLayout.setDrawingCacheEnabled(false);
        // A file of the same name in the external cache directory is overwritten, because
        // FileOutputStream truncates it.
        File f = new File(getExternalCacheDir(), this.imageName);

        this.savedPath = f.getPath();
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 has no effect.
            this.capturedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Without the file the screen closes with no result.
            finish();
            return true;
        }
        Intent returnIntent = new Intent();

        // The path is returned once the file is written.
        returnIntent.putExtra("result", this.savedPath);
        setResult(RESULT_OK, returnIntent);
        finish();
        return true;
    }

    /**
     * Reads the EXIF orientation of the file at filePath and returns the bitmap rotated to match.
     * Undefined, normal, flipped and transposed values keep the angle at 0 and return the same
     * bitmap object. For example, a ROTATE_90 tag on a 4000 by 3000 bitmap yields a 3000 by 4000
     * result. Unreadable EXIF data raises IOException to the caller.
     */
    public Bitmap loadOrientedBitmap(String filePath, Bitmap bitmap) throws IOException {
        int orientation = 0;
        switch (new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                orientation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                orientation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                orientation = 270;
                break;
        }
        if (orientation != 0) {
            return rotateBitmap(bitmap, (float) orientation);
        }
        return bitmap;
    }

    /**
     * Rotates clockwise by angle degrees. createBitmap with a matrix sizes the output to the
     * rotated bounds, so 90 or 270 swaps width and height. The true flag turns on filtering.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
