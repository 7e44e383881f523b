/*
 * Checks whether a URL answers a HEAD request with a success status. The blocking OkHttp call runs
 * on the IO dispatcher, and each outcome is logged.
 */
package app.update

import com.eldera.eleksyon.utilities.AppLog
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun isImageAccessible(url: String): Boolean = withContext(Dispatchers.IO) {
    if (!url.startsWith("http")) {
        AppLog.warning("isImageAccessible", "Invalid URL: $url")
        return@withContext false
    }

    val client = OkHttpClient()
    val request = Request.Builder()
        .url(url)
        .head()
        .build()

    try {
        // isSuccessful covers 2xx codes, so a 404 or 500 yields false, and use closes the
        // response. Only IOException is caught below, so other exceptions from building or running
        // the call reach the caller.
        client.newCall(request).execute().use { response ->
            return@withContext if (response.isSuccessful) {
                AppLog.debug(
                    "isImageAccessible",
                    "Image at $url is accessible. Content-Type: ${response.header("Content-Type")}"
                )
                true
            } else {
                AppLog.warning("isImageAccessible", "Image at $url not accessible. Status code: ${response.code}")
                false
            }
        }
    } catch (e: IOException) {
        AppLog.errorWithException("isImageAccessible", "Error checking image at $url", e)
        return@withContext false
    }
}
