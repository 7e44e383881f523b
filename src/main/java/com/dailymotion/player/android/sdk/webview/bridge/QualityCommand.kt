/*
 * Sends a quality command with the wanted quality as a quoted string argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge

internal class QualityCommand(wantedQuality: String) : BridgeCommand("quality", ArgType.STRING, wantedQuality)
