/*
 * Payload of the image-URL endpoint; value carries the returned string.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ImageUrlBean implements Serializable {
    public String value;
}
