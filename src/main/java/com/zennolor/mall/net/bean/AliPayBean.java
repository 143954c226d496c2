package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The page's Alipay parameters (the JSON the getAliPay bridge call sends).
 */
@Keep
public class AliPayBean implements Serializable {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
