/*
 * Payload returned by both register and login, holding the user token.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class RegisterBean implements Serializable {
    public String unexUserToken;
}
