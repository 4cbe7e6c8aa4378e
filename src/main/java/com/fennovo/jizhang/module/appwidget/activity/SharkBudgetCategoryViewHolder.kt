/*
 * Renders one budget category row, with its icons and a selected mark, and reports taps to the
 * listener.
 */
package com.fennovo.jizhang.module.appwidget.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkAppwidgetBudgetCategoryItemBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

class SharkBudgetCategoryViewHolder(
        val binding: SkAppwidgetBudgetCategoryItemBinding,
        private val selectedId: String,
        listener: GuideStepListener?) : BaseRecycleViewHolder<BudgetDetailItem>(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, selectedId: String, listener: GuideStepListener?): SharkBudgetCategoryViewHolder {
            val binding = SkAppwidgetBudgetCategoryItemBinding.inflate(inflater, parent, false)
            return SharkBudgetCategoryViewHolder(binding, selectedId, listener)
        }
    }

    init {
        // The listener is attached once but reads binding.item at click time, so a recycled holder
        // reports the item it currently shows; with nothing bound it reports an empty string.
        itemView.setOnClickListener { listener?.onGuideStep(binding.item?.categoryId ?: "") }
    }

    /**
     * With a null entity the binding is cleared, but the icons and selected state keep whatever
     * the previous item set.
     */
    override fun bind(entity: BudgetDetailItem?) {
        binding.item = entity
        entity?.let {
            val icons = CategoryIconMapper.instance.getCategoryIcons(it.categoryIcon ?: "")
            // For type 0 entries, both icon slots are replaced with the normal expense drawable,
            // whatever the mapped icons were.
            if (it.type == 0) {
                icons[0] = R.drawable.sk_ic_category_day_show_expense_normal
                icons[1] = R.drawable.sk_ic_category_day_show_expense_normal
            }
            // The two slots are crossed: icons[1] goes to secondIcon and icons[0] to thirdIcon.
            binding.secondIcon.setImageResource(icons[1])
            binding.thirdIcon.setImageResource(icons[0])
            // The row is marked when its id equals the one saved for the widget; with no saved
            // value the id is an empty string.
            binding.ivSelected.isSelected = it.categoryId == selectedId
        }
    }
}
