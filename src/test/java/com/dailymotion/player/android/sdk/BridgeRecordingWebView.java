package com.dailymotion.player.android.sdk;

import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView shadow, which also keeps the last JS interface added and its web view, so a
 * test can call the bridge as the player page would.
 */
@Implements(WebView.class)
public class BridgeRecordingWebView extends ShadowWebView {
    static Object lastInterface;
    static WebView lastWebView;

    @RealObject
    private WebView realWebView;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object obj, String interfaceName) {
        super.addJavascriptInterface(obj, interfaceName);
        lastInterface = obj;
        lastWebView = realWebView;
    }
}
