/*
 * Robolectric tests for the news reader. MainActivity fetches feeds that LocalServer serves from
 * stubs/data, stores the entries through MainActivity.newsDao and lists them in category tabs,
 * with native ads inserted between rows; NewsDetailActivity shows one article, shares a screenshot
 * of it and pauses its interstitial on back. setUp resets all static state: the AppDatabase
 * singleton is cleared by reflection, the loading and refreshAllowed flags, the AdLoader inventory
 * and the logged events. openRefreshed builds MainActivity and waits until loading turns false,
 * the point where the first refresh has ended. rowAt scrolls a position into view before reading
 * its row.
 */
package com.example.urdunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.constants.AppConstants;
import app.feed.ViewPrefs;

import com.example.urdunews.Activities.MainActivity;
import com.example.urdunews.Activities.NewsDetailActivity;
import com.example.urdunews.Data.AppDatabase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import support.Host;
import support.Loopers;

@RunWith(RobolectricTestRunner.class)
public class NewsReaderTest {
    /**
     * Entries in the stub feeds; list counts larger than this include ad rows.
     */
    private static final int FEED_ENTRIES = 9;

    @Before
    public void setUp() throws Exception {
        // Each feed request is answered from these files, so every test sees the same entries.
        LocalServer.start(new File("stubs/data"));
        Host.installContentProviders();
        // Clearing the singleton makes the next access build a new database, so entries stored by
        // an earlier test do not remain.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity.loading = false;
        // Allows the refresh on first open; newsScreenShowsATabPerCategoryAndRefreshesOnFirstOpen
        // expects it off once that refresh has run.
        MainActivity.refreshAllowed = true;
        // Kept at 3 here; aBatchThatCannotBeFilledStillInsertsTheAdsThatLoaded lowers it to 1.
        AdLoader.inventory = 3;
        FirebaseAnalytics.events.clear();
    }

