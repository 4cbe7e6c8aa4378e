package com.fennovo.jizhang.event;

/**
 * EventBus event: the login flow is done; every open login screen closes.
 */
public final class FinishLoginEvent {
}
