package app.livestream

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list may still be null when deserialized, so handle null and empty.
 */
data class AudioLivestream(
    @c_2("audio_livestreams")
    val audioLivestreams: List<AudioLivestreamX>? = listOf()
) {
    /** The stations, as the radio tab reads them. */
    val items: List<AudioLivestreamX>? get() = audioLivestreams
}
