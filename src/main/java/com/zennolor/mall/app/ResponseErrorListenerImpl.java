/*
 * Turns any request failure into a snackbar message. The throwable is first logged as a warning
 * under the tag "Catch-Error". It is then matched by type against connection, timeout, HTTP and
 * parse failures, and HTTP failures are split further by status code in convertStatusCode.
 */
package com.zennolor.mall.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jess.arms.utils.ArmsUtils;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Every request error that reaches ErrorHandleSubscriber.onError ends here: it is logged and shown
 * as a short Chinese message.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        // This fallback text stays when the throwable matches no branch below, for example an
        // IllegalStateException.
        String msg = "未知错误";
        // An unknown host and a refused connection share one message.
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof MalformedJsonException || t instanceof EOFException) {
            msg = "数据解析错误";
        }
        ArmsUtils.snackbarText(msg);
    }

    /**
     * Only 500, 404, 403 and 307 have their own text.
     */
    private String convertStatusCode(HttpException httpException) {
        switch (httpException.code()) {
            case 500:
                return "服务器发生错误";
            case 404:
                return "请求地址不存在";
            case 403:
                return "请求被服务器拒绝";
            case 307:
                return "请求被重定向到其他页面";
            default:
                // Any other code, for example 401 or 502, shows the response's HTTP status message
                // instead.
                return httpException.message();
        }
    }
}
