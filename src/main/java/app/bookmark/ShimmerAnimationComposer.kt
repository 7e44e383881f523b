/*
 * Builds the placeholder loading screens that stand in for cover stories, article details, section
 * lists, media lists and lottery results while their real content loads. Each screen stacks
 * reusable blocks (header card, paragraph card, list rows, headline banner, lottery group) built
 * from fixed-size ShimmerSurface rectangles and circles. ShimmerSurface is the only animated
 * piece: every call runs its own infinite transition that sweeps a light-gray gradient across its
 * bounds. Block sizes and counts are hard-coded, so no state or call order is shared, and the
 * composables can be placed in any order.
 */
package app.bookmark

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import androidx.compose.ui.tooling.preview.Preview

/**
 * Lays out a 50dp square beside two text bars, then the shared DetailHeader and ParagraphItems
 * blocks, on the theme background filling the whole screen.
 */
@Composable
fun CoverStoryShimmer() {
    // Alpha runs 0.9, 0.2, 0.9, so the faint stop sits halfway between the gradient's start and
    // end points and reads as a light band moving across the gray.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f),
    )
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.md_theme_background))
            .fillMaxSize(),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Large blocks use an end offset of 3000 and text bars use 1000; in the same
            // one-second sweep, a larger offset moves the band faster and spreads it wider.
            ShimmerSurface(
                gradient = shimmerColors,
                offset1 = 0f,
                offset2 = 3000f,
                modifier = Modifier.size(50.dp, 50.dp)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(50.dp, 10.dp)
                )
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(200.dp, 10.dp)
                )
            }
        }

        // Spacer(Modifier.padding(5.dp)) has no content, so it measures 10dp in each direction and
        // leaves a 10dp vertical gap here.
        DetailHeader()
        Spacer(modifier = Modifier.padding(5.dp))
        ParagraphItems()
    }
}

/**
 * Renders the cover-story placeholder in the IDE preview without a preview background, so the
 * theme background set in the composable shows.
 */
@Preview(showBackground = false )
@Composable
fun CoverStoryShimmerPreview() {
    CoverStoryShimmer()
}

/**
 * Mimics an article header: a 200dp image block above three centered text bars, inside a card on
 * the theme background.
 */
@Composable
fun DetailHeader() {
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f),
    )
    Card(
        backgroundColor = colorResource(id = R.color.md_theme_background)
    ) {
        Column {
            // Only a height is given, so the inner fillMaxSize Spacer stretches the block to the
            // full width the parent allows.
            ShimmerSurface(
                gradient = shimmerColors,
                offset1 = 0f,
                offset2 = 3000f,
                modifier = Modifier.height(200.dp)
            )
            // These three spacers add 5 + 10 + 10 = 25dp between the image and the text bars.
            Spacer(modifier = Modifier.height(5.dp))
            Spacer(modifier = Modifier.padding(5.dp))
            Spacer(modifier = Modifier.padding(5.dp))

            // Centering matters only for the 50dp and 100dp bars; the middle bar fills the width
            // and is not affected.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(50.dp, 10.dp)
                )

                Spacer(modifier = Modifier.height(5.dp))

                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                )

                Spacer(modifier = Modifier.height(5.dp))

                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(100.dp, 10.dp)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Combines the header, paragraph and five-row list placeholders for a detail screen; unlike
 * CoverStoryShimmer it does not fill the screen.
 */
@Composable
fun DetailShimmer() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.md_theme_background))
    ) {
        DetailHeader()

        Spacer(modifier = Modifier.padding(5.dp))

        ParagraphItems()

        // Three 10dp spacers give a 30dp gap before the list.
        Spacer(modifier = Modifier.padding(5.dp))
        Spacer(modifier = Modifier.padding(5.dp))
        Spacer(modifier = Modifier.padding(5.dp))

        // Uses the default square rows, which are Item thumbnails.
        ListShimmer()
    }
}

@Preview(showBackground = false )
@Composable
fun DetailShimmerPreview() {
    DetailShimmer()
}

/**
 * A 200dp full-width banner: one shimmering background with three darker text bars overlaid at its
 * bottom-left corner.
 */
