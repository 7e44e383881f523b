/*
 * Supplies two reusable lazy-list item lambdas for an about screen: a one-dp divider tinted from a
 * color resource and a logo image scaled to fit.
 */
package app.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R

object AboutActivityComposables {
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = colorResource(id = R.color.red_news),
            thickness = 1.dp
        )
    }

    /**
     * Has no content description, so accessibility services treat the logo as decorative.
     */
    val logoItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.eldera_about_logo),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }

}
