package com.dailymotion.player.android.sdk.utils

import org.json.JSONObject

/**
 * Specifies a configuration request that can be handled by a [PlayerConfigFetcher] object.
 *
 * @param playerId The Id of a configured video player that we want to fetch the configuration.
 * @param requestedFields Collection of fields that are requested to be retrieved from a player's
 *  configuration.
 */
internal class PlayerConfigRequest(val playerId: String?, val requestedFields: List<String>) {

    /**
     * Parses the requested fields of a [playerId] player configuration and returns the resolved
     * [PlayerConfiguration] output.
     *
     * @param jsonObject JSON content that represents the retrieved player configuration and its
     *  requested fields.
     *
     * @return The resolved values of the provided [PlayerConfigRequest.requestedFields] collection.
     */
    fun parseConfiguration(jsonObject: JSONObject): PlayerConfiguration {
        // Only enable_ads_controls is read here. The entries of requestedFields do not change what
        // is parsed.
        val enableAdsControls = if (jsonObject.has("enable_ads_controls")) {
            // getBoolean throws if the value cannot be read as a boolean. PlayerConfigFetcher
            // catches that and returns null for the whole configuration.
            jsonObject.getBoolean("enable_ads_controls")
        } else {
            null
        }

        // playerId comes from the request, not from the JSON, so it stays null when the default
        // player was asked for.
        return PlayerConfiguration(playerId, enableAdsControls)
    }
}
