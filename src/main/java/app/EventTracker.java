package app;

import android.content.Context;

/**
 * The same event logging as EventLogger, under the name the detail screen uses.
 */
public class EventTracker {

    public static void logEvent(Context context, String itemId, String itemName, String contentType) {
        EventLogger.logEvent(context, itemId, itemName, contentType);
    }
}
