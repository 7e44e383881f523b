/*
 * Describes one friendly obstruction: the covering View, its ObstructionType and an optional
 * reason.
 */
package ads.media;

import android.view.View;

import annotation.NonNull;
import annotation.Nullable;

public interface ObstructionInfo {
    @Nullable
    String getReason();

    @NonNull
    ObstructionType getType();

    @NonNull
    View getView();
}
