package app.init;

import androidx.annotation.NonNull;

/**
 * Receives either a string result or an error.
 */
public interface StringResultCallback {

    /**
     * Called with the result.
     *
     * @param result Non-null result
     */
    void onResult(@NonNull String result);

    /**
     * Called when an error occurs.
     *
     * @param error Non-null exception
     */
    void onError(@NonNull Exception error);
}
