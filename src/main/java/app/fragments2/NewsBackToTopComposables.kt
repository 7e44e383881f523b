/*
 * Draws a 24dp upward-arrow icon whose accessibility label is "Back to top".
 */
package app.fragments2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R

object NewsBackToTopComposables {

    /**
     * Holds a lambda that calls Content, so the icon can be passed to any parameter that expects a
     * composable function value.
     */
    val backToTopContent: @Composable () -> Unit = {
        Content()
    }

    @Composable
    fun Content() {
        Icon(
            painterResource(R.drawable.outline_keyboard_arrow_up_24),
            "Back to top",
            Modifier.size(24.dp)
        )
    }
}
