/*
 * Builds and shows simple AlertDialogs: showAlert gives a message with one OK button, and
 * showConfirmDialog gives a message whose single positive button runs the caller's listener. Both
 * swallow any exception from building or showing the dialog, so a failure shows nothing and
 * reports nothing.
 */
package com.eldera.eleksyon.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DialogHelper {
    public static final int $stable = 0;

    public final void showAlert(@Nullable Context context, @Nullable String title, @Nullable String message, @Nullable Boolean isCancelable) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            // -2 is DialogInterface.BUTTON_NEGATIVE; its listener does nothing, and clicking the
            // button still dismisses the dialog.
            alertDialog.setButton(-2, "OK", (dialog, which) -> showAlert$lambda$1(dialog, which));
            // A null flag keeps the dialog's default cancelable setting.
            if (isCancelable != null) {
                alertDialog.setCancelable(isCancelable);
            }
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    public static final void showAlert$lambda$1(DialogInterface dialog, int which) {
    }

    public final void showConfirmDialog(@Nullable Context context, @Nullable String title, @Nullable String message, @Nullable String positiveButtonText, @Nullable DialogInterface.OnClickListener onClickListener) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            // -1 is DialogInterface.BUTTON_POSITIVE; with a null listener the button only
            // dismisses the dialog.
            alertDialog.setButton(-1, positiveButtonText, onClickListener);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.show();
        } catch (Exception e) {
        }
    }
}
