// Stand-in for JsBridge (not served): catches a page's yy:// calls and hands them to the BridgeWebView; other URLs load as usual.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(BridgeWebView.SCHEME)) {
            mWebView.handleCall(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
