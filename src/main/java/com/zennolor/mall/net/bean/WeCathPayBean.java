/*
 * Read-only pay parameters from the page. There are no setters or constructor, so values reach the
 * fields only through reflective or serialized reading, and @Keep keeps the field names for that.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The page's WeChat pay parameters (the JSON the getWeChatPay bridge call sends).
 */
@Keep
public class WeCathPayBean implements Serializable {
    /**
     * Any field that is missing from the page's JSON reads as null through its getter.
     */
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
