/*
 * Builds a Compose radio player screen: a scrollable column with a title bar, a station logo, a
 * row of controls and, when a Context is given, a banner ad. The play button and the volume slider
 * each keep their own remembered state, seeded once from the AudioPlayer passed down. They report
 * user actions back through that player's callbacks. The small getter and setter helpers wrap
 * MutableState reads and writes, so the composables and the click handlers share one access path.
 * The preview builds a player whose callbacks reach the top-level handlers at the end of the file.
 */
package app.bookmark

import android.annotation.SuppressLint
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import app.bookmark.AdBanner as BannerAd

fun getSliderValue(state: MutableState<Float>): Float {
    return state.value
}

fun setSliderValue(state: MutableState<Float>, value: Float) {
    state.value = value
}

/*
 * This file contains various composable functions that work together to build the radio player UI.
 */

fun onSliderValueChange(state: MutableState<Float>, value: Float) {
    // Runs on every drag step, so it only moves the local slider state; the player hears the value
    // once, in onVolumeChangeFinished.
    setSliderValue(state, value)
}

@Composable
fun PlayButton(player: AudioPlayer, modifier: Modifier = Modifier) {
    // remember keeps this flag across recompositions and reads player.isPlaying only on first
    // composition, so after that only clicks change the icon.
    val isPlayingState = remember { mutableStateOf(player.isPlaying) }

    IconButton(
        onClick = { onPlayClick(player, isPlayingState) },
        modifier = modifier,
    ) {
        // Shows the play icon while stopped and the pause icon while playing: starting stopped,
        // one click sets the flag to true and the pause icon appears.
        Image(
            painter = painterResource(
                id = if (!isPlaying(isPlayingState)) R.drawable.ic_media_play else R.drawable.ic_media_pause
            ),
            contentDescription = "Play Button"
        )
    }
}

fun isPlaying(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setPlaying(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun onPlayClick(player: AudioPlayer, state: MutableState<Boolean>) {
    // The local flag flips before the player callback runs, so the icon changes on the next
    // recomposition whatever that callback does.
    val currentIsPlaying = isPlaying(state)
    setPlaying(state, !currentIsPlaying)
    player.onPlayButtonClick()
}

fun onPlayButtonClick() {
    // Handle play button click event
    togglePlayback()
}

fun togglePlayback() {
    // Intentionally empty
}

@SuppressLint("VisibleForTests")
@Composable
fun RadioComposable(context: Context? = null, player: AudioPlayer) {
    // verticalScroll lets the stack scroll when the logo, controls and banner are taller than the
    // screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        TopBar(stringResource(R.string.audio_live_streaming))
        RadioImage(
            R.drawable.dzbb_super_radio_logo, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 20.dp, end = 10.dp)
        )
        RadioPlayer(player)
        // The banner reads its ad unit id through the Context, so with a null context, as in
        // RadioPreview, no banner is drawn.
        context?.let {
            BannerAd(it.resources.getString(R.string.gno_ad_medium_rectangle))
        }
    }
}

@Composable
fun RadioImage(
    imageRes: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "Image",
            modifier = Modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun RadioPlayer(player: AudioPlayer) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row displaying player controls
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.md_theme_background))
        ) {
            // Children sit left to right in this order: the small station image, a 170 dp volume
            // slider, then the play button.
            RadioImage(R.drawable.dzbb_594, modifier = Modifier.padding(start = 5.dp, top = 3.dp))
            VolumeSlider(Modifier
                .width(170.dp)
                .padding(end = 5.dp), player)
            PlayButton(player, Modifier.background(Color.Transparent))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RadioPreview() {
    // The callbacks forward to the top-level handlers in this file, and a volume of 50 puts the
    // slider thumb at the middle of its 0 to 100 range.
    val audioPlayer = AudioPlayer(
        onPlayButtonClick = { onPlayButtonClick() },
        onVolumeChanged = { onVolumeChanged(it) },
        isPlaying = false, // Set initial playing state
        volume = 50.0f // Set initial volume
    )

    RadioComposable(player = audioPlayer)
}

@Composable
fun VolumeSlider(modifier: Modifier = Modifier, player: AudioPlayer) {
    // Seeded once from player.volume and kept across recompositions, so later changes to the
    // player's volume are not read back into the slider.
    val sliderState = remember { mutableStateOf(player.volume) }

    Slider(
        value = getSliderValue(sliderState),
        onValueChange = { onSliderValueChange(sliderState, it) },
        modifier = modifier,
        valueRange = 0f..100f,
        onValueChangeFinished = { onVolumeChangeFinished(player, sliderState) },
        colors = SliderDefaults.colors(
            thumbColor = Color.Red,
            activeTrackColor = Color.Red,
            inactiveTrackColor = Color.Transparent
        )
    )
}

fun onVolumeChangeFinished(player: AudioPlayer, state: MutableState<Float>) {
    // toInt truncates toward zero, so a slider value of 42.7 reaches the player as 42.
    player.onVolumeChanged(getSliderValue(state).toInt())
}

fun onVolumeChanged(value: Int) {
    // Handle volume change event
    changeVolume(value)
}

fun changeVolume(value: Int) {
    // Intentionally empty
}
