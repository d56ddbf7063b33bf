package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardController;
import com.android.inputmethod.latin.common.ComposedData;
import com.android.inputmethod.latin.suggestion.DictionarySession;
import com.android.inputmethod.latin.suggestion.SuggestionSessionHandler;
import com.mylanguageapps.easyhindi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The input method: the letter keyboard of the current language or the instant-message palette,
 * with suggestions for the word being typed. Keys and text from either go to the editor field.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener, KeyboardView.OnKeyboardActionListener {
    /** Key codes beside the framework's: open the palette, switch the language. */
    public static final int CODE_INSTANT_MESSAGE = -20;
    public static final int CODE_SWITCH_LANGUAGE = -2;

    /** Hindi letters when on, English when off. */
    public static boolean urduMode = true;
    public static String previousKeyboard = "URDU_KEYBOARD";
    public static boolean instantMessageMode;
    public static boolean isStandardLayout = true;

    public final UIHandler uiHandler = new UIHandler(this);
    private DictionarySession dictionarySession;
    private SuggestionSessionHandler suggestionHandler;
    private final StringBuilder typedWord = new StringBuilder();
    private int sequenceNumber;
    private LinearLayout suggestionStrip;

    @Override
    public void onCreate() {
        super.onCreate();
        dictionarySession = new DictionarySession(readWordList());
        suggestionHandler = new SuggestionSessionHandler(this, dictionarySession);
    }

    private List<String> readWordList() {
        List<String> words = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    words.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("the word list is missing", e);
        }
        return words;
    }

    @Override
    public View onCreateInputView() {
        View inputView = KeyboardController.getInstance().createInputView(this);
        suggestionStrip = inputView.findViewById(R.id.suggestion_strip);
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        typedWord.setLength(0);
        suggestionHandler.activate();
        KeyboardController.reloadKeyboard();
    }

    /** Leaving the field ends the suggestion session with its last word. */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        suggestionHandler.updateSuggestionsBlocking(new ComposedData(typedWord.toString()), ++sequenceNumber);
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onDestroy() {
        suggestionHandler.destroy();
        super.onDestroy();
    }

    /** Runs on the suggestion handler's worker thread. */
    public void getSuggestedWords(int mode, int sequenceNumber, SuggestionService.SuggestionCallback callback) {
        callback.onGetSuggestedWords(dictionarySession.getSuggestions());
    }

    @Override
    public void onTextInput(String text) {
        InputConnection connection = getCurrentInputConnection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
        if (text.endsWith(" ")) {
            typedWord.setLength(0);
        } else {
            typedWord.append(text);
        }
        suggestionHandler.updateSuggestions(new ComposedData(typedWord.toString()), ++sequenceNumber);
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        switch (code) {
            case Keyboard.KEYCODE_DELETE: {
                InputConnection connection = getCurrentInputConnection();
                if (connection != null) {
                    connection.deleteSurroundingText(1, 0);
                }
                if (typedWord.length() > 0) {
                    typedWord.setLength(typedWord.length() - 1);
                    suggestionHandler.updateSuggestions(new ComposedData(typedWord.toString()), ++sequenceNumber);
                }
                break;
            }
            case -14:
                KeyboardController.getInstance().restoreKeyboard();
                break;
            case CODE_INSTANT_MESSAGE:
                instantMessageMode = true;
                KeyboardController.reloadKeyboard();
                break;
            case CODE_SWITCH_LANGUAGE:
                urduMode = !urduMode;
                KeyboardController.reloadKeyboard();
                break;
            default:
                if (code > 0) {
                    onTextInput(new String(Character.toChars(code)));
                }
        }
    }

    @Override
    public void onPressKey(int code, int repeatCount, boolean isSinglePointer) {
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
    }

    // The letter keyboard's keys.
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        onCodeInput(primaryCode, -1, -1, false);
    }

    @Override
    public void onText(CharSequence text) {
        onTextInput(text.toString());
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /** Fills the strip above the keys; a tapped suggestion replaces the typed word. */
    void showSuggestionStrip(SuggestedWords words) {
        if (suggestionStrip == null) {
            return;
        }
        suggestionStrip.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            final String word = words.getWord(i);
            TextView view = (TextView) View.inflate(this, R.layout.suggestion_item, null);
            view.setText(word);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputConnection connection = getCurrentInputConnection();
                    if (connection != null) {
                        connection.deleteSurroundingText(typedWord.length(), 0);
                    }
                    typedWord.setLength(0);
                    onTextInput(word + " ");
                }
            });
            suggestionStrip.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Hands suggestions from the worker thread to the main thread. */
    public static final class UIHandler extends Handler {
        private final LatinIME ime;

        UIHandler(LatinIME ime) {
            super(Looper.getMainLooper());
            this.ime = ime;
        }

        public void showSuggestions(final SuggestedWords words, boolean isBlocking) {
            post(new Runnable() {
                @Override
                public void run() {
                    ime.showSuggestionStrip(words);
                }
            });
        }

        /** The session is over: its word is done. */
        public void onSuggestionsFinished(SuggestedWords words) {
            post(new Runnable() {
                @Override
                public void run() {
                    ime.typedWord.setLength(0);
                }
            });
        }
    }
}
