package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the password reset: mobile, its SMS code and the new password.
 */
@Keep
public class SetPasswordParameterBean implements Serializable {
    private String mobile;
    private String mobileValidationCode;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileValidationCode(String mobileValidationCode) {
        this.mobileValidationCode = mobileValidationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
