package app.popup;

import androidx.annotation.NonNull;

/**
 * Factory of {@link Popup}.
 */
public interface PopupFactory {
    /**
     * Creates popup with extra config & callback.
     */
    Popup create(@NonNull PopupConfig config, @NonNull Runnable positiveCallback, @NonNull Runnable negativeCallback);
}
