/*
 * Data binding adapters that let layouts push one comment into SnsCommentDetailItemView and a list
 * of rows into the comment detail RecyclerView.
 */
package com.fennovo.jizhang.module.sns.comment

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.SnsListItem

object SnsCommentDetailBindings {

    @BindingAdapter("setCommentItem")
    @JvmStatic
    fun bindCommentItem(snsCommentDetailItemView: SnsCommentDetailItemView, item: ItemDetailComment?) {
        snsCommentDetailItemView.setItem(item)
    }

    /**
     * The RecyclerView must already have a SnsCommentDetailAdapter; any other adapter or none
     * makes the cast throw.
     */
    @BindingAdapter("setCommentItems")
    @JvmStatic
    fun bindCommentItems(recyclerView: RecyclerView, items: List<SnsListItem>) {
        (recyclerView.adapter as SnsCommentDetailAdapter).setItems(items)
    }
}
