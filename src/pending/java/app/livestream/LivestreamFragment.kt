package app.livestream

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import analytics2.AnalyticsFragment
import app.bookmark.AdPlaceholder
import app.bookmark.TopBarIcon
import app.bookmark.textSizeOf
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.fragments.loadLivestreams as loadLiveEvents
import image.NetworkImage
import theme.AppFonts

class LivestreamFragment : AnalyticsFragment() {
    override val screenName = "News Livestream"

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        return ComposeView(requireContext()).apply {
            setContent {
                LivestreamScreen()
            }
        }
    }

    @Composable
    private fun LivestreamScreen() {
        // Kept across recompositions only; a newly created view starts with an empty list and
        // loads again.
        val events = remember { mutableStateOf<List<LiveEvent>>(emptyList()) }
        // Runs once when the screen enters composition; until the load fills the list, only the ad
        // row is shown.
        LaunchedEffect(Unit) {
            loadLiveEvents(events)
        }
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.md_theme_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBarWithBack()
            Spacer(modifier = Modifier.fillMaxWidth().height(2.dp).background(colorResource(R.color.actionbar_underline_color)))
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                // Items carry no key, so state remembered inside each row follows its position in
                // the list rather than the event itself.
                items(events.value) { event ->
                    LiveItemContainer(event = event, onClick = { openLiveEvent(context, event) })
                }
                // The ad always comes last, after every event, and still appears when the list is
                // empty.
                item {
                    val adPlaceholder = context.resources.getString(R.string.gno_ad_medium_rectangle)
                    AdPlaceholder(adPlaceholder)
                }
            }
        }
    }

    @Composable
    private fun TopBarWithBack() {
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(R.color.md_theme_background)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TopBarIcon(
                iconRes = R.drawable.ic_action_back,
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterVertically),
                onClick = {
                    val activity = context as? MainActivity
                    activity?.selectHomeTab()
                },
            )
            Text(
                text = getString(R.string.news_livestream),
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterVertically),
                color = colorResource(R.color.md_theme_onBackground),
                fontSize = 18.dp.textSizeOf(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.defaultFamily(),
            )
        }
    }

    @androidx.compose.runtime.Composable
    private fun LiveItemContainer(
        event: LiveEvent,
        onClick: () -> Unit,
    ) {
        // Null means not yet known; null and false both render LiveItem, so every row starts in
        // the plain layout and switches to the image layout only once this becomes true.
        val isExpanded = remember { mutableStateOf<Boolean?>(null) }
        // Keyed on the image, so the state is loaded again whenever the event at this position
        // carries a different image, not on every recomposition.
        androidx.compose.runtime.LaunchedEffect(event.image) { loadExpandedState(event.image, isExpanded) }
        if (isExpanded.value == true) {
            LiveItemWithImage(onClick = onClick, event = event)
        } else {
            LiveItem(onClick = onClick, event = event)
        }
    }

    @androidx.compose.runtime.Composable
    fun LiveItem(
        onClick: () -> Unit,
        event: LiveEvent,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            androidx.compose.material.Text(
                text = AnnotatedString.fromHtml(event.eventTitle.trim()),
                color = androidx.compose.ui.res.colorResource(R.color.md_theme_onBackground),
                fontSize = 18.dp.textSizeOf(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.defaultFamily(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The ticker graphic keeps its own width under the title instead of stretching across
            // the row.
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.live_ticker_bg),
                contentDescription = null,
                modifier = Modifier.wrapContentWidth(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )
        }
    }

    @androidx.compose.runtime.Composable
    fun LiveItemWithImage(
        onClick: () -> Unit,
        event: LiveEvent,
    ) {
        // Unlike LiveItem, the image comes first and the title sits below the ticker graphic.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NetworkImage(
                event.image,
                event.eventTitle,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(8.dp))
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.live_ticker_bg),
                contentDescription = null,
                modifier = Modifier.wrapContentWidth(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(2.dp))
            androidx.compose.material.Text(
                text = AnnotatedString.fromHtml(event.eventTitle.trim()),
                color = androidx.compose.ui.res.colorResource(R.color.md_theme_onBackground),
                fontSize = 18.dp.textSizeOf(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.defaultFamily(),
            )
        }
    }

}
