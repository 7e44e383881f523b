package app.bookmark

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** An ad (medium rectangle unless told) of the given ad unit, centred in a full-width row. */
@Composable
fun AdSlot(serialAdUnit: String, adSize: AdSize = AdSize.MEDIUM_RECTANGLE) {
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 8.dp)) {
        AndroidView(
            modifier = Modifier.align(Alignment.Center),
            factory = { context ->
                AdManagerAdView(context).apply {
                    setAdSizes(adSize)
                    setAdUnitId(serialAdUnit)
                    loadAd(AdManagerAdRequest.Builder().build())
                }
            },
            onRelease = { it.destroy() },
        )
    }
}

/** The cards' ad rows: a medium rectangle on phones, a leaderboard on tablets. */
@Composable
fun AdMediumRectangle(adUnit: String) = AdSlot(adUnit)

@Composable
fun AdLeaderboard(adUnit: String) = AdSlot(adUnit, AdSize.LEADERBOARD)

/** The ad row placed at the end of a list. */
@Composable
fun AdPlaceholder(adUnit: String) = AdSlot(serialAdUnit = adUnit)

/** A text size equal to this many dp, so text keeps its size whatever the font scale. */
@Composable
fun Dp.textSizeOf(): TextUnit = with(LocalDensity.current) { this@textSizeOf.toSp() }
