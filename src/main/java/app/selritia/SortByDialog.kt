/*
 * Shows a sort-order dialog with a latest row and an oldest row while visible is true. SortByPopup
 * wraps SortByPopupContent in a ColoredDialog tinted by color. The content reports the chosen key
 * through onSelectedChange and then calls onDismiss. The caller holds the current choice and
 * passes it back in as selected, which sets the bold label and the checked radio button.
 */
package app.selritia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.ColoredDialog
import app.theme.AppFontFamily

@Composable
fun SortByPopup(
    visible: Boolean,
    color: Long,
    selected: String,
    onSelectedChange: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Nothing is composed while visible is false, so the dialog disappears as soon as the caller
    // flips it.
    if (!visible) return
    ColoredDialog(
        backgroundColor = color,
        onDismissRequest = onDismiss
    ) {
        SortByPopupContent(
            onSelectedChange = onSelectedChange,
            onDismiss = onDismiss,
            selected = selected
        )
    }
}

@Composable
private fun SortByPopupContent(
    onSelectedChange: (String) -> Unit,
    onDismiss: () -> Unit,
    selected: String
) {
    // The column paints its own fixed background, parsed from a hex string, over whatever color
    // the dialog was given.
    Column(
        modifier = Modifier
            .background(ComposeColor(android.graphics.Color.parseColor("#A62319")))
            .padding(16.dp)
    ) {
        Text(
            "Sort by",
            color = ComposeColor.White,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Tapping the row or its radio button does the same thing: it reports "latest" and closes
        // the dialog, so selection and dismissal always happen together.
        Row(
            modifier = Modifier
                .clickable { onSelectedChange("latest"); onDismiss() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Date posted:", color = ComposeColor.White, fontFamily = AppFontFamily)
            Text(
                " Latest",
                color = ComposeColor.White,
                fontWeight = if (selected == "latest") FontWeight.Bold else FontWeight.Normal,
                fontFamily = AppFontFamily
            )
            Spacer(modifier = Modifier.width(20.dp))
            // A selected value other than "latest" or "oldest" leaves both buttons unchecked and
            // both labels at normal weight.
            RadioButton(
            selected = selected == "latest",
            onClick = { onSelectedChange("latest"); onDismiss() },
            colors = RadioButtonDefaults.colors(
                selectedColor = ComposeColor.White,
                unselectedColor = ComposeColor.White
            )
            )

        }
        // Uses the same layout as the row above, but for the "oldest" key; the string sent to
        // onSelectedChange is the one later checked against selected.
        Row(
            modifier = Modifier
                .clickable { onSelectedChange("oldest"); onDismiss() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Date posted:", color = ComposeColor.White, fontFamily = AppFontFamily)
            Text(
                " Oldest",
                color = ComposeColor.White,
                fontWeight = if (selected == "oldest") FontWeight.Bold else FontWeight.Normal,
                fontFamily = AppFontFamily
            )
            Spacer(modifier = Modifier.width(20.dp))
            RadioButton(
                selected = selected == "oldest",
                onClick = { onSelectedChange("oldest"); onDismiss() },
                colors = RadioButtonDefaults.colors(
                    selectedColor = ComposeColor.White,
                    unselectedColor = ComposeColor.White
                )
            )
        }
    }
}
