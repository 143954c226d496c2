/*
 * Single-method callback that delivers one string, named avatar, back to its caller.
 */
package com.zennolor.mall.app.callback;

public interface CallBackPicture {
    void onCallBack(String avatar);

}
