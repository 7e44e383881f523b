package app.popup;

/**
 * All ui popups.
 */
public interface Popup {
    /**
     * Neither method takes arguments, so content and callbacks are fixed when a PopupFactory
     * creates the popup.
     */
    void show();
    void dismiss();
}
