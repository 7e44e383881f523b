/*
 * Contract for a view holder that attaches to a ViewGroup and reports its container, size and
 * visibility; getContainer may return null.
 */
package ads.media;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdContainerView2 {
    void attachTo(@NonNull ViewGroup viewGroup);

    @Nullable
    ViewGroup getContainer();

    int getHeight();

    int getWidth();

    boolean isVisible();

    void setSize(int width, int height);
}
