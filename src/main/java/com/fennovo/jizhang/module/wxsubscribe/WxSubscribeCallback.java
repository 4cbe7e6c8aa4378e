package com.fennovo.jizhang.module.wxsubscribe;

/**
 * eventId is a boxed Integer, so implementations must handle null.
 */
public interface WxSubscribeCallback {
    /**
     * @param eventId        事件ID
     * @param event_duration 事件发生时间
     * @param subscribe_type 订阅类型
     */
    void onSubscribeResult(Integer eventId, int event_duration, int subscribe_type);
}
