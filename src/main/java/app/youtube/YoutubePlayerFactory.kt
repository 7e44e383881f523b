package app.youtube

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.DefaultHttpDataSource
import com.devbrackets.android.exomedia.core.source.data.DataSourceFactoryProvider as PlayerFactory

/**
 * Creates an HTTP data source factory that uses the given user agent and transfer listener.
 */
@OptIn(markerClass = [UnstableApi::class])
class YoutubePlayerFactory : PlayerFactory {

  /**
   * The listener is passed on to setTransferListener exactly as given, even when it is null.
   */
  override fun provide(
    userAgent: String,
    transferListener: TransferListener?
  ): DataSource.Factory {
    return DefaultHttpDataSource.Factory().apply {
      this.setUserAgent(userAgent)
      this.setTransferListener(transferListener)
    }
  }
}
