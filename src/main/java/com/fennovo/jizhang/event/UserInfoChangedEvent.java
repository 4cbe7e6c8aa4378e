package com.fennovo.jizhang.event;

/**
 * EventBus event: the signed-in user's cached info (profile, VIP, points) changed.
 */
public final class UserInfoChangedEvent {
}
