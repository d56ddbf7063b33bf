/*
 * Runs FeedLoadTask against a local server with a newly built database and checks the result code
 * and the stored rows. A failing feed fails the run without stopping later feeds, and loading a
 * feed again adds no duplicates.
 */
package app.loader;

import static org.junit.Assert.assertEquals;

import com.example.urdunews.Activities.MainActivity;
import com.example.urdunews.Data.AppDatabase;

import java.io.File;
import java.lang.reflect.Field;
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
public class FeedLoadTaskTest {
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        LocalServer.start(new File("stubs/data"));
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the AppDatabase singleton by reflection, so getInstance builds a database for
        // this test's application instead of reusing the last one.
        instance.set(null, null);
        // MainActivity.newsDao is static and is the DAO the assertions read, so it is reassigned
        // to the new database before every test.
        MainActivity.newsDao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).newsDao();
    }

    private int load(String... feeds) {
        results.clear();
        FeedLoadTask task = new FeedLoadTask();
        task.setListener(results::add);
        // Each argument is a feed URL and a category joined by a comma.
        task.execute(feeds);
        Loopers.idleUntil(() -> !results.isEmpty());
        // Only the first reported code is returned.
        return results.get(0);
    }

    @Test
    public void aFailedFeedMarksTheRunFailedButLaterFeedsAreStillStored() {
        int result = load("http://127.0.0.1:18080/feeds/missing.xml,India",
                "http://127.0.0.1:18080/feeds/sports.xml,Sports");

        assertEquals(ResultCodes.RESULT_FAILURE, result);
        assertEquals(3, MainActivity.newsDao.getCount());
        assertEquals(3, MainActivity.newsDao.getByCategory("Sports").size());
        // Three rows, all under Sports, with a max id of 3: the missing feed added nothing.
        assertEquals(3, MainActivity.newsDao.getMaxId());
    }

    @Test
    public void loadingAFeedAgainStoresNoDuplicates() {
        assertEquals(ResultCodes.RESULT_SUCCESS, load("http://127.0.0.1:18080/feeds/india.xml,India"));
        assertEquals(ResultCodes.RESULT_SUCCESS, load("http://127.0.0.1:18080/feeds/india.xml,India"));

        assertEquals(3, MainActivity.newsDao.getCount());
        assertEquals(0, MainActivity.newsDao.getByCategory("Sports").size());
    }
}
