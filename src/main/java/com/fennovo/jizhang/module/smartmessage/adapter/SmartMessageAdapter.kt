/*
 * Maps each SmartMessage to a row layout by its msg_type field. getItemViewType hands that field
 * to the RecyclerView as the view type, and createHolder turns the type back into a matching
 * holder. Every holder except the footer gets the same SmartMessageListener, so taps from any row
 * reach one callback object.
 */
package com.fennovo.jizhang.module.smartmessage.adapter

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.module.smartmessage.SmartMessageListener
import com.fennovo.jizhang.module.smartmessage.adapter.viewholder.SmartMessageBudgetItemViewHolder
import com.fennovo.jizhang.module.smartmessage.adapter.viewholder.SmartMessageFooterViewHolder
import com.fennovo.jizhang.module.smartmessage.adapter.viewholder.SmartMessageItemViewHolder
import com.fennovo.jizhang.module.smartmessage.adapter.viewholder.SmartMessageRightItemViewHolder

class SmartMessageAdapter constructor(context: Context, private val listener: SmartMessageListener): BaseRecycleViewAdapter<SmartMessage>(context) {
    override fun getItemViewType(position: Int): Int {
        // Positions outside 0 until itemCount go to the base class rather than indexing into
        // items.
        if (position < 0 || position >= itemCount) {
            return super.getItemViewType(position)
        }
        return items[position].msg_type
    }

    override fun createHolder(group: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SmartMessage> {
        // view type is the message's msgType; 999 is the footer
        return when (viewType) {
            // Type 3 is the budget card and type 4 the right-side row; any other value, including
            // 2, 5 and 6, falls through to the generic item holder.
            3 -> SmartMessageBudgetItemViewHolder.create(inflater, group, listener)
            4 -> SmartMessageRightItemViewHolder.create(inflater, group, listener)
            999 -> SmartMessageFooterViewHolder.create(inflater, group)
            else -> SmartMessageItemViewHolder.create(inflater, group, listener)
        }
    }
}
