/*
 * Read-only companion creative data: pixel size plus non-null resource and click-through URL
 * strings.
 */
package ads.media;

import androidx.annotation.NonNull;

public interface CompanionSlot {
    @NonNull
    String getCreativeClickUrl();

    int getHeight();

    @NonNull
    String getResourceUrl();

    int getWidth();
}
