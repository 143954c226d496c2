package com.zennolor.mall.app.utils;

/**
 * Input checks used by the login screens.
 */
public class Validator {

    /**
     * The project's one phone rule, StringUtils.isMobileNum.
     */
    public static boolean isMobile(String mobile) {
        return StringUtils.isMobileNum(mobile);
    }
}
