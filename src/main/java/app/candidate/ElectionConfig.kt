package app.candidate

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. Defaults are
 * empty strings or lists, but the types stay nullable, so readers must handle both null and empty.
 * Count- and flag-like values such as electionFavoritesMax stay strings and need parsing. Java
 * serialization also requires the nested ElectionResultUrls and SearchParams to be Serializable.
 */
data class ElectionConfig(
    @c_2("cities")
    var cities: List<String>? = emptyList(),
    @c_2("disclaimer")
    var disclaimer: String? = "",
    @c_2("disclaimer_local")
    var disclaimerLocal: String? = "",
    @c_2("disclaimer_source")
    var disclaimerSource: String? = "",
    @c_2("disclaimer_source_local")
    var disclaimerSourceLocal: String? = "",
    @c_2("election_favorites_max")
    var electionFavoritesMax: String? = "",
    @c_2("election_geolocation_url")
    var electionGeolocationUrl: String? = "",
    @c_2("election_is_started")
    var electionIsStarted: String? = "",
    @c_2("eleksyon_mode")
    var eleksyonMode: String? = "",
    @c_2("election_result_bucket1")
    var electionResultBucket1: String? = "",
    @c_2("election_result_bucket2")
    var electionResultBucket2: String? = "",
    @c_2("election_result_bucket3")
    var electionResultBucket3: String? = "",
    @c_2("election_result_bucket4")
    var electionResultBucket4: String? = "",
    @c_2("election_result_urls")
    var electionResultUrls: ElectionResultUrls? = ElectionResultUrls(),
    @c_2("election_search_url1")
    var electionSearchUrl1: String? = "",
    @c_2("election_search_url2")
    var electionSearchUrl2: String? = "",
    @c_2("national_mapping")
    var nationalMapping: String? = "",
    @c_2("senator_mapping")
    var senatorMapping: String? = "",
    @c_2("params")
    var params: SearchParams? = SearchParams(),
    @c_2("special_char")
    var specialChar: String? = "",
    @c_2("web_url")
    var webUrl: String? = "",
    @c_2("what_is_partylist")
    var whatIsPartylist: String? = "",
    @c_2("has_quicklinks")
    var has_quicklinks: Boolean = false,
    @c_2("disclaimer_votesin")
    var disclaimerVotesIn: String? = "",
    @c_2("disclaimer_source_votesin")
    var disclaimerSourceVotesIn: String? = "",
    @c_2("disclaimer_local_votesin")
    var disclaimerVotesInLocal: String? = "",
    @c_2("disclaimer_source_local_votesin")
    var disclaimerSourceVotesInLocal: String? = "",
) : Serializable
