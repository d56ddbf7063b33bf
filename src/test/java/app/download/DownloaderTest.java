/*
 * Robolectric tests for Downloader against a local HTTP server that serves files from stubs/data.
 * A download lands in the app's files directory under the given name, and a missing file reports
 * an IOException and leaves no file. The callback-free form still writes the file. Each test waits
 * with Loopers.idleUntil rather than sleeping.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import localserver.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Loopers;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds "success" or the failure's Throwable in arrival order, which is why it is a list of
     * Object.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private final Downloader.CompletionCallback callback = new Downloader.CompletionCallback() {
        @Override
        public void onSuccess() {
            outcomes.add("success");
        }

        @Override
        public void onFailure(Throwable cause) {
            outcomes.add(cause);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The server is started before every test, so each test can count on it being up.
        LocalServer.start(new File("stubs/data"));
    }

    @Test
    public void downloadsTheUrlIntoAFileOfThatNameAndReportsSuccess() throws Exception {
        Downloader.downloadWithCallback(context, "http://127.0.0.1:18080/img/news1.png", "picture.png", callback);
        Loopers.idleUntil(() -> !outcomes.isEmpty());

        assertEquals("success", outcomes.get(0));
        // The saved bytes must equal the served file's bytes, which shows that the URL path
        // /img/news1.png maps to stubs/data/img/news1.png.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/img/news1.png").toPath()),
                Files.readAllBytes(new File(context.getFilesDir(), "picture.png").toPath()));
    }

    @Test
    public void aMissingFileReportsFailureAndLeavesNoFile() {
        Downloader.downloadWithCallback(context, "http://127.0.0.1:18080/img/none.png", "none.png", callback);
        Loopers.idleUntil(() -> !outcomes.isEmpty());

        assertTrue(outcomes.get(0) instanceof java.io.IOException);
        // A failed download must not leave a partial or empty file behind.
        assertFalse(new File(context.getFilesDir(), "none.png").exists());
    }

    @Test
    public void withoutACallbackTheFileStillArrives() {
        Downloader.download(context, "http://127.0.0.1:18080/img/news2.png", "quiet.png");
        File file = new File(context.getFilesDir(), "quiet.png");
        // Nothing is asserted; the test passes once idleUntil sees a non-empty file.
        Loopers.idleUntil(() -> file.length() > 0);
    }
}