    private MainActivity openRefreshed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Loopers.idleUntil(() -> !MainActivity.loading);
        return activity;
    }

    private static View rowAt(RecyclerView list, int position) {
        // Scrolling and then idling lets layout run, so the row has a view; findViewByPosition
        // returns null for positions not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.news_recycler_view);
    }

    @Test
    public void newsScreenShowsATabPerCategoryAndRefreshesOnFirstOpen() {
        MainActivity activity = openRefreshed();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Four tabs: all categories first, then one per category.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("AllCategories", pager.getAdapter().getPageTitle(0));
        assertEquals("India", pager.getAdapter().getPageTitle(1));
        assertEquals("Science", pager.getAdapter().getPageTitle(3));
        assertEquals(FEED_ENTRIES, MainActivity.newsDao.getCount());
        assertFalse(MainActivity.refreshAllowed);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_noEntries).getVisibility());
    }

    @Test
    public void rowsShowTitlePlainShortDescriptionDateAndSourceLogo() {
        MainActivity activity = openRefreshed();
        RecyclerView list = list(activity);
        // Waits until at least one ad row is in, after which the rows are in their final places.
        Loopers.idleUntil(() -> list.getAdapter().getItemCount() > FEED_ENTRIES);

        // Newest first: the sports story of 1 Aug 18:15, by APP News.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("भारत ने सीरीज़ जीती", ((TextView) first.findViewById(R.id.news_title)).getText().toString());
        // Date text: three-letter month, two-digit day, a comma with no space, four-digit year,
        // then 12-hour time with AM or PM.
        assertTrue(((TextView) first.findViewById(R.id.news_date)).getText().toString()
                .matches("[A-Z][a-z]{2} \\d{2},\\d{4} \\d{2}:\\d{2} [AP]M"));
        ImageView logo = first.findViewById(R.id.news_source_image);
        assertEquals(R.drawable.ic_app_news, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // The long metro story: its HTML becomes plain text cut to 100 characters.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.news_title);
            if (title != null && title.getText().toString().startsWith("दिल्ली")) {
                String description = ((TextView) row.findViewById(R.id.news_description)).getText().toString();
                assertEquals(100, description.length());
                assertTrue(description.startsWith("राजधानी में नई मेट्रो लाइन"));
                return;
            }
        }
        throw new AssertionError("metro story not shown");
    }

    @Test
    public void nativeAdsAreInsertedIntoTheList() {
        RecyclerView list = list(openRefreshed());
        // Nine entries plus one ad; view type 2 at position 4 marks the ad row.
        Loopers.idleUntil(() -> list.getAdapter().getItemCount() == FEED_ENTRIES + 1);
        assertEquals(2, list.getAdapter().getItemViewType(4));
        View ad = rowAt(list, 4);
        assertEquals("House ad 1", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void aBatchThatCannotBeFilledStillInsertsTheAdsThatLoaded() {
        // With a single ad available the batch cannot be filled, yet the ad that did load is still
        // placed at position 4.
        AdLoader.inventory = 1;
        RecyclerView list = list(openRefreshed());
        Loopers.idleUntil(() -> list.getAdapter().getItemCount() == FEED_ENTRIES + 1);
        assertEquals(2, list.getAdapter().getItemViewType(4));
    }

    @Test
    public void toolbarRefreshFetchesTheFeedsAgain() {
        MainActivity activity = openRefreshed();
        // Emptying the table means the counts that follow can only come from the refresh the
        // button starts.
        MainActivity.newsDao.deleteAll();

        activity.findViewById(R.id.refresh_button).performClick();
        Loopers.idleUntil(() -> MainActivity.newsDao.getCount() == FEED_ENTRIES);
        Loopers.idleUntil(() -> list(activity).getAdapter().getItemCount() >= FEED_ENTRIES);
    }

    @Test
    public void offlineRefreshShowsTheToastAndEndsLoading() {
        Application app = RuntimeEnvironment.getApplication();
        // No active network means offline: opening shows the toast, ends loading and shows the
        // empty label.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Not Connected, please check connectivity!", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.loading);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_noEntries).getVisibility());
    }

    @Test
    public void listGridButtonSwitchesEveryTabToTheGrid() {
        MainActivity activity = openRefreshed();

        // The choice is stored in ViewPrefs, and the list then uses a staggered grid with row view
        // type 1.
        activity.findViewById(R.id.list_grid_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new ViewPrefs(activity).isListMode());
        RecyclerView list = list(activity);
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(1, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void tappingARowBelowAnAdOpensThatArticleAndLogsIt() {
        MainActivity activity = openRefreshed();
        RecyclerView list = list(activity);
        Loopers.idleUntil(() -> list.getAdapter().getItemCount() == FEED_ENTRIES + 1);
        // Position 5 comes after the ad at 4, so the tap must map the list position back to the
        // right entry; the title shown is checked against the extras and the entry's category
        // against the logged event.
        View row = rowAt(list, 5);
        String title = ((TextView) row.findViewById(R.id.news_title)).getText().toString();

        row.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(title, started.getStringExtra("title"));
        assertNotNull(started.getStringExtra("content"));
        FirebaseAnalytics.Event event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("select_content", event.name);
        assertEquals("EASY_URDU_NEWS_MODULE", event.params.getString("content_type"));
        String category = MainActivity.newsDao.getAll().stream()
                .filter(entry -> entry.getTitle().equals(title)).findFirst().get().getCategory();
        assertEquals(category, event.params.getString("item_id"));
        assertEquals(category, event.params.getString("item_name"));
    }

    private static Intent article() {
        // Article extras; the date goes in as year, month, day and 24-hour time and comes out in
        // the list's display format with 12-hour time.
        return new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("title", "भारत ने सीरीज़ जीती")
                .putExtra("content", "<p>पाँच विकेट से जीत</p>")
                .putExtra("date", "2026-08-01 18:15:00");
    }

    @Test
    public void articleScreenShowsTitleDateAndHtmlBody() {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, article()).setup().get();

        assertEquals("भारत ने सीरीज़ जीती", ((TextView) activity.findViewById(R.id.news_title)).getText().toString());
        assertEquals("Aug 01,2026 06:15 PM", ((TextView) activity.findViewById(R.id.news_date)).getText().toString());
        // The body is loaded into the WebView wrapped in a full html document with a head.
        String html = shadowOf((WebView) activity.findViewById(R.id.web_description)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<html><head>"));
        assertTrue(html.endsWith("<body><p>पाँच विकेट से जीत</p></body></html>"));
    }

    @Test
    public void shareAsksForStorageThenOffersTheScreenshotThroughTheFileProvider() {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, article()).setup().get();
        // Robolectric has no web engine, so its WebView never takes a size: give it the room the layout leaves it.
        View webView = activity.findViewById(R.id.web_description);
        webView.setRight(320);
        webView.setBottom(350);

        // Sharing first asks for storage permission; the test grants it and hands the result to
        // the activity by hand, which then saves one non-empty jpg in EasyUrduNews and shares it
        // through the file provider.
        activity.findViewById(R.id.share_button).performClick();
        assertEquals(AppConstants.PERMISSION_REQUEST_STORAGE, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(AppConstants.PERMISSION_REQUEST_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mylanguageapps.easyhindi.fileprovider", uri.getAuthority());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "EasyUrduNews").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals("SHARE_NEWS", FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1).params.getString("item_id"));
    }

    @Test
    public void interstitialOnBackPausesAdsForFiveMinutes() throws Exception {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, article()).setup().get();
        // adEnabled is static, so it is read with a null target.
        Field adEnabled = NewsDetailActivity.class.getDeclaredField("adEnabled");
        adEnabled.setAccessible(true);

        // Back clears adEnabled and sets it again only after five minutes: still off at four
        // minutes, on at five.
        activity.onBackPressed();
        assertFalse(adEnabled.getBoolean(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertFalse(adEnabled.getBoolean(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(adEnabled.getBoolean(null));
    }
}
