/*
 * Shows a heading and a numbered list of categories whose spending changed between two months.
 * bind reads the overrun summary from the item's payload and writes the heading from its two month
 * numbers. It then empties the category container and inflates one row per overrun entry, so a
 * recycled holder never keeps rows from an earlier item.
 */
package com.fennovo.jizhang.module.bill.month2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthListCategoryTopBinding
import com.fennovo.jizhang.utils.MoneyFormatter

class MonthBillListCategoryTopViewHolder protected constructor()
    : BaseRecycleViewHolder<MonthBillItem>(null) {

    private lateinit var binding: SkBillMonthListCategoryTopBinding
    
    override fun bind(item: MonthBillItem?) {
        // The cast allows null, so a null item or payload gives a null summary: the heading then
        // prints the literal text null for both months, and no rows are added.
        val overrunInfo = item?.payload as MonthBillItem.MonthOverrunInfo?
        binding.categoryText.text =
            "${overrunInfo?.thisMonth}月对比${overrunInfo?.lastMonth}月变化前三的类别"
        binding.categoryLayout.removeAllViews()
        overrunInfo?.overruns?.forEachIndexed { index, overrunCategory ->
            val itemView = View.inflate(context, R.layout.item_overrun_category, null)
            val indexText = itemView.findViewById<TextView>(R.id.indexText)
            val itemText = itemView.findViewById<TextView>(R.id.itemText)
            val itemUpDownText = itemView.findViewById<TextView>(R.id.itemUpDownText)
            val itemUpDownImg = itemView.findViewById<ImageView>(R.id.itemUpDownImg)
            val itemAmountText = itemView.findViewById<TextView>(R.id.itemAmountText)
            val iconView = itemView.findViewById<TextView>(R.id.iconView)
            
            // Rows are numbered from 1, so the first overrun in the list reads 1.
            indexText.text = (index + 1).toString()
            itemText.text = overrunCategory.category_name
            itemAmountText.text = MoneyFormatter.twoDecimalFormat.format(overrunCategory.overrun)
            // Only a strictly positive overrun counts as growth; an overrun of exactly 0 gets the
            // green marker and the decrease label.
            if (overrunCategory.overrun > 0) {
                itemUpDownImg.setImageResource(R.drawable.bg_rectangle_cd3b2e)
                itemUpDownText.text = "增长"
            } else {
                itemUpDownImg.setImageResource(R.drawable.bg_rectangle_00a870)
                itemUpDownText.text = "下降"
            }
            binding.categoryLayout.addView(itemView)
        }
    }
}
