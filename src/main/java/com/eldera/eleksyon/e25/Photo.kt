package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName as c_2

/**
 * Photo fields mapped from JSON keys; all are nullable and default to empty.
 */
data class Photo (
    @c_2("base_url") val baseUrl: String? = "",
    @c_2("image_filename") val imageFilename: String? = "",
    @c_2("photo_id") val photoId: String? = "",
    @c_2("photo_title") val photoTitle: String? = ""
)
