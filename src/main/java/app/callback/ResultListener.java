package app.callback;

/**
 * Callback that receives a loader's result code (a ResultCodes value).
 */
public interface ResultListener {
    void onFeedFetched(int code);

    default void onResult(int code) {
        onFeedFetched(code);
    }
}
