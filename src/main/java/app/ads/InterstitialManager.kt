/*
 * Counts calls to maybeShowAd and shows one InMobi interstitial once the fifth call is reached,
 * but only while MainActivity is resumed. As an app-wide lifecycle callback it tracks
 * MainActivity's visibility, resets its counters and preloads an ad when MainActivity is freshly
 * created, and replays a deferred request on resume. initialize must run once before getInstance
 * returns non-null. Load failures go to the shared InterstitialRetryListener.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.eldera.eleksyon.MainActivity
import com.inmobi.ads.InMobiInterstitial
import androidx.annotation.MainThread

class InterstitialManager private constructor(application: Application) :
    Application.ActivityLifecycleCallbacks {

  private val interstitial: InMobiInterstitial

  /**
   * Counts maybeShowAd calls, not activities, since the last fresh MainActivity creation.
   */
  private var activityCount = 0
  /**
   * Limits the session to one shown ad; only a fresh MainActivity creation clears it.
   */
  private var adShown = false
  private var isMainVisible = false
  private var showPending = false
  private var adsDisabled = false

  companion object {
    const val PLACEMENT_ID = 1508710172497L
    private const val SHOW_THRESHOLD = 5
    private var instance: InterstitialManager? = null

    fun getInstance(): InterstitialManager? {
      return instance
    }

    private fun setInstance(manager: InterstitialManager) {
      instance = manager
    }

    @MainThread
    fun initialize(application: Application) {
      // A second call throws rather than registering another set of lifecycle callbacks.
      if (getInstance() != null) {
        throw IllegalStateException("InterstitialManager has already been initialized")
      }
      setInstance(InterstitialManager(application))
    }
  }

  init {
    interstitial =
        InMobiInterstitial(
            application,
            PLACEMENT_ID,
            InterstitialRetryListener.getInstance(),
        )

    application.registerActivityLifecycleCallbacks(this)
  }

  // Shows the interstitial once the call count reaches the threshold; defers while MainActivity is not visible
  fun maybeShowAd() {
    if (adsDisabled) return
    // Example: the fifth call raises the count to 5, which meets SHOW_THRESHOLD.
    activityCount++
    if (activityCount >= SHOW_THRESHOLD && !adShown) {
      if (isMainVisible) {
        // If no ad is loaded yet, nothing is recorded, so every later call tries again while the
        // count stays at or above the threshold.
        if (interstitial.isReady()) {
          adShown = true
          interstitial.show()
        }
      } else {
        // Replayed from onActivityResumed once MainActivity becomes visible.
        showPending = true
      }
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // A null bundle excludes recreation from saved state, so a rotation keeps the count and the
    // shown flag.
    if (activity is MainActivity && savedInstanceState == null) {
      // Drops queued retries and backoff delays before the new session's load.
      InterstitialRetryListener.getInstance().clearAll()
      adShown = false
      showPending = false
      activityCount = 0
      if (!interstitial.isReady()) {
        interstitial.load()
      }
    }
  }

  override fun onActivityPaused(activity: Activity) {
    if (activity is MainActivity) {
      isMainVisible = false
    }
  }

  override fun onActivityResumed(activity: Activity) {
    if (activity is MainActivity) {
      isMainVisible = true
      if (showPending) {
        // Cleared before the replay; the replayed call increments the count again.
        showPending = false
        maybeShowAd()
      }
    }
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}
}
