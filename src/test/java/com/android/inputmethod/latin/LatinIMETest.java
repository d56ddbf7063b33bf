/*
 * Robolectric tests drive the LatinIME input method service end to end. setUp builds the service,
 * gives it an EditText's input connection by reflection, creates the input view and starts input,
 * so every key press lands in that field. Helpers read the single child of the keyboard frame
 * either as a KeyboardView or as the InstantMessageView palette, and press keys through the
 * keyboard view's action listener. Static flags on LatinIME and the static list of
 * FirebaseAnalytics events carry over between tests, so setUp resets them first. The tests cover
 * typing, language and palette switching, quick messages, repeated delete, suggestions and the
 * manifest's input method entry.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.instantmessage.InstantMessageView;
import com.android.inputmethod.latin.suggestion.SuggestionSessionHandler;
import com.android.inputmethod.latin.userdictionary.LanguageNames;
import com.android.inputmethodcommon.KeyboardDashboard;
import com.android.inputmethodcommon.KeyboardSelectActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mylanguageapps.easyhindi.R;
import com.zenlator.UrduEditor.WelcomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import support.Loopers;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    /**
     * Keeps the service lifecycle so tearDown can destroy the same instance that setUp created.
     */
    private ServiceController<LatinIME> controller;
    private LatinIME ime;
    private EditText field;
    private ViewGroup frame;
    private LinearLayout strip;
    /**
     * The same EditorInfo is used to create the field's connection and to start input, so both see
     * the same editor attributes.
     */
    private final EditorInfo editorInfo = new EditorInfo();

    @Before
    public void setUp() {
        // These flags are static and outlive a test, so each test starts here on the layout with
        // the Devanagari keys and with the palette closed.
        LatinIME.urduMode = true;
        LatinIME.instantMessageMode = false;
        // Tests read the last logged event as the one their action produced, so the list must
        // start empty.
        FirebaseAnalytics.events.clear();
        controller = Robolectric.buildService(LatinIME.class).create();
        ime = controller.get();
        // The host binds the editor field's connection to the input method.
        field = new EditText(RuntimeEnvironment.getApplication());
        // Tests read typed text back from field, so the private connection the service writes to
        // must be this field's connection, set before input starts.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", field.onCreateInputConnection(editorInfo));
        // The input view holds the keyboard frame, whose one child is swapped between the letter
        // keyboard and the message palette, and the suggestion strip.
        View inputView = ime.onCreateInputView();
        frame = inputView.findViewById(R.id.keyboard_frame);
        strip = inputView.findViewById(R.id.suggestion_strip);
        ime.onStartInputView(editorInfo, false);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Runs every task already queued on the paused main looper; the palette and strip update
     * through posted work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private KeyboardView keyboard() {
        // Only valid while the letter keyboard is showing; with the palette open this cast throws.
        return (KeyboardView) frame.getChildAt(0);
    }

    private InstantMessageView palette() {
        // Only valid while the palette is showing.
        return (InstantMessageView) frame.getChildAt(0);
    }

    private void press(int code) {
        // Calls the listener through reflection and passes no alternate codes, so a key code goes
        // in as a touched key's would without any touch geometry.
        KeyboardView.OnKeyboardActionListener listener = ReflectionHelpers.callInstanceMethod(keyboard(), "getOnKeyboardActionListener");
        listener.onKey(code, null);
    }

    /**
     * Only the primary code of each key counts, so a character that is only an alternate on some
     * key is reported missing.
     */
    private static boolean hasKey(KeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return true;
            }
        }
        return false;
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void theLetterKeyboardTypesIntoTheFieldAndSwitchesLanguageAndPalette() {
        // Trace: क, म and a space go in, ल follows and -5 deletes it, leaving "कम ".
        assertTrue(hasKey(keyboard(), 'क'));
        press('क');
        press('म');
        press(32);
        press('ल');
        press(-5);
        assertEquals("कम ", text());

        // The switch turns urduMode off and loads a Latin layout, and the text already typed stays
        // in the field.
        press(LatinIME.CODE_SWITCH_LANGUAGE);
        assertFalse(LatinIME.urduMode);
        assertTrue(hasKey(keyboard(), 'q'));
        press('o');
        press('k');
        assertEquals("कम ok", text());

        press(LatinIME.CODE_INSTANT_MESSAGE);
        assertTrue(LatinIME.instantMessageMode);
        assertTrue(frame.getChildAt(0) instanceof InstantMessageView);
        // Code -14 sent straight to onCodeInput closes the palette and brings back the layout that
        // was open before it, here still the Latin one.
        ime.onCodeInput(-14, -1, -1, false);
        assertFalse(LatinIME.instantMessageMode);
        assertTrue(hasKey(keyboard(), 'q'));
    }

    @Test
    public void everyHindiLetterOfTheWordListAndTheMessagesHasAKey() throws Exception {
        // Collects all shipped Hindi text, the word list asset plus both message arrays joined by
        // spaces, then checks that every character in the Devanagari block 0x900 to 0x97F, vowel
        // signs included, is a primary key code; a failure names the missing character.
        StringBuilder shipped = new StringBuilder(new String(ime.getAssets().open("words.txt").readAllBytes(), "UTF-8"));
        for (int array : new int[]{R.array.fori_paigham_templates, R.array.greetings_templates}) {
            shipped.append(String.join(" ", ime.getResources().getStringArray(array)));
        }
        shipped.chars().filter(c -> c >= 0x900 && c <= 0x97F)
                .forEach(c -> assertTrue(Character.toString(c), hasKey(keyboard(), c)));

        press('आ');
        press('प');
        assertEquals("आप", text());
    }

    private RecyclerView messages() {
        RecyclerView list = palette().findViewById(R.id.instant_message_recycler);
        // The list never gets a real layout pass, so it is measured and laid out at a fixed 320 by
        // 300 pixels to bind view holders for the first positions; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 300);
        return list;
    }

    private RecyclerView categories() {
        RecyclerView list = palette().findViewById(R.id.category_instant_message_recycler);
        // The category bar is a narrow column, so it gets 48 by 300 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 48, 300);
        return list;
    }

    private void openPalette() {
        press(LatinIME.CODE_INSTANT_MESSAGE);
        // Opening the palette posts part of its setup, so the looper is idled before its lists are
        // read.
        idle();
    }

    @Test
    public void aQuickMessageIsTypedLoggedAndTheKeyboardComesBack() {
        openPalette();
        RecyclerView list = messages();
        String[] quick = ime.getResources().getStringArray(R.array.fori_paigham_templates);
        // One row per template in the quick message array.
        assertEquals(quick.length, list.getAdapter().getItemCount());

        // A row tap commits the message plus a trailing space, logs an event naming the category,
        // and closes the palette back to the letter keyboard.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(quick[0] + " ", text());
        FirebaseAnalytics.Event event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("FORI_PAIGHAM", event.params.getString("item_id"));
        assertEquals("INSTANT_MESSAGE", event.params.getString("content_type"));
        assertFalse(LatinIME.instantMessageMode);
        assertTrue(frame.getChildAt(0) instanceof KeyboardView);
    }

    @Test
    public void theCategoryBarSwitchesToGreetingsAndItsFirstIconBackToTheLetters() {
        openPalette();
        // Position 2 of the category bar selects the greetings list, which then shows one row per
        // greeting.
        categories().findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView list = messages();
        String[] greetings = ime.getResources().getStringArray(R.array.greetings_templates);
        assertEquals(greetings.length, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(greetings[1] + " ", text());
        assertEquals("GREETINGS", FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1).params.getString("item_id"));

        // Opens the palette from the Latin layout, then taps the first category icon:
        // previousKeyboard records the English keyboard, and the letters that come back are the
        // Devanagari ones with urduMode on.
        LatinIME.urduMode = false;
        openPalette();
        categories().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("ENGLISH_KEYBOARD", LatinIME.previousKeyboard);
        assertTrue(LatinIME.urduMode);
        assertFalse(LatinIME.instantMessageMode);
        assertTrue(hasKey(keyboard(), 'क'));
    }

    /**
     * Sends one event at (5, 5) inside the view and returns it to the pool, since
     * MotionEvent.obtain takes it from there.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void thePalettesKeysDeleteOnceOrRepeatedlyTypeSpaceLeaveAndOpenTheEditor() {
        field.setText("abcdefgh");
        // The cursor sits at the end, so each delete removes the last character.
        field.setSelection(8);
        openPalette();
        View delete = palette().findViewById(R.id.emoji_keyboard_alphabet_right2);
        // A quick press and release deletes one character: "abcdefgh" becomes "abcdefg".
        touch(delete, MotionEvent.ACTION_DOWN);
        touch(delete, MotionEvent.ACTION_UP);
        assertEquals("abcdefg", text());

        // Holding the key while 350 ms of looper time pass keeps deleting; by release four
        // characters in all have gone, leaving "abc".
        touch(delete, MotionEvent.ACTION_DOWN);
        touch(delete, MotionEvent.ACTION_MOVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        touch(delete, MotionEvent.ACTION_UP);
        assertEquals("abc", text());

        palette().findViewById(R.id.emoji_keyboard_space2).performClick();
        assertEquals("abc ", text());

        palette().findViewById(R.id.img_btn_urdu_editor).performClick();
        // The editor is started from a service context, which requires FLAG_ACTIVITY_NEW_TASK on
        // the intent.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue((editor.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The left key leaves the palette and puts the letter keyboard back in the frame.
        palette().findViewById(R.id.emoji_keyboard_alphabet_left2).performClick();
        assertFalse(LatinIME.instantMessageMode);
        assertTrue(frame.getChildAt(0) instanceof KeyboardView);
    }

    /**
     * Reads the strip's children in order; every child is expected to be a TextView.
     */
    private List<String> shownSuggestions() {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            words.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private void awaitSuggestions(List<String> expected) {
        // Suggestions show up only after posted work runs, so the looper is idled until the strip
        // matches the expected words exactly and in order.
        Loopers.idleUntil(() -> shownSuggestions().equals(expected));
    }

    @Test
    public void suggestionsFollowTheTypedWordFromTheShippedWordList() {
        press('क');
        press('म');
        awaitSuggestions(List.of("कमरा", "कमल"));

        // Tapping the second suggestion replaces the typed "कम" with "कमल" followed by a space.
        strip.getChildAt(1).performClick();
        assertEquals("कमल ", text());

        // With one match or none, the typed word goes in front of the defaults.
        press('न');
        press('म');
        awaitSuggestions(List.of("नम", "है", "में", "की"));
    }

    @Test
    public void leavingTheFieldEndsTheSuggestionSession() {
        press('क');
        press('म');
        awaitSuggestions(List.of("कमरा", "कमल"));
        // Finishing the input view ends the suggestion session; the test waits until the handler
        // reports it inactive.
        ime.onFinishInputView(true);
        SuggestionSessionHandler session = ReflectionHelpers.getField(ime, "suggestionHandler");
        Loopers.idleUntil(() -> !session.isActive());

        // With the session over, a new letter must leave the strip as it was even after 200 ms
        // pass and queued work runs.
        press('र');
        SystemClock.sleep(200);
        idle();
        assertEquals(List.of("कमरा", "कमल"), shownSuggestions());
    }

    @Test
    public void theManifestDeclaresTheInputMethodTheOnboardingLooksFor() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager for this app's services answering the InputMethod action, with
        // meta-data so InputMethodInfo can parse the subtypes: exactly one service, with two
        // subtypes.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod").setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        InputMethodInfo info = new InputMethodInfo(app, services.get(0));
        assertEquals(LatinIME.class.getName(), info.getServiceName());
        assertEquals(2, info.getSubtypeCount());

        // With this input method both enabled and set as the default, the second onboarding step
        // sends the user straight on to the dashboard.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
        KeyboardSelectActivity select = Robolectric.buildActivity(KeyboardSelectActivity.class).setup().get();
        assertEquals(KeyboardDashboard.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageNamesGiveTheAllLanguagesLabelOrTheLocalesName() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty locale code gives the label for all languages; other codes give the locale's
        // display name, with the country in parentheses.
        assertEquals("For all languages", LanguageNames.localeDisplayName(app, ""));
        assertEquals("Hindi", LanguageNames.localeDisplayName(app, "hi"));
        assertEquals("English (United States)", LanguageNames.localeDisplayName(app, "en_US"));
    }
}
