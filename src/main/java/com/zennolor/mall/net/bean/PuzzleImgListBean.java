package com.zennolor.mall.net.bean;

import java.io.Serializable;

/**
 * One puzzle picture of the slider config: its URL.
 */
public class PuzzleImgListBean implements Serializable {
    public String src;
}
