package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the system parameter request: the parameter's code.
 */
@Keep
public class ImageUrlParameterBean implements Serializable {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
