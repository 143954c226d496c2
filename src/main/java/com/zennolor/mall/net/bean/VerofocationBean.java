/*
 * Payload of the image-code request: a token and an image string.
 */
package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class VerofocationBean  implements Serializable {

    public String token;
    public String img;
}
