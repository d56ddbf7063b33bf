/*
 * Robolectric tests walk the app's own screens: the splash, two onboarding steps that check
 * whether the keyboard is enabled and then whether it is the default, the dashboard and each
 * screen it opens, the theme list, about and settings, and the push message and token services.
 * Each test builds its activity or service and then advances the paused main looper with idleFor,
 * since screen changes and checks are posted with delays. State that links the steps sits in
 * Settings.Secure, the InputMethodManager shadow, shared preferences and static fields such as
 * KeyboardDashboard.pendingShare. startedClass takes the next started intent off an activity's
 * shadow, so each call sees a newer one.
 */
package com.android.inputmethodcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSettings;
import com.android.inputmethod.latin.settings.SettingsActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.mylanguageapps.easyhindi.R;
import com.zenlator.UrduEditor.WelcomeActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeyboardAppTest {
    /**
     * Package and class in the form stored in the default input method setting; the second
     * onboarding step only moves on when the setting holds this id.
     */
    private static final String IME = "com.mylanguageapps.easyhindi/com.android.inputmethod.latin.LatinIME";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idleFor(long millis) {
        // Moves the looper clock forward and runs every task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity removes the intent it returns, and this throws a
        // NullPointerException when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void setDefaultInputMethod(String id) {
        // Writes the secure setting that the onboarding and dashboard read as the current default
        // keyboard.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    @Test
    public void theAppStartsAndTheSplashOpensTheOnboardingAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts after 1900 ms and the onboarding has started after 2100 ms, which pins
        // the splash delay between those two times.
        idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(200);
        assertEquals(KeyboardStartActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pushExtrasOpenTheTargetTheirCommandNames() {
        // The command carries spaces on both sides yet still selects the url target, so it is
        // trimmed before it is matched.
        Intent push = new Intent(app(), SplashActivity.class).putExtra("cmd", " url ")
                .putExtra("url", "market://details?id=com.example.other")
                .putExtra("url2", "https://play.google.com/store/apps/details?id=com.example.other");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        idleFor(2000);
        Intent target = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        // Nothing here handles market: links, so the web address is used.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", target.getDataString());

        // A later push handled by onNewIntent with a command it does not know falls back to the
        // first onboarding step.
        splash.onNewIntent(new Intent(app(), SplashActivity.class).putExtra("cmd", "unknown"));
        assertEquals(KeyboardStartActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void onboardingOneAnimatesInTheEnableButtonAndMovesOnOnceTheKeyboardIsEnabled() {
        ActivityController<KeyboardStartActivity> controller = Robolectric.buildActivity(KeyboardStartActivity.class).setup();
        KeyboardStartActivity start = controller.get();
        idleFor(4000);
        // The button only shows once the arcs' sweep, then their fade, have started the intro set.
        assertEquals(1f, start.enableButton.getAlpha(), 0f);

        // The enable button sends the user to the system input method settings.
        start.enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());

        // Marks this app's input method as enabled, then pauses and resumes the activity so the
        // check made on resume sees it and moves on to the second step.
        shadowOf((InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo("com.mylanguageapps.easyhindi", "com.android.inputmethod.latin.LatinIME", "Easy Hindi", null)));
        controller.pause().resume();
        assertEquals(KeyboardSelectActivity.class.getName(), startedClass(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void onboardingTwoOpensThePickerAndMovesOnOnceTheKeyboardIsTheDefault() {
        // A default input method from another package, so the second step must stay put.
        setDefaultInputMethod("com.android.inputmethod.latin/.LatinIME");
        KeyboardSelectActivity select = Robolectric.buildActivity(KeyboardSelectActivity.class).setup().get();
        idleFor(100);
        // After 100 ms the activity holds the instance token in pendingMessage and has started
        // nothing.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), select.pendingMessage);
        assertNull(shadowOf(select).getNextStartedActivity());

        // Opening the picker sets pendingFocusDelay, so the next regain of focus checks the
        // default after a delay that 600 ms covers; with the other default still set the activity
        // stays open.
        select.selectButton.performClick();
        assertTrue(select.pendingFocusDelay);
        select.onWindowFocusChanged(true);
        idleFor(600);
        assertFalse(select.isFinishing());

        // Same sequence, now with this input method as the default: the dashboard opens and this
        // step finishes.
        setDefaultInputMethod(IME);
        select.selectButton.performClick();
        select.onWindowFocusChanged(true);
        idleFor(600);
        assertEquals(KeyboardDashboard.class.getName(), startedClass(select));
        assertTrue(select.isFinishing());

        // A new second step created while this app is already the default moves straight to the
        // dashboard.
        KeyboardSelectActivity again = Robolectric.buildActivity(KeyboardSelectActivity.class).setup().get();
        assertEquals(KeyboardDashboard.class.getName(), startedClass(again));
    }

    @Test
    public void dashboardOpensEachOfItsDestinations() {
        KeyboardDashboard dashboard = Robolectric.buildActivity(KeyboardDashboard.class).setup().get();
        dashboard.findViewById(R.id.img_themes).performClick();
        assertEquals(ThemeSettingsActivity.class.getName(), startedClass(dashboard));
        dashboard.findViewById(R.id.img_editor).performClick();
        assertEquals(WelcomeActivity.class.getName(), startedClass(dashboard));
        dashboard.findViewById(R.id.img_about).performClick();
        assertEquals(Aboutus.class.getName(), startedClass(dashboard));

        // The settings screen is opened with an entry extra naming the long press comma
        // preference.
        dashboard.findViewById(R.id.img_settings).performClick();
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("long_press_comma", settings.getStringExtra("entry"));

        dashboard.findViewById(R.id.img_share).performClick();
        // Share starts a chooser whose wrapped intent carries text ending in this app's store
        // listing address.
        Intent share = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mylanguageapps.easyhindi&hl=en"));

        dashboard.findViewById(R.id.img_more).performClick();
        assertEquals("market://search?q=pub:Sample+Keyboard+Studio", shadowOf(dashboard).getNextStartedActivity().getDataString());
        // With no store app but a browser on the device, the web page opens.
        String web = "https://play.google.com/store/apps/developer?id=Sample+Keyboard+Studio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves throws, so the market
        // link fails and the web page registered for the browser is opened instead.
        shadowOf(dashboard.getApplication()).checkActivities(true);
        dashboard.findViewById(R.id.img_more).performClick();
        assertEquals(web, shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void disableOpensThePickerAndTheDashboardClosesOnceOnReturn() {
        KeyboardDashboard dashboard = Robolectric.buildActivity(KeyboardDashboard.class).setup().get();
        // Regaining focus with no disable pending leaves the dashboard open.
        dashboard.onWindowFocusChanged(true);
        idleFor(600);
        assertFalse(dashboard.isFinishing());

        // After the disable button opens the picker, the next return of focus closes the dashboard
        // and clears disablePending, so it happens once.
        dashboard.findViewById(R.id.img_disable).performClick();
        dashboard.onWindowFocusChanged(true);
        idleFor(600);
        assertTrue(dashboard.isFinishing());
        assertFalse(dashboard.disablePending);
    }

    @Test
    public void aShareRequestedFromOutsideIsServedOnTheNextOpen() {
        // The static flag stands for a share asked for while no dashboard was open: creation
        // serves it with a chooser and clears it, and current then points at the live dashboard,
        // which answers onShareRequested with another chooser.
        KeyboardDashboard.pendingShare = true;
        KeyboardDashboard dashboard = Robolectric.buildActivity(KeyboardDashboard.class).setup().get();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(dashboard).getNextStartedActivity().getAction());
        assertFalse(KeyboardDashboard.pendingShare);
        KeyboardDashboard.current.onShareRequested();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(dashboard).getNextStartedActivity().getAction());
    }

    /**
     * Presses 10 pixels inside the row's top-left corner and releases 50 ms later, dispatched to
     * the list rather than the row so touch handling at the list level sees the tap.
     */
    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
    }

    @Test
    public void themesListTheArraysScrollToTheCurrentOneAndATapSavesItForTheKeyboard() {
        // Saving theme 6 first makes the list open scrolled away from the top, with row 6, Sand,
        // marked current.
        KeyboardSettings.saveThemeId(6, PreferenceManager.getDefaultSharedPreferences(app()));
        ThemeSettingsActivity themes = Robolectric.buildActivity(ThemeSettingsActivity.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.recyclerView);
        idleFor(100);
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        View current = list.getLayoutManager().findViewByPosition(6);
        assertEquals("Sand", ((TextView) current.findViewById(R.id.theme_name)).getText().toString());
        assertEquals(View.VISIBLE, current.findViewById(R.id.theme_current).getVisibility());

        // Scrolls back so row 0 has a view, then taps it: the keyboard settings now read theme 0,
        // LXXLight, and the current marker moves to that row.
        list.scrollToPosition(0);
        idleFor(100);
        tap(list, list.getLayoutManager().findViewByPosition(0));
        idleFor(100);
        assertEquals(0, KeyboardSettings.getInstance(app()).themeId);
        assertEquals("LXXLight", KeyboardSettings.getInstance(app()).themeName);
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.theme_current).getVisibility());

        // Extras without PSL open the list too.
        Intent withoutPsl = new Intent(app(), ThemeSettingsActivity.class).putExtra("entry", "dashboard");
        RecyclerView other = Robolectric.buildActivity(ThemeSettingsActivity.class, withoutPsl).setup().get().findViewById(R.id.recyclerView);
        assertEquals(8, other.getAdapter().getItemCount());
    }

    @Test
    public void aboutShowsTheVersionAndItsImageClosesIt() {
        Aboutus about = Robolectric.buildActivity(Aboutus.class).setup().get();
        // The text joins the version name and the version code in parentheses.
        assertEquals("V1.0 (1)", ((TextView) about.findViewById(R.id.textView)).getText().toString());
        about.findViewById(R.id.aboutImage).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsShowTheThemeTheKeyboardReads() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The preference shows the theme the keyboard settings hold, and setting value 3 changes
        // the name KeyboardSettings reads to Ocean, so both use the same stored value.
        ListPreference theme = (ListPreference) settings.findPreference(KeyboardSettings.THEME_KEY);
        assertEquals("LXXLight", theme.getEntry().toString());
        theme.setValue("3");
        assertEquals("Ocean", KeyboardSettings.getInstance(app()).themeName);
    }

    @Test
    public void aPushMessageWithANotificationPostsOneThatOpensItsTarget() {
        MyFirebaseMessagingService2 service = Robolectric.buildService(MyFirebaseMessagingService2.class).create().get();
        // A data-only message with no notification part posts no notification.
        Map<String, String> data = Collections.singletonMap("cmd", "url");
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // With a notification part, one notification is posted: its text is the body, its title
        // the app's name, and its content intent views the url from the data.
        service.onMessageReceived(new RemoteMessage("sender",
                Collections.singletonMap("url", "https://example.org/news"), new RemoteMessage.Notification("नया थीम आया")));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("नया थीम आया", shadowOf(notification).getContentText().toString());
        assertEquals("Easy Hindi Keyboard", shadowOf(notification).getContentTitle().toString());
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("https://example.org/news", target.getDataString());
    }

    @Test
    public void aRefreshedTokenIsStored() {
        MyFirebaseInstanceIDService2 service = Robolectric.buildService(MyFirebaseInstanceIDService2.class).create().get();
        // The argument is not what gets stored: the instance's current token ends up under "token"
        // in the keyboard_app preferences.
        service.onNewToken("ignored");
        assertNotNull(FirebaseInstanceId.getInstance().getToken());
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                app().getSharedPreferences("keyboard_app", Context.MODE_PRIVATE).getString("token", null));
    }
}
