/*
 * Fixed player commands: each class sets only the command name and how its argument is written.
 */
package com.dailymotion.player.android.sdk.webview.bridge

/**
 * Mute and unmute share the "mute" command and differ only in the boolean: true mutes, false
 * unmutes.
 */
internal class MuteCommand : BridgeCommand("mute", ArgType.BOOL, boolArg = true)

internal class UnmuteCommand : BridgeCommand("mute", ArgType.BOOL, boolArg = false)

internal class PauseCommand : BridgeCommand("pause", ArgType.NONE)

internal class PlaybackResumeCommand : BridgeCommand("play", ArgType.NONE)

/**
 * The Long is widened to a Double for the FLOAT argument, so 30 becomes 30.0.
 */
internal class SeekCommand(seekTime: Long) : BridgeCommand("seek", ArgType.FLOAT, floatArg = seekTime.toDouble())

internal class SetLoopCommand(loop: Boolean) : BridgeCommand("loop", ArgType.BOOL, boolArg = loop)

internal class PlaybackSpeedMessage(speed: Double) : BridgeCommand("playbackSpeed", ArgType.FLOAT, floatArg = speed)

internal class PlayerStateRequestMessage : BridgeCommand("getState", ArgType.NONE)

/**
 * Tells the JS player that the fullscreen state was changed by the app.
 */
internal class FullscreenChangeEvent : BridgeCommand("notifyFullscreenChanged", ArgType.NONE)

internal class CastSessionStartedMessage : BridgeCommand("chromecastStarted", ArgType.NONE)

internal class CastEndedEvent : BridgeCommand("chromecastEnded", ArgType.NONE)
