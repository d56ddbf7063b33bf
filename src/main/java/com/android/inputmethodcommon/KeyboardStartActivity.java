/*
 * Shows the first onboarding screen, whose button click goes to EnableClickListener. Once this
 * app's keyboard appears among the enabled input methods, the screen moves on to
 * KeyboardSelectActivity. onCreate looks up the views, builds the entrance animators and groups
 * them in an AnimatorSet. It then hands that set to the path view's listener and starts the path
 * animation. onResume repeats the enabled-list check every time the activity returns to the
 * foreground.
 */
package com.android.inputmethodcommon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mylanguageapps.easyhindi.R;

import java.util.List;

public class KeyboardStartActivity extends AppCompatActivity {

    ObjectAnimator backgroundFadeAnimator;
    ObjectAnimator buttonFadeAnimator;
    ObjectAnimator buttonScaleXAnimator;
    ObjectAnimator buttonScaleYAnimator;
    ObjectAnimator logoFadeAnimator;
    ObjectAnimator phone1SlideAnimator;
    ObjectAnimator phone2SlideAnimator;
    Button enableButton;
    ImageView phone1View;
    ImageView phone2View;
    ImageView welcomeView;
    ImageView backgroundTopView;
    /**
     * Refilled from InputMethodManager on every onResume.
     */
    private List<InputMethodInfo> enabledInputMethods;

    /**
     * Converts density-independent pixels to pixels, adding 0.5 before the int cast to round the
     * result. Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    private void initAnimations() {
        // Timeline inside the set: the background fades at 0–320 ms, then the phones slide in, the
        // welcome image fades at 1300–2000 ms and the button at 1600–2400 ms.
        backgroundFadeAnimator = ObjectAnimator.ofFloat(backgroundTopView, "alpha", 0f, 1f);
        backgroundFadeAnimator.setInterpolator(new LinearInterpolator());
        backgroundFadeAnimator.setDuration(320);

        // Both phones drop from 500 dp above to their layout position and overshoot slightly. That
        // layout position is read before the views are moved up at the end of this method. phone1
        // runs at 325–1125 ms and phone2 at 700–1500 ms after the set starts.
        phone1SlideAnimator = ObjectAnimator.ofFloat(phone1View, "translationY", dpToPx(-500), phone1View.getTranslationY());
        phone1SlideAnimator.setInterpolator(new OvershootInterpolator());
        phone1SlideAnimator.setStartDelay(325);
        phone1SlideAnimator.setDuration(800);

        phone2SlideAnimator = ObjectAnimator.ofFloat(phone2View, "translationY", dpToPx(-500), phone2View.getTranslationY());
        phone2SlideAnimator.setInterpolator(new OvershootInterpolator());
        phone2SlideAnimator.setDuration(800);
        phone2SlideAnimator.setStartDelay(700);

        logoFadeAnimator = ObjectAnimator.ofFloat(welcomeView, "alpha", 0f, 1f);
        logoFadeAnimator.setStartDelay(1300);
        logoFadeAnimator.setDuration(700);
        logoFadeAnimator.setInterpolator(new LinearInterpolator());

        buttonFadeAnimator = ObjectAnimator.ofFloat(enableButton, "alpha", 0f, 1f);
        buttonFadeAnimator.setStartDelay(1600);
        buttonFadeAnimator.setDuration(800);
        buttonFadeAnimator.setInterpolator(new LinearInterpolator());

        // This is the same 2000 ms shrink-and-grow pulse as in KeyboardSelectActivity, and it is
        // also kept out of the entrance set.
        buttonScaleXAnimator = ObjectAnimator.ofFloat(enableButton, "scaleX", 1f, 0.97f);
        buttonScaleYAnimator = ObjectAnimator.ofFloat(enableButton, "scaleY", 1f, 0.97f);

        buttonScaleXAnimator.setDuration(1000);
        buttonScaleYAnimator.setDuration(1000);

        buttonScaleXAnimator.setInterpolator(new LinearInterpolator());
        buttonScaleYAnimator.setInterpolator(new LinearInterpolator());

        buttonScaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        buttonScaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        buttonScaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        buttonScaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        // The hidden start state is applied only after the slide animators have captured their end
        // values.
        phone1View.setTranslationY(dpToPx(-500));
        phone2View.setTranslationY(dpToPx(-500));
        welcomeView.setAlpha(0f);
        enableButton.setAlpha(0f);
    }

    private void initViews() {
        phone1View = findViewById(R.id.img_phone1);
        phone2View = findViewById(R.id.img_phone2);
        welcomeView = findViewById(R.id.img_welcome);
        backgroundTopView = findViewById(R.id.img_bg_top);

        enableButton = findViewById(R.id.btn_enable);
        // The click listener receives this activity, so it can use it as a context and reach its
        // state.
        enableButton.setOnClickListener(new EnableClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_keyboard_start);

        initViews();
        initAnimations();

        // The set is built here but not started. It is passed with this activity to
        // PathAnimationListener, so when it plays depends on that listener. AnimationStartListener
        // is attached before the set is handed on.
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimationStartListener(this));

        set.playTogether(backgroundFadeAnimator, phone1SlideAnimator, phone2SlideAnimator, logoFadeAnimator, buttonFadeAnimator);

        // the animator set is handed to the path view's animation listener
        AnimatedPathView pathView = findViewById(R.id.mPath_view);
        pathView.setOnAnimationListener(new PathAnimationListener(this, set));

        try {
            // The 200 ms sleep blocks the thread running onCreate before the path animation
            // starts. If the sleep is interrupted, the trace is printed and startAnimation is
            // skipped, so the path animation does not start from here.
            Thread.sleep(200);
            pathView.startAnimation();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a keyboard enabled elsewhere is noticed as soon as the user
        // comes back to this screen.
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        enabledInputMethods = imeManager.getEnabledInputMethodList();

        // move on once this keyboard appears among the enabled input methods
        for (int i = 0; i < enabledInputMethods.size(); i++) {
            // The check uses contains, not equals, so any enabled input method whose package name
            // includes this app's package name counts. The first match opens
            // KeyboardSelectActivity, finishes this activity and ends the loop. With no match the
            // screen stays.
            if (enabledInputMethods.get(i).getPackageName().contains(this.getPackageName())) {
                Intent intent = new Intent(this, KeyboardSelectActivity.class);
                startActivity(intent);
                finish();
                break;
            }
        }
    }
}
