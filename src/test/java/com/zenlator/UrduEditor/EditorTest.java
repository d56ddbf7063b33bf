/*
 * Robolectric tests for the text-on-image editor, driving its real screens through clicks,
 * touches, dialogs and hand-delivered permission and activity results. Each test starts from
 * setUp, which starts the local server over stubs/data, installs the host's content providers and
 * resets static editor state. The helpers build on each other: openEditor starts MainActivity,
 * openTextDialog taps add-text on it, and addText fills and confirms that dialog to return the new
 * box. Background-image tests share adjustAndReturn, which runs SizeAdjust on the intent the
 * editor started and relays its result back.
 */
package com.zenlator.UrduEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import support.Host;
import support.Loopers;

/**
 * Native graphics mode makes bitmaps real, so PNG and JPEG files written here decode to true sizes
 * and colours in SizeAdjust and the palette checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * One grant per test, passed to onRequestPermissionsResult, since every permission request
     * here asks for a single permission.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    /**
     * The MainActivity fields and the analytics event list are static, so they outlive a test in
     * the same JVM; resetting them keeps one test's colour, background or pending path out of the
     * next.
     */
    @Before
    public void setUp() throws Exception {
        LocalServer.start(new File("stubs/data"));
        Host.installContentProviders();
        MainActivity.textColor = Color.BLACK;
        MainActivity.backgroundDrawable = null;
        MainActivity.pendingImagePath = "";
        FirebaseAnalytics.events.clear();
    }

    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted view
     * work, which in paused looper mode would otherwise wait.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then lets work it
     * posted on the way finish before the test looks at views.
     */
    private static MainActivity openEditor() {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return editor;
    }

    /**
     * The add-text click commits the dialog fragment, which exists under its tag only after the
     * idle.
     */
    private static TextEditFragment openTextDialog(MainActivity editor) {
        editor.findViewById(IdResources.addtext).performClick();
        idle();
        return (TextEditFragment) editor.getSupportFragmentManager().findFragmentByTag("Dialog Fragment");
    }

    /**
     * Returns the box the editor marks active after Done, so callers get the newly added box and
     * not one picked by position.
     */
    private static ClipArtView addText(MainActivity editor, String text) {
        TextEditFragment dialog = openTextDialog(editor);
        dialog.previewText.setText(text);
        dialog.doneButton.performClick();
        idle();
        return editor.activeTextBox;
    }

    /**
     * Builds a single-pointer event with zero down and event times, delivers it to the view's own
     * touch handling and returns it to the pool with recycle.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Writes a 200 by 150 picture of one solid colour, creating missing parent folders first; PNG
     * is lossless, so the quality of 100 has no effect.
     */
    private static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Two slides must match two indicator dots; on the last slide Next reads START and Skip is
     * gone.
     */
    @Test
    public void welcomeSlidesLeadToTheEditorOnceOnly() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(IdResources.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((android.widget.LinearLayout) welcome.findViewById(IdResources.layoutDots)).getChildCount());

        Button next = welcome.findViewById(IdResources.btn_next);
        next.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("START", next.getText().toString());
        assertEquals(View.GONE, welcome.findViewById(IdResources.btn_skip).getVisibility());

        // The second click on the last slide opens the editor and clears the first-launch flag, so
        // a new welcome screen forwards at once and finishes itself.
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new FirstLaunchPrefs(welcome).isFirstTimeLaunch());

        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void skipClosesTheWelcomeAndOpensTheEditor() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(IdResources.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new FirstLaunchPrefs(welcome).isFirstTimeLaunch());
    }

    /**
     * The first analytics event logged must be the editor-opened one, so the check reads index 0.
     */
    @Test
    public void doneAddsATextBoxWithTheDialogsTextSizeColourAndFont() {
        MainActivity editor = openEditor();
        assertEquals("URDU_EDITOR_OPENED", FirebaseAnalytics.events.get(0).params.getString("item_id"));
        // The dialog reads this static colour for its preview, so setting it before opening makes
        // red the expected preview and box colour.
        MainActivity.textColor = Color.RED;

        TextEditFragment dialog = openTextDialog(editor);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(Color.RED, dialog.previewText.getCurrentTextColor());
        // The preview starts with two spaces; after Done the box text expected is the typed text
        // with two spaces before each word, e.g. two words give two leading spaces and a doubled
        // space between them.
        assertEquals("  ", dialog.previewText.getText().toString());
        dialog.previewText.setText("नमस्ते दुनिया");
        dialog.doneButton.performClick();
        idle();

        ClipArtView box = editor.activeTextBox;
        assertEquals(editor.backgroundLayout, box.getParent());
        assertEquals("  नमस्ते  दुनिया", box.getTextClip());
        assertEquals(Color.RED, box.textView.getCurrentTextColor());
        // The box stores its size in pixels; converting back must give the default of 30.
        assertEquals(30f, ClipArtView.convertTextSize(editor, box.textView.getTextSize()), 0.01f);
        assertEquals(dialog.selectedFont, box.textView.getTag(StringResources.app_name));
        // Done must remove the dialog fragment, not just hide it.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void colourPickerRevealsItsSwatchesAndATapColoursThePreview() {
        TextEditFragment dialog = openTextDialog(openEditor());
        dialog.textColorButton.performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The last swatch starts invisible and shows after one second of looper time, so the
        // swatches appear in delayed steps.
        ImageButton last = picker.findViewById(R.id.b20);
        assertEquals(View.INVISIBLE, last.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, last.getVisibility());

        // A swatch keeps its colour as an Integer tag; tapping it colours the preview with that
        // value and closes the picker.
        last.performClick();
        assertEquals(((Integer) last.getTag()).intValue(), dialog.previewText.getCurrentTextColor());
        assertFalse(picker.isShowing());
    }

    /**
     * Starting at 30: one increase gives 31 and two decreases give 29; at 80 an increase and at 10
     * a decrease leave the size unchanged.
     */
    @Test
    public void sizeStepsByOneWithinTenToEighty() {
        TextEditFragment dialog = openTextDialog(openEditor());
        dialog.textSizeButton.performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        TextView counter = sizes.findViewById(R.id.counter);

        sizes.findViewById(R.id.increase).performClick();
        assertEquals("31.0", counter.getText().toString());
        sizes.findViewById(R.id.decrease).performClick();
        sizes.findViewById(R.id.decrease).performClick();
        assertEquals(29f, dialog.currentTextSize, 0f);

        dialog.currentTextSize = 80;
        sizes.findViewById(R.id.increase).performClick();
        assertEquals(80f, dialog.currentTextSize, 0f);
        dialog.currentTextSize = 10;
        sizes.findViewById(R.id.decrease).performClick();
        assertEquals(10f, dialog.currentTextSize, 0f);
    }

    @Test
    public void fontListOffersStoredAndBundledFontsAndBrowsingStoresTheFoldersFonts() throws Exception {
        MainActivity editor = openEditor();
        TextEditFragment dialog = openTextDialog(editor);
        dialog.fontStyleButton.performClick();
        AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the row found by name checks selection by index without assuming where bundled
        // fonts sit in the list.
        int bundled = dialog.fontList.indexOf("Lohit-Devanagari.ttf");
        assertTrue(dialog.fontList.contains("PDMS_NastaliqNafees_iphone.ttf"));
        fonts.getListView().performItemClick(null, bundled, bundled);
        assertEquals("Lohit-Devanagari.ttf", dialog.selectedFont);

        // The positive button starts browsing for a font folder; the request code it asks under is
        // echoed back by hand with a grant.
        dialog.fontStyleButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(5, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, GRANTED);
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // The folder lies where the tree URI below points, the primary volume's Fonts folder, so
        // the editor can map the URI to a real path.
        File folder = new File(Environment.getExternalStorageDirectory(), "Fonts");
        folder.mkdirs();
        Files.copy(new File("src/main/assets/fonts/Lohit-Devanagari.ttf").toPath(), new File(folder, "Mine.ttf").toPath());
        // A non-font file beside the font checks that only .ttf files get stored.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1});
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AFonts")));

        String stored = editor.getSharedPreferences("Font_Preferences", Context.MODE_PRIVATE).getString("font_path", "");
        // Stored fonts are kept as one string with each path after a semicolon, so a single font
        // gives a leading semicolon.
        assertEquals(";" + new File(folder, "Mine.ttf").getAbsolutePath(), stored);
        assertEquals("Fonts are Added!", ShadowToast.getTextOfLatestToast());

        dialog.fontStyleButton.performClick();
        // Reopening the font list puts stored fonts before bundled ones, so the added file comes
        // first.
        assertEquals(new File(folder, "Mine.ttf").getAbsolutePath(), dialog.fontList.get(0));

        // A stored font that was deleted since shows the default font, in the preview and in the box.
        new File(folder, "Mine.ttf").delete();
        // The dialog kept from the reopened list is used here, since the earlier one stays in
        // fontDialog.
        dialog.fontDialog.getListView().performItemClick(null, 0, 0);
        assertEquals(Typeface.DEFAULT, dialog.previewText.getTypeface());
        dialog.doneButton.performClick();
        idle();
        assertEquals(Typeface.DEFAULT, editor.activeTextBox.textView.getTypeface());
    }

    @Test
    public void aTextBoxIsDraggedResizedRotatedRecolouredAndTheBackgroundTapHidesItsHandles() {
        MainActivity editor = openEditor();
        ClipArtView box = addText(editor, "hello");
        assertEquals(View.VISIBLE, box.deleteButton.getVisibility());

        // The drag moves the box by the pointer delta: from (100, 100) to (130, 140) sets the left
        // margin to 30 and top margin to 40.
        touch(box, MotionEvent.ACTION_DOWN, 100, 100);
        touch(box, MotionEvent.ACTION_MOVE, 130, 140);
        assertEquals(30, box.layoutParams.leftMargin);
        assertEquals(40, box.layoutParams.topMargin);
        // Idling lets the layout pass run so getWidth reports the box's laid-out size.
        idle();

        int width = box.getWidth();
        // A 20-pixel move right and down on the scale handle grows the width by 40, twice the
        // horizontal delta.
        touch(box.scaleButton, MotionEvent.ACTION_DOWN, 200, 200);
        touch(box.scaleButton, MotionEvent.ACTION_MOVE, 220, 220);
        assertEquals(width + 40, box.layoutParams.width);

        // Turned a quarter, a drag along the screen's x axis resizes the box's height.
        idle();
        // At 90 degrees a 100-pixel move left along the screen's x axis grows the height by 200,
        // again twice the move.
        box.setRotation(90);
        int height = box.getHeight();
        touch(box.scaleButton, MotionEvent.ACTION_DOWN, 200, 200);
        touch(box.scaleButton, MotionEvent.ACTION_MOVE, 100, 200);
        assertEquals(height + 200, box.layoutParams.height);

        // Moving the rotate handle around the box from (300, 100) to (100, 300) must change the
        // rotation from zero; only that is checked, not an exact angle.
        touch(box.rotateButton, MotionEvent.ACTION_DOWN, 300, 100);
        touch(box.rotateButton, MotionEvent.ACTION_MOVE, 100, 300);
        assertNotEquals(0f, box.getRotation(), 0f);

        box.colorButton.performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // This swatch is white; the box's colour button applies the picked colour to that box
        // only.
        picker.findViewById(R.id.b21).performClick();
        assertEquals(Color.WHITE, box.textView.getCurrentTextColor());

        int before = box.textView.getCurrentTextColor();
        // The editor's font-style button gives the active box a new colour and a font from
        // fontFiles, kept in the view's app_name tag.
        editor.findViewById(IdResources.font_style).performClick();
        assertNotEquals(before, box.textView.getCurrentTextColor());
        assertTrue(editor.fontFiles.contains((String) box.textView.getTag(StringResources.app_name)));

        // Tapping the background hides the box's handles but keeps the box.
        editor.backgroundLayout.performClick();
        assertEquals(View.INVISIBLE, box.deleteButton.getVisibility());
        assertEquals(View.INVISIBLE, box.scaleButton.getVisibility());
    }

    @Test
    public void aLockedBoxStaysPut() {
        ClipArtView box = addText(openEditor(), "still");
        // Freezing stops both dragging and the colour picker; the latest dialog check works
        // because no picker was opened earlier in this test.
        box.setFreeze(true);
        touch(box, MotionEvent.ACTION_DOWN, 100, 100);
        touch(box, MotionEvent.ACTION_MOVE, 150, 150);
        assertEquals(0, box.layoutParams.leftMargin);
        box.colorButton.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
    }

    @Test
    public void editOpensTheDialogWithTheBoxAndDoneUpdatesThatBox() {
        MainActivity editor = openEditor();
        ClipArtView box = addText(editor, "first");
        // The edit button reopens the dialog prefilled with the box's text and size under its own
        // tag.
        box.editButton.performClick();
        idle();
        TextEditFragment dialog = (TextEditFragment) editor.getSupportFragmentManager().findFragmentByTag("Dialog Fragmrent");
        assertEquals("  first", dialog.previewText.getText().toString());
        assertEquals(30f, dialog.currentTextSize, 0.01f);

        dialog.previewText.setText("second");
        dialog.doneButton.performClick();
        idle();

        // Done after an edit rewrites that same box, clears selectedTextBox and adds no second
        // box, which the count of ClipArtView children confirms.
        assertEquals("  second", box.getTextClip());
        assertNull(editor.selectedTextBox);
        int boxes = 0;
        for (int i = 0; i < editor.backgroundLayout.getChildCount(); i++) {
            boxes += editor.backgroundLayout.getChildAt(i) instanceof ClipArtView ? 1 : 0;
        }
        assertEquals(1, boxes);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheBox() {
        MainActivity editor = openEditor();
        ClipArtView box = addText(editor, "gone");
        // Delete first asks for confirmation; the box stays attached until the positive button is
        // pressed.
        box.deleteButton.performClick();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete?", shadowOf(confirm).getMessage().toString());
        assertEquals(editor.backgroundLayout, box.getParent());

        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(box.getParent());
    }

    /** Runs SizeAdjust on the intent the editor started and hands its result back. */
    private static void adjustAndReturn(MainActivity editor, Intent sizeIntent) {
        // Each background path goes through SizeAdjust; its seek bar at 100 must scale the preview
        // by 2, and the capture menu item finishes it with a result that is handed to the editor.
        assertEquals(SizeAdjust.class.getName(), sizeIntent.getComponent().getClassName());
        SizeAdjust adjust = Robolectric.buildActivity(SizeAdjust.class, sizeIntent).setup().get();
        idle();
        assertEquals("Adjust Image", adjust.getSupportActionBar().getTitle());
        adjust.seekBar.setProgress(100);
        assertEquals(2f, adjust.imageView.getScaleX(), 0f);
        adjust.onOptionsItemSelected(new RoboMenuItem(IdResources.capture));
        assertTrue(adjust.isFinishing());
        shadowOf(editor).receiveResult(sizeIntent, shadowOf(adjust).getResultCode(), shadowOf(adjust).getResultIntent());
    }

    @Test
    public void cameraPictureBecomesTheBackgroundWithItsPaletteColourAndIsRestored() throws Exception {
        // The controller is kept so the activity can be recreated mid-flow.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity editor = controller.get();
        idle();
        editor.findViewById(IdResources.addimage).performClick();
        idle();
        // Option one of the image menu asks for the camera under code 3; the grant is then sent by
        // hand.
        editor.fontFragment.getView().findViewById(IdResources.one).performClick();
        assertEquals(3, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(3, new String[]{"android.permission.CAMERA"}, GRANTED);

        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app is not run; the test writes a dark red picture to the output URI the
        // editor asked for.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(output.getPath()), Color.rgb(90, 10, 10));
        // The editor is recreated while the camera app is open.
        editor = controller.recreate().get();
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);

        adjustAndReturn(editor, shadowOf(editor).getNextStartedActivity());
        assertNotNull(editor.imageView.getDrawable());
        // The text colour is the picture's dark vibrant colour: its deep red, opaque.
        assertEquals(255, Color.alpha(MainActivity.textColor));
        assertTrue(Color.red(MainActivity.textColor) > 60 && Color.green(MainActivity.textColor) < 30);
        // The chosen background is saved as a file path under setback/imagepath, and a newly
        // opened editor loads it.
        String saved = editor.getSharedPreferences("setback", Context.MODE_PRIVATE).getString("imagepath", null);
        assertTrue(new File(saved).exists());

        MainActivity reopened = openEditor();
        assertTrue(((BitmapDrawable) reopened.imageView.getDrawable()).getBitmap().getWidth() > 0);
    }

    /** The host's media store, as far as the gallery pick reads it: one picture's file path. */
    public static class PickedImages extends android.content.ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * MatrixCursor rows must have one value per column, so this works only for a projection of
         * one column; that column always holds path, whatever the URI.
         */
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Insert, delete and update do nothing; the pick only queries.
         */
        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPictureGoesThroughSizeAdjustToTheBackground() throws Exception {
        // The picked file lives in the app cache, and the provider is registered under the media
        // authority so the content URI below resolves to it.
        File picked = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), Color.GREEN);
        PickedImages.path = picked.getAbsolutePath();
        Robolectric.buildContentProvider(PickedImages.class).create("media");
        Uri item = Uri.parse("content://media/external/images/media/7");

        MainActivity editor = openEditor();
        // Code 1 is granted directly without a click, which makes the editor start the pick.
        editor.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, GRANTED);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(item));

        Intent sizeIntent = shadowOf(editor).getNextStartedActivity();
        // The editor turns the content URI into the file path and passes it to SizeAdjust under
        // Path.
        assertEquals(picked.getAbsolutePath(), sizeIntent.getStringExtra("Path"));
        adjustAndReturn(editor, sizeIntent);
        assertNotNull(editor.imageView.getDrawable());
        // Plain green has no dark vibrant swatch: new text takes the palette's fallback, which shows.
        assertEquals(255, Color.alpha(addText(editor, "on green").textView.getCurrentTextColor()));
    }

    @Test
    public void sizeAdjustShowsATurnedPhotoUprightAndOpensWithoutOneForAFileThatIsNoPicture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The JPEG is 200 by 150 with an EXIF tag for a 90-degree turn, so drawn upright the image
        // view must be 150 wide and 200 high.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Intent turned = new Intent(RuntimeEnvironment.getApplication(), SizeAdjust.class).putExtra("Path", photo.getPath()).putExtra("IMG_NAME", "a.png");
        SizeAdjust adjust = Robolectric.buildActivity(SizeAdjust.class, turned).setup().get();
        assertEquals(150, adjust.imageView.getLayoutParams().width);
        assertEquals(200, adjust.imageView.getLayoutParams().height);

        // Three bytes do not decode as a picture; SizeAdjust must still open, with no drawable.
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        Files.write(notes.toPath(), new byte[]{1, 2, 3});
        Intent broken = new Intent(turned).putExtra("Path", notes.getPath());
        assertNull(Robolectric.buildActivity(SizeAdjust.class, broken).setup().get().imageView.getDrawable());
    }

    @Test
    public void webSearchFillsTheGridAndTheTappedPictureBecomesTheBackground() {
        MainActivity editor = openEditor();
        editor.findViewById(IdResources.addimage).performClick();
        idle();
        // Option three asks under code 4; the granted result makes the editor start the search
        // screen, which is then built from that same intent.
        editor.fontFragment.getView().findViewById(IdResources.three).performClick();
        assertEquals(4, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(4, new String[]{"android.permission.INTERNET"}, GRANTED);
        Intent search = shadowOf(editor).getNextStartedActivity();

        Gallery gallery = Robolectric.buildActivity(Gallery.class, search).setup().get();
        gallery.searchField.setText("sea");
        gallery.searchButton.performClick();
        // Results come from the local server, so the test waits until the grid holds its one
        // match.
        Loopers.idleUntil(() -> gallery.gridView.getAdapter().getCount() == 1);
        assertEquals("http://127.0.0.1:18080/images/sea-blue.png", gallery.imageUrls.get(0));

        // Tapping the image saves it and finishes with a result naming the saved file; the editor
        // then starts SizeAdjust with a Path to a non-empty file.
        gallery.gridView.performItemClick(null, 0, 0);
        Loopers.idleUntil(gallery::isFinishing);
        assertEquals("Google.png", shadowOf(gallery).getResultIntent().getStringExtra("image_name"));
        shadowOf(editor).receiveResult(search, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        Intent sizeIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals("GOOGLE", sizeIntent.getStringExtra("Backpressed"));
        assertTrue(new File(sizeIntent.getStringExtra("Path")).length() > 0);
        adjustAndReturn(editor, sizeIntent);
        assertNotNull(editor.imageView.getDrawable());

        // A fresh search screen opened with no intent must again show one result without a new
        // search.
        Gallery again = Robolectric.buildActivity(Gallery.class).setup().get();
        Loopers.idleUntil(() -> again.gridView.getAdapter() != null && again.gridView.getAdapter().getCount() == 1);
    }

    @Test
    public void theKeyboardsSearchActionSearchesToo() {
        Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
        gallery.searchField.setText("green");
        // The keyboard's search action must run the same search as the button.
        gallery.searchField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Loopers.idleUntil(() -> gallery.gridView.getAdapter() != null && gallery.gridView.getAdapter().getCount() == 1);
        assertEquals("http://127.0.0.1:18080/images/forest-green.png", gallery.imageUrls.get(0));
    }

    @Test
    public void templatesShowTheAppsCategoriesAndATappedImageComesBackAsTheBackground() {
        // The first tap asks under code 1700; after the grant the test waits until an activity for
        // result is queued and reads its intent.
        FB templates = Robolectric.buildActivity(FB.class).setup().get();
        idle();
        assertEquals(2, templates.categoryLayout.getChildCount());
        assertEquals("Featured", ((TextView) templates.categoryLayout.getChildAt(0)).getText().toString());
        assertEquals("Hindustan", ((TextView) templates.categoryLayout.getChildAt(1)).getText().toString());
        assertEquals(2, templates.recyclerView.getAdapter().getItemCount());

        templates.categoryLayout.getChildAt(1).performClick();
        idle();
        assertEquals(1, templates.recyclerView.getAdapter().getItemCount());
        templates.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(1700, shadowOf(templates).getLastRequestedPermission().requestCode);
        templates.onRequestPermissionsResult(1700, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, GRANTED);
        Loopers.idleUntil(() -> shadowOf(templates).peekNextStartedActivityForResult() != null);

        Intent sizeIntent = shadowOf(templates).getNextStartedActivityForResult().intent;
        assertEquals("template.png", sizeIntent.getStringExtra("IMG_NAME"));
        assertTrue(new File(sizeIntent.getStringExtra("Path")).length() > 0);
        String template = sizeIntent.getStringExtra("Path");
        // The handed-back path must reach MainActivity.pendingImagePath, and the screen must
        // finish.
        shadowOf(templates).receiveResult(sizeIntent, Activity.RESULT_OK, new Intent().putExtra("result", template));
        assertEquals(template, MainActivity.pendingImagePath);
        assertTrue(templates.isFinishing());

        // Back in the editor, the template is the background once.
        MainActivity editor = openEditor();
        assertNotNull(editor.imageView.getDrawable());
        assertEquals(template, editor.getSharedPreferences("setback", Context.MODE_PRIVATE).getString("imagepath", null));
        assertEquals("", MainActivity.pendingImagePath);
    }

    @Test
    public void shareCapturesThePictureAndOffersItToTheChosenApp() {
        MainActivity editor = openEditor();
        ClipArtView box = addText(editor, "share me");
        // Share hides the box's handles before the picture is taken, then asks for storage under
        // code 2.
        editor.findViewById(IdResources.share).performClick();
        assertEquals(View.INVISIBLE, box.deleteButton.getVisibility());
        assertEquals(2, shadowOf(editor).getLastRequestedPermission().requestCode);
        editor.onRequestPermissionsResult(2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, GRANTED);

        android.app.AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, choice.getListView().getAdapter().getCount());
        // The third choice sends a PNG through a chooser; the stream must point to a non-empty
        // file and the signature view is hidden afterwards.
        shadowOf(choice).clickOnItem(2);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.length() > 0);
        assertEquals(View.INVISIBLE, editor.signatureView.getVisibility());

        // The first choice wraps an intent restricted to a fixed app package.
        shadowOf(choice).clickOnItem(0);
        Intent whatsApp = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
    }
}
