package viewer;

import animation.PositionAnimator;

import annotations.NonNull;

/**
 * Exposes the position animator. Implementations must not return null.
 */
public interface PositionAnimatorProvider {

    @NonNull
    PositionAnimator getPositionAnimator();

}
