/*
 * Holds the list of components in a sliding-validation response.
 */
package com.zennolor.mall.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SlidingvalidationDataBean implements Serializable {
    public ArrayList<SlidingvalidationListBean> components;
}
