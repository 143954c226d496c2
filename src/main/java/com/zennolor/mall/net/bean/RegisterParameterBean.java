/*
 * Request body for registration. It is written only through setters, and @Keep keeps the field
 * names that carry it out.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the registration with mobile and SMS code.
 */
@Keep
public class RegisterParameterBean implements Serializable {
    private String mobile;
    private String source;
    private String group;
    /**
     * autoLogin is a String rather than a boolean, so its exact text is what goes out.
     */
    private String autoLogin;
    private String mobileValidationCode;
    /**
     * registerType stays 0 until a caller sets it.
     */
    private int registerType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setMobileValidationCode(String mobileValidationCode) {
        this.mobileValidationCode = mobileValidationCode;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }
}
