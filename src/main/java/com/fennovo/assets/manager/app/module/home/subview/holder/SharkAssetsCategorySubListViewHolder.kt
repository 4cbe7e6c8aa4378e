/*
 * Shows one sub category row inside a category's nested list, binding both the parent
 * DefaultCategory and the DefaultCategorySub to the layout. bindCategory must run first, because
 * bindCategorySub reads the bound category to choose the amount format. The listener is given to
 * the binding once, when the holder is created.
 */
package com.fennovo.assets.manager.app.module.home.subview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.databinding.SharkAssetsCategorySubItemDefaultBinding
import com.fennovo.assets.manager.app.module.home.HomeCategoryListener

class SharkAssetsCategorySubListViewHolder(private val binding: SharkAssetsCategorySubItemDefaultBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindCategory(category: DefaultCategory?) {
        binding.setCategory(category)
    }

    fun bindCategorySub(categorySub: DefaultCategorySub) {
        binding.setSubCategory(categorySub)
        // Sub categories flagged as default show the add action instead of the amount
        if (binding.subCategory?.is_default() == null || (binding.subCategory?.is_default()) == 0) {
            binding.tvAdd.visibility = View.GONE
            binding.tvAmount.visibility = View.VISIBLE
        } else {
            binding.tvAdd.visibility = View.VISIBLE
            binding.tvAmount.visibility = View.GONE
        }
        // The text is set even while the amount is hidden. A category whose isMinus is true uses
        // amountMinus; false or a null category uses amountFormatStr.
        binding.tvAmount.setDecimalText(
            if (binding.category?.isMinus() == true) {
                categorySub.amountMinus()
            } else {
                categorySub.amountFormatStr()
            }
        )

    }

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, listener: HomeCategoryListener?): SharkAssetsCategorySubListViewHolder {
            return SharkAssetsCategorySubListViewHolder(
                SharkAssetsCategorySubItemDefaultBinding.inflate(
                    layoutInflater, group, false
                ).apply {
                    // Clicks are handled through the binding's listener variable rather than
                    // through listeners set on views here.
                    setListener(listener)
                })
        }

    }

}
