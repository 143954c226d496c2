// Stand-in for RxErrorHandler (not served): receives every error an ErrorHandleSubscriber gets.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
