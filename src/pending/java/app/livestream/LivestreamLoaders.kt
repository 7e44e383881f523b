package app.livestream

import android.content.Context
import androidx.compose.runtime.MutableState
import app.network.Resource
import app.update.isImageAccessible
import com.eldera.eleksyon.utilities.ApiConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** The audio livestream feed and one station of it, under the names the radio tab uses. */
typealias AudioLivestreamResponse = AudioLivestream
typealias AudioLivestreamItem = AudioLivestreamX

/** A tap on a live event plays it. */
fun openLiveEvent(context: Context, event: LiveEvent) = event.playOnYoutube(context)

/** A live event is shown with its image only when the image can be fetched. */
suspend fun loadExpandedState(image: String, isExpanded: MutableState<Boolean?>) {
    isExpanded.value = isImageAccessible(image)
}

/**
 * Loads the stations (`audio_livestreams`) from the livestream widget feed. A failure is kept as
 * the resource's exception.
 */
suspend fun loadLivestreams(response: MutableState<Resource<AudioLivestreamResponse>>) {
    val url = ApiConfig.baseUrl() + "/gno/widgets/livestream/home"
    try {
        val text = withContext(Dispatchers.IO) { URL(url).readText() }
        response.value = Resource(Gson().fromJson(text, AudioLivestreamResponse::class.java))
    } catch (e: Exception) {
        response.value = Resource(null, e)
    }
}
