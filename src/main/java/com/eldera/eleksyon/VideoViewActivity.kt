/*
 * Plays one full-screen video picked by the hour of day and closes the screen when playback ends.
 * onCreate sets the layout, then applyThemeForDevice colours the background and may lock phones to
 * portrait, then initGlobals shows a buffering dialog, picks the morning or evening video and
 * starts it once the player is prepared. The layout and video view are also kept in static
 * companion fields during theming. onDestroy clears those fields only while they still point at
 * this instance's views.
 */
package com.eldera.eleksyon

import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.MenuItem
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.DialogHelper
import com.eldera.eleksyon.utilities.Utility
import base.BaseActivity

class VideoViewActivity : BaseActivity() {
    /**
     * Created and shown in initGlobals; dismissed by either the prepared listener or the error
     * listener, whichever runs first.
     */
    var bufferingDialog: ProgressDialog? = null
    var videoView: VideoView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videoview)
        // Needs setContentView first because it looks views up by id, and it runs before
        // initGlobals so the 8.0 hour offset it hands to Utility is already set when initGlobals
        // reads the hour.
        applyThemeForDevice()
        onAfterCreate()
        initGlobals()
    }

    /**
     * Runs between theming and player setup; its body is empty.
     */
    fun onAfterCreate() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The action bar's home button closes this screen rather than navigating to a parent.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Identity checks keep a newer instance's views in the static fields if that instance
        // already replaced them.
        if (videoViewStatic === videoView) videoViewStatic = null
        if (backgroundLayout === findViewById<View>(R.id.VideoBackground)) backgroundLayout = null
        super.onDestroy()
    }

    fun initGlobals() {
        AppLog.error("VideoViewActivity", "initGloble: ")
        videoView = findViewById<View>(R.id.VideoView) as VideoView
        bufferingDialog = ProgressDialog(this)
        bufferingDialog!!.setMessage("Buffering...")
        bufferingDialog!!.setIndeterminate(false)
        // Not cancelable, so the back key cannot hide it while the video is still loading.
        bufferingDialog!!.setCancelable(false)
        bufferingDialog!!.show()
        try {
            val mediaController = MediaController(applicationContext)
            mediaController.setAnchorView(videoView)
            // Assigned once in each branch, so the error listener below can capture it for its
            // message.
            val videoPath: String
            // After 11 o'clock the evening video is played
            if (Utility.instance.currentHour > 11) {
                // Hour 11 takes the morning branch; hour 12 or later gives the evening video.
                videoPath = Utility.instance.getEveningVideoUri(applicationContext)
            } else {
                videoPath = Utility.instance.getMorningVideoUri(applicationContext)
            }
            AppLog.error("videoPath", "videoPath: $videoPath")
            videoView!!.setVideoPath(videoPath)
            // Reaching the end of the video finishes the activity.
            videoView!!.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp -> finish() })
            videoView!!.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    bufferingDialog!!.dismiss()
                    DialogHelper().showAlert(this@VideoViewActivity, "Error", "Cannot play $videoPath", false)
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener, and the screen stays open behind the alert.
                    return true
                }
            })
        } catch (ex: Exception) {
        }
        videoView!!.requestFocus()
        // Playback only begins once the player reports it is prepared, and the buffering dialog is
        // removed at that moment.
        videoView!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mediaPlayer ->
            bufferingDialog!!.dismiss()
            videoView!!.start()
        })
    }

    private var isBuffering = false

    /**
     * Reset to false on every theming pass and set true only in the branch for hours after 11.
     */
    private var isModernApi = false
    fun applyThemeForDevice() {
        val util: Utility = Utility.instance
        // Set before currentHour is read below, so the evening or morning choice uses this offset.
        util.setTimeZoneOffset(8.0)
        // Stored in the companion fields so they outlive this call; onDestroy releases them.
        backgroundLayout = findViewById<View>(R.id.VideoBackground) as RelativeLayout
        videoViewStatic = findViewById<View>(R.id.VideoView) as VideoView
        isModernApi = false
        // After 11 o'clock the evening colours are used
        if (util.currentHour > 11) {
            AppLog.error("setTheme", "PM : ")
            isModernApi = true

            // The is_tablet resource flag separates phones from tablets; each path then checks the
            // current orientation.
            if (!getResources().getBoolean(R.bool.is_tablet)) {
                AppLog.error("setTheme", "phone : ")

                if (getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppLog.error("setTheme", "phone landscape : ")
                    AppLog.error(
                        "setTheme",
                        "phone landscape: " + getResources().configuration.orientation
                    )
                    // Phones are locked to portrait in both orientations, so landscape and
                    // portrait phones end up with the same request and colour.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#2F4559"))
                } else {
                    AppLog.error("setTheme", "phone Portrait : ")
                    AppLog.error(
                        "setTheme",
                        "phone Portrait: " + getResources().configuration.orientation
                    )

                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#2F4559"))
                }
            } else {
                AppLog.error("setTheme", "tab : " + getResources().configuration.orientation)
                // Tablets keep whatever orientation they are in; only the evening background
                // colour is applied.
                if (getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppLog.error(
                        "setTheme",
                        "tab  landscape: " + getResources().configuration.orientation
                    )
                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#2F4559"))
                } else {
                    AppLog.error("setTheme", "tab Portrait : ")
                    AppLog.error(
                        "setTheme",
                        "tab  : " + getResources().configuration.orientation
                    )

                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#2F4559"))
                }
            }
        } else {
            AppLog.error("setTheme", "AM : ")
            val is_tab = getResources().getBoolean(R.bool.is_tablet)
            val tm = applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            AppLog.error("setTheme", "WHAT PHONE : " + getResources().getBoolean(R.bool.is_tablet))
            // Same phone or tablet split as the evening branch, with the lighter morning colour.
            if (!is_tab) {
                AppLog.error("setTheme", "phone : ")

                if (getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppLog.error("setTheme", "phone landscape : ")
                    AppLog.error(
                        "setTheme",
                        "phone landscape: " + getResources().configuration.orientation
                    )
                    // As in the evening branch, a phone in landscape is asked to turn to portrait.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#65C3DC"))
                } else {
                    AppLog.error("setTheme", "phone Portrait : ")
                    AppLog.error(
                        "setTheme",
                        "phone Portrait: " + getResources().configuration.orientation
                    )

                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#65C3DC"))
                }
            } else {
                AppLog.error("setTheme", "tab : " + getResources().configuration.orientation)
                // Tablets are again left free to rotate and only get the morning colour.
                if (getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppLog.error(
                        "setTheme",
                        "tab  landscape: " + getResources().configuration.orientation
                    )

                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#65C3DC"))
                } else {
                    AppLog.error("setTheme", "tab Portrait : ")
                    AppLog.error(
                        "setTheme",
                        "tab  : " + getResources().configuration.orientation
                    )

                    backgroundLayout!!
                        .setBackgroundColor(Color.parseColor("#65C3DC"))
                }
            }
        }
    }

    /**
     * Shared by every instance of this activity; set in applyThemeForDevice and cleared in
     * onDestroy only by the instance that set them.
     */
    companion object {
        var backgroundLayout: RelativeLayout? = null

        var videoViewStatic: VideoView? = null
    }
}