@Composable
fun Headline() {
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.md_theme_background))
            .fillMaxWidth()
            .height(200.dp)
    ) {
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.9f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.9f),
        )
        // Drawn first, so the following Box paints over it.
        ShimmerSurface(
            gradient = shimmerColors,
            offset1 = 0f,
            offset2 = 3000f,
            modifier = Modifier.fillMaxSize()
        )
        // The 12dp padding plus the inner Column's 10dp horizontal padding keeps the bars 22dp
        // from the left edge and 12dp above the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            // Dark gray keeps the text bars visible against the light-gray shimmer beneath them.
            val textColors = listOf(
                Color.DarkGray.copy(alpha = 0.9f),
                Color.DarkGray.copy(alpha = 0.2f),
                Color.DarkGray.copy(alpha = 0.9f),
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                ShimmerSurface(
                    gradient = textColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(50.dp, 10.dp)
                )
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = textColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(200.dp, 10.dp)
                )
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = textColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(100.dp, 10.dp)
                )
            }
        }
    }
}

/**
 * One list row: a 120x100dp thumbnail with three text bars of 50, 200 and 100dp to its right.
 */
@Composable
fun Item() {
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f),
    )

    Card(
        backgroundColor = colorResource(id = R.color.md_theme_background)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The thumbnail uses the wide 3000 offset, like the other image-sized blocks.
            ShimmerSurface(
                gradient = shimmerColors,
                offset1 = 0f,
                offset2 = 3000f,
                modifier = Modifier.size(120.dp, 100.dp)
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(50.dp, 10.dp)
                )

                Spacer(modifier = Modifier.height(5.dp))

                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(200.dp, 10.dp)
                )

                Spacer(modifier = Modifier.height(5.dp))

                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(100.dp, 10.dp)
                )
            }
        }
    }
}

/**
 * Stacks a fixed number of placeholder rows; square true gives compact Item rows, false gives tall
 * PhotoVideoItem cards.
 */
@Composable
fun ListShimmer(square: Boolean = true) {
    // Five rows are drawn in both modes.
    val nColumn =  5

    // The column scrolls with its own remembered state when the rows are taller than the space
    // available.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        repeat(nColumn) {
            // The flag is checked for each row, so all five rows are always the same kind.
            if (square) {
                Item()
            } else {
                PhotoVideoItem()
            }
        }
    }
}

/**
 * One lottery result: a title bar, then two groups, each with a label bar and six circular number
 * placeholders.
 */
@Composable
fun LottoItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.9f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.9f),
        )

        // This bar is only 50dp wide but still uses the 3000 offset, so the band crosses it in a
        // small part of each second.
        ShimmerSurface(
            gradient = shimmerColors,
            offset1 = 0f,
            offset2 = 3000f,
            modifier = Modifier
                .width(50.dp)
                .height(10.dp)
        )

        // Empty spacer padded 20dp on every side, giving a 40dp vertical gap.
        Spacer(modifier = Modifier.padding(20.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each pass adds one label bar, a 10dp gap, a row of balls and a 20dp gap below.
            repeat(2) {
                val rowColors = listOf(
                    Color.LightGray.copy(alpha = 0.9f),
                    Color.LightGray.copy(alpha = 0.2f),
                    Color.LightGray.copy(alpha = 0.9f),
                )
                ShimmerSurface(
                    gradient = rowColors,
                    offset1 = 0f,
                    offset2 = 3000f,
                    modifier = Modifier
                        .width(50.dp)
                        .height(10.dp)
                )

                Spacer(modifier = Modifier.padding(5.dp))

                Row {
                    // Each ball is 30dp plus a 10dp spacer, including after the last ball, so a
                    // row measures 6 × 40 = 240dp wide.
                    repeat(6) {
                        val ballColors = listOf(
                            Color.LightGray.copy(alpha = 0.9f),
                            Color.LightGray.copy(alpha = 0.2f),
                            Color.LightGray.copy(alpha = 0.9f),
                        )
                        // CircleShape is passed to Surface, which clips the gradient to a circle.
                        ShimmerSurface(
                            gradient = ballColors,
                            shape = CircleShape,
                            offset1 = 0f,
                            offset2 = 3000f,
                            modifier = Modifier.size(30.dp)
                        )

                        Spacer(modifier = Modifier.padding(5.dp))
                    }
                }

                Spacer(modifier = Modifier.padding(10.dp))
            }
        }
    }
}

