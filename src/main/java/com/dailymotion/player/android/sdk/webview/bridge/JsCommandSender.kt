package com.dailymotion.player.android.sdk.webview.bridge

import android.webkit.WebView
import com.dailymotion.player.android.sdk.logInfo
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Transforms [BridgeCommand] objects into Javascript code and sends them to the associated
 * webview.
 *
 * @property debugTag Tag used for logging.
 */
internal class JsCommandSender(private val debugTag: String) {
    /**
     * Weak, so the sender never keeps a webview alive; once cleared, commands are logged and
     * dropped.
     */
    internal var webViewRef: WeakReference<WebView?> = WeakReference(null)

    /**
     * Transforms the given command into javascript, then sends it to the target webview.
     */
    fun send(command: BridgeCommand) {
        // Example: QualityCommand("720") gives
        // javascript:window.dmpNativeBridgeSendCommand('quality', "720").
        val tmpJsCommand = StringBuilder("javascript:window.dmpNativeBridgeSendCommand('${command.name}'")
        when (command.argType) {
            ArgType.NONE -> {}
            ArgType.STRING -> tmpJsCommand.append(", ${JSONObject.quote(command.stringArg)}")
            // RAW and PAYLOAD text is inserted verbatim and must already be valid javascript.
            ArgType.RAW -> tmpJsCommand.append(", ${command.rawArg}")
            ArgType.FLOAT -> tmpJsCommand.append(", ${command.floatArg}")
            ArgType.BOOL -> tmpJsCommand.append(", ${command.boolArg}")
            ArgType.PAYLOAD -> tmpJsCommand.append(", ${command.payload()}")
        }
        tmpJsCommand.append(")")
        val jsCommand = tmpJsCommand.toString()
        logInfo("[$debugTag] Sending js command: $jsCommand")
        webViewRef.get()?.loadUrl(jsCommand)
    }
}
