package app.init;

import m.o0_2;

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
    void onError(@o0_2 Exception error);

}
