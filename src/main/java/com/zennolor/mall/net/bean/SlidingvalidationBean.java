/*
 * Unwrapped sliding-validation response, with its own code, msg and data instead of a BaseResp
 * envelope.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SlidingvalidationBean  implements Serializable {
    public int code;
    public String msg;
    public SlidingvalidationDataBean data;
}
