/*
 * Shows a remote image through Coil's SubcomposeAsyncImage and picks what to compose from the
 * painter's current state. While loading it shows a shimmer placeholder, on error a bundled
 * drawable, and otherwise the loaded image. The private ResImage helper draws that fallback
 * drawable right-aligned in a row.
 */
package com.eldera.eleksyon.jetpack_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.eldera.eleksyon.R

/**
 * Draws a drawable resource scaled to fit and pinned to the end edge; the same modifier is applied
 * to both the Row and the Image.
 */
@Composable
private fun ResImage(
    resId: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = resId),
            modifier = modifier,
            contentDescription = "Image",
            contentScale = ContentScale.Fit,
            alignment = Alignment.CenterEnd
        )
    }
}

@Composable
fun SubAsyncImage(
    model: Any?,
    contentDescription: String?,
    contentScale: ContentScale,
    alpha: Float = DefaultAlpha,
    modifier: Modifier
) {
    SubcomposeAsyncImage(
        model = model,
        content = {
            when (painter.state) {
                is AsyncImagePainter.State.Loading -> {
                    // The colors go dense, faint, dense (alpha 0.9, 0.2, 0.9) and are passed to
                    // ShimmerSurface with the caller's modifier, so the placeholder takes the
                    // image's size.
                    val colors = listOf(
                        Color.LightGray.copy(alpha = 0.9f),
                        Color.LightGray.copy(alpha = 0.2f),
                        Color.LightGray.copy(alpha = 0.9f)
                    )

                    ShimmerSurface(
                        colors = colors,
                        startOffset = 0f,
                        degree = 3000f,
                        modifier = modifier
                    )
                }

                is AsyncImagePainter.State.Error -> {
                    // Any load failure falls back to the bundled drawable at full width instead of
                    // using the caller's modifier.
                    ResImage(
                        resId = R.drawable.gma_news_logo,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                else -> {
                    // Both Success and Empty states reach this branch and draw the painter's
                    // current content.
                    SubcomposeAsyncImageContent()
                }
            }
        },
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        alpha = alpha
    )
}
