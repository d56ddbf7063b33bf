/*
 * Accepts any value and discards it, acting as a do-nothing sink.
 */
package app.util.common.support.internal.noop;

public final class NoOpSink {
    public static void accept(Object value) {
        // Intentionally ignored.
    }
}
