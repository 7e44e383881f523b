package app.livestream

import com.google.gson.annotations.SerializedName

/**
 * The list may still be null when deserialized, so handle null and empty.
 */
data class AudioLivestream(
    @SerializedName("audio_livestreams")
    val audioLivestreams: List<AudioLivestreamX>? = listOf()
) {
    /** The stations, as the radio tab reads them. */
    val items: List<AudioLivestreamX>? get() = audioLivestreams
}
