/*
 * Shows a first-launch slideshow with dot indicators and skip and next buttons. The slide layouts
 * are chosen by app flavour. FirstLaunchPrefs decides whether the slideshow appears. finishWelcome
 * clears that flag, opens MainActivity and closes this screen. The pager adapter inflates
 * slideLayouts by position, addDots redraws the indicators for a given page, and getItemAt gives a
 * page index relative to the current one.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class WelcomeActivity extends AppCompatActivity {
    Button nextButton;
    ViewPager.OnPageChangeListener pageChangeListener = new WelcomePageChangeListener(this);
    ViewPager viewPager;
    private TextView[] dots;

    Button skipButton;
    private WelcomeActivity.SlidePagerAdapter pagerAdapter;
    private FirstLaunchPrefs prefs;
    private LinearLayout dotsLayout;
    /**
     * Layout resource ids for the slides. addDots and the adapter both take their size from this
     * array, so it must be set before either runs.
     */
    int[] slideLayouts;

    final void finishWelcome() {
        this.prefs.setFirstTimeLaunch(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = new FirstLaunchPrefs(this);
        // finish() does not end onCreate, so the view setup below still runs before the activity
        // closes.
        if (!this.prefs.isFirstTimeLaunch()) {
            finishWelcome();
            finish();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(LayoutRes.activity_welcome);
        this.viewPager = findViewById(IdResources.view_pager);
        this.dotsLayout = findViewById(IdResources.layoutDots);
        this.skipButton = findViewById(IdResources.btn_skip);
        this.nextButton = findViewById(IdResources.btn_next);
        // Every flavour gets two slides, and only EasyUrdu and EasyHindi use their own first
        // slide. An unrecognised flavour leaves slideLayouts null.
        if (LanguageDetector.getAppLanguage(this).equals("EasyPashto")) {
            this.slideLayouts = new int[]{LayoutRes.general_welcome_slide1, LayoutRes.general_welcome_slide2};
        } else if (LanguageDetector.getAppLanguage(this).equals("EasySindhi")) {
            this.slideLayouts = new int[]{LayoutRes.general_welcome_slide1, LayoutRes.general_welcome_slide2};
        } else if (LanguageDetector.getAppLanguage(this).equals("EasyBrahui")) {
            this.slideLayouts = new int[]{LayoutRes.general_welcome_slide1, LayoutRes.general_welcome_slide2};
        } else if (LanguageDetector.getAppLanguage(this).equals("EasyUrdu")) {
            this.slideLayouts = new int[]{LayoutRes.easyurdu_welcome_slide1, LayoutRes.easyurdu_welcome_slide2};
        } else if (LanguageDetector.getAppLanguage(this).equals("EasyHindi")) {
            this.slideLayouts = new int[]{LayoutRes.hindi_welcome_slide1, LayoutRes.general_welcome_slide2};
        } else if (LanguageDetector.getAppLanguage(this).equals("EasyBangla")) {
            this.slideLayouts = new int[]{LayoutRes.general_welcome_slide1, LayoutRes.general_welcome_slide2};
        }
        // Page 0 is highlighted before the pager reports any page change.
        addDots(0);
        this.pagerAdapter = new WelcomeActivity.SlidePagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        this.skipButton.setOnClickListener(new WelcomeSkipListener(this));
        this.nextButton.setOnClickListener(new WelcomeNextListener(this));
    }

    // Rebuilds the page indicator dots and highlights the current page
    final void addDots(int currentPage) {
        this.dots = new TextView[this.slideLayouts.length];
        // Both colour arrays are indexed by page, so each needs at least as many entries as there
        // are slides.
        int[] colorsActive = getResources().getIntArray(ArrayDotIds.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(ArrayDotIds.array_dot_inactive);
        this.dotsLayout.removeAllViews();
        for (int i = 0; i < this.dots.length; i++) {
            this.dots[i] = new TextView(this);
            this.dots[i].setText(Html.fromHtml("&#8226;"));
            this.dots[i].setTextSize(35.0f);
            // Every dot first gets the inactive colour of the current page, and the current dot is
            // then recoloured. For example, on page 1 both dots get colorsInactive[1], then
            // dots[1] gets colorsActive[1].
            this.dots[i].setTextColor(colorsInactive[currentPage]);
            this.dotsLayout.addView(this.dots[i]);
        }
        if (this.dots.length > 0) {
            this.dots[currentPage].setTextColor(colorsActive[currentPage]);
        }
    }

    final int getItemAt(int i) {
        // For example, with page 0 showing, getItemAt(1) returns 1, the next page.
        return this.viewPager.getCurrentItem() + i;
    }

    public class SlidePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            this.inflater = (LayoutInflater) WelcomeActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without attaching it, then added explicitly. The returned view
            // is the key that isViewFromObject compares against.
            View view = this.inflater.inflate(WelcomeActivity.this.slideLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return WelcomeActivity.this.slideLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view returned earlier by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }
}
