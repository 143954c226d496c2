package com.zennolor.mall.net.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The page's share parameters (the JSON the getShare bridge call sends); sharetype "1" is chat, "2" moments.
 */
@Keep
public class WeCathShareBean implements Serializable {
    private String sharetype;
    private String sharetitle;
    private String sharecontent;
    private String shareurl;
    private String shareiconurl;

    public String getSharetype() {
        return sharetype;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getShareiconurl() {
        return shareiconurl;
    }
}
