/*
 * Mutable holder for a WeChat pay request. All seven values are Strings, each with a plain getter
 * and setter. Compared with WeCathPayBean it adds appId and packagevalue, which stay null unless
 * they are set here.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The WeChat pay request's fields, as WXPay.doPay reads them.
 */
@Keep
public class WeCathDataBean implements Serializable {
    /**
     * appId has no counterpart in the page's pay JSON bean.
     */
    private String appId;
    private String partnerid;
    private String prepayid;
    /**
     * packagevalue holds the request's package entry under a different field name.
     */
    private String packagevalue;
    private String noncestr;
    /**
     * timestamp is kept as text, so no number conversion happens in this class.
     */
    private String timestamp;
    /**
     * sign is stored as given. It is neither checked nor computed here.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public void setPackagevalue(String packagevalue) {
        this.packagevalue = packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
