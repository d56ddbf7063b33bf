/*
 * Checks that ViewPrefs starts in list mode, and that a change made through one instance is seen
 * by a new instance for the same context.
 */
package app.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPrefsTest {

    @Test
    public void listModeIsTheDefaultAndIsKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts each test with a fresh application, so this sees the default value.
        assertTrue(new ViewPrefs(context).isListMode());

        new ViewPrefs(context).setListMode(false);
        assertFalse(new ViewPrefs(context).isListMode());

        new ViewPrefs(context).setListMode(true);
        assertTrue(new ViewPrefs(context).isListMode());
    }
}
