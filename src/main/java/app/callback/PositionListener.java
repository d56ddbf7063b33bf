/*
 * Callback that receives one integer position when an item is selected.
 */
package app.callback;

public interface PositionListener {
    void onPositionSelected(int position);
}
