/*
 * Feeds small XML strings to FeedParser and checks the NewsEntry list it returns. Each entry
 * element becomes one entry, in document order. An author may be plain text or a nested name
 * element, two date forms are reformatted and any other form becomes null, and a root other than
 * feed is rejected. Tests that change the default time zone or locale restore them in finally
 * blocks.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.urdunews.Data.entity.NewsEntry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {

    private static List<NewsEntry> parse(String xml) throws Exception {
        // The parser takes a stream, so the string is wrapped as UTF-8 bytes.
        return new FeedParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsEntriesWithEitherAuthorFormAndEitherDateForm() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Published times are written in the default zone, so it is fixed to UTC for the expected
        // strings to hold.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        List<NewsEntry> entries;
        try {
            entries = parse("<feed><title>skipped</title>"
                + "<entry><title>One</title><author>VOA</author><image>http://x/1.png</image>"
                + "<published>Sat, 1 Aug 2026 10:00:00 +0500</published><description>&lt;p&gt;Body&lt;/p&gt;</description>"
                + "<link href='ignored'/></entry>"
                + "<entry><title>Two</title><author><name>BBC Urdu</name></author>"
                + "<published>July 30, 2026</published><description></description></entry>"
                + "<entry><title>Three</title><published>2026-07-30T10:00:00Z</published><description>x</description></entry>"
                + "</feed>");
        } finally {
            TimeZone.setDefault(zone);
        }

        assertEquals(3, entries.size());
        NewsEntry one = entries.get(0);
        assertEquals("One", one.getTitle());
        assertEquals("VOA", one.getAuthorName());
        assertEquals("http://x/1.png", one.getImage());
        // 10:00 at +0500 is 05:00 UTC, written as year-month-day hour:minute:second.
        assertEquals("2026-08-01 05:00:00", one.getPublished());
        // The escaped markup in the description comes back unescaped by the XML parser.
        assertEquals("<p>Body</p>", one.getDescription());

        NewsEntry two = entries.get(1);
        assertEquals("BBC Urdu", two.getAuthorName());
        // The month-name form carries no time, so it becomes midnight.
        assertEquals("2026-07-30 00:00:00", two.getPublished());
        assertEquals("", two.getDescription());
        // An entry with no image element gets null, while an empty description gives an empty
        // string.
        assertNull(two.getImage());

        // A date in neither form is stored as null.
        assertNull(entries.get(2).getPublished());
    }

    @Test
    public void readsIndentedAuthorNamesEntriesWithoutADateAndEnglishDatesUnderAnUrduLocale() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Under an Urdu default locale the English day and month names must still parse.
        Locale.setDefault(new Locale("ur", "PK"));
        List<NewsEntry> entries;
        try {
            // Newlines and indentation around the nested name must not end up in the author name.
            entries = parse("<feed>\n<entry>\n  <title>One</title>\n  <author>\n    <name>BBC Urdu</name>\n  </author>\n"
                + "  <published>Sat, 1 Aug 2026 10:00:00 +0500</published>\n</entry>\n"
                + "<entry><title>Two</title><published>July 30, 2026</published></entry>\n"
                + "<entry><title>Three</title><author>VOA</author></entry>\n</feed>");
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }

        assertEquals(3, entries.size());
        assertEquals("BBC Urdu", entries.get(0).getAuthorName());
        assertEquals("2026-08-01 05:00:00", entries.get(0).getPublished());
        assertEquals("Two", entries.get(1).getTitle());
        assertEquals("2026-07-30 00:00:00", entries.get(1).getPublished());
        assertEquals("VOA", entries.get(2).getAuthorName());
        // An entry with no published element also gets null.
        assertNull(entries.get(2).getPublished());
    }

    @Test(expected = XmlPullParserException.class)
    public void aDocumentThatIsNotAFeedIsRejected() throws Exception {
        // An rss root is refused with an XmlPullParserException instead of giving an empty list.
        parse("<rss><channel/></rss>");
    }
}
