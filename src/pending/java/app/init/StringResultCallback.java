package app.init;

import m.o0_2;

/**
 * Receives either a string result or an error.
 */
public interface StringResultCallback {

    /**
     * Called with the result.
     *
     * @param result Non-null result
     */
    void onResult(@o0_2 String result);

    /**
     * Called when an error occurs.
     *
     * @param error Non-null exception
     */
    void onError(@o0_2 Exception error);
}
