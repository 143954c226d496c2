/*
 * One component entry, whose componentValue arrives as a raw string.
 */
package com.zennolor.mall.net.bean;

import java.io.Serializable;

public class SlidingvalidationListBean implements Serializable {
    public String componentValue;

}
