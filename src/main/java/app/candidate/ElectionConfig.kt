/*
 * Holds election settings read from JSON. Gson maps each key named in @SerializedName onto a
 * mutable property, and Serializable lets the whole object travel as Java-serialized data.
 */
package app.candidate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can therefore start from these defaults: a key missing from the JSON keeps its empty string,
 * empty list or fresh nested object. A key sent as JSON null still overwrites its default with
 * null, which the nullable types allow. Values such as election_favorites_max and
 * election_is_started are kept as strings. has_quicklinks is the only Boolean and defaults to
 * false. Java serialization of an instance also needs ElectionResultUrls and SearchParams to be
 * Serializable.
 */
data class ElectionConfig(
    @SerializedName("cities")
    var cities: List<String>? = emptyList(),
    @SerializedName("disclaimer")
    var disclaimer: String? = "",
    @SerializedName("disclaimer_local")
    var disclaimerLocal: String? = "",
    @SerializedName("disclaimer_source")
    var disclaimerSource: String? = "",
    @SerializedName("disclaimer_source_local")
    var disclaimerSourceLocal: String? = "",
    @SerializedName("election_favorites_max")
    var electionFavoritesMax: String? = "",
    @SerializedName("election_geolocation_url")
    var electionGeolocationUrl: String? = "",
    @SerializedName("election_is_started")
    var electionIsStarted: String? = "",
    @SerializedName("eleksyon_mode")
    var eleksyonMode: String? = "",
    @SerializedName("election_result_bucket1")
    var electionResultBucket1: String? = "",
    @SerializedName("election_result_bucket2")
    var electionResultBucket2: String? = "",
    @SerializedName("election_result_bucket3")
    var electionResultBucket3: String? = "",
    @SerializedName("election_result_bucket4")
    var electionResultBucket4: String? = "",
    @SerializedName("election_result_urls")
    var electionResultUrls: ElectionResultUrls? = ElectionResultUrls(),
    @SerializedName("election_search_url1")
    var electionSearchUrl1: String? = "",
    @SerializedName("election_search_url2")
    var electionSearchUrl2: String? = "",
    @SerializedName("national_mapping")
    var nationalMapping: String? = "",
    @SerializedName("senator_mapping")
    var senatorMapping: String? = "",
    @SerializedName("params")
    var params: SearchParams? = SearchParams(),
    @SerializedName("special_char")
    var specialChar: String? = "",
    @SerializedName("web_url")
    var webUrl: String? = "",
    @SerializedName("what_is_partylist")
    var whatIsPartylist: String? = "",
    @SerializedName("has_quicklinks")
    var has_quicklinks: Boolean = false,
    @SerializedName("disclaimer_votesin")
    var disclaimerVotesIn: String? = "",
    @SerializedName("disclaimer_source_votesin")
    var disclaimerSourceVotesIn: String? = "",
    @SerializedName("disclaimer_local_votesin")
    var disclaimerVotesInLocal: String? = "",
    @SerializedName("disclaimer_source_local_votesin")
    var disclaimerSourceVotesInLocal: String? = "",
) : Serializable
