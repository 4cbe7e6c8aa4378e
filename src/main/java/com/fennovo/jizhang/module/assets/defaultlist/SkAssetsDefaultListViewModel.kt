/*
 * Builds the rows of an account picker from the repository on an IO coroutine. The rows are an
 * optional empty-account row, the user's type-1 assets with the one matching curAid marked
 * selected, an add button when nothing remains in transfer mode, and an optional bottom button.
 * Rows go into an observable list, so bound views see each change. When curAid is set, a second
 * lookup in the type-2 list decides whether an AssetsTypeHolder event is posted from a UI
 * coroutine.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.jizhang.assets.AssetsAppletBaseViewModel
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.event.AssetsTypeHolder
import com.fennovo.jizhang.module.assets.AssetState
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

class SkAssetsDefaultListViewModel(application: Application) : AssetsAppletBaseViewModel(application) {
        /**
         * Rows in display order; each loadAssets call clears and rebuilds them.
         */
        val items = ObservableArrayList<AssetState>()
        /**
         * Size of the type-2 list from the latest load that found any; an empty result leaves the
         * earlier value in place.
         */
        var selectedCount = 0

        /**
         * Example: with isTransfer false, two type-1 assets, neither excluded, and isShowBtn true,
         * the rows become [empty, asset, asset, bottom button]; with isTransfer true and every
         * asset excluded, they become [add button, bottom button].
         */
        fun loadAssets(isDefault: Boolean, isShowBtn: Boolean, curAid: Int, isTransfer: Boolean, excludeId: Int) {
                launchIO {
                        val system = assetsRepo.getAssetsList(UserManager.userId(), 2)
                        if (system?.size ?: 0 > 0) {
                                selectedCount = system!!.size
                        }
                        items.clear()
                        val emptyState = AssetState.createEmpty(isDefault)//生成空账户
                        if (!isTransfer) {
                                items += emptyState
                        }
                        var hasCurAid = false
                        val assetsList = assetsRepo.getAssetsList(UserManager.userId(), 1)
                        val localItems = mutableListOf<AssetState>()
                        if (assetsList?.size ?: 0 > 0) {
                                assetsList?.forEach {
                                        var isSelected = false
                                        // hasCurAid is set before the exclude check, so it is true
                                        // even when the current asset is the one left out.
                                        if (it.aid == curAid) {
                                                isSelected = true
                                                hasCurAid = true
                                        }
                                        // In non-default mode, amount is replaced by
                                        // computeBalance's result before the asset is wrapped.
                                        if (it.aid != excludeId) {
                                                if (!isDefault) {
                                                        it.amount = computeBalance(it)
                                                }
                                                localItems += AssetState.createAssets(isDefault, isSelected, it)
                                        }
                                }
                                //资产列表中，可以去掉指定的资产
                                if (localItems.size == 0) {
                                        //去掉唯一一个其实什么都不用做
                                        //选择模式 如果去掉了指定资产 则提供创建按钮
                                        if (isTransfer) {
                                                items += AssetState.createAddButton()
                                        }
                                } else {
                                        items += localItems
                                }
                        } else {
                                //只有选择性质的时候提供
                                if (isTransfer) {
                                        items += AssetState.createAddButton()
                                }
                        }
                        // emptyState is the same object already added to items, so this index
                        // change reaches the listed row; without transfer mode it is not in the
                        // list at all.
                        if (hasCurAid) {
                                emptyState.index = 0
                        } else {
                                emptyState.index = 1
                        }
                        // A curAid of 0 skips the lookup; otherwise the type-2 list is fetched
                        // again to see whether it holds curAid.
                        if (curAid != 0) {
                                val system = assetsRepo.getAssetsList(UserManager.userId(), 2)
                                var isHave = false
                                if (system?.size ?: 0 > 0) {
                                        system?.forEach {
                                                //system中有该aid说明是系统； system中没有 assetsList有说明是正常账户; 两个里都没有VIP
                                                if (it.aid == curAid) {
                                                        isHave = true
                                                        return@forEach
                                                }
                                        }
                                }
                                // Posts whenever curAid is missing from the type-2 list, even if
                                // it is a type-1 asset; the payload is a fresh empty asset
                                // carrying only that aid.
                                launchUI {
                                        if (!isHave) {
                                                //take vip list
                                                val vipItem = AssetState.createEmpty(false)
                                                vipItem.assets.aid = curAid
                                                //notify list
                                                EventBus.getDefault().post(AssetsTypeHolder(vipItem.assets))
                                        }
                                }
                        }
                        // Added last, so the bottom button follows any add button.
                        if (isShowBtn) {
                                items.add(AssetState.createBottomButton())
                        }
                }
        }
}
