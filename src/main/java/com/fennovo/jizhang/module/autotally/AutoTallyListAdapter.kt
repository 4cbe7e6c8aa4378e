/*
 * Binds auto tally entries into the list using two view types. getItemViewType checks each item's
 * recordId, and createHolder uses that type to choose between the static help layout and a
 * data-bound entry row. Each entry row's binding receives the action listener that is current when
 * the row is created. AutoTallyListViewHolder then styles each entry as finished or active.
 */
package com.fennovo.jizhang.module.autotally

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkAutoTallyListItemBinding
import com.fennovo.jizhang.db.CategoryIconMapper

class AutoTallyListAdapter(context: Context) :
        BaseRecycleViewAdapter<AutoTallyListItem>(context) {

    private var listener: OnItemActionListener? = null

    fun setListener(onItemActionListener: OnItemActionListener?) {
        this.listener = onItemActionListener
    }

    override fun getItemViewType(position: Int): Int {
        // The "help" entry is shown with its own layout
        return if (items.get(position).recordId == "help") 1 else 0
    }

    override fun createHolder(viewGroup: ViewGroup?, i: Int): BaseRecycleViewHolder<AutoTallyListItem> {
        // Any type other than 1 gets an entry row. A later setListener call does not reach rows
        // that already exist, because the listener is copied into each binding here.
        if (i != 1) {
            var autoTallyListItemBinding: SkAutoTallyListItemBinding =
                    SkAutoTallyListItemBinding.inflate(
                            inflater, viewGroup, false
                    )
            autoTallyListItemBinding.setItemListener(this.listener)
            return AutoTallyListViewHolder(autoTallyListItemBinding)
        }
        return BaseRecycleViewEmptyHolder(
            inflater.inflate(
                R.layout.sk_auto_tally_list_help_item,
                viewGroup,
                false
            )
        )

    }

    interface OnItemActionListener {
        fun onEditItem(item: AutoTallyListItem?)

        fun showItemMenu(view: View, item: AutoTallyListItem?): Boolean
    }

    class AutoTallyListViewHolder(mBinding: SkAutoTallyListItemBinding) :
            BaseRecycleViewHolder<AutoTallyListItem>(mBinding.root) {

        private val mBinding: SkAutoTallyListItemBinding = mBinding

        override fun bind(item: AutoTallyListItem?) {
            // The binding variable is set even when the item is null, so a reused row drops its
            // previous item before the early return.
            mBinding.setItem(item)
            if (item == null) {
                return
            }
            // A null icon name is looked up as an empty string. Elements 0 and 1 of the result are
            // passed to setIcon.
            var categoryIcons =
                    CategoryIconMapper.instance
                            .getCategoryIcons(item.categoryIconName ?: "")
            this.mBinding.cateIcon.setIcon(categoryIcons[0], categoryIcons[1])
            // Finished entries show the disabled icon overlay and the finished label, hide the
            // repeat cycle, and gray out the amount, title and time.
            if (item.isFinished()) {
                this.mBinding.categoryIconDisable.visibility = View.VISIBLE
                mBinding.repeatCycleTv.visibility = View.GONE
                this.mBinding.amountText.setTextColor(
                        ContextCompat.getColor(
                                this.mBinding.root.context, R.color.item_text_gray
                        )
                )
                this.mBinding.titleText.setTextColor(
                        ContextCompat.getColor(
                                this.mBinding.root.context, R.color.item_text_gray
                        )
                )
                this.mBinding.timeText.setTextColor(
                        ContextCompat.getColor(
                                this.mBinding.root.context, R.color.item_text_light_gray
                        )
                )
                mBinding.isFinishTv.visibility = View.VISIBLE
                return
            }
            // Active entries reverse every one of those settings, so a recycled row that last
            // showed a finished entry is fully restored.
            this.mBinding.categoryIconDisable.visibility = View.GONE
            mBinding.repeatCycleTv.visibility = View.VISIBLE
            this.mBinding.amountText.setTextColor(
                    ContextCompat.getColor(this.mBinding.root.context, R.color.item_text_color)
            )
            this.mBinding.titleText.setTextColor(
                    ContextCompat.getColor(this.mBinding.root.context, R.color.item_text_color)
            )
            this.mBinding.timeText.setTextColor(
                    ContextCompat.getColor(
                            this.mBinding.root.context, R.color.chart_item_text_color
                    )
            )
            mBinding.isFinishTv.visibility = View.GONE
        }

    }

}
