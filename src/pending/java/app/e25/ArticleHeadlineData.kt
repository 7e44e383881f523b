package app.e25

import com.google.gson.annotations.SerializedName

/**
 * Fields stay nullable because an explicit JSON null overrides these defaults.
 */
data class ArticleHeadlineData(
    @SerializedName("featured")
    val featured: List<Featured>?= emptyList(),

    @SerializedName("headline")
    val headline: Headline?= Headline()
) {
    /** The headline story, as the list view model reads it. */
    val headlineItem: Headline?
        get() = headline
}
