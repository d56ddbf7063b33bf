/*
 * Shows a screen that either sends the user straight to KeyboardDashboard, when this app's
 * keyboard is already the default input method, or plays an entrance animation over the selection
 * view. onCreate starts an instance id token request through Firebase, then checks the secure
 * default-input-method setting. If the keyboard is not the default, it looks up the views, builds
 * the animators and plays them as one AnimatorSet. initViews must run before initAnimations,
 * because the animators target the views it finds. Clicks, touches, the end of the animation and
 * the delayed focus step are handed to listener and runnable classes that receive this activity.
 */
package com.android.inputmethodcommon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mylanguageapps.easyhindi.R;

public class KeyboardSelectActivity extends AppCompatActivity {

    ObjectAnimator buttonFadeAnimator;
    ObjectAnimator buttonScaleXAnimator;
    ObjectAnimator buttonScaleYAnimator;
    Button selectButton;
    TextView appNameView;
    TextView messageView;
    ImageView logoView;

    ObjectAnimator logoAnimator;
    ObjectAnimator appNameFadeAnimator;
    ObjectAnimator messageFadeAnimator;
    Boolean pendingFocusDelay = false;
    long startedAt = 0;
    int launchCount = 0;
    String pendingMessage = "";
    String defaultInputMethod;
    String[] defaultInputMethodParts;
    InputMethodManager imeManager;

    /**
     * Reads the current default input method id and stores it and its split parts in the fields.
     * Returns true only when the part before the first slash equals this app's package name
     * exactly. Example: "com.example.kb/.ImeService" splits into ["com.example.kb",
     * ".ImeService"], which matches only a package named "com.example.kb".
     */
    boolean isDefaultInputMethodSelected() {
        defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // the default input method id has the form "package/service"
        defaultInputMethodParts = defaultInputMethod.split("/");

        if (getPackageName().equals(defaultInputMethodParts[0]))
            return true;
        else
            return false;
    }

    private void initAnimations() {
        // The end value is read from the view's current translation before the view is moved to
        // -300 at the end of this method. Reversing that order would make both ends -300, and the
        // logo would not move.
        logoAnimator = ObjectAnimator.ofFloat(logoView, "translationY", -300f, logoView.getTranslationY());
        logoAnimator.setDuration(1000);
        logoAnimator.setInterpolator(new BounceInterpolator());

        // Start delays stagger the fades after the bouncing logo: app name at 350–1150 ms, message
        // at 550–1350 ms and button at 800–1600 ms, counted from when the set begins playing.
        appNameFadeAnimator = ObjectAnimator.ofFloat(appNameView, "alpha", 0f, 1f);
        appNameFadeAnimator.setStartDelay(350);
        appNameFadeAnimator.setDuration(800);
        appNameFadeAnimator.setInterpolator(new DecelerateInterpolator());

        messageFadeAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 0f, 1f);
        messageFadeAnimator.setStartDelay(550);
        messageFadeAnimator.setDuration(800);
        messageFadeAnimator.setInterpolator(new DecelerateInterpolator());

        buttonFadeAnimator = ObjectAnimator.ofFloat(selectButton, "alpha", 0f, 1f);
        buttonFadeAnimator.setStartDelay(800);
        buttonFadeAnimator.setDuration(800);
        buttonFadeAnimator.setInterpolator(new LinearInterpolator());

        // The button pulse shrinks to 97% over 1000 ms and then, with infinite REVERSE repeat,
        // grows back, giving a 2000 ms cycle. These two animators are not added to the entrance
        // set in onCreate.
        buttonScaleXAnimator = ObjectAnimator.ofFloat(selectButton, "scaleX", 1f, 0.97f);
        buttonScaleYAnimator = ObjectAnimator.ofFloat(selectButton, "scaleY", 1f, 0.97f);

        buttonScaleXAnimator.setDuration(1000);
        buttonScaleYAnimator.setDuration(1000);

        buttonScaleXAnimator.setInterpolator(new LinearInterpolator());
        buttonScaleYAnimator.setInterpolator(new LinearInterpolator());

        buttonScaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        buttonScaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        buttonScaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        buttonScaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        // Every view is placed at its start value now, so nothing appears in its final state
        // during the set's 300 ms start delay.
        logoView.setTranslationY(-300f);
        appNameView.setAlpha(0f);
        messageView.setAlpha(0f);
        selectButton.setAlpha(0f);
    }

    private void initViews() {
        logoView = findViewById(R.id.img_phone3);
        appNameView = findViewById(R.id.txt_appName);
        messageView = findViewById(R.id.txt_message);
        selectButton = findViewById(R.id.btn_select);

        // Both listeners get this activity, so they can reach its views, fields and animators.
        appNameView.setOnTouchListener(new AppNameTouchListener(this));
        selectButton.setOnClickListener(new SelectClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_keyboard_select);

        // The token request starts before the redirect check, so it is made on both paths. Its
        // result arrives later, asynchronously, in TokenFetchListener.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenFetchListener(this));

        // redirect to the keyboard dashboard if this keyboard is already the default input method
        if (isDefaultInputMethodSelected()) {
            Intent startIntent = new Intent(this, KeyboardDashboard.class);
            startActivity(startIntent);
            // finish removes this screen from the back stack, so Back from the dashboard does not
            // return here. The return skips the view lookup and animation setup entirely.
            finish();
            return;
        }

        initViews();
        initAnimations();

        // The four entrance animators play together after a shared 300 ms delay. With their own
        // delays, the last one, the button fade, ends about 1900 ms after start().
        // AnimationEndListener is notified when the whole set ends.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(logoAnimator, appNameFadeAnimator, messageFadeAnimator, buttonFadeAnimator);
        set.setStartDelay(300);
        set.addListener(new AnimationEndListener(this));
        set.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Nothing happens while pendingFocusDelay holds its initial false. Once it is true, every
        // time the window gains focus a new FocusRunnable is posted 500 ms later on the current
        // thread's looper.
        if (hasFocus && pendingFocusDelay) {
            new Handler().postDelayed(new FocusRunnable(this), 500);
        }
    }

}
