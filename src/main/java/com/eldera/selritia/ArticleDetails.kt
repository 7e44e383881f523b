/*
 * Holds an article's fields as mapped by Gson, plus an attached ContentDeclaration that supplies
 * the byline. getDate and getReporter read only from that declaration, so both return an empty
 * string until contentDeclarationStruct is assigned. getDate builds an uppercase label of the form
 * "PUBLISHED <date>" or "PUBLISHED <date> | UPDATED <date>".
 */
package com.eldera.selritia

import androidx.annotation.Keep
import app.content.ContentDeclaration
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class ArticleDetails(
    @SerializedName("title")
    val title : String?,

    @SerializedName("story")
    val story : Story?,

    @SerializedName("zone_story")
    val zoneStory : String?,

    @SerializedName("section")
    val section : Section?,

    @SerializedName("all_tags")
    val allTags : List<String>?,

    @SerializedName("tag_array")
    val tagArray : List<String>?,

    @SerializedName("description")
    val description : String?,

    @SerializedName("next_article_id")
    val nextArticleId : String?,

    var contentDeclarationStruct : ContentDeclaration? = null,
) {
    fun getDate(): String
    {
        // The return statements inside run exit getDate directly, so the elvis fallback to "" is
        // reached only when contentDeclarationStruct is null.
        return contentDeclarationStruct?.run {

            try
            {
                var value : String

                val parseFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // The input must match "yyyy-MM-dd HH:mm:ss". If it does not, the catch branch
                // below takes over.
                val timestamp = parseFormatter.parse(date)

                val dateFormatter = SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault())
                var formatDate = dateFormatter.format(timestamp)

                // The UPDATED part is added only when updateWhen is non-empty and differs from
                // date.
                if(updateWhen == "" || updateWhen == date)
                {
                    value = "PUBLISHED $formatDate"
                    // Uppercasing also affects the month name and the AM/PM marker produced by the
                    // "MMMM" and "a" patterns.
                    value = value.uppercase()
                    return value
                }
                else
                {
                    // If updateWhen cannot be parsed, the exception discards the already formatted
                    // date, and the catch branch reports both values raw.
                    formatDate += " | UPDATED ${dateFormatter.format(parseFormatter.parse(updateWhen))}"
                }

                value = "PUBLISHED $formatDate"
                value = value.uppercase()

                return value
            }
            catch (e : Exception)
            {
                var value : String

                // Fall back to the raw timestamps when they cannot be parsed
                val timestamp = date
                val timestampUpdate = updateWhen

                // The fallback applies the same rule for adding UPDATED, but compares the unparsed
                // strings.
                if(timestampUpdate.isEmpty() || timestampUpdate == timestamp)
                {
                    value = "PUBLISHED $timestamp"
                    value = value.uppercase()
                    return value
                }
                else
                {
                    value = "PUBLISHED $timestamp | UPDATED $timestampUpdate"
                    value = value.uppercase()
                    return value
                }
            }

        } ?: ""
    }

    fun getReporter() : String
    {
        return contentDeclarationStruct?.run {

            // Whatever ContentDeclaration.getReporters returns is passed through unchanged.
            return getReporters()

        } ?: ""
    }
}
