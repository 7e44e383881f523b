/*
 * Builds Material alert dialogs from a PopupConfig and wraps each result in DialogWrapper, so
 * callers see only Popup's show and dismiss. Any field the config leaves at 0 is filled from this
 * builder's own settings through firstNonZero. The setters only store values, so they affect only
 * the dialogs built by later create calls; each call reads the current fields and builds a new
 * dialog. The positive callback is tied to the positive button. The negative callback runs from
 * the negative button and also whenever the dialog is cancelled.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

/**
 * PopupFactory impl through a dialog.
 */
public class PopupBuilder implements PopupFactory {
    public final Context context;
    public boolean cancelable;
    /**
     * In these resource fields, 0 means unset: create then falls back to the config's value or
     * skips that element.
     */
    public int messageRes, positiveRes, negativeRes;
    public int iconRes, viewRes, negativeIconRes;
    public int themeRes;

    /**
     * Starts cancelable, with the platform OK string as the positive text; every other resource
     * stays 0.
     */
    public PopupBuilder(@NonNull Context context) {
        this.context = context;
        this.cancelable = true;
        this.positiveRes = android.R.string.ok;
    }

    @Override public Popup create(@NonNull PopupConfig config, @NonNull Runnable positiveCallback, @NonNull Runnable negativeCallback) {
        androidx.appcompat.app.AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, themeRes);
        builder.setCancelable(cancelable);

        // message & icon
        int messageRes = firstNonZero(config.messageRes, this.messageRes);
        // The icon is only looked at when a message is shown, so an icon set without any message
        // is dropped.
        if (messageRes != 0) {
            builder.setMessage(messageRes);
            int iconRes = firstNonZero(config.iconRes, this.iconRes);
            if (iconRes != 0) {
                builder.setIcon(iconRes);
            }
        }

        // title
        builder.setTitle(config.titleRes);

        // positive button
        builder.setPositiveButton(firstNonZero(config.positiveRes, positiveRes), (dialog, which) -> positiveCallback.run());

        // positive button drawable, then negative button
        int viewRes = firstNonZero(config.negativeRes, this.viewRes);
        // config.negativeRes takes precedence over viewRes as the positive button's drawable; when
        // both are 0, no icon is set.
        if (viewRes != 0) {
            builder.setPositiveButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, viewRes));
        }
        // The negative button comes only from this builder's negativeRes, never from the config,
        // and is left out when that value is 0.
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, (dialog, which) -> negativeCallback.run());
            if (negativeIconRes != 0) {
                builder.setNegativeButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, negativeIconRes));
            }
        }
        // Cancelling also runs negativeCallback, so the negative answer can arrive even when no
        // negative button exists.
        builder.setOnCancelListener(dialog -> negativeCallback.run());

        return new DialogWrapper(builder.create());
    }

    /**
     * @see Dialog
     */
    public static class DialogWrapper implements Popup {
        public final Dialog dialog;

        public DialogWrapper(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override public void show() {
            dialog.show();
        }

        @Override public void dismiss() {
            dialog.dismiss();
        }
    }

    /* ******************************************************************
     * setters
     * ****************************************************************** */

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setThemeRes(@StyleRes int themeRes) {
        this.themeRes = themeRes;
    }

    public void setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setPositiveRes(@StringRes int positiveRes) {
        this.positiveRes = positiveRes;
    }

    public void setNegativeRes(@StringRes int negativeRes) {
        this.negativeRes = negativeRes;
    }

    /**
     * Sets text and icon together; the icon is only applied when negativeRes is non-zero.
     */
    public void setNegativeButton(@StringRes int negativeRes, @DrawableRes int iconRes) {
        this.negativeRes = negativeRes;
        this.negativeIconRes = iconRes;
    }

    public void setViewRes(@DrawableRes int viewRes) {
        this.viewRes = viewRes;
    }

    /* ******************************************************************
     * helper methods
     * ****************************************************************** */

    public static int firstNonZero(int primary, int secondary) {
        // Returns primary unless it is 0: firstNonZero(0, 7) gives 7, and firstNonZero(3, 7) gives
        // 3.
        return primary == 0 ? secondary : primary;
    }
}
