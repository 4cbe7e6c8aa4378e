/*
 * Turns each SnsUserProfileItem into a RecyclerView row by mapping the item's own viewType to a
 * view holder. The setters only store listeners in fields, and createHolder passes those fields to
 * a holder once, when the holder is built. A holder therefore keeps the listener value the field
 * held at that moment, and setters called after rows exist do not reach holders already created.
 * All topic holders share one expansion map owned by the adapter.
 */
package com.fennovo.jizhang.module.sns.profile

import android.content.Context
import android.util.SparseBooleanArray
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.profile.viewholder.ProfileItemListener
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileAchievementViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileListAdExpressViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileListAdViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileStockRecordViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileTopViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileTopicCountViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileTopicEmptyViewHolder
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileTopicViewHolder

class SnsUserProfileListAdapter(context: Context) : BaseRecycleViewAdapter<SnsUserProfileItem>(context) {

    private var topData: ProfileItemListener? = null
    private var topicLikeListener: TopicTextListener? = null
    private var topicAvatarListener: GridImageListener? = null
    private var topicClickListener: TopicItemActions? = null
    private var stockRecordListener: SnsUserProfileStockRecordViewHolder.RecordActionListener? = null
    /**
     * One instance is passed to every topic holder this adapter creates, so they all read and
     * write the same int-keyed map, which lives in the adapter rather than in any single holder.
     */
    private val expandedItems = SparseBooleanArray()

    init {
        clickEnabled = false
    }

    fun setTopicClickListener(listener: TopicItemActions?) {
        this.topicClickListener = listener
    }

    fun setTopicAvatarClickListener(listener: GridImageListener?) {
        this.topicAvatarListener = listener
    }

    fun setTopicLikeListener(listener: TopicTextListener?) {
        this.topicLikeListener = listener
    }

    fun setStockRecordListener(listener: SnsUserProfileStockRecordViewHolder.RecordActionListener?) {
        this.stockRecordListener = listener
    }

    fun setTopListener(listener: ProfileItemListener?) {
        this.topData = listener
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the item, so createHolder below must recognise the
        // values items carry; an item whose type is not listed there still gets a row, from the
        // else branch.
        return items[position].viewType
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SnsUserProfileItem> {
        // Each number picks one holder type. For example, an item with viewType 6 gets a stock
        // record holder wired to stockRecordListener, while 7 or any other unlisted value falls to
        // an empty holder. Both ad types, 100 and 101, are created with a null marker.
        return when (viewType) {
            1 -> {
                SnsUserProfileTopViewHolder.create(mInflater, parent, topData)
            }
            2 -> {
                SnsUserProfileTopicViewHolder.create(mInflater, parent, expandedItems, topicLikeListener, topicAvatarListener, topicClickListener)
            }
            4 -> {
                SnsUserProfileTopicEmptyViewHolder.create(mInflater, parent)
            }
            100 -> {
                SnsUserProfileListAdViewHolder.create(mInflater, parent, null)
            }
            101 -> {
                SnsUserProfileListAdExpressViewHolder.factory.create(mInflater, parent, null)
            }
            5 -> {
                SnsUserProfileAchievementViewHolder.factory.create(mInflater, parent)
            }
            6 -> {
                SnsUserProfileStockRecordViewHolder.create(mInflater, parent, stockRecordListener)
            }
            3 -> {
                SnsUserProfileTopicCountViewHolder.create(mInflater, parent)
            }
            else -> BaseRecycleViewEmptyHolder.create(mInflater, parent)
        }
    }
}
