package ads

import android.content.Context

/**
 * HTML ad slot placed after each live-blog update. Ads are not served here, so the slot is a plain
 * box that reports that no ad was loaded.
 */
object SnippetProvider {
    fun getAdHtml(context: Context): String =
        "<div id=\"div-gpt-ad\" class=\"ads\"><center>no ad loaded</center></div>"
}
