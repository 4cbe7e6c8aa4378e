package com.fennovo.jizhang.event;

/**
 * EventBus event: the emergency contact (affix) info has changed; the affix page reloads it.
 */
public final class AffixUpdateEvent {
}
