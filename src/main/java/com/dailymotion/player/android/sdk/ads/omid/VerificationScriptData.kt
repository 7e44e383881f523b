/*
 * Holds one verification script's url, vendor key and parameters, any of which may be null.
 */
package com.dailymotion.player.android.sdk.ads.omid

internal data class VerificationScriptData(
    val url: String?,
    val vendorKey: String?,
    val parameters: String?
)
