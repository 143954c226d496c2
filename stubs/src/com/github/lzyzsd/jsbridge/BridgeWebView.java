// Stand-in for JsBridge (not served): a WebView whose page calls registered handlers (yy://call/<name>?id=..&data=..) and gets their answers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JsBridge's own BridgeWebView installs its BridgeWebViewClient itself; this one does not, so the
 * app must set one.
 */
public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    /** A page's call yy://call/<handlerName>?id=<callbackId>&data=<urlencoded data>: runs the handler, whose answer goes back under that id. */
    void handleCall(String url) {
        Uri uri = Uri.parse(url);
        BridgeHandler handler = mHandlers.get(uri.getLastPathSegment());
        if (handler == null) return;
        final String callbackId = uri.getQueryParameter("id");
        String data = uri.getQueryParameter("data");
        handler.handler(data == null ? "" : data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                JSONObject message = new JSONObject();
                try {
                    message.put("responseId", callbackId);
                    message.put("responseData", responseData);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ")");
            }
        });
    }
}
