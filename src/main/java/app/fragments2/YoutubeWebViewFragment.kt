/*
 * Plays a YouTube video in a WebView whose page is built from an HTML asset template.
 * loadHtmlTemplate fills the height and video id placeholders from the fragment arguments.
 * onAttach must run before onCreateView, because it reads heightMode and picks up the host
 * activity's listeners. The page script calls onPlayerStateChanged through the "Android"
 * JavaScript bridge, and that call is passed on to PlayerStateListener. CustomChromeClient puts
 * the fullscreen view over the root layout and tells CustomViewListener.
 */
package app.fragments2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import java.io.BufferedReader
import java.io.IOError
import java.io.IOException
import java.io.InputStreamReader

/**
 * [WebView] fragment with a custom [WebChromeClient] that plays an embedded Youtube video
 * built from the "youtube_template.htm" asset.
 */
class YoutubeWebViewFragment : Fragment() {

  /**
   * Holds a layout height value. It is used as the WebView and container height, and it chooses
   * the CSS height: only MATCH_PARENT gives 100vh.
   */
  private var heightMode  = 0

  @Retention(AnnotationRetention.RUNTIME)
  annotation class HeightMode

  /**
   * These two fields are set only if the host activity implements the interface; otherwise they
   * stay null and events are dropped.
   */
  private var customViewListener: CustomViewListener? = null
  private var playerStateListener: PlayerStateListener? = null

  /** Custom view shown by the web view in fullscreen mode */
  private var customView: View? = null

  /** Reads the HTML template and fills in its height and video id placeholders */
  private fun loadHtmlTemplate(): String {
    // IOException is rethrown as IOError, an unchecked Error, so a missing asset makes
    // onCreateView throw.
    return try {
      activity!!.assets.open("youtube_template.htm").use { stream ->
        InputStreamReader(stream, "us-ascii").use { isr ->
          BufferedReader(isr).use { reader ->
            val builder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
              // Each placeholder is checked on its own, so a line holding both gets both replaced.
              if (line!!.contains("{height}")) {
                // For example, -1 (MATCH_PARENT) gives 100vh, while WRAP_CONTENT or a pixel value
                // such as 600 gives the width-based calc.
                line = if (heightMode == ViewGroup.LayoutParams.MATCH_PARENT) {
                  line!!.replace("{height}", "100vh")
                } else {
                  line!!.replace("{height}", "calc(100vw / 1.77777778)")
                }
              }
              if (line!!.contains("{video_id}")) {
                // Bundle.getString returns "" when the key is missing or was stored as null, as
                // newInstance does for a null videoId.
                val videoId = arguments!!.getString(VIDEO_ID_KEY, "")!!
                line = line!!.replace("{video_id}", videoId)
              }
              // readLine drops line endings, so '\n' is added back and the result ends with one.
              builder.append(line).append('\n')
            }
            builder.toString()
          }
        }
      }
    } catch (e: IOException) {
      throw IOError(e)
    }
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)

    // This is read here so heightMode is set before onCreateView uses it.
    heightMode = arguments!!.getInt(HEIGHT_MODE_KEY)

    if (activity is CustomViewListener) {
      customViewListener = activity
    }

    if (activity is PlayerStateListener) {
      playerStateListener = activity
    }
  }

  @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val webView = WebView(activity).apply {
      settings.javaScriptEnabled = true

      // Page script reaches this fragment's @JavascriptInterface methods as window.Android.
      addJavascriptInterface(this@YoutubeWebViewFragment, "Android")
      webChromeClient = CustomChromeClient()

      // The base URL gives the inline page an origin for its relative URLs; history is left unset.
      loadDataWithBaseURL(
        "https://www.broadcaster.example",
        loadHtmlTemplate(),
        "text/html",
        "utf-8",
        null
      )

      setBackgroundColor(Color.TRANSPARENT)
    }

    // The RelativeLayout root is the view that CustomChromeClient adds the fullscreen view to and
    // removes it from.
    return RelativeLayout(activity).apply {
      addView(webView, RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        heightMode
      ))
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        heightMode
      )
    }
  }

  /** Called from the page's script; forwards the player state to the listener */
  @JavascriptInterface
  fun onPlayerStateChanged(state: Int) {
    // WebView calls @JavascriptInterface methods on a background thread, not the main thread, so
    // the listener runs there too.
    playerStateListener?.onPlayerStateChanged(state)
  }

  inner class CustomChromeClient : WebChromeClient() {

    override fun onHideCustomView() {
      customViewListener?.onCustomViewHidden()
      (view as ViewGroup).removeView(customView)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
      // The view is stored so that onHideCustomView removes this same view from the root.
      customView = view
      (this@YoutubeWebViewFragment.view as ViewGroup).addView(
        customView,
        RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
      // The callback goes to the listener so it can end fullscreen.
      customViewListener?.onCustomViewShown(callback)
    }

  }

  interface CustomViewListener {
    /** Called when the web view shows its custom view */
    fun onCustomViewShown(callback: WebChromeClient.CustomViewCallback?)

    /** Called when the web view hides its custom view */
    fun onCustomViewHidden()
  }

  interface PlayerStateListener {

    /** Player state values passed to [onPlayerStateChanged] */
    companion object PlayerState {
      const val UNSTARTED = -1
      const val ENDED = 0
      const val PLAYING = 1
      const val PAUSED = 2
      const val BUFFERING = 3
      const val CUED = 5
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PlayerStateFlag

    fun onPlayerStateChanged(@PlayerStateFlag state: Int)
  }

  companion object {
    private const val VIDEO_ID_KEY = "ent.arg.VIDEO_ID"
    private const val HEIGHT_MODE_KEY = "ent.arg.HEIGHT_MODE"
    fun newInstance(videoId: String?, @HeightMode heightMode: Int): YoutubeWebViewFragment {
      // The bundle is sized for its two entries; heightMode should be a layout height value.
      val args = Bundle(2).apply {
        putString(VIDEO_ID_KEY, videoId)
        putInt(HEIGHT_MODE_KEY, heightMode)
      }

      return YoutubeWebViewFragment().apply {
        arguments = args
      }
    }
  }

}
