package app.youtube

import androidx.annotation.OptIn as s0_2
import androidx.media3.common.util.UnstableApi as r0_2
import androidx.media3.datasource.DataSource as n_2
import androidx.media3.datasource.TransferListener as v0_2
import androidx.media3.datasource.DefaultHttpDataSource as y_2
import com.devbrackets.android.exomedia.core.source.data.DataSourceFactoryProvider as PlayerFactory

/**
 * Creates an HTTP data source factory that uses the given user agent and transfer listener.
 */
@s0_2(markerClass = [r0_2::class])
class YoutubePlayerFactory : PlayerFactory {

  /**
   * The listener is passed on to setTransferListener exactly as given, even when it is null.
   */
  override fun provide(
    userAgent: String,
    transferListener: v0_2?
  ): n_2.Factory {
    return y_2.Factory().apply {
      this.setUserAgent(userAgent)
      this.setTransferListener(transferListener)
    }
  }
}
