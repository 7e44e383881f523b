/*
 * Gson maps a photo record's snake_case JSON keys onto these nullable string properties.
 */
package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the empty-string defaults.
 */
data class Photo (
    @SerializedName("base_url") val baseUrl: String? = "",
    @SerializedName("image_filename") val imageFilename: String? = "",
    @SerializedName("photo_id") val photoId: String? = "",
    @SerializedName("photo_title") val photoTitle: String? = ""
)
