package com.eldera.eleksyon.callbacks;

/**
 * Told on the main thread when a feed fetch ends: on success with the feed's text, on failure
 * with the error's message.
 */
public interface FetchCallback {
    void onForexFetched(boolean isSuccessful, String response, String errorMessage);
}
