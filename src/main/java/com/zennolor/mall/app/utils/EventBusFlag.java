/*
 * Shared event-bus string flags and a mutable static Long, mTime, starting at 0.
 */
package com.zennolor.mall.app.utils;

public class EventBusFlag {
    public static final String REFRESH = "refreshView";

    public static final String FINISH = "finish";

    public static Long mTime = 0L;


}
