/*
 * Shows one news article taken from the launch Intent extras (title, content, date), with the body
 * rendered as HTML in a WebView, and colors the toolbar, icon and status bar by package name. The
 * share button saves a picture of the WebView as a JPEG on external storage and offers it in a
 * share chooser. If storage permission is missing it asks first, and onRequestPermissionsResult
 * carries on with the share after a grant. An interstitial ad is requested in onCreate only while
 * the static adEnabled flag is true, and is shown on back navigation if it has loaded.
 * InterstitialAdListener and AdReenableTask turn that flag off and back on.
 */
package com.example.urdunews.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.EventTracker;
import app.R;
import app.constants.AppConstants;
import app.feed.DateUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class NewsDetailActivity extends AppCompatActivity implements View.OnClickListener {
    WebView webView;
    String newsContent;
    TextView dateView;
    TextView titleView;
    ConstraintLayout newsLayout;
    ImageView backButton, listGridButton, refreshButton,shareButton,newsIcon;

    Toolbar toolbar;
    InterstitialAd interstitialAd;
    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     * InterstitialAdListener and AdReenableTask write it; onCreate reads it before requesting an
     * ad.
     */
    static boolean adEnabled = true;

    /**
     * Must run after toolbar is assigned in onCreate, because the package switch below colors it.
     * Only back and share get this activity as click handler; the list/grid, refresh and news icon
     * views are hidden. A package name matching none of the three cases keeps the layout's default
     * icon and toolbar color.
     */
    private void setupIcons(){
        backButton = findViewById(R.id.back_button);
        listGridButton = findViewById(R.id.list_grid_button);
        refreshButton = findViewById(R.id.refresh_button);
        shareButton = findViewById(R.id.share_button);
        newsIcon = findViewById(R.id.news_ic);

        listGridButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
        newsIcon.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        switch (getPackageName()){
            case "com.example.easyurdu":
                newsIcon.setImageResource(R.drawable.easy_urdu_icon);
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbar_easyUrdu));
                break;

            case "com.example.easysindhi":
                newsIcon.setImageResource(R.drawable.ic_sindhi_news);
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbar_easySindhi));
                break;

            case "com.example.easypashto":
                newsIcon.setImageResource(R.drawable.ic_pashto_news);
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbar_easyPashto));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(null);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyStatusBarColor();
        }

        // Runs after the toolbar lookup it depends on. bindViews must come before the typeface
        // lines, because titleView is assigned there.
        setupIcons();

        bindViews();

        TextView titleToolbar = findViewById(R.id.title_toolbar);
        // Loaded from the bundled assets on every onCreate. It is applied to the toolbar title,
        // and in bold to the article title.
        Typeface nastlique = Typeface.createFromAsset(getAssets(), "Mehr_Nastaliq_beta.ttf");
        titleToolbar.setTypeface(nastlique);
        titleView.setTypeface(nastlique, Typeface.BOLD);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, the title, date and WebView stay empty and newsContent stays null.
        if (bundle != null) {
            String title = bundle.getString("title");
            newsContent = bundle.getString("content");
            String date = bundle.getString("date");
            // If convertDate throws ParseException, date keeps its raw value, so the unconverted
            // string is displayed.
            try {
                date = DateUtils.convertDate(date, "yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy hh:mm a");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            titleView.setText(title);
            dateView.setText(date );

            // Using the asset folder as base URL lets relative references in html_head and in the
            // article resolve against files bundled in the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", wrapHtml(newsContent), "text/html", "utf-8", null);
        }

        // The ad object and its listener are set up on every create, but a request is made only
        // while adEnabled is true. Otherwise isLoaded stays false and onBackPressed only logs.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.easy_urdu_news_interestitial_ad_news_back_press_id));
        if(NewsDetailActivity.adEnabled)
                interstitialAd.loadAd(new AdRequest.Builder().build());

        setAdListener();

    }

    /**
     * Logs a share event, then draws the WebView at its current on-screen size into an ARGB_8888
     * bitmap. It writes that bitmap at JPEG quality 100 to a timestamp-named file in an
     * EasyUrduNews folder and shares it through FileProvider. Names have one-second resolution, so
     * a second share in the same second reuses the same file name. IOExceptions reach the callers,
     * which show a toast.
     */
    private void shareScreenshot() throws IOException {
        EventTracker.logEvent(this, "SHARE_NEWS", "SHARE_NEWS", "EASY_URDU_NEWS_MODULE");
        Date now = new Date();
        CharSequence stamp = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        String dirPath = Environment.getExternalStorageDirectory().toString() + "/EasyUrduNews/";
        String filePath = dirPath+stamp + ".jpg";

        File fileDir = new File(dirPath);
        // mkdir creates only the last directory level, and its result is not checked. If the
        // folder is still missing, opening the stream throws an IOException.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        // Only what the view currently shows at its laid-out width and height is captured, not the
        // full scrollable page.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);

        // create a file to write bitmap data
        File file = new File(filePath);

        // Write the bitmap to the file as JPEG
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        // The authority is the package name plus .fileprovider. It has to match a FileProvider
        // declared for this app whose paths include the EasyUrduNews folder, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName().concat(".fileprovider"),
                file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The text is the per-package message followed directly by this package's store page
        // address. For an unrecognized package the message part is empty.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareMessage()+"https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.setType("image/jpeg");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    private void bindViews() {
        dateView = findViewById(R.id.news_date);
        titleView = findViewById(R.id.news_title);
        webView = findViewById(R.id.web_description);
        newsLayout = findViewById(R.id.news_cl);
    }

    /**
     * Puts the html_head string resource between the html and body tags, so its styles apply to
     * the article. Content is inserted unescaped, and a null content becomes the literal text
     * null.
     */
    private String wrapHtml(String content) {
        return "<html>" + getResources().getString(R.string.html_head) + "<body>" + content + "</body></html>";
    }

    /**
     * Returns an empty string when the package name matches none of the three cases.
     */
    private String getShareMessage(){
        String share_msg="";

        switch (getPackageName()){
            case "com.example.easyurdu":
                share_msg = getResources().getString(R.string.share_msg_urdu);
                break;

            case "com.example.easysindhi":
                share_msg = getResources().getString(R.string.share_msg_sindhi);
                break;

            case "com.example.easypashto":
                share_msg = getResources().getString(R.string.share_msg_pashto);
                break;
        }
        return share_msg;
    }

    /**
     * Share calls shareScreenshot directly only when write-storage permission is already granted.
     * Otherwise it requests the permission, and the share continues in onRequestPermissionsResult.
     * Back goes through onBackPressed so the interstitial logic runs.
     */
    @Override
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.share_button) {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, AppConstants.PERMISSION_REQUEST_STORAGE);
            } else {
                try {
                    shareScreenshot();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.back_button) {
            onBackPressed();
        }


    }

    /**
     * Only a grant for the storage request code starts the share; a denial does nothing and shows
     * no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == AppConstants.PERMISSION_REQUEST_STORAGE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            try {
                shareScreenshot();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Attached even when no ad was requested, so the listener is in place before any show.
     */
    private void setAdListener(){
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    /**
     * Clearing the translucent flag and enabling system bar background drawing are required for
     * setStatusBarColor to take effect. onCreate calls this only on API 21 and above, where
     * setStatusBarColor exists.
     */
    private void applyStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        switch (getPackageName()){
            case "com.example.easyurdu":
                window.setStatusBarColor(ContextCompat.getColor(NewsDetailActivity.this, R.color.statusBarColor_easyUrdu));
                break;

            case "com.example.easysindhi":
                window.setStatusBarColor(ContextCompat.getColor(NewsDetailActivity.this, R.color.statusBarColor_easySindhi));
                break;

            case "com.example.easypashto":
                window.setStatusBarColor(ContextCompat.getColor(NewsDetailActivity.this, R.color.statusBarColor_easyPashto));
                break;
        }
    }
    /**
     * super.onBackPressed runs first, so the activity starts finishing before the ad is shown. An
     * unloaded ad, including one never requested because adEnabled was false, only produces a log
     * line.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
