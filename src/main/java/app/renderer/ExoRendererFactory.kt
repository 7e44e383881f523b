package app.renderer

import android.content.Context
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.devbrackets.android.exomedia.core.renderer.provider.AudioRenderProvider
import com.devbrackets.android.exomedia.core.renderer.provider.CaptionRenderProvider
import com.devbrackets.android.exomedia.core.renderer.provider.MetadataRenderProvider
import com.devbrackets.android.exomedia.core.renderer.provider.VideoRenderProvider

/** ExoPlayer Renderer Factory
 * Responsible for creating all the renderers for the ExoPlayer
 * @param context - accessible instance of context object
 * */
@OptIn(markerClass = [UnstableApi::class])
class ExoRendererFactory(private val context: Context) : RenderersFactory {
    /**
     * Implementation of RenderersFactory.createRenderers method.
     *
     * Returns an array of all the renderers to be used by the player.
     *
     * @param eventHandler A handler to use when invoking event listeners and outputs.
     * @param videoRendererEventListener An event listener for video renderers.
     * @param audioRendererEventListener An event listener for audio renderers.
     * @param textRendererOutput An output for text renderers.
     * @param metadataRendererOutput An output for metadata renderers.
     *
     * @return An array of [Renderer]s to be used by the player.
     */
    override fun createRenderers(eventHandler: Handler, videoRendererEventListener: VideoRendererEventListener, audioRendererEventListener: AudioRendererEventListener, textRendererOutput: TextOutput, metadataRendererOutput: MetadataOutput): Array<Renderer> {
        // The order of these four groups fixes each renderer's index in the returned array: audio
        // first, then video, text and metadata.
        val renderers: ArrayList<Renderer> = ArrayList()

        val audioRenderer = AudioRenderProvider().buildRenderers(context, eventHandler, audioRendererEventListener)
        // addAll takes whatever collection each call returns, so one group may add no renderers or
        // several.
        renderers.addAll(audioRenderer)

        val videoRenderer = VideoRenderProvider().buildRenderers(context, eventHandler, videoRendererEventListener)
        renderers.addAll(videoRenderer)

        // Text and metadata renderers get only the handler and their output, with no context.
        val textRenderer = CaptionRenderProvider().buildRenderers(eventHandler, textRendererOutput)
        renderers.addAll(textRenderer)

        val metadataRenderer = MetadataRenderProvider().buildRenderers(eventHandler, metadataRendererOutput)
        renderers.addAll(metadataRenderer)

        // The list is copied into a fresh array each time the player asks for renderers.
        return renderers.toTypedArray()
    }
}
