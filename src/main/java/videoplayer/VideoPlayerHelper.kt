/*
 * Decides which video screen to launch for one content item and starts it. startContent either
 * opens the default player at once or first fetches a geo-group list over Volley. In that case
 * onResponse checks whether the device country is in the list. openPlayer maps the player value
 * and the group flag to openYouTube or openDailyMotion. Each of those puts content fields into
 * Intent extras and starts the activity.
 */
package videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import app.content.ContentDeclaration
import app.gallery.data.VolleyManager
import app.geo.GeoGroup
import com.android.volley.Request
import com.eldera.eleksyon.dailymotion.service.IpDetectorService
import com.eldera.eleksyon.utilities.Utility
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.google.gson.Gson
import ul.ResponseCallback as MetadataOutput
import com.android.volley.Request as ImageRequest
import com.android.volley.VolleyError
import com.eldera.eleksyon.dailymotion.ui.DailyMotionActivity
import vl.StringRequest

open class VideoPlayerHelper(context: Context, content: ContentDeclaration?) {
    private val context: Context
    private val content: ContentDeclaration

    /**
     * requireNotNull throws IllegalArgumentException before any field is assigned. init runs last,
     * after context and content are set.
     */
    init {
        requireNotNull(content) { "missing content argument" }
        this.context = context
        this.content = content
        init()
    }

    fun startContent() {
        // Any other value starts an asynchronous lookup, so the player opens later, from the
        // network callback, not during this call.
        if (content.geoException == "0") {
            openPlayer(content.defaultPlayer, false)
        } else {
            //check geo
            requestGeoGroups()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun init() {}
    /**
     * Open either DailyMotion or YouTube Activity
     *
     * @param player  1 = DailyMotion, 2 = YouTube
     * @param inGroup Flag if the countryIP or countryCode
     * is in the Geo Group
     */
    fun openPlayer(player: String, inGroup: Boolean) {
        // The group flag flips the choice. For example, player "1" with inGroup false opens
        // YouTube, and player "2" with inGroup false opens DailyMotion.
        if (player == "2") { //youtube
            if (inGroup) { //is inGroup
                openYouTube()
            } else {
                openDailyMotion()
            }
        } else if (inGroup) {
            openDailyMotion()
        } else {
            openYouTube()
        }
    }

    open fun openYouTube() {
        val contentId: String? = content.id
        val youtubeId: String? = content.youtubeId
        val videoTitle: String? = content.title
        // A null link makes the !! throw NullPointerException, and no activity starts.
        val url: String = removeBaseUrl(content.link!!)
        val showName: String? = content.showName
        val intent = Intent(context, YouTubeActivity::class.java)

        // content_cover_id is added only when coverPhotoVideoId equals "4". It holds whatever
        // Utility.extractNumericSegment returns for coverPhotoVideoContent.
        if (content.coverPhotoVideoId == "4") {
            intent.putExtra ("content_cover_id", Utility.extractNumericSegment(content.coverPhotoVideoContent))
        }

        intent.putExtra("content_id", contentId)
        intent.putExtra("youtube_id", youtubeId)
        intent.putExtra("video_title", videoTitle)
        intent.putExtra("url", url)
        intent.putExtra("show_name", showName)
        context.startActivity(intent)
    }

    open fun openDailyMotion() {
        val contentId: String? = content.id
        // Unlike openYouTube, this sends dailymotionId under video_id and never adds a cover
        // extra.
        val videoId: String? = content.dailymotionId
        val videoTitle: String? = content.title
        val url: String = removeBaseUrl(content.link!!)
        val showName: String? = content.showName
        val intent = Intent(context, DailyMotionActivity::class.java)
        intent.putExtra("content_id", contentId)
        intent.putExtra("video_id", videoId)
        intent.putExtra("video_title", videoTitle)
        intent.putExtra("url", url)
        intent.putExtra("show_name", showName)
        context.startActivity(intent)
    }

    fun start() {
        startContent()
    }

    private fun logError(error: VolleyError) {
        Log.e(this.javaClass.name, error.message, error)
    }

    private fun onResponse(response: String) {
        if (Utility.isPreviewMode) {
            Log.e(this.javaClass.name, response)
        }
        val gson = Gson()
        try {
            val getGeoGroup: GeoGroup = gson.fromJson(response, GeoGroup::class.java)
            val countries: String? = getGeoGroup.countries
            val country: String? = IpDetectorService.country
            // A null or empty detected country falls back to "PH", so the comparison below always
            // has a value.
            val countryCode: String = if (country == null || country.length == 0) "PH" else
                country
            val countryIP: String? = countryCode
            // Compares against each comma-separated entry of countries, ignoring case. For
            // example, "ph" matches "PH", and "PH" matches "PH,SG".
            val inCountryGroup: Boolean = countries?.split(",")?.any { it.trim().equals(countryIP, true) } ?: false
            openPlayer(content.defaultPlayer, inCountryGroup)
        } catch (e: Exception) {
            // A malformed response or any other exception is only logged, and no player opens.
            Log.e(this.javaClass.name, e.message, e)
        }
    }

    fun removeBaseUrl(url: String): String {
        var src: String = url
        val baseUrl: String = Utility.webBaseUrl
        if (url.indexOf(baseUrl) == 0) {
            src = url.substring(Utility.webBaseUrl.length)
        }
        if (Utility.isPreviewMode) {
            Log.e(this.javaClass.name, src)
        }
        return src
    }

    fun requestGeoGroups() {
        val geoException: String = content.geoException
        // The geoException value is appended to the base URL as is. For example, "12" requests
        // GEO_GROUPS_URL followed by "12".
        val url: String = GEO_GROUPS_URL + geoException
        val request: ImageRequest<String> = StringRequest(Request.Method.GET, url, object : MetadataOutput {
            override fun onError(error: VolleyError?) {
                // The !! throws if Volley passes a null error. Otherwise the error is only logged,
                // and no player opens.
                logError(error!!)
            }

            override fun onSuccess(response: String?) {
                // A null response makes the !! throw before onResponse runs.
                this@VideoPlayerHelper.onResponse(response!!)
            }
        })
        // The class name serves as both the request tag and VolleyManager's log tag.
        request.setTag(this.javaClass.name)
        VolleyManager.setLogTag(this.javaClass.name)
        VolleyManager.add(request as ImageRequest<Any>)
    }

    companion object {
        /**
         * Preview mode selects the test host. The choice is made once, when the companion is
         * initialised, so later changes to isPreviewMode do not affect it.
         */
        private val GEO_GROUPS_URL: String = if (Utility.isPreviewMode) "https://s3-ap-southeast-1.amazonaws.com/test.broadcaster.example/widgets/geogroups/"
                else "https://data.broadcaster.example/widgets/geogroups/"
    }
}
