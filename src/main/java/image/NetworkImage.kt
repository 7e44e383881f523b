/*
 * Thin wrapper over Coil's AsyncImage that takes a URL string and defaults to crop scaling at full
 * opacity. A null url is passed to Coil as the model unchanged.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from its URL (Coil). */
@Composable
fun NetworkImage(
    url: String?,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        alpha = alpha,
    )
}
