package com.fennovo.jizhang.assets

/**
 * EventBus event posted by AssetsSyncManager after assets data changed.
 * [isAdded]: server data was pulled and applied; [isSynced]: the full pull is finished;
 * [count]: rows changed (pulled, or pushed when [isAdded] is false).
 */
class AssetsChangeEvent(
    val isAdded: Boolean,
    val isSynced: Boolean = false,
    val isDeleted: Boolean = false,
    val isTransfer: Boolean = false,
    val count: Int = 0
) {
    fun isSuccess(): Boolean = isAdded

    fun needRefresh(): Boolean = isSynced || count > 0
}
