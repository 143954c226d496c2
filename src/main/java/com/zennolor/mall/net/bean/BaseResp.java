/*
 * Generic response envelope; data holds the endpoint-specific payload of type T.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

@Keep
public class BaseResp<T> {
    public boolean success;
    public String message;
    public int code;
    public  T data;
}
