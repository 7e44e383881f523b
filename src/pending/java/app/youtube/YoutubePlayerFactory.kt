package app.youtube

import androidx.annotation.OptIn as s0_2
import androidx.media3.common.util.UnstableApi as r0_2
import t9.n_2
import t9.v0_2
import t9.y_2

/**
 * Creates an HTTP data source factory that uses the given user agent and transfer listener.
 */
@s0_2(markerClass = [r0_2::class])
class YoutubePlayerFactory : PlayerFactory {

  /**
   * The listener is passed on to k exactly as given, even when it is null.
   */
  override fun create(
    userAgent: String,
    transferListener: v0_2?
  ): n_2.a_2 {
    return y_2.b_2().apply {
      this.l(userAgent)
      this.k(transferListener)
    }
  }
}
