/*
 * Holds shared composable lambdas as single stored values, so each caller of a field reuses the
 * same instance. They are a shimmer placeholder for animated-visibility content, a 24 dp up-arrow
 * icon labelled "Back to top", and four Section headers with fixed titles.
 */
package app.fragments2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import app.bookmark.SectionShimmer

object HeadlinesComposableSingletons {
    /**
     * Needs an AnimatedVisibilityScope receiver, so it can only run as content of an
     * animated-visibility block.
     */
    internal val `lambda$-1887992532`: @Composable AnimatedVisibilityScope.() -> Unit = {
        SectionShimmer()
    }

    /**
     * The content description is the text accessibility services read for the icon.
     */
    internal val `lambda$1491860244`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.outline_keyboard_arrow_up_24),
            contentDescription = "Back to top",
            modifier = Modifier.size(24.dp)
        )
    }


    /**
     * Each Section field below differs only in its fixed title.
     */
    internal val `lambda$920671427`: @Composable () -> Unit = {
        Section("Just In")
    }

    internal val `lambda$-583702640`: @Composable () -> Unit = {
        Section("Latest Photos")
    }



    internal val `lambda$-35785533`: @Composable () -> Unit = {
        Section("Trending")
    }

    internal val `lambda$1128796499`: @Composable () -> Unit = {
        Section("Latest Videos")
    }
}
