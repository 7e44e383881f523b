/*
 * Builds a Snackbar on anchorView that shows only the config's title and one action, then wraps it
 * in SnackbarWrapper as a Popup. The config's message, icon and negative resources are not used
 * here. Clicking the action runs the positive callback, and a dismiss callback runs the negative
 * one for the dismiss events it accepts. setActionRes and setDuration affect only Snackbars built
 * by later create calls.
 */
package app.popup;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;

/**
 * PopupFactory impl through Snackbar.
 */
public class SnackbarFactory implements PopupFactory {
    public final View anchorView;
    public int actionRes;
    public int duration;

    public SnackbarFactory(@NonNull View anchorView) {
        this.anchorView = anchorView;
        this.actionRes = android.R.string.ok;
        // Defaults are the platform OK string as the action text and an indefinite duration, so
        // the bar stays until it is acted on or dismissed.
        this.duration = Snackbar.LENGTH_INDEFINITE;
    }

    @Override public Popup create(@NonNull PopupConfig config, @NonNull Runnable positiveCallback, @NonNull Runnable negativeCallback) {
        Snackbar snackbar = Snackbar.make(anchorView, config.titleRes, duration);
        // config.positiveRes is used unless it is 0.
        snackbar.setAction(config.positiveRes == 0 ? actionRes : config.positiveRes, view -> positiveCallback.run());
        snackbar.addCallback(new Snackbar.Callback() {
            @Override public void onDismissed(Snackbar transientBaseBar, int dismissEvent) {
                // only dismiss events 0 and 4 count as a negative answer
                if (dismissEvent != 0 && dismissEvent != 4) {
                    return;
                }
                negativeCallback.run();
            }
        });
        return new SnackbarWrapper(snackbar);
    }

    /**
     * @see Snackbar
     */
    public static class SnackbarWrapper implements Popup {
        public final Snackbar snackbar;

        public SnackbarWrapper(Snackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override public void show() {
            snackbar.show();
        }

        @Override public void dismiss() {
            snackbar.dismiss();
        }
    }

    /* ******************************************************************
     * setters
     * ****************************************************************** */

    public void setActionRes(@StringRes int actionRes) {
        this.actionRes = actionRes;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
