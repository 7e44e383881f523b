package viewer;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * A simple consumer of nullable RectF(s) and float(s).
 */
public interface RectFloatConsumer {
    /**
     * Only the rect may be null. The float is a primitive and always set.
     */
    void accept(@Nullable RectF rect, float f);
}
