package com.fennovo.jizhang.common.user;

/**
 * EventBus event: a user has signed in.
 */
public final class UserLoginEvent {
}
