/*
 * Single-method callback that passes one string result back to its caller.
 */
package com.zennolor.mall.app.callback;

public interface PayCallBack {
    void onCallBack(String data);

}
