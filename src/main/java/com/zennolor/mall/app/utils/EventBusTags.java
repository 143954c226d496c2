/*
 * String tags for event-bus events; EVENT_TAG_FINISH has the same value as EventBusFlag.FINISH.
 */
package com.zennolor.mall.app.utils;

public interface EventBusTags {
    String EVENT_TAG_FINISH = "finish";
    String EVENT_TAG_TOKEN = "token";
}
