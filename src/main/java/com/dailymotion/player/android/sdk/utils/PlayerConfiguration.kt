package com.dailymotion.player.android.sdk.utils

/**
 * Collection the resolved configuration of the requested player.
 *
 * @param playerId Id of the player configuration.
 * @param enableAdsControls Whether this player is requested with Ads-controls property or not.
 *  `null` means the player is not requested with this property.
 */
internal data class PlayerConfiguration(val playerId: String?, val enableAdsControls: Boolean?)
