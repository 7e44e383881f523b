/*
 * Supplies a ViewPositionAnimator, which is declared as never null.
 */
package viewer;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

import androidx.annotation.NonNull;

public interface PositionAnimatorProvider {

    @NonNull
    ViewPositionAnimator getPositionAnimator();

}
