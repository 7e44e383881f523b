/*
 * Gives activities screen, view and event analytics along with window and picture-in-picture
 * helpers. onCreate creates an AnalyticsTracker2 only when AnalyticsSettings.isEnabled() holds. It
 * then reports the screen once and sets a flag so the first onResume does not report it again,
 * while each later resume reports it. Screen reports also depend on a companion flag shared by
 * every instance, and all reports are skipped while tracker is null. The remaining methods pad the
 * content by the system bar insets, hide the bars, and check the app op before entering
 * picture-in-picture.
 */
package analytics2

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.chartbeat.androidsdk.Tracker
import androidx.appcompat.app.AppCompatActivity

abstract class AnalyticsActivity : base.BaseActivity() {

    companion object {
        /**
         * Shared by the instances of every subclass and read on each trackScreen call; it is a
         * separate value from AnalyticsFragment's flag of the same name.
         */
        var analyticsEnabled = true

        /** Sets analyticsEnabled; a played video turns screen tracking off with false. */
        fun persistPendingIfShown(enabled: Boolean) {
            analyticsEnabled = enabled
        }
    }

    /**
     * Stays null when analytics settings are disabled, so every tracker call below is skipped
     * through the safe calls.
     */
    var tracker: AnalyticsTracker2? = null

    private var skipNextResumeScreen = false

    /**
     * A null from unsafeScreenName becomes an empty string, which trackScreen and trackView both
     * ignore.
     */
    open val screenName: String get() = unsafeScreenName ?: ""

    /** A screen name that may not be known yet (null or empty until it is). */
    open val unsafeScreenName: String? get() = null

    /**
     * value defaults to category, so a call with only category and action passes category as both
     * the category and the value.
     */
    open fun trackEvent(category: String?, action: String?, label: String? = null,
                        value: String? = category) {
        tracker?.logCategoryEvent(category, action, label, value)
    }

    open fun trackPage(pageTitle: String, page: String) {
        // No-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(AnalyticsSettings.isEnabled()) {
            tracker = AnalyticsTracker2.create()
        }
        stopTracking()
        // onResume skips its trackScreen call for the first display reported here.
        trackScreen(screenName)
        // Example: with screenName "Home", onCreate reports Home and the flag turns true, the
        // first onResume only clears it, and a resume after returning from another activity
        // reports Home again; an empty name leaves the flag false because nothing was reported.
        skipNextResumeScreen = screenName.isNotEmpty()
        trackView(applicationContext, screenName)

        val content = findViewById<View>(android.R.id.content)
        content?.let {
            applyWindowInsetsListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResumeScreen) {
            skipNextResumeScreen = false
        } else {
            trackScreen(screenName)
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        Tracker.userInteracted()
    }

    open fun trackScreen(screenName: String){
        if(analyticsEnabled && screenName.isNotEmpty()) {
            tracker?.trackScreen2(screenName)
        }
    }

    open fun stopTracking(){
        tracker?.noOp()
    }

    open fun trackView(context: Context, viewTitle: String){
        if(viewTitle.isNotEmpty()) {
            tracker?.trackViewTitle(context, viewTitle)
        }
    }

    fun applyWindowInsetsListener(view: View) {
        // Pad the content by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // Each dispatch replaces any earlier padding rather than adding to it, and the insets
            // are returned unconsumed so child views still receive them.
            windowInsets
        }
    }

    fun hideSystemBars() {
        // Tell the Window how to handle the insets
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Create a WindowInsetsController to hide the system bars
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe from the screen edge shows the bars temporarily without undoing the hide.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun openPictureInPictureSettings() {
        try {
            val intent = Intent(
                Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS,
                Uri.parse("package:$packageName")
            )
            startActivity(intent)
        } catch (e: Exception) {
            // Settings screen unavailable; ignored
        }
    }

    fun isPictureInPictureAllowed(): Boolean {
        try {
            val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            // Only MODE_ALLOWED for this app's own uid and package counts; any other mode, or any
            // exception, gives false.
            if (appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(), packageName
                )
                == AppOpsManager.MODE_ALLOWED
            ) {
                return true
            }
        } catch (e: Exception) {
            // Treated as not allowed
        }
        return false
    }

    open fun tryEnterPictureInPicture(): Boolean {
        // Returns true once enterPictureInPictureMode returns without throwing; a denied app op or
        // any exception gives false.
        return try {
            if (isPictureInPictureAllowed()) {
                val builder = PictureInPictureParams.Builder()
                enterPictureInPictureMode(builder.build())
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
