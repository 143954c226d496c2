/*
 * Request body with two strings, the page path and the channel. It has setters only, and its names
 * are kept by @Keep.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Body of the slider page config request.
 */
@Keep
public class SlidingvalidationParameterBean implements Serializable {
    private String path;
    private String channel;

    public void setPath(String path) {
        this.path = path;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
