/*
 * Draws the control bar shown over an ad. Inflating its layout in the constructor binds three
 * image buttons, a pod label, a countdown label and a progress bar, and wires each button's click
 * to one of two Callback methods, chosen by a private flag. Each flag also picks its button's
 * icon, so initialize and the show… methods set a flag and then redraw that icon, keeping image
 * and click target in step. Progress and countdown are pushed in from outside through
 * updateProgressAndCountDownText or the separate setters.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dailymotion.player.android.sdk.ads.R
import com.dailymotion.player.android.sdk.ads.utils.ApiMarker
import java.util.concurrent.TimeUnit

@ApiMarker
class AdControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Each flag decides both the icon of its button and which Callback method a click on it calls;
     * all start false until initialize or a show… method sets them.
     */
    private var isPlayButton: Boolean = false
    private var isMutedButton: Boolean = false
    private var isFullscreenButton: Boolean = false

    /**
     * Bound from the inflated layout in initializeLayout; if the layout lacks the matching id this
     * stays null and every safe call on it below is skipped.
     */
    var playPauseButton: ImageButton? = null
    var toggleSoundButton: ImageButton? = null
    var toggleFullscreenButton: ImageButton? = null
    var adPodTextView: TextView? = null
    var countdownTextView: TextView? = null
    var progressBar: ProgressBar? = null

    /**
     * Null until initialize runs, so clicks before then do nothing.
     */
    private var callback: Callback? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.dm_sdk_ads_controls_view,
            this,
            true
        )
        setBackgroundColor(Color.TRANSPARENT)
        // Must run after inflation, since findViewById only finds the children the inflate call
        // has just attached.
        initializeLayout()
    }

    private fun initializeLayout() {
        playPauseButton = findViewById(R.id.playPauseButton)
        // The branch reads the flag at click time, so it follows the latest show… call rather than
        // the state at setup.
        playPauseButton?.setOnClickListener {
            if (isPlayButton) {
                callback?.onPlayButtonClick()
            } else {
                callback?.onPauseButtonClick()
            }
        }

        toggleSoundButton = findViewById(R.id.toggleMuteButton)
        toggleSoundButton?.setOnClickListener {
            if (isMutedButton) {
                callback?.onMutedButtonClick()
            } else {
                callback?.onUnMuteButtonClick()
            }
        }

        toggleFullscreenButton = findViewById(R.id.toggleFullscreenButton)
        toggleFullscreenButton?.setOnClickListener {
            if (isFullscreenButton) {
                callback?.onFullscreenEnterButtonClick()
            } else {
                callback?.onFullscreenExitButtonClick()
            }
        }

        countdownTextView = findViewById(R.id.countdownTextView)
        adPodTextView = findViewById(R.id.adPodTextView)
        progressBar = findViewById(R.id.progressBar)
    }

    private fun setEnterFullscreenButton() {
        toggleFullscreenButton?.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_enter)
    }

    private fun setExitFullscreenButton() {
        toggleFullscreenButton?.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_exit)
    }

    private fun setMutedButton() {
        toggleSoundButton?.setImageResource(R.drawable.dm_sdk_ads_ic_volume_muted)
    }

    private fun setPauseButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_ads_ic_pause)
    }

    private fun setPlayButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_ads_ic_play)
    }

    private fun setUnmuteButton() {
        toggleSoundButton?.setImageResource(R.drawable.dm_sdk_ads_ic_volume)
    }

    private fun updatePlayPauseButtonView() {
        if (isPlayButton) {
            setPlayButton()
        } else {
            setPauseButton()
        }
    }

    private fun updateToggleFullscreenView() {
        if (isFullscreenButton) {
            setEnterFullscreenButton()
        } else {
            setExitFullscreenButton()
        }
    }

    private fun updateToggleSoundButtonView() {
        if (isMutedButton) {
            setMutedButton()
        } else {
            setUnmuteButton()
        }
    }

    fun initialize(
        isPlayButton: Boolean,
        isMutedButton: Boolean,
        isFullscreenButton: Boolean,
        callback: Callback
    ) {
        // The callback is stored before any icon is drawn; then each flag is set and its icon
        // refreshed, one button at a time.
        this.callback = callback
        this.isPlayButton = isPlayButton
        updatePlayPauseButtonView()
        this.isMutedButton = isMutedButton
        updateToggleSoundButtonView()
        this.isFullscreenButton = isFullscreenButton
        updateToggleFullscreenView()
    }

    fun setAdPod(
        current: Int,
        total: Int,
    ) {
        adPodTextView?.text = context.getString(R.string.dm_sdk_ads_pod_text_format, current, total)
    }

    fun setCountdownText(position: Long, duration: Long) {
        // Each value is truncated to whole seconds before subtracting, e.g. duration 30500 ms and
        // position 12900 ms give 30 - 12 = 18 s, shown as minutes 00 and seconds 18.
        val remainingTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
            TimeUnit.MILLISECONDS.toSeconds(position)

        // Minutes are not capped at 59, so 3725 s shows as 62 and 05.
        val minutes = remainingTimeInSeconds / 60
        val seconds = remainingTimeInSeconds % 60

        countdownTextView?.text = context.getString(
            R.string.dm_sdk_ads_countdown_text_format,
            String.format("%02d", minutes),
            String.format("%02d", seconds)
        )
    }

    fun setProgress(progress: Int, max: Int) {
        // Max is set before progress so the bar clamps the new progress against the new range
        // rather than the old one.
        progressBar?.max = max
        progressBar?.progress = progress
    }

    fun showEnterFullscreenButton() {
        isFullscreenButton = true
        updateToggleFullscreenView()
    }

    fun showExitFullscreenButton() {
        isFullscreenButton = false
        updateToggleFullscreenView()
    }

    fun showMutedButton() {
        isMutedButton = true
        updateToggleSoundButtonView()
    }

    fun showPauseButton() {
        isPlayButton = false
        updatePlayPauseButtonView()
    }

    fun showPlayButton() {
        isPlayButton = true
        updatePlayPauseButtonView()
    }

    fun showUnMuteButton() {
        isMutedButton = false
        updateToggleSoundButtonView()
    }

    /**
     * Both values feed the bar directly and the countdown reads them as milliseconds, so progress
     * 12900 and duration 30500 fill about 42% of the bar and show 00 and 18.
     */
    fun updateProgressAndCountDownText(progress: Int, duration: Int) {
        setProgress(progress, duration)
        setCountdownText(progress.toLong(), duration.toLong())
    }

    @ApiMarker
    interface Callback {
        fun onMutedButtonClick()
        fun onUnMuteButtonClick()
        fun onFullscreenEnterButtonClick()
        fun onFullscreenExitButtonClick()
        fun onPlayButtonClick()
        fun onPauseButtonClick()
    }

    companion object {
        /**
         * The three controls of the ad container: each pair of buttons of [Callback] toggles.
         */
        interface UIEventListener : Callback {
            fun onClickToggleFullscreen()
            fun onClickPlayPause()
            fun onClickMuteUnmute()

            /**
             * Both methods of each Callback pair map to one toggle, so an implementer needs only
             * the three methods above and is not told which icon was showing when clicked.
             */
            override fun onMutedButtonClick() = onClickMuteUnmute()
            override fun onUnMuteButtonClick() = onClickMuteUnmute()
            override fun onFullscreenEnterButtonClick() = onClickToggleFullscreen()
            override fun onFullscreenExitButtonClick() = onClickToggleFullscreen()
            override fun onPlayButtonClick() = onClickPlayPause()
            override fun onPauseButtonClick() = onClickPlayPause()
        }
    }
}
