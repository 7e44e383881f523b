package viewer;

import annotations.NonNull;

import control.ViewController;

/** Provides a controller. */
public interface ControllerProvider {

    /**
     * Gets a controller.
     */
    @NonNull
    ViewController getController();

}
