package com.fennovo.jizhang.event;

/**
 * EventBus event: the phone login went through; the phone login screen closes.
 */
public final class PhoneLoginSuccessEvent {
}
