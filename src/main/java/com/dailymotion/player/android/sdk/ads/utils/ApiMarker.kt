package com.dailymotion.player.android.sdk.ads.utils

/**
 * Marks the public API of the ads part of the SDK.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ApiMarker
