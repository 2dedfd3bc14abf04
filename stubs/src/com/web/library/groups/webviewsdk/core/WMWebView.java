/*
 * Loads pages in a WebView with JavaScript and DOM storage on, adding the WebViewSdk ticket as an
 * appTicket header when one is set. It passes page events to the state client and returns the
 * result of a file chooser to the page.
 */
package com.web.library.groups.webviewsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weimob mall's WebView SDK (not to be had): Android's WebView that sends the
 * SDK's sign-in ticket with each page it loads, reports page state to a WMWebStateClient, and
 * hands a file chooser's result back to the page.
 */
public class WMWebView extends WebView {
    private static final int REQUEST_FILE = 0x5a;
    private WMWebStateClient stateClient;
    private ValueCallback<Uri[]> fileCallback;

    public interface WMWebStateClient {
        void onReceivedTitle(WebView view, String title);

        void pageStarted(WebView view, String url, Bitmap favicon);

        void pageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);
    }

    public WMWebView(Context context) {
        this(context, null);
    }

    public WMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (stateClient != null) {
                    stateClient.pageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (stateClient != null) {
                    stateClient.pageFinished(view, url);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // A 401 on the main page clears the ticket through WebViewSdk, so later loads go
                // out without the header.
                if (request.isForMainFrame() && response.getStatusCode() == 401) {
                    WebViewSdk.getInstance().authExpired();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (stateClient != null) {
                    stateClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (stateClient != null) {
                    stateClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // With no Activity context the chooser is declined and the page's callback is left
                // unanswered.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                fileCallback = callback;
                ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE);
                return true;
            }
        });
    }

    public void setWebStateClient(WMWebStateClient client) {
        this.stateClient = client;
    }

    @Override
    public void loadUrl(String url) {
        String ticket = WebViewSdk.getInstance().getAppTicket();
        if (ticket == null) {
            super.loadUrl(url);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("appTicket", ticket);
        super.loadUrl(url, headers);
    }

    /**
     * Hands the chosen files (if this was the page's file chooser) to the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host Activity must forward its results here, or the page never gets its files.
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }
}
