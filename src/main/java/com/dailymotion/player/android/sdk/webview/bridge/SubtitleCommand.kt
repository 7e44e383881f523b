/*
 * Sends a subtitle command with the wanted subtitle as a string argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge

internal class SubtitleCommand(wantedSubtitle: String) : BridgeCommand("subtitle", ArgType.STRING, wantedSubtitle)
