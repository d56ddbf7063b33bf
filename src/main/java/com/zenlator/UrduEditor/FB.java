/*
 * Lists template images from a Firebase Realtime Database and opens a chosen one in the editor.
 * onCreate sets up a grid whose column count follows the screen width, shows a loading dialog and
 * attaches a listener to the database root. loadTemplate points the reference at one category and
 * attaches another listener. Once storage permission is granted, the image at templateUrl is
 * downloaded in the background, written as template.png to the external cache and passed to
 * SizeAdjust. A RESULT_OK reply carries a path that is stored in MainActivity.pendingImagePath
 * before this activity closes.
 */
package com.zenlator.UrduEditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FB extends AppCompatActivity {

    RecyclerView recyclerView;
    DatabaseReference databaseReference;
    ProgressDialog loadingDialog, downloadDialog;
    ImageAdapter imageAdapter;
    ImageUploadInfo currentImage;
    ImageUploadInfo previousImage;
    List<ImageUploadInfo> imageInfos = new ArrayList<>();
    String templatePath;
    String placeholder = "dd";
    String templateUrl;
    String databasePath;

    TextView categoryLabel;
    LinearLayout categoryLayout;
    ArrayList<TextView> textViews;

    /**
     * Converts the screen width to dp and allows 150 dp per column, truncating. For example, 1080
     * px at density 2.625 is about 411 dp, which gives 2 columns.
     */
    public static int calculateColumnCount(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density / 150);
    }

    /**
     * Called from the download task's background thread. The file is overwritten on each call, and
     * the editor is opened only if writing succeeds.
     */
    public void saveBitmapAndOpenEditor(Bitmap downloadedBitmap, String imageName) {

        File cacheDir = new File(getExternalCacheDir(), imageName + ".png");
        // templatePath is updated before the write, so it names the new file even if the write
        // then fails.
        templatePath = cacheDir.getPath();

        try (FileOutputStream outputStream = new FileOutputStream(cacheDir)) {
            downloadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(this, SizeAdjust.class);
        intent.putExtra("Path", templatePath);
        intent.putExtra("IMG_NAME", imageName + ".png");
        // Request code 644 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 644);
    }

    /**
     * Each call attaches a new ImagesValueListener to the given category path, and the reference
     * field then points at that category.
     */
    public void loadTemplate(String category) {

        databasePath = category;
        databaseReference = FirebaseDatabase.getInstance().getReference(databasePath);

        ImagesValueListener imagesValueListener = new ImagesValueListener(this);
        databaseReference.addValueEventListener(imagesValueListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the SizeAdjust reply is handled. Any other result code, such as a cancel, leaves
        // this activity open.
        if (requestCode == 644) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                MainActivity.pendingImagePath = result;
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb);

        textViews = new ArrayList<>();
        categoryLayout = findViewById(R.id.category);

        recyclerView = findViewById(R.id.recyclerView);

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(this, calculateColumnCount(this)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadingDialog = new ProgressDialog(FB.this);
        loadingDialog.setMessage("Loading Images...");
        loadingDialog.show();

        // The reference starts at the database root; loadTemplate later swaps it for a category
        // path.
        databaseReference = FirebaseDatabase.getInstance().getReference();

        FeaturedValueListener eventListener = new FeaturedValueListener(this);
        databaseReference.addValueEventListener(eventListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 1700 is the storage permission request code. The download starts only if the first
        // result is granted; an empty result array counts as denied.
        if (requestCode == 1700) {
            boolean storagePermission = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (storagePermission) {

                new DownloadTemplateTask().execute(templateUrl);

            } else {
                Toast.makeText(FB.this, "This Feature needs Permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads one image off the main thread. Saving the image and launching the editor both
     * happen inside doInBackground, while the progress dialog is shown before the download and
     * dismissed after it on the main thread.
     */
    private class DownloadTemplateTask extends AsyncTask<String, Void, Bitmap> {
        protected Bitmap doInBackground(String... urls) {

            String downloadUrl = urls[0];
            Bitmap bitmap = null;
            try (InputStream in = new URL(downloadUrl).openStream()) {
                // decodeStream returns null for data it can't decode, and saving a null bitmap
                // then fails without opening the editor.
                bitmap = BitmapFactory.decodeStream(in);
                saveBitmapAndOpenEditor(bitmap, "template");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned bitmap only triggers onPostExecute, which dismisses the dialog without
            // reading it.
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downloadDialog = new ProgressDialog(FB.this);
            downloadDialog.setTitle("Download Image");
            downloadDialog.setMessage("Loading...");
            downloadDialog.setIndeterminate(false);
            downloadDialog.show();

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            downloadDialog.dismiss();
        }
    }
}
