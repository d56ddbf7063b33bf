/*
 * Callback with one no-argument method, called to request a refresh.
 */
package app.callback;

public interface RefreshListener {
    void onRefresh();
}
