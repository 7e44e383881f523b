/*
 * Builds a scrollable radio screen with a title bar, a station logo, a player row and, when a
 * Context is supplied, an advertisement block. RadioComposable lays these parts out top to bottom.
 * It hands one RadioPlayerState to the volume slider and the play button. Each of those two
 * controls copies its starting value from that state into its own remembered state. It then
 * reports user changes back through the state's callbacks. RadioPreview renders the screen with no
 * Context and callbacks that do nothing.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R

@Composable
fun RadioComposable(context: Context? = null, player: RadioPlayerState) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(state = scrollState),
    ) {
        TopBar(title = stringResource(id = R.string.audio_live_streaming))

        RadioImage(R.drawable.dzbb_super_radio_logo, Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 20.dp, end = 10.dp)
        )

        RadioPlayer(player)

        // The ad is added only when a Context is passed, because its unit id is read from
        // resources. With the default null, as in the preview, the screen ends after the player.
        context?.let { androidContext ->
            val adUnitId = androidContext.resources.getString(R.string.gno_ad_medium_rectangle)
            advertisementComposable(adUnitId)
        }
    }
}

@Composable
private fun RadioImage(resId: Int, modifier: Modifier = Modifier) {
    // The Column centers the image inside whatever size the caller's modifier gives. For the logo
    // that is the full width minus 10dp padding on each side.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = "Image",
            modifier = Modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun RadioPlayer(player: RadioPlayerState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.md_theme_background)),
        ) {
            // The small image gets no width, so it takes its own size. The slider is fixed at
            // 170dp and the play button follows it.
            RadioImage(R.drawable.dzbb_594, Modifier.padding(start = 5.dp, top = 3.dp))

            // Volume slider
            VolumeSlider(Modifier
                .width(170.dp)
                .padding(end = 5.dp),
                player,
            )

            // Play button
            PlayButton(player, Modifier.background(Color.Transparent))
        }
    }
}

@Composable
private fun VolumeSlider(modifier: Modifier = Modifier,
                         player: RadioPlayerState,
) {
    // remember has no key, so player.volume is read only when this slider first enters
    // composition. Later changes to player.volume are not shown while it stays composed.
    var sliderPosition by remember { mutableStateOf(player.volume) }

    // Dragging updates only the local position. The player is told once, when the drag finishes,
    // and the value is truncated to Int, so 57.8 becomes 57.
    Slider(
        value = sliderPosition,
        onValueChange = { sliderPosition = it },
        modifier = modifier,
        valueRange = 0f..100f,
        onValueChangeFinished = {
            player.onVolumeChange(sliderPosition.toInt())
        },
        colors = SliderDefaults.colors(
            thumbColor = Color.Red,
            activeTrackColor = Color.Red,
            inactiveTrackColor = Color.Transparent
        ),
    )
}

@Composable
private fun PlayButton(player: RadioPlayerState, modifier: Modifier = Modifier) {
    // This is seeded once from player.isPlaying, like the slider. It is flipped locally before
    // onPlayClick is called, so the icon changes whatever the player does.
    var isPlaying by remember { mutableStateOf(player.isPlaying) }
    IconButton(
        onClick = {
            isPlaying = !isPlaying
            player.onPlayClick()
        },
        modifier = modifier
    ) {
        // The play icon shows while not playing, and the pause icon shows while playing.
        Image(
            painter = painterResource(id = if (!isPlaying) R.drawable.ic_media_play else R.drawable.ic_media_pause),
            contentDescription = "Play Button",
        )
    }
}

// Preview
@Composable
fun RadioPreview() {
    // No context is given here, so the ad step is skipped.
    RadioComposable(
        player = RadioPlayerState(
            isPlaying = false,
            volume = 50f,
            onPlayClick = ::onPlayButtonClick,
            onVolumeChange = ::onVolumeChanged
        )
    )
}

/**
 * This does nothing, so preview clicks only toggle the icon.
 */
private fun onPlayButtonClick() {
}

/**
 * This does nothing, so slider changes in the preview reach no player.
 */
private fun onVolumeChanged(value: Int) {
}
