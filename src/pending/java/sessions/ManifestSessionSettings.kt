/*
 * Reads session settings from the application's manifest meta-data: a sampling rate, an enabled
 * flag and a restart timeout given in seconds. Each property returns null when its key is absent,
 * so a caller can tell an unset value from one that is set. When the manifest declares no
 * meta-data, an empty bundle is used, so every property reads as null.
 */
package sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionSettings(context: Context) : SettingsProvider {
    private val metaData: Bundle = context.packageManager
        .getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData ?: Bundle.EMPTY

    override val samplingRate: Double?
        get() = if (metaData.containsKey(SAMPLING_RATE_KEY)) {
            metaData.getDouble(SAMPLING_RATE_KEY)
        } else {
            null
        }

    override val enabled: Boolean?
        get() = if (metaData.containsKey(ENABLED_KEY)) {
            metaData.getBoolean(ENABLED_KEY)
        } else {
            null
        }

    override val restartTimeout: Duration?
        get() = if (metaData.containsKey(RESTART_TIMEOUT_KEY)) {
            val timeoutSeconds = metaData.getInt(RESTART_TIMEOUT_KEY)
            // An integer of 1800, for example, becomes a 30-minute Duration.
            timeoutSeconds.toDuration(DurationUnit.SECONDS)
        } else {
            null
        }

    companion object {
        const val SAMPLING_RATE_KEY = "firebase_sessions_sampling_rate"

        const val ENABLED_KEY = "firebase_sessions_enabled"

        const val RESTART_TIMEOUT_KEY = "firebase_sessions_sessions_restart_timeout"
    }
}
