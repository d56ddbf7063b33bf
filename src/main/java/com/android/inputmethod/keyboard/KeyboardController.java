package com.android.inputmethod.keyboard;

import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.inputmethod.keyboard.instantmessage.InstantMessageView;
import com.android.inputmethod.keyboard.internal.ThemeResourceLookup;
import com.android.inputmethod.keyboard.internal.VisualAttributes;
import com.android.inputmethod.latin.LatinIME;
import com.mylanguageapps.easyhindi.R;

/**
 * Switches the input view between the letter keyboard of the current language and the
 * instant-message palette.
 */
public final class KeyboardController {
    private static final KeyboardController instance = new KeyboardController();

    private LatinIME ime;
    private FrameLayout frame;

    public static KeyboardController getInstance() {
        return instance;
    }

    /** The input view: the suggestion strip over the keyboard frame. */
    public View createInputView(LatinIME ime) {
        this.ime = ime;
        View root = LayoutInflater.from(ime).inflate(R.layout.input_view, null);
        frame = root.findViewById(R.id.keyboard_frame);
        showCurrent();
        return root;
    }

    public static void reloadKeyboard() {
        instance.showCurrent();
    }

    /** Leaves the palette for the letter keyboard. */
    public void restoreKeyboard() {
        LatinIME.instantMessageMode = false;
        showCurrent();
    }

    private void showCurrent() {
        if (frame == null) {
            return;
        }
        frame.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(ime);
        if (LatinIME.instantMessageMode) {
            InstantMessageView palette = (InstantMessageView) inflater.inflate(R.layout.instant_message_view, frame, false);
            frame.addView(palette);
            palette.setKeyboardActionListener(ime);
            boolean light = KeyboardSettings.getInstance(ime).themeName.equals("LXXLight");
            palette.applyTheme(LatinIME.urduMode ? "कखग" : "ABC", new VisualAttributes(light ? Color.BLACK : Color.WHITE, Typeface.DEFAULT_BOLD),
                    new ThemeResourceLookup(ime), "");
        } else {
            KeyboardView keyboard = (KeyboardView) inflater.inflate(R.layout.letter_keyboard, frame, false);
            keyboard.setKeyboard(new Keyboard(ime, LatinIME.urduMode ? R.xml.keys_hindi : R.xml.keys_english));
            keyboard.setPreviewEnabled(false);
            keyboard.setOnKeyboardActionListener(ime);
            frame.addView(keyboard);
        }
    }
}
