/*
 * Launches either the YouTube or the Dailymotion player activity for one content item. When the
 * item's geoException is "0" the default player is used directly. Otherwise a geo group JSON is
 * fetched through the shared Volley request queue. The detected country is then checked against
 * that group, and the default player is swapped when the country matches. Both launchers pass the
 * content fields as Intent extras, with the link stripped of the app's base URL.
 */
package com.eldera.eleksyon.dailymotion.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import cb.RequestQueueManager
import com.eldera.eleksyon.dailymotion.service.IpDetectorService
import com.eldera.eleksyon.dailymotion.ui.data.GeoGroup
import com.eldera.eleksyon.utilities.AppConfig
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.google.gson.Gson
import com.android.volley.Request
import com.android.volley.VolleyError
import ul.ResponseCallback
import vl.StringRequest
import com.eldera.eleksyon.structs.ContentDeclarationStruct

open class VideoPlayerHelper(
    context: Activity,
    contentDeclarationStruct: ContentDeclarationStruct?
) {

    companion object {
        /**
         * Chosen once from AppConfig.isTest. requestGeoGroups appends the item's geoException
         * value directly after the trailing slash.
         */
        private val GEOGROUPS_URL = "${if (AppConfig.isTest) "https://s3-ap-southeast-1.amazonaws.com/test.example/widgets/geogroups/" else "https://data.example/widgets/geogroups/"}"
    }

    /**
     * Construction throws IllegalArgumentException when no content is given.
     */
    private val contentDeclarationStruct: ContentDeclarationStruct =
        requireNotNull(contentDeclarationStruct) { "missing content argument" }

    private val context: Context = context

    init {
        checkIpChanges()
    }

    fun launchPreferredVideoPlayer() {
        checkGeoException()
    }

    private fun checkGeoException() {
        // "0" means no geo rule applies, so no network request is made and the default player is
        // treated as not in a group.
        if (contentDeclarationStruct.geoException == "0") {
            choosePlayer(
                player = contentDeclarationStruct.defaultPlayer,
                inGroup = false
            )
            return
        }
        requestGeoGroups()
    }

    @SuppressLint("ApplySharedPref")
    private fun checkIpChanges() {
    }

    private fun choosePlayer (
        player: String,
        inGroup: Boolean
    ) {
        // Membership in the group swaps the player. Default "2" gives Dailymotion when not in the
        // group and YouTube when in it. Any other value, e.g. "1", gives YouTube when not in the
        // group and Dailymotion when in it.
        if (player == "2") {
            if (inGroup) {
                launchYoutubePlayer()
                return
            }
            launchDailymotionPlayer()
        } else {
            if (inGroup) {
                launchDailymotionPlayer()
                return
            }
            launchYoutubePlayer()
        }
    }

    private fun onRequestFailure(error : VolleyError) {
        Log.e(javaClass.name, error.message, error)
    }

    /**
     * Any exception from parsing, from country detection or from launching the player is only
     * logged, so no player starts on bad JSON.
     */
    private fun processGeo(s : String) {
        if (AppConfig.isTest) {
            Log.e(javaClass.name, s)
        }
        val gson = Gson()
        try {
            val geoGroup =  gson.fromJson(s, GeoGroup::class.java)
            var ipCountry = IpDetectorService.countryCode()
            // Fall back to PH when the country cannot be detected
            if (ipCountry.isNullOrEmpty()) {
                ipCountry = "PH"
            }
            // This is a case-insensitive substring search over the whole countries string, e.g.
            // "PH,SG" contains "ph" and matches.
            val inGroup = geoGroup.countries.contains(ipCountry, true)
            choosePlayer(
                contentDeclarationStruct.defaultPlayer,
                inGroup
            )
        } catch (mue : Exception) {
            Log.e(javaClass.name, mue.message, mue)
            return
        }
    }

    private fun removeBaseUrl(url: String): String {
        var s: String = url

        if (url.indexOf(AppConfig.baseUrl) == 0) {
            s = url.substring(AppConfig.baseUrl.length)
        }

        if (AppConfig.isTest) {
            Log.e(javaClass.name, s)
        }
        return s
    }

    private fun requestGeoGroups() {
        val s = contentDeclarationStruct.geoException
        val request = StringRequest(
            Request.Method.GET,
            "$GEOGROUPS_URL$s",
            object : ResponseCallback {
                // A failed request is only logged, so no player is launched.
                override fun onFailure(error: VolleyError?) {
                    onRequestFailure(error!!)
                }

                override fun onSuccess(response: String?) {
                    processGeo(response!!)
                }
            }
        )
        // Tagging with the class name and cancelling that tag first means a newer geo lookup drops
        // any pending one from the same class.
        request.tag = javaClass.name
        val queueManager = RequestQueueManager
        queueManager.cancelAll(javaClass.name)
        queueManager.add(request)
    }

    /**
     * Open so subclasses can replace the launch. The content link must be non-null, or the !!
     * below throws.
     */
    open fun launchYoutubePlayer() {
        val contentId = contentDeclarationStruct.ID
        val videoId = contentDeclarationStruct.youtube_id
        val videoTitle = contentDeclarationStruct.contentTitle
        val sURL = contentDeclarationStruct.link
        val link = removeBaseUrl(sURL!!)
        val showName = contentDeclarationStruct.show_name
        val intent = Intent(context, YouTubeActivity::class.java)

        // The cover extra is added only when cover_photo_video_id is "4".
        if (contentDeclarationStruct.cover_photo_video_id == "4") {
            val coverId = AppConfig.coverContentId(contentDeclarationStruct.cover_photo_video_content)
            intent.putExtra("content_cover_id", coverId)
        }

        intent.putExtra("content_id", contentId)
        intent.putExtra("youtube_id", videoId)
        intent.putExtra("video_title", videoTitle)
        intent.putExtra("url", link)
        intent.putExtra("show_name", showName)
        context.startActivity(intent)
    }

    /**
     * Sends the same extras as the YouTube launcher but uses dailymotionId under "video_id" and no
     * cover extra.
     */
    open fun launchDailymotionPlayer() {
        val contentId = contentDeclarationStruct.ID
        val videoId = contentDeclarationStruct.dailymotionId
        val videoTitle = contentDeclarationStruct.contentTitle
        val sURL = contentDeclarationStruct.link
        val showName = contentDeclarationStruct.show_name
        val link = removeBaseUrl(sURL!!)
        val intent = Intent(context, DailyMotionActivity::class.java)
        intent.putExtra("content_id", contentId)
        intent.putExtra("video_id", videoId)
        intent.putExtra("video_title", videoTitle)
        intent.putExtra("url", link)
        intent.putExtra("show_name", showName)
        context.startActivity(intent)
    }
}
