/*
 * Lists SmartMessageTag values with a single holder type, SmartMessageTagViewHolder, built for
 * every row and given the shared listener.
 */
package com.fennovo.jizhang.module.smartmessage.adapter

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.smartmessage.SmartMessageListener
import com.fennovo.jizhang.module.smartmessage.adapter.viewholder.SmartMessageTagViewHolder
import com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag

class SmartMessageTagAdapter constructor(context: Context, private val listener: SmartMessageListener): BaseRecycleViewAdapter<SmartMessageTag>(context) {

    init {
        // Set in init so the base adapter's clickEnabled flag is already false before any holder
        // is created or bound.
        clickEnabled = false
    }

    override fun createHolder(group: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SmartMessageTag> {
        return SmartMessageTagViewHolder.create(inflater, group, listener)
    }
}
