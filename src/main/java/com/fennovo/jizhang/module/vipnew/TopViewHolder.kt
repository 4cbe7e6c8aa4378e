/*
 * Holder for the static top image row; bind has nothing to set.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.View
import android.widget.ImageView
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class TopViewHolder(top: ImageView, view: View) :
        BaseRecycleViewHolder<VipItem>(view) {
    override fun bind(item: VipItem?) {

    }
}
