/*
 * Application base that starts the Mobile Ads SDK and creates the app open ad when the process
 * starts. Its companion also returns an HTML display-ad snippet for web content. onCreate launches
 * SDK initialization on an IO coroutine and, without waiting, builds the AppOpenAd from the path
 * that getAdUnitPath picks by test mode, orientation flag and the isTablet resource.
 */
package com.eldera.eleksyon.appopenads

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppUtilities
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AdController : MultiDexApplication() {
    private var isLandscape = false
    /**
     * Assigned only in onCreate, so it is null before that runs.
     */
    var appOpenAd: AppOpenAd? = null
        private set

    companion object AdHtmlBuilder {
        /** Builds the HTML snippet of a display ad sized for phone or tablet. */
        fun buildAdHtml(context: Context?): String {
            if (context == null) {
                return "<div />"
            }
            val adHeight: Int
            val adWidth: Int
            if (context.resources.getBoolean(R.bool.isTablet)) {
                adHeight = 90
                adWidth = 728
            } else {
                adHeight = 250
                adWidth = 300
            }
            return "<div class=\"ads\">" + "\n        <script async src=\"https://securepubads.g.doubleclick.net/tag/js/gpt.js\"></script>\n        <script>\n           window.googletag = window.googletag || {cmd: []};\n           googletag.cmd.push(function() {\n             googletag\n                 .defineSlot(\n                     '/YOUR_NETWORK_CODE/MOBILE_MREC', [ad_width, ad_height], 'div-gpt-ad')\n                 .addService(googletag.pubads());\n             googletag.enableServices();\n           });\n         </script>\n        ".replace("ad_width", adWidth.toString(), false).replace("ad_height", adHeight.toString(), false) + "\n\n          <center>\n          <br>\n          <div class=\"ads\" id=\"div-gpt-ad\"\">\n            <center>ADVERTISEMENT</center>\n            <script>\n              googletag.cmd.push(function() {\n                googletag.display('div-gpt-ad');\n              });\n            </script>\n          </div>\n          <br>\n          </center>\n        </div>"
        }
    }

    /**
     * Test mode takes precedence over every other case; otherwise isLandscape and isTablet choose
     * one of four paths.
     */
    private fun getAdUnitPath(): String {
        if (AppUtilities.isTestMode()) {
            return "/6499/example/app-open"
        }
        if (isLandscape) {
            if (resources.getBoolean(R.bool.isTablet)) {
                return "/YOUR_NETWORK_CODE/TABLET_LAND_APP_OPEN"
            }
            return "/YOUR_NETWORK_CODE/MOBILE_LAND_APP_OPEN"
        } else if (resources.getBoolean(R.bool.isTablet)) {
            return "/YOUR_NETWORK_CODE/TABLET_PORT_APP_OPEN"
        } else {
            return "/YOUR_NETWORK_CODE/MOBILE_PORT_APP_OPEN"
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The coroutine is not joined, so the builder on the next line may run before
        // initialization finishes.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@AdController) { }
        }
        appOpenAd = AppOpenAd.Builder(this, getAdUnitPath()).build()
    }
}
