package com.valvotro.widgets.ndata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept through code shrinking. Every parameter has a default, so a no-argument constructor exists;
 * mobile alone starts as "1" rather than empty or zero.
 */
@Keep
data class TrendingItem(
    @c_2("batch_date") var batchDate: String = "",
    @c_2("content_id") var contentId: String = "",
    @c_2("content_title") var contentTitle: String = "",
    @c_2("content_type") var contentType: Int = 0,
    @c_2("content_url") var contentUrl: String = "",
    @c_2("email_shares") var emailShares: Int = 0,
    @c_2("facebook_shares") var facebookShares: Int = 0,
    @c_2("google_shares") var googleShares: Int = 0,
    @c_2("image") var image: String = "",
    @c_2("linkedin_shares") var linkedinShares: Int = 0,
    @c_2("mobile") var mobile: String = "1",
    @c_2("post_date") var postDate: String = "",
    @c_2("site_id") var siteId: String = "",
    @c_2("total_ctr") var totalCtr: String = "",
    @c_2("total_shares") var totalShares: Int = 0,
    @c_2("twitter_shares") var twitterShares: Int = 0,
    @c_2("article_content_type") var articleContentType: Any? = null
) {
    /**
     * Replaces the generated data-class toString and lists the fields in constructor order.
     */
    override fun toString(): String {
        // String fields are single-quoted so an empty value shows as '' instead of vanishing;
        // articleContentType prints null when unset.
        return "TrendingItem(batchDate='$batchDate', contentId='$contentId', contentTitle='$contentTitle', " +
            "contentType=$contentType, contentUrl='$contentUrl', emailShares=$emailShares, " +
            "facebookShares=$facebookShares, googleShares=$googleShares, image='$image', " +
            "linkedinShares=$linkedinShares, mobile='$mobile', postDate='$postDate', siteId='$siteId', " +
            "totalCtr='$totalCtr', totalShares=$totalShares, twitterShares=$twitterShares, " +
            "articleContentType=$articleContentType)"
    }
}
