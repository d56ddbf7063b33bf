/*
 * Runs the editor's main screen: a background image with text boxes, a signature image chosen by
 * app language, and buttons for adding text, changing the background, styling and sharing.
 * Features that need storage or camera access request a permission first.
 * onRequestPermissionsResult then launches the image picker, camera, gallery, share dialog or
 * folder picker. onActivityResult sends every picked image through SizeAdjust before making it the
 * background and deriving the text colour from it. Picking a folder scans it for .ttf files and
 * stores their paths, joined by semicolons, in the font preferences that the font dialog reads.
 * Static fields share the background drawable and the text colour with the text editor.
 */
package com.zenlator.UrduEditor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends FragmentActivity  {

    // Global Variables of MainActivity...

    private FirebaseAnalytics analytics;
    RelativeLayout backgroundLayout,textLayout,imageLayout,
            shareLayout,fontStyleLayout;
    ImageView imageView,signatureView;

    /**
     * Read by TextEditFragment as the editor's scroll background, and replaced each time a new
     * background is applied.
     */
    public static Drawable backgroundDrawable;

    int defaultRequest = 1000;

    //Pictures and URI's
    String imagePath,savedImagePath;
    Bitmap bitmap;
    /**
     * Output address for the camera request; it must survive until onActivityResult, so
     * onSaveInstanceState keeps it.
     */
    Uri cameraUri;

    //Preferences
    SharedPreferences prefs,fontPrefs;

    //Global Variable for requestCodes
    private static int pickImageRequest = 1;
    /**
     * Activity request codes matched in onActivityResult; they are separate from the permission
     * request codes 1 to 5 handled in onRequestPermissionsResult, and the camera uses the literal
     * 1888.
     */
    private static int shareRequest = 45;
    private static int cropRequest = 1780;
    private static int galleryRequest = 200;
    private static int folderRequest = 990;

    public ClipArtView selectedTextBox;
    ClipArtView activeTextBox;

    BackgroundFragment fontFragment;
    FragmentManager fragmentManager = getSupportFragmentManager();

    //******Variables for font-folder browse ******//

    String fontPathBuffer = ""; // Found font paths, each one prefixed with ;
    /**
     * Absolute path of each .ttf found by scanFonts; it grows with every folder scan and is
     * iterated after each scan in onActivityResult.
     */
    private ArrayList<String> fontPaths;
    ArrayList <String> fontFiles; // Font files in the assets
    /**
     * Null until the first folder is opened; after that it is true only if the last scan changed
     * the stored path string.
     */
    Boolean fontsFound;
    File fontsDir;
    TextEditFragment fontDialogFragment;

    /**
     * Black until an image's palette sets it; TextEditFragment applies it to new text.
     */
    public static int textColor = Color.BLACK;
    public static String externalFontPathKey = "EXTERNALFONTPATH";
    /**
     * When set, onResume dismisses a held, visible font fragment and then clears the flag.
     */
    static Boolean fontsScanned = false;

    /**
     * An empty string means nothing is pending; onResume applies a non-empty path as the
     * background once and then empties it.
     */
    public static String pendingImagePath = "";

    //******Font folder browse code from here...

    private boolean collectFontAssets(String path) {
        try {
            // AssetManager.list returns an empty array for a plain file, so the recursion stops at
            // files and reports success; an IOException at any level aborts the walk with false.
            String [] list = this.getAssets().list(path);
            if (list.length > 0) {
                // This is a folder
                for (String file : list) {
                    // Each entry whose own walk succeeds is added by its bare name, so folder
                    // names are added too, after their own contents.
                    if (!collectFontAssets(path + "/" + file))
                        return false;
                    else
                        fontFiles.add(file);
                    Log.e("Files in fonts",file);
                }
            }

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Saves the bitmap as img.png in the external cache, replacing any earlier shared image, and
     * offers it through the system chooser to any app that accepts a PNG; failures are only
     * printed.
     */
    public void shareImage(Bitmap bitmap) {
        // Hidden before the image is shared and not shown again here.
        signatureView.setVisibility(View.INVISIBLE);
        //The image will be stored in this file.
        try {
            File cachePath = new File(getExternalCacheDir(), "img.png");
            final FileOutputStream outputStream = new FileOutputStream(cachePath);
            //PNG is a lossless format, the compression factor (100) is ignored
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            cachePath.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the last segment of a picked folder path into a File and scans it, then sets
     * fontsFound by comparing the stored path string before and after the scan.
     */
    public void openFontFolder(String folder){

        // The Downloads root arrives whole because its tree path has no ":"; "/tree/downloads"
        // becomes "downloads", then "download", then "Download", the folder's name under external
        // storage.
        if(folder.equals("/tree/downloads")){
            folder = folder.substring(folder.lastIndexOf("/")+1);
            folder = folder.substring(0,folder.length()-1);
            folder = folder.substring(0,1).toUpperCase()+folder.substring(1);
        }

        File sdcard = Environment.getExternalStorageDirectory();

        File fontDir ;
        // From Lollipop on, the name is taken as relative to external storage; on older versions
        // the picked path is used as it is.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            fontDir = new File(sdcard + "/" + folder);
        }else{
            fontDir = new File(folder);
        }

        String storedPaths = fontPrefs.getString("font_path", "");
        scanFonts(fontDir);
        fontsFound = !fontPrefs.getString("font_path", "").equals(storedPaths);

    }

    /**
     * Walks root depth first and appends ";" plus the absolute path of each .ttf to both
     * fontPathBuffer and fontPaths; the suffix match is case-sensitive, and root may itself be a
     * single .ttf file.
     */
    private void scanFonts(File root) {

        if (root.isDirectory()) {

            // listFiles returns null for a folder that cannot be read, and such a folder is
            // skipped.
            File listFile[] = root.listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    if (file.isDirectory()) {
                        scanFonts(file);
                    }
                    if (file.isFile()) {
                        String absPath = file.getPath();
                        if (absPath.endsWith(".ttf")) {

                            // Each entry carries its own leading ";", so readers drop the first
                            // character before splitting: after a.ttf and b.ttf the buffer is
                            // ";/x/a.ttf;/x/b.ttf".
                            fontPathBuffer = fontPathBuffer + ";" + file.getAbsolutePath();
                            fontPaths.add(file.getAbsolutePath());

                            // The preference is overwritten with the whole buffer rather than
                            // merged with it, and commit writes it out before returning.
                            if (!fontPrefs.getString("font_path", "").equals(fontPathBuffer)) {
                               SharedPreferences.Editor pathsEditor = fontPrefs.edit();
                                pathsEditor.putString("font_path", fontPathBuffer);
                                pathsEditor.commit();
                            }

                        }
                    }
                }// End of for loop...
            }
        }
        else if(root.isFile()){
            if(root.getAbsolutePath().endsWith(".ttf")){
                fontPathBuffer = fontPathBuffer + ";"+root.getAbsolutePath();
                fontPaths.add(root.getAbsolutePath());

                if (!fontPrefs.getString("font_path", "").equals(fontPathBuffer)) {
                    SharedPreferences.Editor pathsEditor = fontPrefs.edit();
                    pathsEditor.putString("font_path", fontPathBuffer);
                    pathsEditor.commit();

                }

            }
        }

    }


    /**
     * Handles each returned activity by its request code; every image source ends in SizeAdjust,
     * whose result under cropRequest becomes the background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For Gallery
        try {
            // Picked-image branch: the DATA column gives the file path of the chosen image. The
            // whole branch is guarded, so a failed query shows a toast instead of stopping the
            // activity.
            if (requestCode == pickImageRequest && resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                ContentResolver contentResolver = this.getContentResolver();
                Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imagePath = cursor.getString(columnIndex);
                cursor.close();

                Intent sizeIntent = new Intent(MainActivity.this, SizeAdjust.class);
                sizeIntent.putExtra("Path", imagePath);
                sizeIntent.putExtra("IMG_NAME", "Image-Check");
                startActivityForResult(sizeIntent, cropRequest);

            }
        } catch (Exception e) {
            Log.e("Check", e.getMessage());
            Toast.makeText(this, "Could not open the picture", Toast.LENGTH_SHORT).show();
        }

        if (requestCode == 1888) {

            if (resultCode == Activity.RESULT_OK) {

                imagePath = new File(cameraUri.toString()).getPath();
                imagePath = imagePath.substring(5);

                Intent sizeIntent = new Intent(MainActivity.this, SizeAdjust.class);
                sizeIntent.putExtra("Path", imagePath);
                sizeIntent.putExtra("IMG_NAME", "camera.png");
                startActivityForResult(sizeIntent, cropRequest);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("CAMERA","No Image Capture/Selected");
            }
        }

        // The in-app Gallery returns a path in "result" and a name in "image_name"; the
        // "Backpressed" extra is passed on to SizeAdjust.
        if (requestCode == galleryRequest && resultCode == RESULT_OK) {

            String url = data.getStringExtra("result");
            String imgName = data.getStringExtra("image_name");
            imagePath = url;

            Intent sizeIntent = new Intent(MainActivity.this, SizeAdjust.class);
            sizeIntent.putExtra("Path", imagePath);
            sizeIntent.putExtra("IMG_NAME", imgName);
            sizeIntent.putExtra("Backpressed","GOOGLE");
            startActivityForResult(sizeIntent, cropRequest);
        }


        if (requestCode == shareRequest) {

            data.getDataString();

        }


        // The cropped image's path is saved under "imagepath", so onCreate restores this
        // background on the next launch.
        if (requestCode == cropRequest && resultCode == RESULT_OK) {
            imagePath = data.getStringExtra("result");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("imagepath", imagePath);
            editor.commit();
           Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

           // The text colour is taken from the image palette. The opaque 0xFF990066 is the fallback
           // value passed to both calls.
           androidx.palette.graphics.Palette palette = androidx.palette.graphics.Palette.generate(bitmap);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                textColor = palette.getDarkMutedColor(0xFF990066);
            } else{
                textColor = palette.getDarkVibrantColor(0xFF990066);
            }

            backgroundDrawable  = new BitmapDrawable(getResources(), bitmap);
            imageView.setImageDrawable(backgroundDrawable);
        }



        if (requestCode == folderRequest && resultCode == RESULT_OK) {

            // A tree URI path such as "/tree/primary:Fonts" is split at ":", and its last part,
            // "Fonts", names the folder; a path without ":" is passed on whole.
            String path = data.getData().getPath();
            String[] path_array = path.split(":");
            Log.e("Path aray", path_array.toString());

            openFontFolder(path_array[path_array.length-1]);


            for(int i=0;i<fontPaths.size();i++){
                Log.e("Browse font path",fontPaths.get(i));

                File file = new File(fontPaths.get(i));
                Log.e("Font Name", file.getName());
                Log.e("vdhsgdvgsdvhgsd",fontPathBuffer);

                // Emptied here so that the next scan builds a fresh buffer; if fontPaths is empty
                // the loop never runs and the buffer is kept.
                fontPathBuffer = "";

            }

            // openFontFolder has just set fontsFound, and the toast reports whether that scan
            // changed the stored paths.
            if(fontsFound!=null){

                if (fontsFound )
                    Toast.makeText(this,"Fonts are Added!",Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(this,"Fonts already exist!",Toast.LENGTH_SHORT).show();
                }

            }

        }

    }

    /**
     * Restores the camera address, collects the asset fonts, sets up the views, logs an open
     * event, picks the signature by app language, restores the last background and wires the five
     * menu buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this instance: its photo's address comes back with the saved state.
        if (savedInstanceState != null) cameraUri = savedInstanceState.getParcelable("cameraUri");

        setContentView(LayoutRes.activity_main);

        fontFiles = new ArrayList<String>(); // add asset fonts to our list...
        // Must run after fontFiles is created, because the walk fills that list.
        collectFontAssets("fonts");

        Fabric.with(this, new Crashlytics());

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "URDU_EDITOR");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "URDU_EDITOR_OPENED");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,  "URDU_EDITOR_OPENED");

        analytics.logEvent("select_content", bundle);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // fontPrefs must exist before any folder is opened, since openFontFolder and scanFonts
        // read it.
        fontPrefs = getSharedPreferences("Font_Preferences", Context.MODE_PRIVATE);
        fontPaths = new ArrayList<String>();
        fontsDir = new File(getFilesDir().getAbsolutePath()+"/EasyUrduFonts/");
        fontDialogFragment = new TextEditFragment();

        prefs = getSharedPreferences("setback", MODE_PRIVATE);
        backgroundLayout = findViewById(IdResources.laybg);
        imageView = findViewById(IdResources.imgba);
        signatureView = findViewById(IdResources.signature);



        // Each branch asks for the language again; a name that matches none of them leaves the
        // layout's own signature image.
        if(LanguageDetector.getAppLanguage(this).equals("EasyBrahui")){

            signatureView.setImageResource(DrawableIds.ic_brahui_signature);

        }else if(LanguageDetector.getAppLanguage(this).equals("EasyPashto")){
            signatureView.setImageResource(DrawableIds.ic_pashto_signature);

        }else if(LanguageDetector.getAppLanguage(this).equals("EasySindhi")){
            signatureView.setImageResource(DrawableIds.ic_sindhi_signature);

        }else if(LanguageDetector.getAppLanguage(this).equals("EasyUrdu")){
            signatureView.setImageResource(DrawableIds.ic_urdu_signature);

        }else if(LanguageDetector.getAppLanguage(this).equals("EasyBangla")){
            signatureView.setImageResource(DrawableIds.ic_bangla_signature);

        }else if(LanguageDetector.getAppLanguage(this).equals("EasyHindi")){
            signatureView.setImageResource(DrawableIds.ic_hindi_signature);

        }
        // The path saved after cropping is decoded again here to show the last background.
        if (prefs.contains("imagepath")) {

            savedImagePath = prefs.getString("imagepath", "");
            BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(savedImagePath));
            imageView.setImageDrawable(drawable);

        }

        textLayout = findViewById(IdResources.addtext);
        imageLayout = findViewById(IdResources.addimage);
        shareLayout = findViewById(IdResources.share);
        fontStyleLayout = findViewById(IdResources.font_style);

        shareLayout.setOnClickListener(new CaptureClickListener(this));

        backgroundLayout.setOnClickListener(new ToggleMenuClickListener(this));

        textLayout.setOnClickListener(new DialogOpenClickListener(this));

        imageLayout.setOnClickListener(new BackgroundDialogClickListener(this));

        fontStyleLayout.setOnClickListener(new RandomColorClickListener(this));

    }


    /**
     * Each case continues the feature whose permission request used that code, or shows a toast
     * when access was refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults [0] == PackageManager.PERMISSION_GRANTED) {


                    Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(choosePictureIntent, pickImageRequest);

                } else {

                    Toast.makeText(this, "This Feature needs Permission", Toast.LENGTH_SHORT).show();

                }
                return;
            }
            // Code 2: once access is granted, offers WhatsApp, Facebook or other apps, with the
            // choice handled by ShareDialogListener.
            case 2: {


                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    final CharSequence[] options = {"WhatsApp", "Facebook", "Others"};
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setTitle("Share this image to");
                    builder.setItems(options, new ShareDialogListener(this));
                    android.app.AlertDialog shareDialog = builder.create();
                    shareDialog.show();

                } else {

                    Toast.makeText(this, "This Feature needs Permission", Toast.LENGTH_SHORT).show();

                }
                return;
            }

            case 3: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The photo's target file is named and stored before launch, because
                    // onActivityResult reads cameraUri to find the photo.
                    cameraUri = Uri.fromFile(new File(getExternalCacheDir(),
                            "camera.png"));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

                    startActivityForResult(intent, 1888);

                } else {

                    Toast.makeText(this, "This Feature needs Permission", Toast.LENGTH_SHORT).show();

                }
                return;
            }
            case 4: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent galleryIntent = new Intent(this,Gallery.class);
                    startActivityForResult(galleryIntent,galleryRequest);

                } else {

                    Toast.makeText(this, "This Feature needs Permission", Toast.LENGTH_SHORT).show();

                }
                return;
            }
            // Code 5 comes from the font dialog's Browse button. From Lollipop on, a whole folder
            // is picked as a document tree; older versions pick any content instead.
            case 5: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent choosePictureIntent;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        choosePictureIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        choosePictureIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    }else{
                        choosePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        choosePictureIntent.setType("*/*");
                    }
                    startActivityForResult(choosePictureIntent, folderRequest);

                } else {

                    Toast.makeText(this, "This Feature needs Permission", Toast.LENGTH_SHORT).show();

                }
                return;
            }



        } // End of switch

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(fontFragment == null){
            BackgroundFragment fontFragment = new BackgroundFragment();
            if(fontFragment.isVisible()){
                if(fontsScanned){
                    fontFragment.dismiss();
                    fontsScanned = false;
                }
            }
        }else{
            // A held fragment is dismissed only while it is visible, and the flag is cleared only
            // in that case.
            if(fontFragment.isVisible() ){
                if(fontsScanned){
                    fontFragment.dismiss();
                    fontsScanned = false;
                }

            }
        }


        // Same steps as a crop result: save the path, take the text colour from the palette and
        // show the image as the background.
        if(!pendingImagePath.equals("")){

            imagePath = pendingImagePath;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("imagepath", imagePath);
            editor.commit();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

            androidx.palette.graphics.Palette palette = androidx.palette.graphics.Palette.generate(bitmap);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                textColor = palette.getDarkMutedColor(0xFF990066);
            } else{
                textColor = palette.getDarkVibrantColor(0xFF990066);
            }

            backgroundDrawable  = new BitmapDrawable(getResources(), bitmap);
            imageView.setImageDrawable(backgroundDrawable);


            // Cleared so that the image is applied only once.
            pendingImagePath = "";
        }



    }

    /**
     * Hides the handles of every ClipArtView child of the background layout, so only their text
     * shows (and is captured). Other child views are left alone.
     */
    public void refreshTextBoxes() {

        for (int i = 0; i < backgroundLayout.getChildCount(); i++) {

            View view = backgroundLayout.getChildAt(i);
            if (view instanceof ClipArtView) {

                ((ClipArtView) view).hideButtons();
            }
        }
    }



    /**
     * Works like shareImage, but app is a package name set on the intent, so only that app can
     * receive the image.
     */
    public void shareImageTo(String app,Bitmap bitmap){

        signatureView.setVisibility(View.INVISIBLE);
        //The image will be stored in this file.
        try {
            File cachePath = new File(getExternalCacheDir(), "img.png");
            final FileOutputStream outputStream = new FileOutputStream(cachePath);
            //PNG is a lossless format, the compression factor (100) is ignored
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            cachePath.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
            intent.setPackage(app);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
