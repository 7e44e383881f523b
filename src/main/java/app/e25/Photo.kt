/*
 * Holds the image fields of a photo object, each a nullable string that defaults to "".
 */
package app.e25

import com.google.gson.annotations.SerializedName

data class Photo(
    @SerializedName("base_url") val baseUrl: String? = "",
    @SerializedName("image_filename") val imageFilename: String? = "",
    @SerializedName("photo_id") val photoId: String? = "",
    @SerializedName("photo_title") val photoTitle: String? = ""
)
