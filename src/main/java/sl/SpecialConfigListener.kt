package sl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.volley.VolleyError
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.model.SpecialConfigModel
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.AppVersion
import com.google.gson.Gson
import ul.ResponseCallback

/**
 * Answer of the splash's special-config fetch. Opens MainActivity and closes the splash, also when
 * the fetch or the parse fails. When the config names a newer version that is not a forced update
 * (MainActivity's update check handles those), and its what's-new text was not acted on before,
 * MainActivity gets the extras that make it show the what's-new dialog.
 */
class SpecialConfigListener(private val activity: Activity) : ResponseCallback {

    override fun onResponse(response: String?) {
        val intent = Intent(activity, MainActivity::class.java)
        try {
            val config = Gson().fromJson(response, SpecialConfigModel::class.java)
            if (config != null && shouldShowWhatsNew(config)) {
                intent.putExtra("showWhatsNew", true)
                intent.putExtra("whatsNew", config.whatsNewAndroid)
                intent.putExtra("appVersionForWhatsNew", config.currentAndroidVer)
            }
        } catch (e: Exception) {
            AppLog.error(SpecialConfigListener::class.java.name, "special config: ${e.message}")
        }
        openMain(intent)
    }

    override fun onError(error: VolleyError?) {
        AppLog.error(SpecialConfigListener::class.java.name, "special config: ${error?.message}")
        openMain(Intent(activity, MainActivity::class.java))
    }

    private fun shouldShowWhatsNew(config: SpecialConfigModel): Boolean {
        val latest = config.currentAndroidVer
        if (latest.isNullOrEmpty() || config.whatsNewAndroid.isNullOrEmpty()) return false
        if (config.androidForcedUpdate == "1") return false
        if (AppVersion(APP_VERSION) >= AppVersion(latest)) return false
        // MainActivity stores the version once the user followed the dialog to the store.
        val shown = activity.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
            .getString("hasShownWhatsNewVersion", "")
        return shown != latest
    }

    private fun openMain(intent: Intent) {
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        /** The installed version, as MainActivity's update check names it. */
        private const val APP_VERSION = "5.8.1"
    }
}
