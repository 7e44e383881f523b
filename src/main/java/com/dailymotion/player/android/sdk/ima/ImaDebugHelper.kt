package com.dailymotion.player.android.sdk.ima

/**
 * Holds the IMA debug settings of one player (none are set by default).
 */
internal class ImaDebugHelper
