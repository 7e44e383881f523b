/*
 * Sends a scaleMode command with the wanted mode as a string argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge

internal class ScaleModeCommand(wantedScaleMode: String) : BridgeCommand("scaleMode", ArgType.STRING, wantedScaleMode)
