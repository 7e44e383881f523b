/*
 * Shows one banner-sized ad manager ad inside Compose. The factory builds the view once, sets its
 * size and ad unit, and sends a single ad request. onRelease destroys the view when Compose lets
 * it go.
 */
package app.bookmark

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * A banner ad of the given ad unit, loaded once when the view is made.
 */
@Composable
fun AdBanner(adUnitId: String, modifier: Modifier = Modifier.fillMaxWidth()) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AdManagerAdView(context).apply {
                setAdSizes(AdSize.BANNER)
                setAdUnitId(adUnitId)
                // The request is sent from the factory, so recomposing with new arguments neither
                // reloads the ad nor changes its unit.
                loadAd(AdManagerAdRequest.Builder().build())
            }
        },
        onRelease = { it.destroy() }
    )
}
