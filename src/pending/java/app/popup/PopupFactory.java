package app.popup;

import m.o0_2;

/**
 * Factory of {@link Popup}.
 */
public interface PopupFactory {
    /**
     * Creates popup with extra config & callback.
     */
    Popup create(@o0_2 PopupConfig config, @o0_2 Runnable positiveCallback, @o0_2 Runnable negativeCallback);
}
