/*
 * Shows the home list's totals row. It binds the AssetsTotal carried in a HomeItem's data to the
 * layout through data binding, then sets the three amount views directly. create fills each amount
 * with 0.00, so a freshly inflated row shows zeros until bind supplies real values.
 */
package com.fennovo.assets.manager.app.module.home.subview.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.AssetsTotal
import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemAssetsTotalBinding

/** Home Assets Total view holder */
class SharkAssetsCategoryItemAssetsTotalViewHolder(private val binding: SharkAssetsCategoryItemAssetsTotalBinding) :
    SharkAssetsListBaseViewHolder<HomeItem>(binding.root) {

    override fun bind(t: HomeItem) {
        val assetsTotal = t.data
        // Data of any other type leaves the views untouched, so a recycled row keeps its previous
        // totals.
        if (assetsTotal is AssetsTotal) {
            // This feeds the layout's binding expressions; the decimal amounts are still set
            // explicitly below.
            binding.setTotal(assetsTotal)
            binding.assetsNatural.setDecimalText(assetsTotal.assets_natural)
            binding.assetsMinus.setDecimalText(assetsTotal.assets_minus)
            binding.assetsSum.setDecimalText(assetsTotal.assets_sum)
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SharkAssetsCategoryItemAssetsTotalViewHolder {
            val view = SharkAssetsCategoryItemAssetsTotalBinding.inflate(layoutInflater, group, false)
            view.assetsNatural.setDecimalText("0.00")
            view.assetsSum.setDecimalText("0.00")
            view.assetsMinus.setDecimalText("0.00")
            return SharkAssetsCategoryItemAssetsTotalViewHolder(view)
        }

    }

}
