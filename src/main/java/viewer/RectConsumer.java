package viewer;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * A simple consumer of nullable RectF(s).
 */
public interface RectConsumer {
    /**
     * The rect may be null, so implementations must handle a null argument.
     */
    void accept(@Nullable RectF rect);
}
