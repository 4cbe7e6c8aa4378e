/*
 * Adapter that builds the same switch holder for every view type. It hands each holder the
 * listener, so toggles from any row reach one callback.
 */
package com.fennovo.jizhang.module.wxsubscribe

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.common.user.JiZhangUserInfo

class WxSubscribeListAdapter(context: Context?, private val listener: WxSubscribeCallback) : BaseRecycleViewAdapter<JiZhangUserInfo.WxServiceSwitch> (context) {
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<JiZhangUserInfo.WxServiceSwitch> {
        return WxSubscribeItemViewHolder.create(inflater, parent, listener)
    }
}
