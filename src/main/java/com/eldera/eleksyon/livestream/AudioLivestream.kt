/*
 * Wraps the Gson-mapped list under the "audio_livestreams" key with value semantics: two wrappers
 * are equal, and hash alike, exactly when their lists are equal.
 */
package com.eldera.eleksyon.livestream

import com.google.gson.annotations.SerializedName

class AudioLivestream(
    @SerializedName(value = "audio_livestreams")
    val audioLivestreams: List<AudioLivestreamX>? = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioLivestream) return false

        if (audioLivestreams != other.audioLivestreams) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0.
        return audioLivestreams?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AudioLivestream(audioLivestreams=$audioLivestreams)"
    }
}
