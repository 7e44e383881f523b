/*
 * Carries election settings that Gson reads from JSON: disclaimers in plain, local and votes-in
 * variants, four result buckets, result, search and geolocation URLs, party and senator mappings,
 * params and a quick-links flag. Most values arrive as nullable strings, even counts and switches
 * such as election_favorites_max, election_is_started and eleksyon_mode, so any use needs its own
 * parsing and null checks. Private properties are reachable from outside only through the data
 * class's generated members, such as component functions, copy and toString.
 */
package com.eldera.eleksyon.e25.search.entities

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A JSON null still
 * overrides a default, which is why the types stay nullable. Java serialization needs the nested
 * ElectionResultUrls and Params values to be Serializable as well, or writing this object throws
 * NotSerializableException.
 */
data class ElectionConfig(
        @SerializedName("cities") private val cities:List<String>? = listOf(),
        @SerializedName("disclaimer") private val disclaimer:String? = "",
        @SerializedName("disclaimer_local") private val disclaimerLocal:String? = "",
        @SerializedName("disclaimer_source") private val disclaimerSource:String? = "",
        @SerializedName("disclaimer_source_local") private val disclaimerSourceLocal:String? = "",
        @SerializedName("election_favorites_max") private val electionFavoritesMax:String? = "",
        @SerializedName("election_geolocation_url") val electionGeolocationUrl:String? = "",
        @SerializedName("election_is_started") private val electionIsStarted:String? = "",
        @SerializedName("eleksyon_mode") private val eleksyonMode:String? = "",
        @SerializedName("election_result_bucket1") val electionResultBucket1:String? = "",
        @SerializedName("election_result_bucket2") val electionResultBucket2:String? = "",
        @SerializedName("election_result_bucket3") val electionResultBucket3:String? = "",
        @SerializedName("election_result_bucket4") val electionResultBucket4:String? = "",
        @SerializedName("election_result_urls") val electionResultUrls: ElectionResultUrls? = ElectionResultUrls(),
        @SerializedName("election_search_url1") val electionSearchUrl1:String? = "",
        @SerializedName("election_search_url2") val electionSearchUrl2:String? = "",
        @SerializedName("national_mapping") private val nationalMapping:String? = "",
        @SerializedName("senator_mapping") val senatorMapping:String? = "",
        @SerializedName("params") val params: Params? = Params(),
        @SerializedName("special_char") val specialChar:String? = "",
        @SerializedName("web_url") private val webUrl:String? = "",
        @SerializedName("what_is_partylist") private val whatIsPartylist:String? = "",
        @SerializedName("has_quicklinks") val has_quicklinks:Boolean = false,
        @SerializedName("disclaimer_votesin") private val disclaimerVotesIn:String? = "",
        @SerializedName("disclaimer_source_votesin") private val disclaimerSourceVotesIn:String? = "",
        @SerializedName("disclaimer_local_votesin") val disclaimerVotesInLocal:String? = "",
        @SerializedName("disclaimer_source_local_votesin") val disclaimerSourceVotesInLocal:String? = ""
): Serializable
