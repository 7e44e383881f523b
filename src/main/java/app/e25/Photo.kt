package app.e25

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field defaults to "", though the nullable types still allow null.
 */
data class Photo(
    @c_2("base_url") val baseUrl: String? = "",
    @c_2("image_filename") val imageFilename: String? = "",
    @c_2("photo_id") val photoId: String? = "",
    @c_2("photo_title") val photoTitle: String? = ""
)
