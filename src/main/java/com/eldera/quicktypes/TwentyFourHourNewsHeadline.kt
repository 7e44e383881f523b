/*
 * Pairs two full-episode video entries; the second is typed Any, so Gson fills it with whatever
 * JSON shape arrives.
 */
package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwentyFourHourNewsHeadline(
    @SerializedName("full_eps_video_1")
    val fullEpsVideo1: FullEpsVideo1? = FullEpsVideo1(),
    @SerializedName("full_eps_video_2")
    val fullEpsVideo2: Any? = FullEpsVideo1()
)
