/*
 * Holds a verification flag and a list of puzzle image entries.
 */
package com.zennolor.mall.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SlidingvalidationListComponentValueBean  implements Serializable {
    public boolean verification;
    public ArrayList<PuzzleImgListBean> puzzleImgList;
}
