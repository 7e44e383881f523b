package app.config;

/**
 * Receives the outcome of ElectionUiHelper.fetchMode: the eleksyon_mode of the special config,
 * or the error that stopped the fetch.
 */
public interface MetadataOutput {
    void onMode(String mode);

    void onError(Exception error);
}
