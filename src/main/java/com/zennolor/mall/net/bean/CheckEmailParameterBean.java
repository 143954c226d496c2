package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the account info lookup; no caller fills it.
 */
@Keep
public class CheckEmailParameterBean implements Serializable {
}
