// Stand-in for JsBridge (not served): gives a loaded page the bridge's script, catches its yy:// calls and hands them to the BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    /** The page's side: WebViewJavascriptBridge.callHandler(name, data, callback) sends the call, _handleMessageFromNative answers it. */
    static final String PAGE_SCRIPT = "javascript:if(!window.WebViewJavascriptBridge){var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(h,d,f){var id='cb_'+(++n);cbs[id]=f;"
            + "location.href='yy://call/'+h+'?id='+id+'&data='+encodeURIComponent(d||'');},"
            + "_handleMessageFromNative:function(m){var f=cbs[m.responseId];delete cbs[m.responseId];if(f)f(m.responseData);}};}";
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

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(PAGE_SCRIPT);
    }
}
