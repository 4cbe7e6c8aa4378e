/*
 * Adapter for the past-results list. Every view type gets a LuckyCodeHistoryItemViewHolder, which
 * binds one LuckyCodeDetailItem.Result.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class LuckyCodeHistoryAdapter(context: Context) : BaseRecycleViewAdapter<LuckyCodeDetailItem.Result>(context) {
   override fun createHolder(viewGroup: ViewGroup?, viewType: Int): BaseRecycleViewHolder<LuckyCodeDetailItem.Result> {
      return LuckyCodeHistoryItemViewHolder.create(inflater, viewGroup)
   }
}
