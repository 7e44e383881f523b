/*
 * Shows a single Dailymotion video in a full-window player and keeps orientation, system bars and
 * the back action in step with the player's fullscreen state. onCreate and onNewIntent read the
 * launch extras; if the video id and show name are both present the player is built at once,
 * otherwise the content metadata is fetched over Volley first. initPlayer creates the player
 * asynchronously and puts the resulting view into the dm_content frame. Fullscreen requests turn
 * into orientation requests, and the orientation change that follows is what toggles the bars, the
 * close button and the frame size.
 */
package com.eldera.eleksyon.dailymotion.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import com.android.volley.Request
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ScaleMode
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.gallery.data.VolleyManager
import com.android.volley.VolleyError
import analytics2.AnalyticsActivity
import analytics2.AnalyticsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest
import app.content.ContentDeclaration

class DailyMotionActivity : AnalyticsActivity() {

	companion object {
		const val VIDEO_ID_EXTRA = "video_id"
		const val VIDEO_TITLE_EXTRA = "video_title"
		const val CONTENT_ID_EXTRA = "content_id"
		const val URL_EXTRA = "url"
		const val SHOW_NAME_EXTRA = "show_name"
		const val ALLOW_PIP_EXTRA = "allow_pip"

		/**
		 * Immersive sticky mode lets the bars reappear briefly after a swipe and then hide again
		 * without leaving fullscreen.
		 */
		const val FULLSCREEN_UI_FLAGS =
			View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
			View.SYSTEM_UI_FLAG_FULLSCREEN or
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

		const val DEFAULT_UI_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
	}


	/**
	 * The video title is used as the screen name; it is empty until the extras or the metadata
	 * response supply one.
	 */
	override val unsafeScreenName: String? get() = videoTitle

	/**
	 * Left empty because the screen view is recorded when playback actually starts, in
	 * VideoEventListener.onVideoPlay.
	 */
	override fun trackScreen(screenName: String) {
		// DailyMotion handles this via VideoEventListener
	}

	private class VideoEventListener(private val activity: DailyMotionActivity) : VideoListener {
		override fun onVideoPlay(playerView: PlayerView) {
			super.onVideoPlay(playerView)
			// The endsWith check adds the trailing slash only once, even if the video is played
			// again.
			if (!activity.url.endsWith('/'))
				activity.url += '/'
			activity.tracker?.trackScreenView(activity.videoTitle)
			activity.tracker?.logEvent("played_a_video", mapOf(
				"content_id" to activity.contentId,
				"show_name" to activity.showName
			))
			AnalyticsFragment.persistPendingIfShown(false)
			AnalyticsActivity.persistPendingIfShown(false)
		}
	}


	/**
	 * Wraps a player setup error so it can be recorded as a throwable; the message is the error's
	 * toString.
	 */
	class PlayerErrorException(val playerError: PlayerError) : RuntimeException() {
		override fun getLocalizedMessage(): String = playerError.toString()
	}

	/**
	 * Set only by enterFullscreen and exitFullscreen, so it follows the actual orientation rather
	 * than the player's requests.
	 */
	var isFullscreen: Boolean = false
	lateinit var dmFrame: ViewGroup
	/**
	 * Holds the player currently attached to dmFrame, so a later setup can remove it before adding
	 * its replacement.
	 */
	var playerView: PlayerView? = null
	lateinit var videoId: String
	var videoTitle: String = ""
	lateinit var url: String
	lateinit var contentId: String
	lateinit var showName: String
	lateinit var closeButton: View
	var allowPip = false


	/**
	 * In fullscreen, back or close only asks for portrait, and the portrait change then runs
	 * exitFullscreen when it reaches onConfigurationChanged; outside fullscreen, playback is
	 * paused and the activity finishes.
	 */
	private fun closeOrExitFullscreen() {
		if (isFullscreen)
			updateOrientation()
		else {
			playerView?.pause()
			finish()
		}
	}

