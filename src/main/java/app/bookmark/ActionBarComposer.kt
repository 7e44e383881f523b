/*
 * Builds the pieces of a top app bar with Jetpack Compose: a title bar, plus icon, image and
 * Lottie helpers for its slots. TopBar lays out an optional navigation composable, then either a
 * logo image or a bold title inside TopAppBar's title slot, and passes actions and colors straight
 * through. ThemedIcon picks one of two drawables and hands it to TopBarIcon, which wraps the image
 * in an IconButton. TopBarLottie loads an animation from a raw resource and loops it as a
 * clickable element.
 */
package app.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.eldera.eleksyon.R
import theme.appFontFamily

// Shows activeIconRes while isActive is set, iconRes otherwise.
@Composable
fun ThemedIcon(modifier: Modifier = Modifier, isActive: Boolean, iconRes: Int, activeIconRes: Int, onClick: () -> Unit) {
    // Only the chosen resource id depends on isActive; the modifier and click handler are the same
    // in both states.
    TopBarIcon(if (isActive) {
        activeIconRes} else {
        iconRes}, modifier, onClick)
}

/**
 * The color defaults call colorResource, so they come from the app's color resources unless the
 * caller passes its own colors.
 */
@Composable
fun TopBar(appBarTitle: String, logoRes: Int = 0, maxLines: Int = 1, navigationIcon: @Composable (() -> Unit)? = null, actions: @Composable RowScope.() -> Unit = {}, backgroundColor: Color = colorResource(R.color.md_theme_background), contentColor: Color = colorResource(R.color.md_theme_onBackground)) {
    Column {
        TopAppBar(title = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The navigation composable is drawn inside the title Row, and TopAppBar's own
                // navigationIcon slot gets null below, so it sits directly before the logo or
                // text.
                navigationIcon?.invoke()
                // A logo replaces the text title when one is given.
                if (logoRes > 0) {
                    // A logoRes of 0 (the default) or below selects the text title instead; the
                    // logo is drawn 150 dp wide.
                    TopBarImage(logoRes, Modifier.width(150.dp))
                } else {
                    // The 8 dp gap only separates the text from a navigation icon; with no icon
                    // the title starts flush.
                    if (navigationIcon != null) {
                        Spacer(Modifier.width(8.dp))
                    }
                    // The title shows at most maxLines lines, one by default, and ends in an
                    // ellipsis when it overflows.
                    Text(
                        text = appBarTitle, fontSize = dpToSp(18.dp), fontWeight = FontWeight.Bold, fontFamily = appFontFamily, overflow = TextOverflow.Ellipsis, maxLines = maxLines
                    )
                }
            }
        }, navigationIcon = null, actions = actions, backgroundColor = backgroundColor, contentColor = contentColor)
    }
}

@Composable
fun TopBarIcon(iconRes: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Image(painter = painterResource(iconRes), contentDescription = "TopBarIcon")
    }
}

@Composable
fun TopBarImage(imageRes: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
    ) {
        // The same modifier is applied to both the Column and the Image, so a width such as
        // TopBar's 150 dp sizes each of them.
        Image(
            painter = painterResource(imageRes), contentDescription = "Image", modifier = modifier, alignment = Alignment.Center, contentScale = contentScale
        )
    }
}

@Composable
fun TopBarLottie(lottieRes: Int, size: Dp = 80.dp, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Reading value makes this recompose when the composition finishes loading; until then it is
    // null.
    val compile = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes)).value
    // An iterations count of Integer.MAX_VALUE keeps the animation looping, and size is applied
    // before clickable, so the tap area matches the square, 80 dp by default.
    LottieAnimation(
        compile, modifier.size(size)
            .clickable { onClick() },
        iterations = Integer.MAX_VALUE
    )
}
