package app.error

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.eldera.eleksyon.utilities.AppLog

/**
 * Logs a failed request and tells the user in a dialog. The dialog needs a running activity;
 * with any other context the error is only logged.
 */
object ErrorReporter {
    const val DEFAULT_MESSAGE = "An error has occurred while processing your request."

    @JvmStatic
    @JvmOverloads
    fun report(context: Context?, e: Exception?, message: String = DEFAULT_MESSAGE, url: String? = null) {
        AppLog.error(ErrorReporter::class.java.name, "$message ${url ?: ""} ${e?.message ?: ""}")
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showError(context: Context?, e: Exception?, message: String = DEFAULT_MESSAGE, url: String? = null) =
        report(context, e, message, url)
}
