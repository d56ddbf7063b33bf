/*
 * Reads an XML feed from a stream into a list of NewsEntry objects with a pull parser. parse opens
 * the document and hands it to readEntries, which walks the children of the root feed element and
 * calls readEntry for each entry. readEntry sends title, author, image, published and description
 * to small readers and skips every other element. Each reader starts on its element's start tag
 * and leaves the parser on the matching end tag, which keeps the enclosing loops in step.
 */
package app.feed;

import android.util.Xml;

import com.example.urdunews.Data.entity.NewsEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
XML parser
 */
public class FeedParser {
    /**
     * Passing null to require means the namespace is not checked, only the event type and the
     * name.
     */
    private static final String namespace = null;

    // We don't use namespaces
    public List<NewsEntry> parse(InputStream in) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, a prefixed tag such as atom:entry keeps its prefix
            // and does not match the plain names tested below.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document. nextTag then
            // moves to the root start tag, skipping leading whitespace.
            parser.setInput(in, null);
            parser.nextTag();
            return readEntries(parser);
        } finally {
            // The stream is closed here even when parsing throws, so callers always get it back
            // closed.
            in.close();
        }
    }

    private List<NewsEntry> readEntries(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<NewsEntry> entries = new ArrayList<NewsEntry>();

        // The root must be a feed element, or require throws. The loop ends at the closing feed
        // tag, because readEntry or skip consumes each child whole.
        parser.require(XmlPullParser.START_TAG, namespace, "feed");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the entry tag
            if (name.equals("entry")) {
                entries.add(readEntry(parser));
            } else {
                skip(parser);
            }
        }
        return entries;
    }

    private NewsEntry readEntry(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A field whose element is missing from the entry stays null, while an element with no
        // text gives an empty string from readText.
        String title = null;
        String description = null;
        String image = null;
        String authorName = null;
        String published = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("title")) {
                title = readTitle(parser);
            } else if (name.equals("author")) {
                authorName = readAuthor(parser);
            } else if (name.equals("image")) {
                image = readImage(parser);
            } else if (name.equals("published")) {
                published = readPublished(parser);
            } else if (name.equals("description")) {
                description = readDescription(parser);
            } else {
                skip(parser);
            }
        }
        NewsEntry entry = new NewsEntry();
        entry.setTitle(title);
        entry.setDescription(description);
        entry.setImage(image);
        // Strict parse of the first pattern decides which pattern is used; any other date goes
        // through the second pattern, and an entry without a published element keeps a null date.
        if (published != null && DateUtils.isValidDate(published, "EEE, d MMM yyyy HH:mm:ss Z")) {
            // The date is stored reformatted as yyyy-MM-dd HH:mm:ss. If the second pattern also
            // fails, parseDate returns null, formatDate turns that into null, and the entry's
            // published value is null.
            entry.setPublished(DateUtils.formatDate(DateUtils.parseDate(published, "EEE, d MMM yyyy HH:mm:ss Z")));
        } else if (published != null) {
            entry.setPublished(DateUtils.formatDate(DateUtils.parseDate(published, "MMMMM d, yyyy")));
        }
        entry.setAuthorName(authorName);
        return entry;
    }

    private String readPublished(XmlPullParser parser) throws IOException, XmlPullParserException{
        parser.require(XmlPullParser.START_TAG, namespace, "published");
        String published = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, "published");
        return published;
    }

    private String readTitle(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "title");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, "title");
        return title;
    }

    private String readDescription(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "description");
        String description = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, "description");
        return description;
    }


    private String readImage(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "image");
        String rawImage = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, "image");
        return rawImage;
    }


    /**
     * Handles plain text as well as a nested name element, also after indentation; in both cases it
     * stops on the author end tag.
     */
    private String readAuthor(XmlPullParser parser) throws IOException, XmlPullParserException {
        String name = null;
        // For a plain-text author, nextTag lands on the author end tag, so the check below is
        // false. For an indented nested name, the whitespace is read first and then replaced by
        // the name's text. An empty author element returns null.
        if (parser.next() == XmlPullParser.TEXT) {
            name = parser.getText();
            parser.nextTag();
        }
        if (parser.getEventType() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, namespace, "name");
            name = readText(parser);
            parser.require(XmlPullParser.END_TAG, namespace, "name");
            parser.nextTag();
        }
        return name;
    }

    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        // An empty element returns an empty string and leaves the parser on its end tag. An
        // element holding a child tag also returns an empty string, and the caller's end-tag
        // require then throws.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    private void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // depth counts the elements still open from the current start tag. For <a><b/></a>: b's
        // start raises it to 2, b's end lowers it to 1, and a's end lowers it to 0. That leaves
        // the parser on a's end tag, as the calling loops expect.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
