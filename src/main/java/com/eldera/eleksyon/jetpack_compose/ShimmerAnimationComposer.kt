/*
 * Draws grey placeholder skeletons for screens whose content is still loading. Each box in them
 * has a translucent gradient band that sweeps from left to right. ShimmerSurface is the only
 * drawing block: every other composable places instances of it at fixed sizes inside rows, columns
 * and boxes. The private pieces (DetailHeader, ParagraphItems, Headline, Item, PhotoVideoItem,
 * ListShimmer, LottoItem) are combined into the public screens. Each surface owns its own infinite
 * transition, so no animation state is shared between boxes. Backgrounds come from the
 * R.color.md_theme_background resource.
 */
package com.eldera.eleksyon.jetpack_compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R

/**
 * Surface filled with a linear gradient whose end point is animated endlessly,
 * which produces the shimmer effect of the loading placeholders.
 */
@Composable
fun ShimmerSurface(
    gradient: List<Color>,
    shape: Shape = RectangleShape,
    translateAnimationStart: Float,
    translateAnimationEnd: Float,
    modifier: Modifier = Modifier
) {

    // The transition is remembered across recompositions, so the animation keeps running instead
    // of restarting on each frame; the empty labels only affect tooling.
    val transition = rememberInfiniteTransition(label = "")
    // The value moves linearly from start to end in 1000 ms and then jumps back to start (Restart,
    // not Reverse). For example, with 0f to 1000f it reads 250f after 250 ms and returns to 0f at
    // 1000 ms. Reading translate.value during composition makes this function recompose every
    // frame, which rebuilds the brush below.
    val translate = transition.animateFloat(
        initialValue = translateAnimationStart,
        targetValue = translateAnimationEnd,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The gradient runs horizontally from x = 0 to x = translate, in pixels rather than dp. With
    // the default Clamp tile mode, everything right of the end point keeps the last colour. With
    // the usual 0.9/0.2/0.9 alpha list, the faint middle band sits at translate / 2. At translate
    // = 600f it is at x = 300 px, so the band only crosses a box while translate is under twice
    // the box width.
    val brush = Brush.linearGradient(
        colors = gradient,
        start = Offset(x = 0f, y = 0f),
        end = Offset(x = translate.value, y = 0f)
    )
    // Surface clips its content to shape, which is how CircleShape yields round dots in LottoItem.
    Surface(
        modifier = modifier,
        shape = shape
    ) {
        // The spacer fills whatever size the caller's modifier gives the surface. When only a
        // height is given, as in DetailHeader, fillMaxSize stretches it to the widest size the
        // parent allows.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = brush)
        )
    }
}

/**
 * Avatar square with two text bars, followed by the banner-and-title block and five paragraph
 * lines.
 */
@Preview
@Composable
fun CoverStoryShimmer() {

    val baseColor = Color.LightGray
    val gradient = listOf(
        baseColor.copy(alpha = 0.9f),
        baseColor.copy(alpha = 0.2f),
        baseColor.copy(alpha = 0.9f)
    )
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.md_theme_background))
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The 3000f end value makes this band travel 3000 px per second, three times as fast
            // as the 1000f bars beside it.
            ShimmerSurface(
                gradient = gradient,
                translateAnimationStart = 0f,
                translateAnimationEnd = 3000f,
                modifier = Modifier
                    .size(50.dp, 50.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            ) {
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(50.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(200.dp, 10.dp))
            }
        }
        DetailHeader()
        // A spacer with only padding(5.dp) has no content, so it takes 10 dp in each direction: 5
        // dp on both sides.
        Spacer(modifier = Modifier.padding(5.dp))
        ParagraphItems()
    }
}

@Composable
fun LottoShimmer() {

    Column(modifier = Modifier
        .background(color = colorResource(id = R.color.md_theme_background))) {

        for (i in 1..3){
            LottoItem()
        }

    }
}

@Preview
@Composable
fun MediaSectionShimmer() {

    Column(modifier = Modifier
        .background(color = colorResource(id = R.color.md_theme_background))) {


        // Passing false makes every list row a PhotoVideoItem instead of a news Item.
        ListShimmer(false)

    }
}

/**
 * Full-width headline banner above five news rows.
 */
@Preview
@Composable
fun SectionShimmer() {

    Column(modifier = Modifier
        .background(color = colorResource(id = R.color.md_theme_background))) {

        Headline()
        ListShimmer()

    }
}

/**
 * Header, paragraph, then a 30 dp gap and a list of five news rows.
 */
