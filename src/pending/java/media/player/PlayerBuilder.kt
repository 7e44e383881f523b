/*
 * Collects optional collaborators for a MediaPlayer through chained setters, each of which stores
 * one value and returns the same builder. build passes these values to the MediaPlayer constructor
 * and creates a default for every one left unset. Setters may be called in any order and any
 * number of times, and the last value set wins. Values stay in the builder after build, so a
 * second build passes the same set instances again but fresh defaults.
 */
package media.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import audio.AudioFocusManager
import datasource.DataSourceProvider
import mediaitem.MediaItemProvider
import app.youtube.YoutubePlayerFactory
import playback.MediaSourceProvider
import playback.WakeManager
import app.renderer.ExoRendererFactory
import track.TrackManager

/**
 * The opt-in covers Media3 APIs marked UnstableApi, such as DefaultAnalyticsCollector and Clock,
 * which build uses.
 */
@OptIn(markerClass = [UnstableApi::class])
class PlayerBuilder(
    private val context: Context
) {

    /**
     * Each field stays null until its setter runs, and null makes build create the default listed
     * there.
     */
    private var analyticsCollector: AnalyticsCollector? = null

    private var bandwidthMeter: BandwidthMeter? = null

    private var handler: Handler? = null

    private var renderersFactory: RenderersFactory? = null

    private var audioFocusManager: TrackManager? = null

    private var wakeManager: WakeManager? = null

    private var loadControl: LoadControl? = null

    private var mediaSourceFactory: MediaSourceProvider? = null

    private var dataSourceProvider: DataSourceProvider? = null

    private var mediaSourceProvider: MediaSource.Factory? = null

    private var mediaItemProvider: MediaItemProvider? = null

    private var trackSelector: AudioFocusManager? = null

    fun setAnalyticsCollector(analyticsCollector: AnalyticsCollector): PlayerBuilder {
        this.analyticsCollector = analyticsCollector
        return this
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter): PlayerBuilder {
        this.bandwidthMeter = bandwidthMeter
        return this
    }

    fun setMediaItemProvider(provider: MediaItemProvider): PlayerBuilder {
        mediaItemProvider = provider
        return this
    }

    /**
     * setAudioFocusManager stores into the field trackSelector, which build passes as the second
     * constructor argument.
     */
    fun setAudioFocusManager(manager: AudioFocusManager): PlayerBuilder {
        trackSelector = manager
        return this
    }

    fun setHandler(handler: Handler): PlayerBuilder {
        this.handler = handler
        return this
    }

    fun setLoadControl(loadControl: LoadControl): PlayerBuilder {
        this.loadControl = loadControl
        return this
    }

    /**
     * setMediaSourceFactory fills the field mediaSourceProvider, the MediaSource.Factory passed
     * twelfth, whose default is DefaultMediaSourceFactory.
     */
    fun setMediaSourceFactory(factory: MediaSource.Factory): PlayerBuilder {
        mediaSourceProvider = factory
        return this
    }

    fun setDataSourceProvider(provider: DataSourceProvider): PlayerBuilder {
        dataSourceProvider = provider
        return this
    }

    fun setRenderersFactory(factory: RenderersFactory): PlayerBuilder {
        renderersFactory = factory
        return this
    }

    /**
     * setTrackSelector stores its TrackManager in the field audioFocusManager, which build passes
     * seventh, right after renderersFactory.
     */
    fun setTrackSelector(trackManager: TrackManager): PlayerBuilder {
        audioFocusManager = trackManager
        return this
    }

    /**
     * setMediaSourceProvider fills the field mediaSourceFactory, the MediaSourceProvider passed
     * tenth.
     */
    fun setMediaSourceProvider(provider: MediaSourceProvider): PlayerBuilder {
        mediaSourceFactory = provider
        return this
    }

    fun setWakeManager(wakeManager: WakeManager): PlayerBuilder {
        this.wakeManager = wakeManager
        return this
    }

    fun build(): MediaPlayer {
        // Defaults that need a Context get the builder's context. The handler default runs on the
        // main looper, and the analytics default uses Clock.DEFAULT.
        val player = MediaPlayer(
            context,
            trackSelector ?: AudioFocusManager(),
            analyticsCollector ?: DefaultAnalyticsCollector(Clock.DEFAULT),
            bandwidthMeter ?: DefaultBandwidthMeter.Builder(context).build(),
            handler ?: Handler(Looper.getMainLooper()),
            renderersFactory ?: ExoRendererFactory(context),
            audioFocusManager ?: TrackManager(context),
            wakeManager ?: WakeManager(context),
            loadControl ?: DefaultLoadControl(),
            mediaSourceFactory ?: MediaSourceProvider(),
            dataSourceProvider ?: DataSourceProvider(),
            mediaSourceProvider ?: DefaultMediaSourceFactory(context),
            mediaItemProvider ?: YoutubePlayerFactory()
        )
        return player
    }

}
