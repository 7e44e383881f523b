/*
 * Fetches a remote JSON config with a one-shot Volley request. When the config marks a forced
 * update whose version is newer than the running one, it reports this through the UpdateCallback
 * and shows a blocking update dialog. checkForUpdate is the entry point. The response or error
 * listener stops the queue and hands off to handleConfigResponse or onConfigError, so exactly one
 * callback method fires per request. Choosing UPDATE in the dialog tries two store intents in
 * turn.
 */
package app.update

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppVersion
import org.json.JSONObject

object AppUpdateManager {


    const val CONFIG_URL = "https://data.newsportal.example/contents/specialconfig.json.gz"

    fun checkForUpdate(context: Context, currentAppVersion: String, callback: UpdateCallback) {
        // A fresh queue is created for each check and stopped in whichever listener runs, so its
        // dispatcher threads do not outlive the single request.
        val queue = com.android.volley.toolbox.Volley.newRequestQueue(context)

        val thirdPartyRequest = com.android.volley.toolbox.JsonObjectRequest(
            com.android.volley.Request.Method.GET,
            CONFIG_URL,
            null,
            { response ->
                queue.stop()
                handleConfigResponse(currentAppVersion, callback, context, response)
            },
            { error ->
                queue.stop()
                onConfigError(callback, error)
            }
        )

        queue.add(thirdPartyRequest)
    }

    private fun handleConfigResponse(
        currentAppVersion: String,
        callback: UpdateCallback,
        context: Context,
        response: JSONObject
    ) {
        val newVersion = response.optString("current_android_ver", "")
        // Only the integer 1 counts as forced. A missing key or any other value, such as 2, leads
        // to onNoUpdate even when a newer version is listed.
        val isForced = response.optInt("android_forced_update", 0) == 1
        val whatsNew = response.optString("whats_new_android", "A new update is available.")

        // An empty version on either side skips the comparison. For example, forced is 1 but
        // current_android_ver is absent, so the callback gets onNoUpdate.
        if (isForced && newVersion.isNotEmpty() && currentAppVersion.isNotEmpty()) {
            val currentVersion = AppVersion(currentAppVersion)
            val fetchedVersion = AppVersion(newVersion)
            // onUpdateAvailable runs before the dialog. The dialog itself appears only if the
            // context is an Activity that is not finishing. With showLaterButton left at its
            // default of false, it has only UPDATE and cannot be cancelled.
            if (currentVersion < fetchedVersion) {
                callback.onUpdateAvailable(whatsNew)
                showForceUpdateDialog(
                    context,
                    whatsNew
                ) {
                    openAppStore(context)
                }
            } else {
                callback.onNoUpdate()
            }
        } else {
            callback.onNoUpdate()
        }
    }

    private fun onConfigError(callback: UpdateCallback, error: VolleyError) {
        // A Volley error may carry no message, so the fallback text keeps onError from receiving
        // null.
        callback.onError(error.message ?: "Unknown error occurred")
    }

    private fun openAppStore(context: Context) {
        // Both intents are attempted in this order. Each one swallows its own exception, so a
        // missing handler for the first does not stop the second.
        openMiMarket(context)
        openPlayStore(context)
    }

    fun openPlayStore(context: Context) {
        try {
            val playStoreIntent = Intent(
                Intent.ACTION_VIEW,
                "market://details?id=com.example.newsapp".toUri()
            )
            playStoreIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(playStoreIntent)
        } catch (e: Exception) {
        }
    }

    fun openMiMarket(context: Context) {
        try {
            val miMarketIntent = Intent(
                Intent.ACTION_VIEW,
                "mimarket://details?id=com.example.newsapp".toUri()
            )

            miMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(miMarketIntent)
        } catch (e: Exception) {
        }
    }
}
