/*
 * Wraps Compose's Dialog so that the caller's content sits on a background colour given as a
 * packed ARGB Long. Dismiss requests go straight to the caller.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog

/** A dialog whose content sits on the given ARGB background colour. */
@Composable
fun ColoredDialog(
    backgroundColor: Long,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Color(Long) reads the value as 0xAARRGGBB. For example, 0xFF000000 is opaque black, and
        // an alpha byte of 00 makes the background transparent.
        Box(modifier = Modifier.background(Color(backgroundColor))) {
            content()
        }
    }
}
