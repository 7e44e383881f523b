/*
 * Builds the pieces of a Compose top app bar. TopBar wraps a Material TopAppBar in a Row and picks
 * its title content: a drawable logo when imageRes is positive, otherwise bold title text.
 * Navigation icon, actions and colors pass straight through to TopAppBar. TopBarIcon is a
 * clickable drawable button for the actions slot, and TopBarImage centers a drawable for the logo.
 */
package com.eldera.eleksyon.jetpack_compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import fonts.AppFont

@Composable
fun TopBar(
    appBarTitle: String,
    @DrawableRes imageRes: Int = 0,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = colorResource(id = R.color.md_theme_background),
    contentColor: Color = colorResource(id = R.color.md_theme_onBackground)
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TopAppBar(
            title = {
                // Show the logo image when one is given, otherwise the title text
                when {
                    // imageRes defaults to 0, which selects the text branch. Any positive id shows
                    // the image instead, and appBarTitle is then not drawn at all.
                    imageRes > 0 -> {
                        TopBarImage(
                            resId = imageRes,
                            modifier = Modifier.size(150.dp)
                        )
                    }

                    else -> {
                        Text(
                            text = appBarTitle,
                            fontSize = 18.dp.fontSize(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFont.regular()
                        )
                    }
                }
            },
            navigationIcon = navigationIcon,
            actions = actions,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }
}

@Composable
fun TopBarIcon(
    @DrawableRes resId: Int, modifier: Modifier = Modifier, onClick: () -> Unit
) {
    IconButton(
        modifier = modifier, onClick = onClick
    ) {
        // Every icon built here gets the same fixed content description, whatever drawable it
        // shows.
        Image(
            painter = painterResource(id = resId),
            contentDescription = "TopBarIcon"
        )
    }
}

@Composable
private fun TopBarImage(
    @DrawableRes resId: Int, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Fit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same modifier is applied to both the Row and the Image. With the size(150.dp) that
        // TopBar passes, both the row and the image are 150 dp square.
        Image(
            painter = painterResource(resId),
            contentDescription = "Image",
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = scale
        )
    }
}
