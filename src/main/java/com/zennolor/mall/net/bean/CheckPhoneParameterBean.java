package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the account check: the phone number as account.
 */
@Keep
public class CheckPhoneParameterBean implements Serializable {
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
