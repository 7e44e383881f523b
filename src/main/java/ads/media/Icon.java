/*
 * Minimal icon description exposing a non-null label and a non-null URL string.
 */
package ads.media;

import androidx.annotation.NonNull;

public interface Icon {
    @NonNull
    String getLabel();

    @NonNull
    String getUrl();
}
