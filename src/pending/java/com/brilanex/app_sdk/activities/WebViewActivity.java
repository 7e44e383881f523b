/*
 * Hosts a WebView for the URL given in the "url" extra and routes special URLs to native behaviour
 * instead of loading them. onCreate checks the URL, configures the view and hands the URL to
 * handleUrl. handleUrl tests for the close, camera, external-browser and encoded-action markers in
 * that order, and loads the page only when none of them matches.
 */
package com.brilanex.app_sdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brilanex.app_sdk.data.cms_objects.WebAdAction;
import com.brilanex.app_sdk.data.plugins.ActionSetActionHandler;
import com.brilanex.app_sdk.loggers.Log;
import com.brilanex.sdk.BrilanexScannerFragment;

public class WebViewActivity extends AppActivity {

    public static final int DEFAULT_VALUE = 0;
    public View backButton;
    public WebView webView;
    /**
     * Runs the WebAdAction objects that handleUrl decodes from action URLs.
     */
    public final ActionSetActionHandler actionSetHandler = new ActionSetActionHandler();

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of letting the WebView go back through its page history; an
        // exception from finish is only logged.
        try {
            finish();
        } catch (Exception e) {
            Log.e(TAG, "onBackPressed() error", e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        String url = getIntent().getStringExtra("url");
        // A value shorter than five characters, such as "abc", counts as no URL, and the activity
        // closes before any layout is set.
        if (url == null || url.length() < 5) {
            finish();
            return;
        }
        setContentView(res.Layouts.activity_webview);
        backButton = findViewById(res.Ids.back_btn);
        backButton.setOnClickListener(new BackButtonClickListener(this));

        webView = (WebView) findViewById(res.Ids.webview);
        if (webView != null) {
            // A colour of 0 is fully transparent in ARGB, so the layout behind the WebView shows
            // through until the page paints.
            webView.setBackgroundColor(DEFAULT_VALUE);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebViewClient(new WebViewActivityClient(this));
            webView.setWebChromeClient(new WebViewActivityChromeClient());
            WebSettings settings = webView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setDisplayZoomControls(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccess(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(true);
        }
        handleUrl(url);
    }

    public final void handleUrl(String url) {
        // The close and camera markers are matched on the lowercased URL, while "*_blank*" and
        // "*hide-back*" are matched case-sensitively on the original string.
        String lowercaseUrl = url.toLowerCase();
        if (lowercaseUrl.contains("back-to-iad.example")) {
            finish();
        } else if (lowercaseUrl.contains("back-to-camera.example")) {
            Intent intent = new Intent(getActivity(), BrilanexScannerFragment.class);
            getActivity().startActivity(intent);
        } else if (url.contains("*_blank*")) {
            // The marker is removed wherever it appears, and the rest of the URL opens through
            // LinkOpener rather than in this WebView.
            String newUrl = url.replace("*_blank*", "");
            browser.LinkOpener.getInstance().openUrl(newUrl, getActivity());
        } else if (lowercaseUrl.startsWith("http://action.vendor.example/")) {
            // The rest of the URL is a Base64 encoded JSON action
            try {
                // Everything after the prefix must be Base64 of UTF-8 JSON; decode or parse
                // failures are only logged, and in no case is a page loaded.
                String jsonBase64 = url.replace("http://action.vendor.example/", "");
                byte[] decoded = Base64.decode(jsonBase64, Base64.DEFAULT);
                String jsonStr = new String(decoded, "UTF-8");
                Log.d(TAG, "jsonStr: " + jsonStr);
                try {
                    WebAdAction actionData = network.NetworkClient.INSTANCE.getGson().fromJson(jsonStr, WebAdAction.class);
                    actionSetHandler.handleAction(getActivity(), actionData, null);
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
            } catch (Exception e) {
                Log.e(TAG, "", e);
            }
        } else {
            if (url.contains("*hide-back*")) {
                // INVISIBLE keeps the button's space in the layout, so the page area does not
                // shift when the marker hides it.
                backButton.setVisibility(View.INVISIBLE);
                url = url.replace("*hide-back*", "");
            }
            webView.loadUrl(url);
        }
    }
}
