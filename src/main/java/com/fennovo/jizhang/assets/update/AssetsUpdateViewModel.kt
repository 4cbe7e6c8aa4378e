/*
 * Holds the state for adjusting one asset's amount. refreshState sets the bound label, hint and
 * confirm flag from the asset's debt flag and from editability, and it snapshots the current
 * amount. saveAmount writes a balance only when it differs from that snapshot: it updates the
 * balance, inserts a history record, posts a TypedEntry on EventBus and starts a history pull, all
 * with one timestamp. setAssets and setEditable must come before refreshState.
 */
package com.fennovo.jizhang.assets.update

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fennovo.jizhang.R
import com.fennovo.jizhang.assets.AssetsAppletBaseViewModel
import com.fennovo.jizhang.assets.AssetsSyncManager
import com.fennovo.jizhang.assets.detail.DetailItem
import com.fennovo.jizhang.assets.detail.TypedEntry
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsHistory
import org.greenrobot.eventbus.EventBus

class AssetsUpdateViewModel(application: Application) : AssetsAppletBaseViewModel(application) {

    private val confirmEnabled = ObservableBoolean(false)
    private val hintText = ObservableField<String>()
    private val labelText = ObservableField<String>()
    @JvmField var assets: Assets? = null
    @JvmField var editable = false
    /**
     * Snapshot taken by refreshState; it is 0.0 when no asset is set.
     */
    private var originalAmount = 0.0

    fun getAssets(): Assets? = assets

    fun getHintText(): ObservableField<String> = hintText

    fun getConfirmEnabled(): ObservableBoolean = confirmEnabled

    fun getLabelText(): ObservableField<String> = labelText

    fun refreshState() {
        confirmEnabled.set(editable)
        if (assets?.isDebt == 1) {
            labelText.set("调整当前欠款")
            hintText.set(getString(R.string.sk_assets_future_data_minus_tips))
        } else {
            labelText.set("调整当前余额")
            hintText.set(getString(R.string.sk_assets_future_data_tips))
        }
        originalAmount = assets?.amount ?: 0.0
    }

    fun saveAmount(times: Double) {
        // The doubles are compared exactly. With a snapshot of 100.0, entering 100 saves nothing,
        // while entering 80 records history from 100.0 to 80.0.
        if (times == originalAmount) {
            return
        }
        // With no asset set, nothing is written.
        assets?.let { asset ->
            val now = System.currentTimeMillis()
            getAssetsRepo().updateBalance(getUserId(), asset.rid, times, now)
            getAssetsRepo().insertHistory(
                AssetsHistory.createModifyAssets(
                    asset.aid,
                    asset.rid,
                    getUserId(),
                    originalAmount,
                    times,
                    now
                )
            )
            EventBus.getDefault().post(
                TypedEntry(
                    asset.aid,
                    DetailItem.AccountTag(
                        asset.aid,
                        asset.aid,
                        now
                    )
                )
            )
            AssetsSyncManager.pullHistoryWithCallbacks()
        }
    }

    fun setAssets(assets: Assets?) {
        this.assets = assets
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
