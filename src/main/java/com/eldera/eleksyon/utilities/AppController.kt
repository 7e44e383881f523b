package com.eldera.eleksyon.utilities

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import app.ads.InterstitialManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.eldera.eleksyon.appopenads.AdController
import com.google.firebase.FirebaseApp
import media.MediaComponent
import media.RadioPlaybackControl

/**
 * The application. It keeps the running instance for the static accessors, starts Firebase and
 * the interstitial manager, and applies the saved theme.
 */
class AppController : AdController() {

    companion object {
        @Volatile
        private var current: AppController? = null

        @JvmStatic
        fun getInstance(): AppController? = current

        @JvmStatic
        fun get(): AppController? = current

        @JvmStatic
        fun getActiveInstance(): AppController? = current

        val instance: AppController?
            @JvmName("getInstanceValue")
            get() = current

        val controller: AppController?
            get() = current

        /** Flags for PendingIntents; FLAG_IMMUTABLE is required from Android 12 on. */
        @JvmStatic
        fun pendingIntentFlags(): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        @JvmStatic
        fun getImmutablePendingFlags(): Int = pendingIntentFlags()

        /** The app's audio player, which the old video screen pauses and resumes around a video. */
        @JvmStatic
        fun getPlayer(): RadioPlaybackControl = RadioPlaybackControl
    }

    /**
     * Theme chosen inside a detail screen for this session. Null until a screen sets it; writing
     * a value also saves it as the dark-theme setting.
     */
    var sessionDarkTheme: Boolean? = null
        set(value) {
            field = value
            if (value != null) {
                getSharedPreferences(GnoPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(GnoPreferences.THEME_SWITCH, value).apply()
            }
        }

    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(applicationContext)
    }

    /** The players of the radio service (radiostream.service.MediaService); one per app. */
    private val mediaComponent = MediaComponent()

    fun getMediaComponent(): MediaComponent = mediaComponent

    override fun onCreate() {
        current = this
        // Both keep one instance per process and must be set up only once.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }
        super.onCreate()
        if (InterstitialManager.getInstance() == null) {
            InterstitialManager.initialize(this)
        }
        applyTheme(this)
    }

    /** The dark-theme switch of the Discover More screen. */
    fun isDarkThemeEnabled(): Boolean =
        getSharedPreferences(GnoPreferences.PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(GnoPreferences.THEME_SWITCH, false)

    val isDarkThemeEnabled: Boolean
        @JvmName("getDarkThemeEnabled")
        get() = isDarkThemeEnabled()

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }
}
