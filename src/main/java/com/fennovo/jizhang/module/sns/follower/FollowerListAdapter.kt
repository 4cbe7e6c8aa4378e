/*
 * Builds follower list rows: it turns off the base adapter's own click handling and creates every
 * holder through FollowerListItemViewHolder.Factory with the shared listener.
 */
package com.fennovo.jizhang.module.sns.follower

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class FollowerListAdapter(
    context: Context?,
    listener: FollowerItemListener
) : BaseRecycleViewAdapter<FollowerListItem>(context) {

    /**
     * The listener is passed to each holder, so row button taps reach the activity's handler.
     */
    private val listener = listener

    init {
        this.clickEnabled = false
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<FollowerListItem> {
        return FollowerListItemViewHolder.Factory.create(
            mInflater,
            parent,
            listener
        )
    }
}
