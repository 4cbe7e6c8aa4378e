package com.fennovo.jizhang.common.user;

/**
 * EventBus event: a sync of the user's records with the server has finished.
 */
public final class SyncFinishedEvent {
}
