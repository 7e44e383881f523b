/*
 * Holds one item of the just-in feed, with each property bound to its JSON key by SerializedName.
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson keeps
 * the defaults for keys the JSON omits. @Keep stops code shrinking from removing the class that
 * Gson reads by reflection.
 */
package com.valvotro.widgets.ndata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JustInItem(
        @SerializedName("id")         var id: String = "",
        @SerializedName("kicker")     var kicker: String = "",
        @SerializedName("link")       var link: String = "",
        @SerializedName("mobile")     var mobile: String = "1",
        @SerializedName("permanent_url") var permanentUrl: String = "",
        @SerializedName("published_date") var publishedDate: String = "",
        @SerializedName("subtitle")   var subtitle: String = "",
        @SerializedName("tags")       var tags: String = "",
        @SerializedName("thumbnail")  var thumbnail: String = "",
        @SerializedName("time")       var time: String = "",
        @SerializedName("title")      var title: String = "",
        @SerializedName("title_raw")  var titleRaw: String = "",
        @SerializedName("selritia"  ) var selritia : Any? = null
) {
        /**
         * Quotes every string field; selritia is printed unquoted because it can hold any type or
         * null.
         */
        override fun toString(): String {
            return "JustInItem(id='$id', kicker='$kicker', link='$link', mobile='$mobile', " +
                "permanentUrl='$permanentUrl', publishedDate='$publishedDate', subtitle='$subtitle', " +
                "tags='$tags', thumbnail='$thumbnail', time='$time', title='$title', " +
                "titleRaw='$titleRaw', selritia=$selritia)"
        }
}
