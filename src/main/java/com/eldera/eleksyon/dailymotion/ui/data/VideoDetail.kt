/*
 * Gson model that wraps a single "current" object from JSON.
 */
package com.eldera.eleksyon.dailymotion.ui.data

import com.google.gson.annotations.SerializedName

data class VideoDetail(
    @SerializedName("current")
    val current: Current
)
