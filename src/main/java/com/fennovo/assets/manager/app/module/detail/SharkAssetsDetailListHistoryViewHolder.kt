/*
 * View holder for one history row (view type 2). `create` inflates the generated binding. `bind`
 * hands the row's AssetHistory to the layout and sets the tip label from the row's minus flag.
 */
package com.fennovo.assets.manager.app.module.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.databinding.SharkAssetsDetailItemHistoryBinding
import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp

class SharkAssetsDetailListHistoryViewHolder(private val mBinding: SharkAssetsDetailItemHistoryBinding) :
    SharkAssetsListBaseViewHolder<DetailListItem>(mBinding.root) {

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?
        ): SharkAssetsDetailListHistoryViewHolder {
            return SharkAssetsDetailListHistoryViewHolder(
                SharkAssetsDetailItemHistoryBinding.inflate(
                    layoutInflater,
                    group,
                    false
                )
            )
        }
    }

    override fun bind(t: DetailListItem) {
        // Throws ClassCastException if a type-2 row does not carry an AssetHistory.
        mBinding.setAssetHistory(t.data as SharkAssetsHistoryResp.AssetHistory)
        // Only an explicit true picks the first label; false and null both fall to the second
        // label.
        if (t.minus == true) {
            mBinding.tvTips.text = "欠款调整为："
        } else {
            mBinding.tvTips.text = "余额调整为："
        }
    }

}
