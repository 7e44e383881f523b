/*
 * Reads the bundled raw OMID script resource completely and returns it as UTF-8 text. The stream
 * is closed after reading, and an IOException is rethrown as UnsupportedOperationException that
 * keeps the original cause.
 */
package com.dailymotion.player.android.sdk.ads.omid

import android.content.Context
import com.dailymotion.player.android.sdk.ads.R
import java.io.IOException

internal object OmidResourceLoader {

    fun loadOmidScript(context: Context): String {
        return try {
            context.resources.openRawResource(R.raw.omsdk_v1).use { stream ->
                stream.readBytes().toString(Charsets.UTF_8)
            }
        } catch (e: IOException) {
            throw UnsupportedOperationException("Hum, omid resource not found", e)
        }
    }
}
