/*
 * Shows a splash layout and runs SplashRunnable 2000 ms later. openKeyboardFromIntent reads
 * optional cmd, url and url2 extras and passes them, with a KeyboardStartActivity intent, to
 * IntentBuilder. It then starts the resulting intent and finishes the activity. onNewIntent stores
 * a newly delivered intent first, so the extras read are the new ones.
 */
package com.android.inputmethodcommon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mylanguageapps.easyhindi.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashRunnable(this), 2000);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openKeyboardFromIntent();
    }

    /**
     * Each extra is read as an Object and turned into a trimmed string, or "" when absent; an
     * extra of " open " becomes "open". Without any extras, KeyboardStartActivity is started
     * directly.
     */
    public void openKeyboardFromIntent() {
        if (getIntent().getExtras() != null) {
            Object cmdObj = getIntent().getExtras().get("cmd");
            Object urlObj = getIntent().getExtras().get("url");
            Object url2Obj = getIntent().getExtras().get("url2");

            String cmd = "", url = "", url2 = "";

            if (cmdObj != null)
                cmd = cmdObj.toString().trim();

            if (urlObj != null)
                url = urlObj.toString().trim();

            if (url2Obj != null)
                url2 = url2Obj.toString().trim();

            Log.e("FMS", "-cmdObj: " + cmd + " -urlObj: " + url + " -url2Obj: " + url2);

            Intent intent = new Intent(this, KeyboardStartActivity.class);
            IntentBuilder intentBuilder = new IntentBuilder();
            intent = intentBuilder.buildIntent(intent, cmd, url, url2, this);

            // A failed start only shows a toast, and finish runs on both branches either way, so
            // this screen closes after the attempt.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            try {
                Intent i = new Intent(this, KeyboardStartActivity.class);
                startActivity(i);
            } catch (ActivityNotFoundException activityNotFound) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }
}
