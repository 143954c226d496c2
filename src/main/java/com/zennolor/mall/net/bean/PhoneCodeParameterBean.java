/*
 * Request body with the single phone number field for the SMS code request. It is set only and
 * kept intact by @Keep.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the SMS code request.
 */
@Keep
public class PhoneCodeParameterBean implements Serializable {
    private String mobilePhone;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
