/*
 * Draws one asset row: a title with the card number, an icon, either a check mark or a formatted
 * balance, a flag tag and a remark. defaultType chooses which stored default id marks the selected
 * row. When assets is non-null, the visibility of the account, selected, flag and remark views is
 * set on every path. This stops state from a recycled row from carrying over to the next one.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.databinding.SharkAssetsDefaultItemNormalBinding
import com.fennovo.jizhang.module.assets.AssetState
import com.fennovo.jizhang.utils.MoneyFormatter

/**
 * defaultType is fixed for the life of the holder; a later setDefaultType on the adapter reaches
 * only holders created after that call.
 */
class SkAssetsDefaultListNormalViewHolder(
    private val mBinding: SharkAssetsDefaultItemNormalBinding,
    private val defaultType: Int?
) : SharkAssetsListBaseViewHolder<AssetState>(mBinding.root) {

    companion object {
        // 用于创建ViewHolder的工厂方法
        fun create(
            mInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: DefaultAssetsListener?,
            defaultType: Int?,
        ): SkAssetsDefaultListNormalViewHolder {
            val binding: SharkAssetsDefaultItemNormalBinding = SharkAssetsDefaultItemNormalBinding.inflate(mInflater, parent, false)
            binding.setItem(listener)
            return SkAssetsDefaultListNormalViewHolder(binding, defaultType)
        }
    }

    override fun bind(item: AssetState) {
        // 数据更新
        if (item.assets != null) {
            mBinding.setAsset(item.assets)

            // assetsItemTitleTv
            val accText = item.assets.cardNum.let {
                if (it.isNotEmpty()) {
                    "($it)"
                } else {
                    ""
                }
            }
            mBinding.assetsItemTitleTv.text =  item.assets.name + accText

            // 按默认类型取对应的默认账户 id
            var innerPayId = 0
            // innerPayId stays 0 when defaultType is null, -1 or any value other than 0 or 1.
            defaultType?.let {
                if (defaultType == 0){
                    innerPayId = AssetsSharePreference.instance.getDaId()
                }else if (defaultType == 1){
                    innerPayId = AssetsSharePreference.instance.getDaIncomeId()
                }
            }

            // The icon comes from cid; img only decides whether an icon is set at all.
            if (item.assets.aid == 0) {
                // 默认添加按钮
                mBinding.avatarImage.setActualImageResource(R.drawable.ic_add_green)
            } else {
                if (item.assets.img.isNotEmpty()) {
                    mBinding.avatarImage.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(item.assets.cid))
                }
            }

            // Rows with hasLink show the check mark instead of a balance, and only when aid equals
            // the chosen default id.
            if (item.hasLink) {
                mBinding.assetsAccountTv.visibility = View.GONE
                if (item.assets.aid == innerPayId) {
                    mBinding.assetsSelectedIv.visibility = View.VISIBLE
                }else{
                    mBinding.assetsSelectedIv.visibility = View.GONE
                }
            } else {
                // Rows with index 1 get the 1dp rounded background; every other index gets the 2dp
                // one.
                if (item.index == 1) {
                    mBinding.rootLayout.setBackgroundResource(R.drawable.sk_assets_background_round_1dp)
                } else {
                    mBinding.rootLayout.setBackgroundResource(R.drawable.sk_assets_background_round_2dp)
                }


                // assetsAccountTv
                mBinding.assetsAccountTv.visibility = View.VISIBLE
                mBinding.assetsSelectedIv.visibility = View.GONE
                // The add entry (aid 0) shows no amount.
                if (item.assets.aid == 0) {
                    mBinding.assetsAccountTv.text = ""
                } else {

                    var amount = item.assets.amount
                    // A debt with a positive amount is shown negated: isDebt 1 with amount 200 is
                    // displayed as -200. Zero or negative amounts are shown as they are.
                    if (item.assets.isDebt ==1 &&item.assets.amount>0) {
                        // 负债，负数
                        amount = item.assets.amount * -1
                    }
                    mBinding.assetsAccountTv.text = MoneyFormatter.flexDecimalFormat.format(amount)
                }
            }

            // assetsCreditCardTv
            val flagText = item.assets.flagText()
            // An empty flagText hides the tag.
            if (flagText.isEmpty()) {
                mBinding.assetsCreditCardTv.visibility = View.GONE
            } else {
                mBinding.assetsCreditCardTv.text = flagText
                mBinding.assetsCreditCardTv.visibility = View.VISIBLE
            }

            // assetsItemRemarkTv
            if (item.assets.remark.isNotEmpty()) {
                mBinding.assetsItemRemarkTv.visibility = View.VISIBLE
                mBinding.assetsItemRemarkTv.text = item.assets.remark
            } else {
                mBinding.assetsItemRemarkTv.visibility = View.GONE
            }
        }
    }
}
