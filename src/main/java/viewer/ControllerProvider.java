package viewer;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.GestureController;

/** Provides a controller. */
public interface ControllerProvider {

    /**
     * Gets a controller.
     */
    @NonNull
    GestureController getController();

}
