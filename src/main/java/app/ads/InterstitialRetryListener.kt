/*
 * Singleton ad listener that reloads interstitials after retryable load failures using exponential
 * backoff. On such a failure it cancels any retry still queued for that interstitial, posts a new
 * RetryRunnable to the main looper after the stored delay, and doubles that delay. A successful
 * load forgets both entries. Both maps use weak keys and the runnable holds only a weak reference,
 * so this listener does not keep an interstitial alive.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class InterstitialRetryListener private constructor() : InterstitialAdEventListener() {
  private val pendingRetries = WeakHashMap<InMobiInterstitial, Runnable>()
  private val retryDelays = WeakHashMap<InMobiInterstitial, Int>()
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
    val code = inMobiAdRequestStatus.getStatusCode()
    val isRetryable =
        when (code) {
          InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR,
          InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE,
          InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT,
          InMobiAdRequestStatus.StatusCode.SERVER_ERROR,
          InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE,
          InMobiAdRequestStatus.StatusCode.NO_FILL,
          InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST -> true
          else -> false
        }

    // Other status codes schedule nothing and leave the stored delay unchanged.
    if (!isRetryable) {
      return
    }

    // Keeps at most one queued retry per interstitial.
    pendingRetries.get(inMobiInterstitial)?.let { mainHandler.removeCallbacks(it) }

    val retry = RetryRunnable(inMobiInterstitial)
    pendingRetries.put(inMobiInterstitial, retry)

    // Exponential backoff: each failure doubles the delay for the next retry
    val delay = retryDelays.get(inMobiInterstitial) ?: INITIAL_RETRY_DELAY_SEC
    // Worked numbers: successive failures wait 15, 30 and then 60 seconds.
    retryDelays.put(inMobiInterstitial, delay * BACKOFF_FACTOR)

    // Converts seconds to milliseconds, for example 15 becomes 15000.
    mainHandler.postDelayed(retry, (delay * 1000).toLong())
  }

  override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
    // A retry still posted on the handler may yet run, and its isReady check makes it skip the
    // load once an ad is ready.
    pendingRetries.remove(inMobiInterstitial)
    retryDelays.remove(inMobiInterstitial)
  }

  fun clearAll() {
    pendingRetries.clear()
    retryDelays.clear()
    // A null token removes every callback and message posted to this handler.
    mainHandler.removeCallbacksAndMessages(null)
  }

  private class RetryRunnable(inMobiInterstitial: InMobiInterstitial) : Runnable {
    val ref: WeakReference<InMobiInterstitial> = WeakReference<InMobiInterstitial>(inMobiInterstitial)

    override fun run() {
      val interstitial = ref.get()
      // Skips the load if the interstitial was garbage-collected or already holds a ready ad.
      if (interstitial != null && !interstitial.isReady()) {
        interstitial.load()
      }
    }
  }

  companion object {
    private val INSTANCE: InterstitialRetryListener = InterstitialRetryListener()
    const val INITIAL_RETRY_DELAY_SEC = 15
    private const val BACKOFF_FACTOR = 2
    private const val TAG = "app_InMobiListener"

    fun getInstance(): InterstitialRetryListener {
      return INSTANCE
    }
  }
}
