/*
 * Draws a floating menu in the bottom-end corner of its parent. An image acts as the toggle, and
 * clicking it flips a remembered flag that shows or hides a horizontal row of the caller's menu
 * composables beside it. The open/closed state lives only inside this composable, so callers can
 * neither read nor set it.
 */
package app.e25

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R

@Composable
fun FabMenu(menuList: List<@Composable () -> Unit>) {
    // remember keeps the flag across recompositions, and it starts false, so the row is hidden
    // when first shown.
    var isExpanded by remember { mutableStateOf(false) }
    // The Box fills the parent and pins its content to the bottom-end, inset 32 dp from the end
    // and 16 dp from the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = 32.dp, bottom = 16.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The menu comes before the image in the Row, so it opens on the image's start side. The
        // enter and exit lambdas return the full width as the slide offset, so the row travels its
        // whole width while fading over 300 ms.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Menu items slide in horizontally next to the toggle image
            AnimatedVisibility(
                visible = isExpanded,
                modifier = Modifier.background(if (isExpanded) Color.White else Color.Transparent),
                enter = fadeIn(animationSpec = tween(300)) + slideInHorizontally(animationSpec = tween(300)) { it },
                exit = fadeOut(animationSpec = tween(300)) + slideOutHorizontally(animationSpec = tween(300)) { it }
            ) {
                // The row takes 85% of the available width with 16 dp between items, and its own
                // white background keeps it opaque during the animation.
                LazyRow(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth(0.85f),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each composable becomes its own lazy item in list order, and an empty list
                    // leaves an empty white row.
                    menuList.forEach { menu ->
                        item { menu() }
                    }
                }
            }
            // Clicking this image is the only thing that toggles isExpanded.
            Image(
                painter = painterResource(id = R.drawable.btn_e25_fab),
                contentDescription = "TopBarIcon",
                modifier = Modifier.clickable { isExpanded = !isExpanded }
            )
        }
    }
}
