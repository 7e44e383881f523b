/*
 * Renders a stateless row of two switches: each checked value comes from the caller and each
 * change is reported through its callback. The caller therefore owns both flags and must pass the
 * new value back before a switch moves on screen. A preview composable below wires the row to
 * local remembered state.
 */
package app.selritia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.appFontFamily
import com.eldera.eleksyon.R

// Two labelled switches side by side: key events filter and auto-refresh.
@Composable
fun SelriTiaControls(
    modifier: Modifier = Modifier,
    keyEventsEnabled: Boolean,
    onKeyEventsToggled: (Boolean) -> Unit,
    autoRefreshEnabled: Boolean,
    onAutoRefreshToggled: (Boolean) -> Unit
) {
    // SpaceBetween pushes the first group to the start edge and the second to the end edge. The
    // caller's modifier is extended rather than replaced, so any padding it carries still applies.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch only displays keyEventsEnabled as given, so a tap changes nothing visible
            // until the caller updates that parameter. The checked track is red, and the unchecked
            // track uses the same onBackground theme color as the label.
            Switch(
                checked = keyEventsEnabled,
                onCheckedChange = onKeyEventsToggled,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = Color.Red,
                    uncheckedTrackColor = colorResource(id = R.color.md_theme_onBackground)
                )
            )
            // An 8.dp gap separates each switch from its label, and the second group repeats this
            // spacing.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "View key events",
                color = colorResource(id = R.color.md_theme_onBackground),
                fontFamily = appFontFamily
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Styled exactly like the first switch; only the state and the callback differ.
            Switch(
                checked = autoRefreshEnabled,
                onCheckedChange = onAutoRefreshToggled,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = Color.Red,
                    uncheckedTrackColor = colorResource(id = R.color.md_theme_onBackground)
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Auto-refresh",
                color = colorResource(id = R.color.md_theme_onBackground),
                fontFamily = appFontFamily
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SelriTiaControlsPreview() {
    // Remembered state lets the switches actually toggle in interactive preview, since
    // SelriTiaControls holds no state of its own.
    var keyEventsEnabled by remember { mutableStateOf(false) }
    // Starts true while the other starts false, so the preview shows one switch on and one off.
    var autoRefreshEnabled by remember { mutableStateOf(true) }

    // The 16.dp padding keeps the switches away from the preview's edges.
    SelriTiaControls(
        modifier = Modifier.padding(16.dp),
        keyEventsEnabled = keyEventsEnabled,
        onKeyEventsToggled = { keyEventsEnabled = it },
        autoRefreshEnabled = autoRefreshEnabled,
        onAutoRefreshToggled = { autoRefreshEnabled = it }
    )
}