/**
 * Stacks three lottery items on the theme background.
 */
@Composable
fun LottoShimmer() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.md_theme_background))
    ) {
        repeat(3) {
            LottoItem()
        }
    }
}

@Preview(showBackground = false )
@Composable
fun LottoShimmerPreview() {
    LottoShimmer()
}

/**
 * Media-list placeholder: ListShimmer with square false, giving five PhotoVideoItem cards.
 */
@Composable
fun MediaSectionShimmer() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.md_theme_background))
    ) {
        ListShimmer(false)
    }
}

@Preview(showBackground = false )
@Composable
fun MediaSectionShimmerPreview() {
    MediaSectionShimmer()
}

/**
 * Mimics a paragraph: five 10dp text bars in a full-width card, the last one short like a final
 * line.
 */
@Composable
fun ParagraphItems() {

    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f),
    )

    Card(
        backgroundColor = colorResource(id = R.color.md_theme_background),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // item runs from 0 to 4.
            repeat(5) {item->
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                ) {
                    // Indexes 0 to 3 give full-width bars and index 4 gives a 100dp bar, so only
                    // the last line is short.
                    if(item < 4) {
                        ShimmerSurface(
                            gradient = shimmerColors,
                            offset1 = 0f,
                            offset2 = 1000f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp)
                        )
                    } else {
                        ShimmerSurface(
                            gradient = shimmerColors,
                            offset1 = 0f,
                            offset2 = 1000f,
                            modifier = Modifier.size(100.dp, 10.dp)
                        )
                    }

                    // Each bar is followed by 5dp, including the last one.
                    Spacer(
                        modifier = Modifier.height(5.dp)
                    )
                }
            }
        }
    }
}

/**
 * Tall media card: a 200dp image block spanning the available width, then three text bars and a
 * 10dp gap below.
 */
@Composable
fun PhotoVideoItem() {
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f),
    )

    Card(
        backgroundColor = colorResource(id = R.color.md_theme_background)
    ) {
        Column {

            ShimmerSurface(
                gradient = shimmerColors,
                offset1 = 0f,
                offset2 = 3000f,
                modifier = Modifier.height(200.dp)
            )

            // Unlike DetailHeader, only 5dp separates the image from the text bars, and the bars
            // are left-aligned.
            Spacer(modifier = Modifier.height(5.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(50.dp, 10.dp)
                )
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                )
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = shimmerColors,
                    offset1 = 0f,
                    offset2 = 1000f,
                    modifier = Modifier.size(100.dp, 10.dp)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Section screen placeholder: the Headline banner above five square list rows.
 */
@Composable
fun SectionShimmer() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.md_theme_background))
    ) {
        Headline()
        ListShimmer()
    }
}

/**
 * Preview of the section placeholder without a preview background.
 */
@Preview(showBackground = false )
@Composable
fun SectionShimmerPreview() {
    SectionShimmer()
}

/**
 * Surface filled with a linear gradient whose end point moves horizontally
 * from [offset1] to [offset2], repeating every second.
 */
@Composable
fun ShimmerSurface(
    gradient: List<Color>,
    shape: Shape = RectangleShape,
    offset1: Float,
    offset2: Float,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
) {
    // Each ShimmerSurface call creates its own transition, so separate surfaces start their sweeps
    // independently from the time they are composed.
    val transition = rememberInfiniteTransition(label = "")
    // Goes linearly from offset1 to offset2 in 1000ms, then restarts from offset1. With 0 and
    // 1000, the value is 500 at 500ms, putting the faint middle stop at 250px.
    val offset by transition.animateFloat(
        initialValue = offset1,
        targetValue = offset2,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing)
        ), label = ""
    )

    // Offsets are in pixels. Beyond the end point, the gradient's default clamp mode repeats the
    // last 0.9-alpha color, so the area to the right of the band stays solid gray.
    val brush = Brush.linearGradient(
        colors = gradient,
        start = Offset(0f, 0f),
        end = Offset(offset, 0f)
    )

    // Size comes only from the caller's modifier, and the shape clips the gradient, which is how
    // the lottery balls become circles.
    Surface(
        modifier = modifier,
        shape = shape
    ) {
        // The Spacer fills the surface's constraints and carries the brush, so the gradient covers
        // the full area of the surface.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(brush)
        )
    }
}
