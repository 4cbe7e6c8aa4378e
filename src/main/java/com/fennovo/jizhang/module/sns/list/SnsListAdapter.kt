/*
 * Adapter for the SNS list that picks a view holder from each item's viewType and passes the
 * callback fields, set from outside, into each holder it creates. getItemViewType reads the item's
 * viewType, createItemViewHolder maps that number to a holder class, and onBindViewHolder binds
 * through the base class and then sets the bottom margin. Callback fields are read only when a
 * holder is created. A later change to a field therefore does not reach holders that already
 * exist, so the fields should be assigned before the list first builds its rows.
 */
package com.fennovo.jizhang.module.sns.list

import android.content.Context
import android.util.SparseBooleanArray
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.list.viewholder.ListRetryListener
import com.fennovo.jizhang.module.sns.list.viewholder.ListItemMarker
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.PromotionListener
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListAdExpressViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListAdViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListProfileEditViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicPromotionViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicRecommendThemesViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTopViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions
import com.fennovo.jizhang.module.sns.list.viewholder.TopicImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicThemeListener
import com.fennovo.jizhang.utils.DensityUtils

open class SnsListAdapter(context: Context) : SnsBaseRecycleViewAdapter<SnsListItem>(context) {
    /**
     * The same instance is handed to every text-image holder, so whatever they record in it
     * outlives any single holder being recycled.
     */
    protected val expandedFlags = SparseBooleanArray()
    var topCallback: TopicImageListener? = null
    var textImageCallback: TopicTextListener? = null
    var textImageActionCallback: GridImageListener? = null
    var textImageLikeCallback: TopicItemActions? = null
    var adCallback: ListItemMarker? = null
    var promotionCallback: PromotionListener? = null
    var profileEditCallback: ListRetryListener? = null
    var recommendCallback: TopicThemeListener? = null
    fun getItemAt(index: Int): SnsListItem {
        // Throws if no list has been set or if index is out of range.
        return getItems()!![index]
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position falls back to the RecyclerView default type 0, which
        // createItemViewHolder maps to the empty holder.
        return if (position < 0) {
            super.getItemViewType(position)
        } else getItems()!![position].viewType
    }

    override fun onBindViewHolder(holder: BaseRecycleViewHolder<SnsListItem>, position: Int) {
        // Both branches set the margin because holders are reused; otherwise a holder that once
        // showed the last row would keep its 15dp margin. The cast assumes the parent supplies
        // MarginLayoutParams. Example: with 10 items, position 9 gets 15dp and positions 0 to 8
        // get 0.
        super.onBindViewHolder(holder, position)
        // only the last item gets a bottom margin
        if (position >= itemCount - 1) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                0,
                0,
                DensityUtils.dp(15)
            )
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<SnsListItem> {
        val holder: BaseRecycleViewHolder<SnsListItem>
        // Types 100 and 101 share adCallback. Any other unlisted type, 0 included, gets an empty
        // holder instead of throwing.
        when (viewType) {
            1 -> holder =
                SnsListTopicTopViewHolder.create(inflater, parent, topCallback)
            2 -> holder =
                SnsListTopicTextImageViewHolder.create(
                    inflater,
                    parent,
                    expandedFlags,
                    textImageCallback,
                    textImageActionCallback,
                    textImageLikeCallback
                )
            100 -> holder =
                SnsListAdViewHolder.create(inflater, parent, adCallback)
            101 -> holder =
                SnsListAdExpressViewHolder.create(inflater, parent, adCallback)
            6 -> holder =
                SnsListTopicPromotionViewHolder.create(inflater, parent, promotionCallback)
            9 -> holder =
                SnsListTopicRecommendThemesViewHolder.create(
                    inflater,
                    parent,
                    recommendCallback
                )
            8 -> holder =
                SnsListProfileEditViewHolder.create(inflater, parent, profileEditCallback)
            else -> holder = BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
        return holder
    }

}
