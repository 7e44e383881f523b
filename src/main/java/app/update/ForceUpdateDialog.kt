package app.update

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.eldera.eleksyon.R

/**
 * showLaterButton defaults to false. Together with setCancelable(false), the dialog can then only
 * be closed through UPDATE.
 */
fun showForceUpdateDialog(
    context: Context,
    message: String,
    showLaterButton: Boolean = false,
    onUpdateClicked: () -> Unit
) {
    val inflater = LayoutInflater.from(context)
    val titleView = inflater.inflate(R.layout.force_update_title, null)
    val messageView = inflater.inflate(R.layout.force_update_message, null)

    val messageTextView = messageView.findViewById<TextView>(R.id.dialog_message_text)
    messageTextView.text = message

    val dialogBuilder = AlertDialog.Builder(context)
        .setCustomTitle(titleView)
        .setView(messageView)
        .setPositiveButton("UPDATE") { dialog, _ ->
            dialog.dismiss()
            onUpdateClicked()
        }
        .setCancelable(false)

    if (showLaterButton) {
        dialogBuilder.setNegativeButton("LATER") { dialog, _ ->
            dialog?.dismiss()
        }
    }
    val dialog = dialogBuilder.create()

    // show the dialog before styling the buttons
    if (context is Activity && !context.isFinishing) {
        dialog.show()

        // get the generated buttons by the AlertDialog
        val updateButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // This is null when LATER was not added.
        val laterButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

        // get the font "worksans_semibold" from resources
        val customFont = try {
            ResourcesCompat.getFont(context, R.font.worksans_semibold)
        } catch (e: Exception) {
            null // this will default to the system font if the custom font fails to load
        }

        // style updatebutton
        updateButton?.apply {
            typeface = customFont
            setTextColor(ContextCompat.getColor(context, R.color.md_theme_onBackground))
        }

        // style laterbutton (only if it exists)
        laterButton?.apply {
            typeface = customFont
            setTextColor(ContextCompat.getColor(context, R.color.later_button))
        }
    }
}
