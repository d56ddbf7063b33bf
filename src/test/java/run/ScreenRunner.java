/*
 * Starts one screen for viewing, with the stubbed server and the content providers up before the
 * activity is built, since the app may reach them while it starts. The intent comes from the
 * launcher entry or from -Dactivity, and every -Dextra property is added to it. The main looper is
 * then advanced for the waiting time so that network and image loads can post their results, and
 * the decor view is drawn into a PNG.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import support.Host;

/**
 * Starts the app under Robolectric, its host, and saves a PNG of the screen (see README):
 * -Dactivity=class name (default: the app's launcher), -Dextra.NAME=value for String extras,
 * -Dscreenshot=file (default target/screen.png), -Dwait=seconds to let the screen load (default 3).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRunner {

    @Test
    public void run() throws Exception {
        LocalServer.start(new File("stubs/data"));
        Host.installContentProviders();
        Application app = RuntimeEnvironment.getApplication();
        // A device always has a default input method; Robolectric sets none.
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD) == null) {
            // Only filled when absent, so a value already present is kept.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = System.getProperty("activity");
        if (activity != null && !activity.isEmpty()) {
            // This intent replaces the launcher one whole, so it carries ACTION_MAIN but no
            // launcher category.
            intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app, activity));
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                // For example, -Dextra.Token=abc adds the String extra "Token" with the value
                // "abc".
                intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(type, intent).setup().get();

        // The wait is in seconds; -Dwait=5 gives 5000 ms of real time.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("wait", 3);
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 100 ms on but sleeps only 50 ms of real time, so
            // delayed posts run ahead of the wall clock while worker threads get time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // This is only reported; the picture is still of the first activity.
        Intent next = shadowOf(shown).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Started next: " + next);
        }

        View root = shown.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + type.getName() + " saved to " + file.getAbsolutePath());
    }
}
