/*
 * Shows a keyboard panel with a vertical strip of category icons, a sideways-scrolling three-row
 * grid of message templates, and a bottom bar with a title key, a delete key and a space key. The
 * constructor reads key backgrounds from styled attributes. onFinishInflate finds the child views
 * and wires their listeners. applyTheme then styles the bar, fills the grid with the quick
 * templates and builds the category strip, so it must run after inflation and before any category
 * can be clicked. A category click either sends a key code and reloads the keyboard, or replaces
 * the grid adapter. Every key event goes to keyboardListener, which stays
 * KeyboardActionListener.EMPTY until setKeyboardActionListener is called.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardController;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSettings;
import com.android.inputmethod.keyboard.internal.TextDrawParams;
import com.android.inputmethod.keyboard.internal.ThemeResourceLookup;
import com.android.inputmethod.keyboard.internal.VisualAttributes;
import com.android.inputmethod.latin.FeedbackManager;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.Styleable;
import com.android.inputmethod.latin.SubtypeManager;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mylanguageapps.easyhindi.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class InstantMessageView extends LinearLayout implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, InstantMessageKeyboardView.OnKeyEventListener, InstantMessageAdapter.OnCategoryClickListener {
    private ImageView backButton;
    private ImageView urduEditorButton;
    private ImageView pressedButton;
    /**
     * Receives every code, text, press and release produced by this panel. Its starting value is
     * the EMPTY listener, so events sent before setKeyboardActionListener have no effect.
     */
    KeyboardActionListener keyboardListener;
    private final int functionalKeyBackground;
    private final int spaceBackground;
    private final InstantLayoutMetrics layoutHelper;
    private TextView titleView;
    private ImageButton nextButton;
    private View spaceKey;
    private View spaceIcon;
    private RecyclerView messageRecycler;
    private final KeyTouchListener touchListener;
    private final int highlightColor;
    LinearLayout categoryBar;
    RecyclerView categoryRecycler;
    ArrayList<Integer> categoryIcons;
    /**
     * Refreshed from KeyboardSettings on each category click and passed to the grid adapters built
     * by setupGreetings and setupForiTemplates. applyTheme reads its own local value instead.
     */
    int messageColor;
    InstantMessageAdapter categoryAdapter;
    InstantMessageAdapter2 greetingsAdapter;
    /**
     * Chosen in onFinishInflate: black for the LXXLight theme and white for any other theme.
     */
    int textColor;

    FirebaseAnalytics analytics;


    public InstantMessageView(final Context context, final AttributeSet attrs) {
        // Falls back to the emoji palettes style attribute as the default style.
        this(context, attrs, R.attr.emojiPalettesViewStyle);
    }

    @SuppressLint("MissingPermission")
    public InstantMessageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        keyboardListener = KeyboardActionListener.EMPTY;
        // The TypedArray is recycled right after the two ids are copied into final fields, so it
        // must not be read after that point.
        final TypedArray instantMessageViewKeyboardViewAttr = context.obtainStyledAttributes(attrs, Styleable.KeyboardView, defStyle, R.style.KeyboardView);
        // The key background is the fallback for the functional key and space backgrounds when
        // their own attributes are absent.
        final int keyBackgroundId = instantMessageViewKeyboardViewAttr.getResourceId(R.styleable.KeyboardView_kvKeyBackground, 0);
        functionalKeyBackground = instantMessageViewKeyboardViewAttr.getResourceId(R.styleable.KeyboardView_kvFunctionalKeyBackground, keyBackgroundId);
        spaceBackground = instantMessageViewKeyboardViewAttr.getResourceId(R.styleable.KeyboardView_kvSpacebarBackground, keyBackgroundId);
        instantMessageViewKeyboardViewAttr.recycle();

        final KeyboardLayoutSet.Builder instantMessageScreenKeyboard = new KeyboardLayoutSet.Builder(context, null);
        final Resources res = context.getResources();
        this.layoutHelper = new InstantLayoutMetrics(res);
        instantMessageScreenKeyboard.setSubtype(SubtypeManager.getCurrentSubtype());
        // Sizes the layout set to the keyboard width from resources and to the maximum height
        // computed by InstantLayoutMetrics.
        instantMessageScreenKeyboard.setKeyboardGeometry(ResourceUtils.getKeyboardWidth(res), layoutHelper.maxHeight);
        instantMessageScreenKeyboard.build();

        final TypedArray instantMessageViewAttr = context.obtainStyledAttributes(attrs, Styleable.EmojiPalettesView, defStyle, R.style.EmojiPalettesView);
        // Resolves to 0 when the theme leaves the indicator colour undefined.
        this.highlightColor = instantMessageViewAttr.getColor(R.styleable.EmojiPalettesView_epCategoryPageIndicatorColor, 0);
        instantMessageViewAttr.recycle();
        touchListener = new KeyTouchListener();

        analytics = FirebaseAnalytics.getInstance(getContext());

    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Runs once the children exist. Every id looked up here must be present in the inflated
     * layout, otherwise the listener and tint calls below throw NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        categoryBar = findViewById(R.id.recycler_relative);
        backButton = findViewById(R.id.instant_message_back_btn);
        pressedButton = findViewById(R.id.img_btn_instant_message_pressed);
        urduEditorButton = findViewById(R.id.img_btn_urdu_editor);
        categoryRecycler = findViewById(R.id.category_instant_message_recycler);
        backButton.setOnClickListener(new DismissClickListener(this));
        urduEditorButton.setOnClickListener(new OpenWelcomeClickListener(this));
        if (KeyboardSettings.getInstance(getContext()).themeName.equals("LXXLight")) {
            textColor = Color.BLACK;
        } else {
            textColor = Color.WHITE;
        }

        messageRecycler = findViewById(R.id.instant_message_recycler);
        messageRecycler.setPersistentDrawingCache(PERSISTENT_NO_CACHE);
        layoutHelper.applyRecyclerHeight(messageRecycler);

        final LinearLayout actionBar = findViewById(R.id.emoji_action_bar2);
        layoutHelper.applyLayoutHeight(actionBar);

        // In non-light themes backButton gets no colour filter, while the other two buttons share
        // one grey tint.
        if (KeyboardSettings.getInstance(getContext()).themeName.equals("LXXLight")) {
            backButton.setColorFilter(Color.GRAY);
            urduEditorButton.setColorFilter(Color.GRAY);
            pressedButton.setColorFilter(Color.BLACK);
        } else {
            urduEditorButton.setColorFilter(Color.parseColor("#b7b7b7"));
            pressedButton.setColorFilter(Color.parseColor("#b7b7b7"));
        }

        titleView = findViewById(R.id.emoji_keyboard_alphabet_left2);
        titleView.setBackgroundResource(functionalKeyBackground);
        // The Integer tag is the key code that onTouch sends on press and onClick sends as input
        // and release.
        titleView.setTag(Integer.valueOf(-14));
        titleView.setOnTouchListener(this);
        titleView.setOnClickListener(this);

        // This button gets no tag, so onClick ignores it. Its touches go to the
        // RepeatTouchListener attached at the end of this method.
        nextButton = findViewById(R.id.emoji_keyboard_alphabet_right2);
        nextButton.setBackgroundResource(functionalKeyBackground);
        nextButton.setOnClickListener(this);

        spaceKey = findViewById(R.id.emoji_keyboard_space2);
        spaceKey.setBackgroundResource(spaceBackground);
        // 32 is the character code of a space, so tapping this key enters a space through onClick.
        spaceKey.setTag(Integer.valueOf(32));
        spaceKey.setOnTouchListener(this);
        spaceKey.setOnClickListener(this);
        layoutHelper.applyHorizontalMargins(spaceKey);
        spaceIcon = findViewById(R.id.emoji_keyboard_space_icon2);

        nextButton.setOnTouchListener(new RepeatTouchListener(this));

    }

    /**
     * Replaces the measured size computed from the specs. The width is the keyboard width plus
     * horizontal padding, and the height is the keyboard height plus the suggestion strip height
     * plus vertical padding. For example, a 1080 px width with 16 px padding on each side measures
     * 1112 px.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Resources res = getContext().getResources();
        setMeasuredDimension(
                ResourceUtils.getKeyboardWidth(res) + getPaddingLeft() + getPaddingRight(),
                ResourceUtils.getKeyboardHeight(res)
                        + res.getDimensionPixelSize(R.dimen.config_suggestions_strip_height)
                        + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Passing false changes nothing, and a hardware layer set earlier is never removed here.
     */
    public void setHardwareAcceleratedDrawingEnabled(final boolean enabled) {
        if (!enabled) return;
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Both listener holders are updated together, so the view's callbacks and KeyTouchListener
     * forward to the same target.
     */
    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        keyboardListener = listener;
        touchListener.setListener(listener);
    }

    void clearBackground(final View v) {
        v.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Press half of a delete stroke, paired with releaseKey. The view stays visually pressed until
     * releaseKey runs.
     */
    final void pressKey(final View v) {
        // The delete code is sent on both press and release.
        keyboardListener.onPressKey(Keyboard.KEYCODE_DELETE, 0, true);
        v.setPressed(true);
    }

    final void releaseKey(final View v) {
        keyboardListener.onCodeInput(Keyboard.KEYCODE_DELETE, -1, -1, false);
        keyboardListener.onReleaseKey(Keyboard.KEYCODE_DELETE, false);
        v.setPressed(false);
    }

    /**
     * Replaces the grid adapter with a new one holding the greetings templates and the current
     * messageColor. It needs categoryAdapter, so setupCategories must already have run.
     */
    private void setupGreetings() {
        String[] templates = getResources().getStringArray(R.array.greetings_templates);
        ArrayList<String> paighamArrayList = new ArrayList<String>(Arrays.asList(templates));

        messageRecycler.setHasFixedSize(true);
        // Three spans with HORIZONTAL orientation give three rows that scroll sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        messageRecycler.setLayoutManager(staggeredGridLayoutManager);

        greetingsAdapter = new InstantMessageAdapter2(paighamArrayList, false, getContext(), messageColor);
        messageRecycler.setAdapter(greetingsAdapter);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);

        greetingsAdapter.setItemClickListener(new GreetingsSelectListener(this));
        // Rebinds the category rows so the row that onCategorySelected just stored in
        // selectedPosition gets the selected tint.
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as setupGreetings, but it loads the quick templates, attaches
     * PaighamSelectBackupListener and sets the view cache to the number of category icons. With
     * the three icons from setupCategories, three off-screen items are cached.
     */
    private void setupForiTemplates() {
        String[] templates = getResources().getStringArray(R.array.fori_paigham_templates);
        ArrayList<String> paighamArrayList = new ArrayList<String>(Arrays.asList(templates));

        messageRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);

        messageRecycler.setLayoutManager(staggeredGridLayoutManager);

        greetingsAdapter = new InstantMessageAdapter2(paighamArrayList, false, getContext(), messageColor);
        messageRecycler.setAdapter(greetingsAdapter);
        messageRecycler.setItemViewCacheSize(categoryAdapter.getItemCount());
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);

        greetingsAdapter.setItemClickListener(new PaighamSelectBackupListener(this));
        categoryAdapter.notifyDataSetChanged();
    }


    /**
     * Handles touches on a delete key with its own listener copy. DOWN presses the key, UP or
     * CANCEL releases it, and a MOVE also releases and then checks whether the finger has left the
     * view.
     */
    private static class KeyTouchListener implements View.OnTouchListener {
        private KeyboardActionListener listener = KeyboardActionListener.EMPTY;

        private void pressKey(final View v) {
            listener.onPressKey(Keyboard.KEYCODE_DELETE, 0, true);
            v.setPressed(true);
        }

        private void releaseKey(final View v) {
            listener.onCodeInput(Keyboard.KEYCODE_DELETE, -1, -1, false);
            listener.onReleaseKey(Keyboard.KEYCODE_DELETE, false);
            v.setPressed(false);
        }

        public void setListener(final KeyboardActionListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pressKey(v);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    releaseKey(v);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    releaseKey(v);
                    final float x = event.getX();
                    final float y = event.getY();
                    // The touch point is relative to the view. For a view 100 px wide, x = 120
                    // gives 100 < 120, which counts as outside and clears the background.
                    if (x < 0 || v.getWidth() < x || y < 0 || v.getHeight() < y)
                        clearBackground(v);
                    return true;
            }
            // Other actions are not consumed, so they pass on to other handlers.
            return false;
        }

        private void clearBackground(final View v) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Must run after onFinishInflate, since it uses nextButton, spaceIcon, titleView and both
     * recyclers. It styles the bar, puts the quick templates in the grid with
     * PaighamSelectListener, and then creates the category strip.
     */
    public void applyTheme(String packageName, VisualAttributes builder, ThemeResourceLookup themeResId, String modifier) {
        int deleteKey = themeResId.getDrawableId("delete_key");
        // A lookup result of 0 means the theme has no such drawable, and the layout's own image is
        // kept.
        if (deleteKey != 0) nextButton.setImageResource(deleteKey);

        int spaceKey = themeResId.getDrawableId("space_key");
        if (spaceKey != 0) spaceIcon.setBackgroundResource(spaceKey);

        TextDrawParams titleStyle = new TextDrawParams();
        // The content height in pixels doubles as the title text size, and styleText applies it
        // with COMPLEX_UNIT_PX.
        int textSize = this.layoutHelper.getContentHeight();
        titleStyle.updateParams(textSize, builder);

        styleText(titleView, packageName, titleStyle);

        String[] templates = getResources().getStringArray(R.array.fori_paigham_templates);
        ArrayList<String> paighamArrayList = new ArrayList<String>(Arrays.asList(templates));

        messageRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        messageRecycler.setLayoutManager(staggeredGridLayoutManager);

        KeyboardSettings settings = KeyboardSettings.getInstance(getContext());
        // This is a local that shadows the messageColor field, so the field is not updated here.
        int messageColor = settings.getMessageColor(settings.messageColorPreference, getContext());
        greetingsAdapter = new InstantMessageAdapter2(paighamArrayList, false, getContext(), messageColor);
        messageRecycler.setAdapter(greetingsAdapter);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);

        greetingsAdapter.setItemClickListener(new PaighamSelectListener(this));

        // Creates categoryAdapter, which category clicks and both setup methods depend on.
        setupCategories();

    }

    private static void styleText(TextView view, String text, TextDrawParams style) {
        view.setText(text);

        view.setTextColor(style.textColor);
        // The size is already in pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);

        view.setTypeface(style.typeface);
    }

    /**
     * The order of the three icons fixes the positions handled in onCategorySelected: 0 switches
     * keyboards, 1 shows the quick templates and 2 shows the greetings. Reordering them requires a
     * matching change there. The adapter's initial selectedPosition of 1 matches the quick
     * templates that applyTheme loads.
     */
    private void setupCategories() {
        categoryIcons = new ArrayList<>();
        categoryIcons.add(R.drawable.ic_search_more_options_white);
        categoryIcons.add(R.drawable.ic_fori_instant);
        categoryIcons.add(R.drawable.ic_greetings_instant);

        categoryRecycler.setHasFixedSize(true);
        layoutHelper.applyRecyclerHeight(categoryRecycler);
        // The default LinearLayoutManager orientation is vertical, so the icons stack in a column.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter = new InstantMessageAdapter(getContext(), categoryIcons);
        categoryAdapter.setOnCategoryClickListener(this);
        categoryRecycler.setAdapter(categoryAdapter);
    }


    /**
     * Leaves the grid empty until applyTheme or a category click attaches a new adapter.
     */
    public void clearAdapter() {
        messageRecycler.setAdapter(null);
    }

    /**
     * A key whose code is -4 commits its output text instead of its code. A release is reported
     * for every key either way.
     */
    @Override
    public void onReleaseKey(final Key key) {
        final int code = key.getCode();
        if (code == -4) {
            keyboardListener.onTextInput(key.getOutputText());
        } else {
            keyboardListener.onCodeInput(code, -1, -1, false);
        }
        keyboardListener.onReleaseKey(code, false);
    }

    @Override
    public void onPressKey(final Key key) {
        final int code = key.getCode();
        keyboardListener.onPressKey(code, 0, true);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageSelected(final int pageIndex) {
    }

    @Override
    public void onPageScrolled(final int pageIndex, final float positionOffset, final int positionOffsetPixels) {
    }

    /**
     * Plays feedback and calls refresh, whose body is empty.
     */
    @Override
    public void onTabChanged(final String tabId) {
        FeedbackManager.getInstance().performFeedback(-15, this);
        refresh();
    }

    /**
     * Views without an Integer tag, such as nextButton and the back button, are ignored. For the
     * space key, tag 32 gives onCodeInput(32, -1, -1, false) followed by onReleaseKey(32, false).
     */
    @Override
    public void onClick(View view) {
        final Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        final int code = ((Integer) tag).intValue();
        keyboardListener.onCodeInput(code, -1, -1, false);
        keyboardListener.onReleaseKey(code, false);
    }

    /**
     * Only ACTION_DOWN on a view with an Integer tag sends a press. Returning false in every case
     * leaves the event unconsumed, so the click listener still fires and sends the input and
     * release.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent me) {
        if (me.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        final Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return false;
        }
        final int code = ((Integer) tag).intValue();
        keyboardListener.onPressKey(code, 0, true);
        return false;
    }

    private void refresh() {
    }

    @Override
    public void onItemClick(View view, int position) {
        KeyboardSettings settings = KeyboardSettings.getInstance(getContext());
        // The message colour is read again on every click, so a settings change takes effect on the
        // next category switch.
        messageColor = settings.getMessageColor(settings.messageColorPreference, getContext());
        onCategorySelected(position, view);
    }
    /**
     * A position outside 0 to 2, including NO_POSITION (-1), matches no case and does nothing.
     * Position 0 leaves selectedPosition unchanged.
     */
    private void onCategorySelected(int position, View view) {
        switch (position) {
            case 0:
                switchToUrduKeyboard(view);
                break;
            case 1:
                // Set before the setup call, because that call's notifyDataSetChanged is what
                // redraws the highlight.
                categoryAdapter.selectedPosition = 1;
                setupForiTemplates();
                break;
            case 2:
                categoryAdapter.selectedPosition = 2;
                setupGreetings();
                break;
        }
    }

    /**
     * Sends the same code as the title key by writing -14 into the clicked row's tag and reading
     * it back. The tag stays on that row view afterwards.
     */
    private void switchToUrduKeyboard(View view) {
        view.setTag(Integer.valueOf(-14));
        final Object tag = view.getTag();
        final int code = ((Integer) tag).intValue();
        keyboardListener.onCodeInput(code, -1, -1, false);
        keyboardListener.onReleaseKey(code, false);

        // Remember which keyboard was active before switching.
        if(LatinIME.urduMode){
            LatinIME.previousKeyboard = "URDU_KEYBOARD";
        }else{
            LatinIME.previousKeyboard = "ENGLISH_KEYBOARD";
        }

        // Set only after previousKeyboard has been recorded. Reversing the two steps would always
        // record the Urdu keyboard.
        LatinIME.urduMode = true;
        KeyboardController.reloadKeyboard();
    }

}
