/*
 * Composables that show images: ResImage draws a local drawable resource inside a column aligned
 * to the top and centred horizontally, and SubAsyncImage loads any model with Coil. While the
 * model loads, SubAsyncImage shows a shimmer in its place, and if loading fails it shows a
 * fallback drawable.
 */
package app.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.eldera.eleksyon.R

@Composable
fun ResImage(resId: Int, modifier: Modifier = Modifier){
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit scales the drawable to fit inside its bounds while keeping its aspect
        // ratio, so none of it is cropped.
        Image(
            painter = painterResource(id = resId),
            contentDescription = "Image",
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The alpha parameter defaults to 1f, which draws the image fully opaque; the caller must always
 * supply contentScale and modifier.
 */
@Composable
fun SubAsyncImage(
    model: Any?,
    contentDescription: String?,
    contentScale: ContentScale,
    alpha: Float = 1f,
    modifier: Modifier
){
    // The content slot re-runs as the painter state changes. The Empty and Success states reach
    // the else branch and draw the loaded image. The error fallback fills the width and ignores
    // the caller's modifier, while the shimmer reuses that modifier so it takes the image's size.
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        alpha = alpha,
        content = {
            when (painter.state) {
                // Shimmer placeholder while the image loads
                is AsyncImagePainter.State.Loading -> Shimmer(
                    listOf(
                        Color.LightGray.copy(alpha = 0.9f),
                        Color.LightGray.copy(alpha = 0.2f),
                        Color.LightGray.copy(alpha = 0.9f)
                    ),
                    animationStart = 0f,
                    animationEnd = 3000f,
                    modifier = modifier
                )
                // Fall back to the app logo when loading fails
                is AsyncImagePainter.State.Error -> ResImage(
                    resId = R.drawable.gma_news_logo,
                    modifier = Modifier
                        .fillMaxWidth()
                )

                else ->
                    SubcomposeAsyncImageContent()
            }
        }
    )
}
