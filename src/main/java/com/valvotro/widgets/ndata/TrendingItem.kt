/*
 * Holds one trending-content record that Gson fills from JSON, mapping each snake_case key to a
 * property through @SerializedName. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and keys absent from the JSON keep these defaults.
 */
package com.valvotro.widgets.ndata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingItem(
    @SerializedName("batch_date") var batchDate: String = "",
    @SerializedName("content_id") var contentId: String = "",
    @SerializedName("content_title") var contentTitle: String = "",
    @SerializedName("content_type") var contentType: Int = 0,
    @SerializedName("content_url") var contentUrl: String = "",
    @SerializedName("email_shares") var emailShares: Int = 0,
    @SerializedName("facebook_shares") var facebookShares: Int = 0,
    @SerializedName("google_shares") var googleShares: Int = 0,
    @SerializedName("image") var image: String = "",
    @SerializedName("linkedin_shares") var linkedinShares: Int = 0,
    @SerializedName("mobile") var mobile: String = "1",
    @SerializedName("post_date") var postDate: String = "",
    @SerializedName("site_id") var siteId: String = "",
    @SerializedName("total_ctr") var totalCtr: String = "",
    @SerializedName("total_shares") var totalShares: Int = 0,
    @SerializedName("twitter_shares") var twitterShares: Int = 0,
    @SerializedName("article_content_type") var articleContentType: Any? = null
) {
    /**
     * Lists every property in declaration order and wraps the String values in single quotes.
     * articleContentType prints through its own toString and shows null when absent.
     */
    override fun toString(): String {
        return "TrendingItem(batchDate='$batchDate', contentId='$contentId', contentTitle='$contentTitle', " +
            "contentType=$contentType, contentUrl='$contentUrl', emailShares=$emailShares, " +
            "facebookShares=$facebookShares, googleShares=$googleShares, image='$image', " +
            "linkedinShares=$linkedinShares, mobile='$mobile', postDate='$postDate', siteId='$siteId', " +
            "totalCtr='$totalCtr', totalShares=$totalShares, twitterShares=$twitterShares, " +
            "articleContentType=$articleContentType)"
    }
}
