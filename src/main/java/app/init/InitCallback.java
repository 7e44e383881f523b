package app.init;

import androidx.annotation.NonNull;

/**
 * Callback interface for initialization results.
 */
public interface InitCallback {

    /**
     * Called when initialization succeeds.
     */
    void onSuccess();

    /**
     * Called when initialization fails.
     *
     * @param error Non-null exception describing the failure
     */
    void onError(@NonNull Exception error);

}
