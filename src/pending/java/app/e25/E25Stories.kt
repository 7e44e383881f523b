package app.e25

import com.google.gson.annotations.SerializedName

/**
 * Fields stay nullable because an explicit JSON null overrides the defaults.
 */
data class E25Stories(
    @SerializedName("data")
    val data: List<E25Story>? = listOf(),
    @SerializedName("last_article")
    val lastArticle: String? = "",
    @SerializedName("last_photo")
    val lastPhoto: Int? = 0,
    @SerializedName("last_video")
    val lastVideo: Int? = 0,
    @SerializedName("next_url")
    val nextUrl: String? = ""
) {
    /** The stories of the listing, as the list view model reads them. */
    val items: List<E25Story>?
        get() = data
}
