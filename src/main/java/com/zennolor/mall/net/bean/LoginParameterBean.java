/*
 * Request body for login. It has only setters, so the values leave the object through its fields,
 * and @Keep keeps the field names from being renamed or removed when the code is shrunk.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the login; loginType 1 is account and password, 2 is mobile and SMS code.
 */
@Keep
public class LoginParameterBean implements Serializable {
    private String source;
    private String group;
    private String mobile;
    private String mobileValidationCode;
    private String account;
    private String password;
    /**
     * loginType stays 0 when it is never set, which is neither of the two documented types.
     */
    private int loginType;

    public void setSource(String source) {
        this.source = source;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileValidationCode(String mobileValidationCode) {
        this.mobileValidationCode = mobileValidationCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
