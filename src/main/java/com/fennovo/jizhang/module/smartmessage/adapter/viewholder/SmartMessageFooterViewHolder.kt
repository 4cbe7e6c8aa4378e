package com.fennovo.jizhang.module.smartmessage.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.dbsub.SmartMessage

class SmartMessageFooterViewHolder(view: View): BaseRecycleViewHolder<SmartMessage>(view) {
    override fun bind(item: SmartMessage?) {
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SmartMessageFooterViewHolder {
            // A bare Space that is full width and 70dp high reserves room
            // after the last message. bind has nothing to set.
            val view = Space(parent?.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(70))
            return SmartMessageFooterViewHolder(view)
        }
    }
}