@Preview
@Composable
fun DetailShimmer() {

    Column(modifier = Modifier
        .background(color = colorResource(id = R.color.md_theme_background))) {
        DetailHeader()
        Spacer(modifier = Modifier.padding(5.dp))
        ParagraphItems()
        // Together with the next two spacers this adds 30 dp, at 10 dp per padding-only spacer.
        Spacer(modifier = Modifier.padding(5.dp))
        Spacer(modifier = Modifier.padding(5.dp))
        Spacer(modifier = Modifier.padding(5.dp))
        // ListShimmer applies its own verticalScroll; this outer column itself does not scroll.
        ListShimmer()

    }
}

/**
 * A 200 dp-high full-width banner followed by three centred title bars.
 */
@Preview
@Composable
private fun DetailHeader() {

    val gradient = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f)
    )
    Surface(
        color = colorResource(id = R.color.md_theme_background)) {

        Column(modifier = Modifier) {
            ShimmerSurface(
                gradient = gradient,
                translateAnimationStart = 0f,
                translateAnimationEnd = 3000f,
                modifier = Modifier
                    .height(200.dp))

            // This height spacer and the two padding spacers after it add 5 + 10 + 10 = 25 dp
            // before the title bars.
            Spacer(modifier = Modifier.height(5.dp))

            Spacer(modifier = Modifier.padding(5.dp))
            Spacer(modifier = Modifier.padding(5.dp))
            // CenterHorizontally centres the 50 dp and 100 dp bars, while the fillMaxWidth bar
            // spans the width between the 10 dp side paddings.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShimmerSurface(
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    gradient = gradient,
                    modifier = Modifier
                        .size(50.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    gradient = gradient,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    gradient = gradient,
                    modifier = Modifier
                        .size(100.dp, 10.dp)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Five 10 dp bars that look like lines of a paragraph, each followed by 5 dp.
 */
@Preview
@Composable
private fun ParagraphItems() {

    val gradient = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f)
    )
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = colorResource(id = R.color.md_theme_background)
    ){
        Column(modifier = Modifier
            .fillMaxWidth()) {
            // index runs from 0 to 4, so indices 0 to 3 give full-width lines and only index 4
            // takes the else branch.
            repeat(5){
                index ->
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                ) {

                    // The last line of the paragraph is drawn shorter
                    if (index < 4){
                        ShimmerSurface(
                            gradient = gradient,
                            translateAnimationStart = 0f,
                            translateAnimationEnd = 1000f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp))
                    }else{

                        ShimmerSurface(
                            gradient = gradient,
                            translateAnimationStart = 0f,
                            translateAnimationEnd = 1000f,
                            modifier = Modifier
                                .size(100.dp, 10.dp))

                    }
                    // The spacer follows every line, including the last, so the block ends with 5
                    // dp of space.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
    }
}

/**
 * A 200 dp banner with three text bars laid over its lower-left corner.
 */
@Preview
@Composable
private fun Headline() {

    Box(modifier = Modifier
        .background(color = colorResource(id = R.color.md_theme_background))
        .fillMaxWidth()
        .height(200.dp)) {
        // As the first child of the Box, this surface is drawn underneath the text bars.
        ShimmerSurface(
            gradient = listOf(
                Color.LightGray.copy(alpha = 0.9f),
                Color.LightGray.copy(alpha = 0.2f),
                Color.LightGray.copy(alpha = 0.9f)
            ),
            translateAnimationStart = 0f,
            translateAnimationEnd = 3000f,
            modifier = Modifier
                .fillMaxSize() ,
        )

        // Drawn after the banner and therefore on top of it. The 12 dp padding plus the column's
        // 10 dp horizontal padding puts the bars 22 dp from the left edge and 12 dp from the
        // bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            contentAlignment = Alignment.BottomStart
        ) {

            // These bars use Color.Gray instead of LightGray so that they stay visible against the
            // LightGray banner underneath.
            val gradient = listOf(
                Color.Gray.copy(alpha = 0.9f),
                Color.Gray.copy(alpha = 0.2f),
                Color.Gray.copy(alpha = 0.9f)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            ) {
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(50.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(200.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(100.dp, 10.dp))
            }
        }
    }
}

/**
 * News row placeholder: a 120 × 100 dp thumbnail with three bars of 50, 200 and 100 dp to its
 * right.
 */
@Preview
@Composable
private fun Item() {

    val gradient = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f)
    )
    Surface(color = colorResource(id = R.color.md_theme_background)) {

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)

        ) {
            ShimmerSurface(
                translateAnimationStart = 0f,
                translateAnimationEnd = 3000f,
                gradient = gradient,
                modifier = Modifier
                    .size(120.dp, 100.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            ) {
                ShimmerSurface(
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    gradient = gradient,
                    modifier = Modifier
                        .size(50.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    gradient = gradient,
                    modifier = Modifier
                        .size(200.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    gradient = gradient,
                    modifier = Modifier
                        .size(100.dp, 10.dp))
            }
        }
    }
}

/**
 * Media row placeholder: a full-width 200 dp image area with three left-aligned bars below it and
 * 10 dp of space after.
 */
@Preview
@Composable
private fun PhotoVideoItem() {

    val gradient = listOf(
        Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f)
    )
    Surface(color = colorResource(id = R.color.md_theme_background)) {

        Column(modifier = Modifier) {
            ShimmerSurface(
                gradient = gradient,
                translateAnimationStart = 0f,
                translateAnimationEnd = 3000f,
                modifier = Modifier
                    .height(200.dp))


            Spacer(modifier = Modifier.height(5.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            ) {
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(50.dp, 10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp))
                Spacer(modifier = Modifier.height(5.dp))
                ShimmerSurface(
                    gradient = gradient,
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 1000f,
                    modifier = Modifier
                        .size(100.dp, 10.dp))
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Five rows in a column that scrolls vertically. isNews (true by default) picks Item rows, and
 * false picks PhotoVideoItem rows. rememberScrollState keeps the scroll offset across
 * recompositions.
 */
@Preview
@Composable
private fun ListShimmer(isNews: Boolean = true) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The flag is checked on every pass but does not change, so all five rows are of the same
        // kind.
        for (i in 1..5){
            if (isNews){
                Item()
            }else{
                PhotoVideoItem()
            }
        }
    }
}

/**
 * One lotto block: a 50 dp title bar, then two groups, each a label bar above a row of six
 * circles.
 */
@Composable
private fun LottoItem() {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val gradient = listOf(
            Color.LightGray.copy(alpha = 0.9f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.9f)
        )
        ShimmerSurface(
            gradient = gradient,
            translateAnimationStart = 0f,
            translateAnimationEnd = 3000f,
            modifier = Modifier
                .width(50.dp)
                .height(10.dp))

        // A 40 dp gap, since padding(20.dp) with no content counts on both sides.
        Spacer(modifier = Modifier.padding(20.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each pass draws a label bar, a 10 dp gap, a row of circles and a 20 dp gap. Each row
            // is 6 × (30 + 10) = 240 dp wide, because a 10 dp spacer also follows the last circle.
            for (i in 1..2){
                ShimmerSurface(
                    gradient = listOf(
                        Color.LightGray.copy(alpha = 0.9f),
                        Color.LightGray.copy(alpha = 0.2f),
                        Color.LightGray.copy(alpha = 0.9f)
                    ),
                    translateAnimationStart = 0f,
                    translateAnimationEnd = 3000f,
                    modifier = Modifier
                        .width(50.dp)
                        .height(10.dp))
                Spacer(modifier = Modifier.padding(5.dp))
                Row(modifier = Modifier) {
                    for (j in 1..6){
                        // CircleShape is the only non-default shape used in this document; the
                        // Surface clip turns the 30 dp square into a dot.
                        ShimmerSurface(
                            gradient = listOf(
                                Color.LightGray.copy(alpha = 0.9f),
                                Color.LightGray.copy(alpha = 0.2f),
                                Color.LightGray.copy(alpha = 0.9f)
                            ),
                            shape = CircleShape,
                            translateAnimationStart = 0f,
                            translateAnimationEnd = 3000f,
                            modifier = Modifier
                                .size(30.dp))
                        Spacer(modifier = Modifier.padding(5.dp))
                    }
                }
                Spacer(modifier = Modifier.padding(10.dp))
            }
        }
    }
}

@Preview
@Composable
private fun SectionShimmerPreview(){
    SectionShimmer()
}

@Preview
@Composable
private fun MediaSectionShimmerPreview(){
    MediaSectionShimmer()
}

/**
 * This is the only preview entry for LottoShimmer, which is not annotated itself.
 */
@Preview
@Composable
private fun LottoShimmerPreview() {
    LottoShimmer()
}

@Preview
@Composable
private fun DetailShimmerPreview() {
    DetailShimmer()
}

@Preview
@Composable
private fun CoverStoryShimmerPreview() {
    CoverStoryShimmer()
}
