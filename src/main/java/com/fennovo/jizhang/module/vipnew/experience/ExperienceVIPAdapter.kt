/*
 * Builds the rows of the experience VIP list from each ExperienceItem's type code: 3 is a title, 2
 * a task, 1 a weekday mark row, 4 a divider, and any other code an empty holder. The title and
 * task holders receive the listener. A divider takes its height and background from an
 * ExperienceRange value and its side margins from ExperienceVIPFragment.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils

class ExperienceVIPAdapter(
    val context: Context,
    private val listener: ExperienceView?
) : BaseRecycleViewAdapter<ExperienceItem>(context) {

    /**
     * The item's own type field is used as the view type, so it has to use the same codes that
     * createHolder matches on.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<ExperienceItem> =
        when (viewType) {
            3 -> ExperienceVIPTitleViewHolder.create(inflater, parent, listener)
            2 -> ExperienceVIPTaskViewHolder.create(inflater, parent, listener)
            1 -> ExperienceVIPMarkViewHolder.create(inflater, parent)
            // A divider is a plain View; it gets its size and background from bind.
            4 -> DividerViewHolder(View(context), DensityUtils.dpToPx(15))
            else -> BaseRecycleViewEmptyHolder.create<ExperienceItem>(inflater, parent)
        }

    class DividerViewHolder(dividerView: View, margin: Int) :
        BaseRecycleViewHolder<ExperienceItem>(dividerView) {
        override fun bind(item: ExperienceItem?) {
            // If the item is null or its value is not an ExperienceRange, the method returns and
            // the view keeps whatever layout and background it had before.
            item ?: return
            val value = item.value
            if (value !is ExperienceItem.ExperienceRange) return

            // The height comes from the item, and the side margins come from
            // ExperienceVIPFragment.getFoldMargin().
            itemView.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value.height)
                    .apply {
                        marginStart = ExperienceVIPFragment.getFoldMargin()
                        marginEnd = ExperienceVIPFragment.getFoldMargin()
                    }
            (value.color?.toInt())?.let {
                itemView.setBackgroundColor(it)
            }
            (value.bgRes?.toInt())?.let {
                itemView.setBackgroundResource(it)
            }
        }
    }

}
