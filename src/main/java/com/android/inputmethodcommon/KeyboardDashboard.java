/*
 * Dashboard activity whose buttons open the keyboard's other screens and actions. onClick routes
 * each button to the themes, editor, settings or about screen, a share chooser, the system input
 * method picker or a store search. Static fields expose state to outside code. visible tracks
 * onStart to onStop, pendingShare asks the next onCreate to share, and current points at the live
 * instance for onShareRequested. After the picker opens, the next regain of window focus closes
 * the screen.
 */
package com.android.inputmethodcommon;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.inputmethod.latin.settings.SettingsActivity;
import com.mylanguageapps.easyhindi.R;
import com.zenlator.UrduEditor.WelcomeActivity;

public class KeyboardDashboard extends AppCompatActivity implements View.OnClickListener, ShareRequestListener {
    private EditText editText;
    private ImageView themesButton, editorButton, settingsButton, shareButton, disableButton, aboutButton, moreButton;
    Boolean disablePending=false;
    InputMethodManager inputMethodManager;
    String[] choices; String dictionaryTag;
    /**
     * True from onStart until onStop; the delayed close in onWindowFocusChanged reads it.
     */
    public static boolean visible =false;
    /**
     * When true, the next onCreate opens the share chooser and then resets this flag.
     */
    public static boolean pendingShare = false;
    /**
     * Holds the last created instance until it is destroyed.
     */
    public static ShareRequestListener current;

    @Override
    public void onShareRequested() {
        shareApp();
    }

    /**
     * Sends a fixed localized message plus the store link as plain text through a chooser; any
     * exception thrown while building or starting it is silently caught.
     */
    private void shareApp() {
        try {
            String shareSubText="\u0906\u0938\u093e\u0928 \u0939\u093f\u0902\u0926\u0940 \u0915\u0940\u092c\u094b\u0930\u094d\u0921 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0915\u0947 \u0905\u092a\u0928\u0947 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0914\u0930 \u092a\u0930\u093f\u0935\u093e\u0930 \u0915\u094b \u0938\u0902\u0926\u0947\u0936 \u092d\u0947\u091c\u0947\u0902\u0964 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u094b:\n";

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Easy Hindi 2019 - \u0939\u093f\u0902\u0926\u0940 - Hindi on Photos");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSubText + "https://play.google.com/store/apps/details?id=com.mylanguageapps.easyhindi&hl=en");
            startActivity(Intent.createChooser(shareIntent, "Choose one"));
        } catch (Exception e) {
        }
    }

    private void bindViews() {
        themesButton = findViewById(R.id.img_themes);
        editorButton = findViewById(R.id.img_editor);
        settingsButton = findViewById(R.id.img_settings);
        shareButton = findViewById(R.id.img_share);
        disableButton = findViewById(R.id.img_disable);
        aboutButton = findViewById(R.id.img_about);
        moreButton = findViewById(R.id.img_more);
        editText = findViewById(R.id.editText_1);
        themesButton.setOnClickListener(this);
        editorButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        disableButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    private void openAboutScreen() {
        Intent intent = new Intent(this, Aboutus.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_themes:
                startActivity(new Intent(this, ThemeSettingsActivity.class));
                break;
            case R.id.img_share:
                shareApp();
                break;
            case R.id.img_editor:
                startActivity(new Intent(this, WelcomeActivity.class));
                break;
            case R.id.img_disable:
                // Records that the picker is showing, so the next gain of window focus, after the
                // picker closes, schedules the delayed finish.
                disablePending=true;
                inputMethodManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showInputMethodPicker();
                break;
            case R.id.img_settings:
                Log.e("DD","Settings Clicked");
                Intent intent = new Intent();
                intent.setClass(this, SettingsActivity.class);
                // CLEAR_TOP removes any activities above an existing SettingsActivity in its task
                // instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("show_home_as_up", false);
                intent.putExtra("entry", "long_press_comma");
                startActivity(intent);
                break;
            case R.id.img_about:
                openAboutScreen();
                break;
            case R.id.img_more:
                openDeveloperPage(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_keyboard_dashboard);
        // Runs after setContentView but before the buttons are bound; clearing the flag makes the
        // chooser open only once per request.
        if(pendingShare){
            shareApp();
            pendingShare=false;
        }
        bindViews();
        // Published for outside callers of onShareRequested; onDestroy clears it.
        current=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points to this instance, so a newer dashboard
        // created before this one is destroyed keeps its reference.
        if (current == this) current = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        visible=true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible=false;
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && disablePending) {
            disablePending = false;
            // After 500 ms, the screen closes only if visible is still true, meaning no onStop has
            // run in the meantime.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if(KeyboardDashboard.visible) finish();
                }
            }, 500);
        }
    }

    /**
     * Opens the publisher search through the store app's market: scheme. If no activity handles
     * that, the ActivityNotFoundException leads to a retry with the equivalent web address.
     * NEW_TASK lets the intent start from any Context.
     */
    private void openDeveloperPage(Context context) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://search?q=pub:Sample+Keyboard+Studio"));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            goToMarket.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Keyboard+Studio"));
            context.startActivity(goToMarket);
        }
    }

}
