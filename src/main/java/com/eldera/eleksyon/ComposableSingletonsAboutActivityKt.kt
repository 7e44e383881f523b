/*
 * Holds two shared composable lambdas for lazy list items. One draws a one dp divider tinted with
 * the red_news colour, and the other draws the logo image scaled to fit its bounds.
 */
package com.eldera.eleksyon

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsAboutActivityKt {
    @JvmField
    val aboutDividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(color = colorResource(R.color.red_news), thickness = 1.dp)
    }

    @JvmField
    val aboutLogoLambda: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.eldera_about_logo),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}
