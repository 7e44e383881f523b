/*
 * Shows a screen of live audio stations inside a fragment, built with Jetpack Compose.
 * onCreateView hosts a ComposeView whose content is LivestreamScreen. LivestreamScreen keeps a
 * Resource in Compose state, passes that state to loadLivestreams once, and redraws whenever its
 * payload or exception changes. With station items it shows an intro text, one LiveItem per
 * station that calls play on click, and an ad slot after them; with no items and no exception it
 * shows a shimmer box, and with an exception it shows a NoInternetView. LiveItem picks a logo
 * drawable by matching the station name.
 */
package app.livestream

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics2.AnalyticsFragment
import app.bookmark.AdSlot
import app.bookmark.NoInternetView
import app.bookmark.TopBar
import app.network.Resource
import app.shimmer.shimmerBrush
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R

class AudioLivestreamFragment : AnalyticsFragment() {

    override val screenName: String
        get() = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws when the fragment is detached, but onCreateView runs while
        // attached, so the view gets the host's context.
        return ComposeView(requireContext()).apply {
            setContent { LivestreamScreen() }
        }
    }
    @SuppressLint("LocalContextResourcesRead")
    @Composable
    private fun LivestreamScreen() {
        // Starts with both payload and exception null, which the checks below treat as loading:
        // list is null and exception is null, so the shimmer shows. remember keeps one holder
        // across recompositions, so loadLivestreams writes into the same state this screen reads.
        val response = remember { mutableStateOf(Resource<AudioLivestreamResponse>(null, null)) }
        // Keyed on Unit, so the load starts once when the screen enters composition, is not
        // restarted on recomposition, and is cancelled when the screen leaves.
        LaunchedEffect(Unit) { loadLivestreams(response) }
        val context = LocalContext.current
        val resource = response.value
        // Null both when payload is null and when payload has null items.
        val list = resource.payload?.items

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.md_theme_background)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopBarDefault()
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(colorResource(id = R.color.actionbar_underline_color)),
            )

            // A payload whose items are null draws nothing here, and because list is null the
            // shimmer below still shows.
            if (resource.payload != null) {
                list?.let { stations ->
                    Text(
                        text = "Listen to the Live Audio Streaming of Acme Broadcasting's AM and FM stations",
                        modifier = Modifier
                            .padding(16.dp),
                        color = colorResource(id = R.color.md_theme_onBackground),
                        fontSize = if (MainActivity.isTabletState) 20.sp else 14.sp,
                        fontFamily = FontFamily(Font(R.font.lora_variablefont_wght, FontWeight.Normal))
                    )
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp)
                    ) {
                        // Each click lambda captures the context read from LocalContext above and
                        // hands it to play.
                        items(stations) { livestream ->
                            LiveItem(livestream) {
                                livestream.play(context)
                            }
                        }
                        // A single ad item after all stations, so it scrolls with the list instead
                        // of staying fixed.
                        item {
                            AdSlot(
                                serialAdUnit = context.resources.getString(R.string.gno_ad_medium_rectangle)
                            )
                        }
                    }
                }
            }
            if (list == null && resource.exception == null) {
                // Loading placeholder while no stations are available
                val shimmer = listOf(
                    colorResource(id = R.color.md_theme_onBackground).copy(alpha = 0.3f),
                    colorResource(id = R.color.md_theme_onBackground).copy(alpha = 0.8f),
                    colorResource(id = R.color.md_theme_onBackground).copy(alpha = 0.3f)
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(shimmerBrush(shimmer))
                )
            }
            // Checked on its own, so on failure the error view is drawn in place of the shimmer when
            // no items arrived.
            if (resource.exception != null) {
                // Drawn whenever an exception is set, so a payload and an exception together show
                // both the list above and this view.
                NoInternetView(retryClick = {})
            }
        }
    }

    @Composable
    fun LiveItem(
        item: AudioLivestreamItem,
        onClick: () -> Unit,
    ) {
        // The match is case-insensitive and checked in order, so a name such as "DZBB 594" gets
        // the first logo, and a name containing neither text gets the notification logo. remember
        // has no key, so the choice is fixed at this slot's first composition.
        val logo = remember {
            mutableIntStateOf(
                when {
                    item.station.contains("dzbb", true) -> R.drawable.dzbb_super_radio_logo
                    item.station.contains("dwls", true) -> R.drawable.dwls
                    else -> R.drawable.logo_notification
                }
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Light gray background box to center the image
            Column(
                modifier = Modifier
                    .fillMaxWidth(if (MainActivity.isTabletState) 0.6f else 0.8f)
                    .wrapContentHeight()
                    .align(Alignment.Center)
                    .background(Color(android.graphics.Color.parseColor("#F7F7F7")))
                    .clickable { onClick() },
            ) {
                // Fit scales the logo to fit the 300 dp (tablet) or 200 dp (phone) area without
                // cropping, keeping its aspect ratio.
                Image(
                    painter = painterResource(logo.intValue),
                    contentDescription = item.station,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (MainActivity.isTabletState) 300.dp else 200.dp),
                    contentScale = ContentScale.Fit
                )
                // Sits inside the clickable, gray column, so these 16 dp below the logo are part
                // of the tap target and background.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    @Composable
    fun TopBarDefault() {
        TopBar(
            appBarTitle = stringResource(R.string.audio_live_streaming),
        )
    }
}