	private fun enterFullscreen() {
		// Hide the close button when in fullscreen
		closeButton.visibility = View.INVISIBLE

		// Hide the status bar and navigation bar
		window.decorView.systemUiVisibility = FULLSCREEN_UI_FLAGS
		isFullscreen = true
	}

	private fun exitFullscreen() {
		// Show the close button when leaving fullscreen
		closeButton.visibility = View.VISIBLE

		// Show the status bar and navigation bar
		window.decorView.systemUiVisibility = DEFAULT_UI_FLAGS
		isFullscreen = false
	}




	@SuppressLint("SourceLockedOrientationActivity")
	fun updateOrientation() {
		// The player is told about the change first, and then the opposite orientation is
		// requested: fullscreen asks for portrait, otherwise landscape.
		playerView?.notifyFullscreenChanged()

		requestedOrientation =
			if (isFullscreen)
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			else
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
	}

	fun fetchVideoMetadata(contentId: String, context: Context) {
		val requestUrl = Utility.buildApiUrl(contentId, "video", Utility.dataBaseUrl       )

		val jsonRequest = JsonRequest(
			Request.Method.GET,
			requestUrl,
			object : ResponseListener {
				override fun onResponse(json: JSONObject) {
					try {
						val content = ContentDeclaration.fromJsonVideo(json)
						// A missing title falls back to "DM" and a missing Dailymotion id to an
						// empty string; if the id or the show name is empty, no player is created.
						videoTitle = content.title ?: "DM"
						showName = content.showName
						videoId = content.dailymotionId ?: ""

						// initPlayer touches views, so it is posted to the UI thread from the
						// network callback.
						runOnUiThread {
							val parameters = mapOf(
								"ui-start-screen-info" to "false",
								"syndication" to "YOUR_SYNDICATION_KEY"
							)

							if (videoId.isNotEmpty() && showName.isNotEmpty())
								initPlayer(videoId, parameters)
						}
					} catch (e: JSONException) {
						AppLog.error(javaClass.name, e.message)
					}
				}

				override fun onError(error: VolleyError) {
					AppLog.error(javaClass.name, error.message)
					runOnUiThread {
						// On a network failure the spinner is replaced by the error view; both
						// lookups are null-safe in case the layout lacks them.
						findViewById<CircularProgressIndicator>(R.id.progress_bar)?.visibility = View.GONE
						findViewById<ViewGroup>(R.id.error_indicator)?.visibility = View.VISIBLE
					}
				}
			}
		)
		VolleyManager.addToRequestQueue(jsonRequest)
	}

	fun readIntentExtras(intent: Intent? = null) {
		if (intent == null)
			// contentId is the only required extra, and both a missing intent and a missing
			// content id throw. The other extras default to empty strings or false.
			throw IllegalArgumentException("missing intent")

		contentId = intent.getStringExtra(CONTENT_ID_EXTRA) ?: throw IllegalArgumentException()
		videoId = intent.getStringExtra(VIDEO_ID_EXTRA) ?: ""
		videoTitle = intent.getStringExtra(VIDEO_TITLE_EXTRA) ?: ""
		url = intent.getStringExtra(URL_EXTRA) ?: ""
		showName = intent.getStringExtra(SHOW_NAME_EXTRA) ?: ""
		allowPip = intent.getBooleanExtra(ALLOW_PIP_EXTRA, false)
		tracker?.trackArticleView(applicationContext, url, videoTitle, "", "")

		val parameters = mapOf(
			"ui-start-screen-info" to "false",
			"syndication" to "YOUR_SYNDICATION_KEY"
		)

		// Example: an intent carrying only content_id leaves videoId empty, so the metadata
		// request runs and creates the player once it returns.
		if (videoId.isNotEmpty() && showName.isNotEmpty())
			initPlayer(videoId, parameters)
		else
			fetchVideoMetadata(contentId, this)
	}

