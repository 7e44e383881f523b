/*
 * Provides the same 24dp "Back to top" arrow icon as a composable Content function, plus a lambda
 * value that invokes it for use as a slot argument.
 */
package app.fragments2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R

object TwentyFourHoursBackToTopComposables {
    val backToTopContent: @Composable () -> Unit = {
        Content()
    }

    @Composable
    fun Content() {
        Icon(painterResource(R.drawable.outline_keyboard_arrow_up_24), contentDescription = "Back to top", modifier = Modifier.size(24.dp))
    }


}
