package com.fennovo.jizhang.common.user;

/**
 * EventBus event: the signed-in user's data should be loaded again.
 */
public final class UserRefreshEvent {
}