	/**
	 * Portrait restores the fixed player height from resources. dmFrame is only assigned in
	 * initPlayer; changes arriving before it has run are ignored.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		if (!::dmFrame.isInitialized || !::closeButton.isInitialized) return

		when (newConfig.orientation) {
			Configuration.ORIENTATION_LANDSCAPE -> {
				enterFullscreen()
				dmFrame.layoutParams?.width = MATCH_PARENT
				dmFrame.layoutParams?.height = MATCH_PARENT
			}
			Configuration.ORIENTATION_PORTRAIT -> {
				exitFullscreen()
				dmFrame.layoutParams?.width = MATCH_PARENT
				dmFrame.layoutParams?.height =
					resources.getDimension(R.dimen.dailymotion_player_default_height).toInt()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The layout must be set before readIntentExtras, because initPlayer may run straight away
		// and looks up views by id.
		setContentView(R.layout.activity_dailymotion)
		readIntentExtras(intent)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		readIntentExtras(intent)
	}

	override fun onUserLeaveHint() {
		super.onUserLeaveHint()

		// When picture-in-picture is allowed, MainActivity is reordered to the front before the
		// attempt to enter picture-in-picture.
		if (allowPip) {
			val intent = Intent(this, MainActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
			startActivity(intent)
			tryEnterPictureInPicture()
		}
	}





	fun initPlayer(videoId: String, params: Map<String, String>) {
		// The check runs before dmFrame is assigned, so a second call from onNewIntent does not
		// register a second back callback. The click listener is simply replaced.
		val firstInit = !::dmFrame.isInitialized
		dmFrame = findViewById<ViewGroup>(R.id.dm_content)!!
		closeButton = findViewById<View>(R.id.btn_close)!!

		if (firstInit) onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				closeOrExitFullscreen()
			}
		})

		closeButton.setOnClickListener {
			closeOrExitFullscreen()
		}

		// Fit scaling keeps the whole video visible inside the frame.
		val parameters = PlayerParameters(params, ScaleMode.Fit, false)
		val progressIndicator = findViewById<CircularProgressIndicator>(R.id.progress_bar)
		val errorIndicator = findViewById<ViewGroup>(R.id.error_indicator)

		Dailymotion.createPlayer(
			this,
			"YOUR_DAILYMOTION_PLAYER_ID",
			videoId,
			null,
			parameters,
			object : PlayerListener {
				// Both entering and leaving the player's fullscreen go through updateOrientation,
				// which picks the orientation from isFullscreen.
				override fun onFullscreenExit(playerView: PlayerView) {
					updateOrientation()
				}

				override fun onFullscreenRequested(playerDialogFragment: DialogFragment) {
					updateOrientation()
				}
			},
			VideoEventListener(this),
			null,
			object : Dailymotion.PlayerSetupListener {
				override fun onPlayerSetupFailed(error: PlayerError) {
					runOnUiThread {
						progressIndicator?.visibility = View.GONE

						// A 404 is only logged and recorded to the crash reporter, with the error
						// view left hidden. Any other code shows the error view with the error
						// text.
						if (error.code == "404") {
							val e = PlayerErrorException(error)
							CrashReporter.getInstance().log(e.localizedMessage)
							CrashReporter.getInstance().recordException(e)
						} else {
							errorIndicator?.visibility = View.VISIBLE
							val errorText = errorIndicator?.findViewById<TextView>(R.id.something_wrong_text)
							errorText?.text = error.toString()
						}
					}
				}

				override fun onPlayerSetupSuccess(player: PlayerView) {
					runOnUiThread {
						// Any player from an earlier setup is removed first, so a new intent does
						// not stack players in the frame.
						playerView?.let { dmFrame.removeView(it) }
						dmFrame.addView(player, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
						playerView = player
						player.play()
						progressIndicator?.visibility = View.GONE
					}
				}
			}
		)
	}
}
