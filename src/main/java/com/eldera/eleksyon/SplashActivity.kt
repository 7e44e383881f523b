/*
 * Starts IpDetectorService and then requests the special config file through the shared
 * VolleyManager queue, with SpecialConfigListener handling the reply; the activity does nothing
 * else in onCreate.
 */
package com.eldera.eleksyon

import analytics2.AnalyticsActivity
import android.annotation.SuppressLint
import android.os.Bundle
import app.gallery.data.VolleyManager
import com.eldera.eleksyon.dailymotion.service.IpDetectorService
import com.android.volley.Request
import sl.SpecialConfigListener
import vl.StringRequest

@SuppressLint("CustomSplashScreen")
class SplashActivity : AnalyticsActivity() {
    override val screenName: String
        get() = this.getString(R.string.splash_screen)


    fun fetchSpecialConfig() {
        val specialConfig: Request<String> =
            StringRequest(
                0,
                "https://data.newsportal.example/news_contents/specialconfig.json.gz",
                SpecialConfigListener(this)
            )
        // Tagging the request and first cancelling any pending request with the same tag means a
        // repeated call replaces a queued config request rather than adding a second one.
        specialConfig.setTag("getSpecialConfigMain")
        VolleyManager.cancelPendingRequests("getSpecialConfigMain")
        VolleyManager.addToRequestQueue(specialConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_invi)

        IpDetectorService.start(this)
        fetchSpecialConfig()
    }
}
