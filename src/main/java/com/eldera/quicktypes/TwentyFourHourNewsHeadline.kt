package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * fullEpsVideo2 is typed Any?, so check its type before use.
 */
@Keep
data class TwentyFourHourNewsHeadline(
    @c_2("full_eps_video_1")
    val fullEpsVideo1: FullEpsVideo1? = FullEpsVideo1(),
    @c_2("full_eps_video_2")
    val fullEpsVideo2: Any? = FullEpsVideo1()
)
