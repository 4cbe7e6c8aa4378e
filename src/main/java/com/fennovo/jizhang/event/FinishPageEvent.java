package com.fennovo.jizhang.event;

/**
 * EventBus event: the affix commit flow is done; its page closes.
 */
public final class FinishPageEvent {
}
