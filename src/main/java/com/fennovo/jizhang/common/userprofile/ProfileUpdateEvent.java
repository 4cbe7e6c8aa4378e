package com.fennovo.jizhang.common.userprofile;

/**
 * EventBus event: the user's profile (avatar, nickname) has been changed.
 */
public final class ProfileUpdateEvent {
}
