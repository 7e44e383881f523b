package com.dailymotion.player.android.sdk.webview.bridge

/**
 * How JsCommandSender writes the argument of a command after its name.
 */
internal enum class ArgType { NONE, STRING, RAW, FLOAT, BOOL, PAYLOAD }

/**
 * A command sent to the JS player as window.dmpNativeBridgeSendCommand('[name]', argument).
 */
internal abstract class BridgeCommand(
    val name: String,
    val argType: ArgType,
    val stringArg: String? = null,
    val rawArg: String? = null,
    val floatArg: Double? = null,
    val boolArg: Boolean? = null
) {
    /**
     * The JSON argument of a PAYLOAD command.
     */
    open fun payload(): String = "{}"
}
