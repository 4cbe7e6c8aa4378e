/*
 * Shows one row of a product detail list. The ProductDetailItem goes to the layout's productItem
 * binding variable, and the row icon is tinted with the theme's primary color, resolved from the
 * holder's context.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkProductDetailItemBinding
import com.fennovo.jizhang.module.reward.bean.ProductDetailItem
import com.fennovo.jizhang.module.skin.SkinManager

class ProductDetailItemViewHolder(private val dataBinding: SkProductDetailItemBinding) :
    BaseRecycleViewHolder<ProductDetailItem>(dataBinding.root) {

    override fun bind(item: ProductDetailItem?) {
        dataBinding.productItem = item
        // The tint is resolved on every bind from the current context's theme, so a skin change
        // shows up once the rows are rebound.
        dataBinding.iconView.setColorFilter(
            SkinManager.resolveContextAttr(
                context,
                R.attr.sk_color_primary
            )
        )
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): ProductDetailItemViewHolder {
            val binding = DataBindingUtil.inflate<SkProductDetailItemBinding>(
                layoutInflater,
                R.layout.sk_product_detail_item,
                parent,
                false
            )
            return ProductDetailItemViewHolder(binding)
        }
    }
}
