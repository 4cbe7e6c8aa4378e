package com.fennovo.jizhang.event;

/**
 * EventBus event: the WeChat login went through; the WeChat login screen closes.
 */
public final class WxLoginSuccessEvent {
}
