/*
 * Shows the player's container view in a frameless, full-window dialog. When the view is first
 * created, it takes the shared container from FullscreenConfig.playerView and moves it out of its
 * inline parent into this dialog's root. It then flips the controller's fullscreen flag, sends
 * FullscreenChangeEvent and requests the configured orientation. The orientation helper runs only
 * between onResume and onPause. On exit, by the back key or a direct call, it restores the saved
 * orientation, dismisses, and moves the container back to the inline player. It then clears
 * FullscreenConfig and flips the flag again.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.dailymotion.player.android.sdk.Orientation
import com.dailymotion.player.android.sdk.PlayerContainerView
import com.dailymotion.player.android.sdk.R
import com.dailymotion.player.android.sdk.utils.Keep2
import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangeEvent

/**
 * @exclude
 */
@Keep2
internal class FullscreenPlayerWebViewDialogFragment : DialogFragment() {
    private var rootContainer: FrameLayout? = null
    private var orientationHelper: FullscreenOrientationHelper? = null
    /**
     * Captured in onCreate from the activity and restored on exit; keeps this landscape default if
     * there was no activity then.
     */
    private var orientationBeforeFullscreen: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    /**
     * Set only by addContainerView; while null, the fullscreen toggle and fade-in in onViewCreated
     * are skipped.
     */
    private var containerView: PlayerContainerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
        activity?.let { activity ->
            orientationBeforeFullscreen = activity.requestedOrientation
            orientationHelper = FullscreenOrientationHelper(activity)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Also called again in onStart, so the full-window layout and back-key handling are
        // reapplied once the dialog is started.
        setupActivityForFullscreen()
        val view = inflater.inflate(
                R.layout.dm_sdk_fragment_dialog_fullscreen_player_webview,
                container,
                false
        )
        // Must be assigned before addContainerView below, or the container is stored but never
        // attached.
        rootContainer = view.findViewById(R.id.rootContainer)

        // Registered first and read back right after, so fragment is this instance here.
        FullscreenConfig.fragment = this
        val currentContainer = FullscreenConfig.playerView?.containerView
        val fragment = FullscreenConfig.fragment
        if (currentContainer != null && fragment != null) {
            // A view can have only one parent, so it is detached from the inline layout before
            // being added here.
            val parent = currentContainer.parent
            if (parent is ViewGroup) {
                parent.removeView(currentContainer)
            }
            fragment.addContainerView(currentContainer)
        }
        // Non-null only if addContainerView just ran above.
        containerView?.adContainerView?.let {
            it.resizeVideoView()
            it.showExitFullscreenButton()
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        orientationHelper?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationHelper?.enable()
    }

    override fun onStart() {
        super.onStart()
        setupActivityForFullscreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after a state restore, the flag is not flipped again and the
        // orientation is not re-requested.
        if (savedInstanceState == null) {
            containerView?.playerWebView?.let { playerWebView ->
                val controller = playerWebView.controller
                // Flips rather than sets, so entering and the flip in exitFullscreenDialogFragment
                // cancel out.
                controller.isFullscreen = !controller.isFullscreen
                controller.commandBridge.send(FullscreenChangeEvent())
            }
            fadeInContainerView()
            val lockOrientationOnFullscreen = FullscreenConfig.fullscreenOrientation
            // Example: ReversePortrait maps to SCREEN_ORIENTATION_REVERSE_PORTRAIT, then below to
            // ScreenOrientation.REVERSE_PORTRAIT; a null config gives landscape.
            val activityOrientation = when (lockOrientationOnFullscreen) {
                null -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                is Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                is Orientation.ReversePortrait -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                is Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                is Orientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
            val orientation = when (activityOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> ScreenOrientation.REVERSE_LANDSCAPE
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> ScreenOrientation.REVERSE_PORTRAIT
                else -> ScreenOrientation.LANDSCAPE
            }
            activity?.requestedOrientation = activityOrientation
            // Both orientations start at the requested one, and enabled is reset because disable()
            // clears it.
            orientationHelper?.let { helper ->
                helper.currentOrientation = orientation
                helper.unlockOrientation = orientation
                helper.enabled = true
            }
        }
    }

    private fun fadeInContainerView() {
        containerView?.let { container ->
            container.alpha = 0f
            // Fades from transparent to opaque over FADE_IN_DURATION, 300 ms.
            container.animate().alpha(1f).setDuration(FADE_IN_DURATION).start()
        }
    }

    private fun removeActivityFullscreenSetup() {
        orientationHelper?.disable()
        activity?.requestedOrientation = orientationBeforeFullscreen
    }

    /**
     * Exit fullscreen
     */
    internal fun exitFullscreenDialogFragment() {
        // The activity orientation is restored before the dialog is dismissed.
        removeActivityFullscreenSetup()
        // call to end activity/fragment
        dismiss()
        // swap inline with fullscreen
        val container = FullscreenConfig.playerView?.containerView
        val inlineView = FullscreenConfig.playerView
        // If either is null, nothing moves back, but FullscreenConfig is still cleared below.
        if (container != null && inlineView != null) {
            val previousCountainerView = container.adContainerView
            previousCountainerView?.showEnterFullscreenButton()
            val parent = container.parent
            if (parent is ViewGroup) {
                parent.removeView(container)
            }
            // Hands the container back to the inline player view.
            inlineView.registerContainerView(container)
        }
        FullscreenConfig.apply {
            fragment = null
            playerView = null
        }
        // Uses this fragment's own field, which outlives the config reset above.
        containerView?.playerWebView?.let { playerWebView ->
            playerWebView.controller.let { controller ->
                controller.isFullscreen = !controller.isFullscreen
                controller.commandBridge.send(FullscreenChangeEvent())
            }
        }
    }

    private fun setupActivityForFullscreen() {
        dialog?.let { dialog ->
            dialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            )
            // set key listener for back button
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitFullscreenDialogFragment()
                    return@setOnKeyListener true
                }
                // Other keys return false, so the dialog handles them as usual.
                false
            }
        }
    }

    internal fun addContainerView(containerView: PlayerContainerView) {
        this.containerView = containerView
        // If the view is not yet inflated, the container is only stored.
        rootContainer?.let { rootContainer ->
            val params =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            // bringChildToFront draws the container above any other children of the root.
            rootContainer.addView(this.containerView, params)
            rootContainer.bringChildToFront(this.containerView)
        }
    }

    companion object {
        private const val FADE_IN_DURATION = 300L
    }
}
