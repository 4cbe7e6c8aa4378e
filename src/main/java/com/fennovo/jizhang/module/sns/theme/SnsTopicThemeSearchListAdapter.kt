/*
 * Turns a list of ThemeItem values into rows of three kinds, chosen by each item's type: a theme
 * row, a no-selection row and a create row. One SearchItemListener is passed to every holder as it
 * is created, so taps on any row reach the host.
 */
package com.fennovo.jizhang.module.sns.theme

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeItemSearchCreateView
import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeItemSearchNoSelectedView
import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeSearchItemView

class SnsTopicThemeSearchListAdapter(context: Context?) :
    BaseRecycleViewAdapter<ThemeItem>(context) {

    /**
     * Holders receive the listener when they are created, so it must be set before the list first
     * lays out; a later change reaches only holders created after it.
     */
    private var listener: SearchItemListener? = null
    fun setListener(listener: SearchItemListener?) {
        this.listener = listener
    }

    override fun createHolder(parent: ViewGroup?, type: Int): BaseRecycleViewHolder<ThemeItem> {
        // Every value from getItemViewType must match one of the ThemeItem type constants. Any
        // other type falls back to an empty holder.
        return when (type) {
            ThemeItem.typeTheme -> {
                SnsTopicThemeSearchItemView.create(mInflater, parent, listener)
            }
            ThemeItem.typeNoSelected -> {
                SnsTopicThemeItemSearchNoSelectedView.create(mInflater, parent, listener)
            }
            ThemeItem.typeCreate -> {
                SnsTopicThemeItemSearchCreateView.create(mInflater, parent, listener)
            }
            else -> {
                BaseRecycleViewEmptyHolder.create<ThemeItem>(mInflater, parent)
            }
        }
    }

    /**
     * An item's own type is its view type; for example, an item whose type is ThemeItem.typeCreate
     * gets the create row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Merges the three holder callbacks so one object, here the fragment, can serve every row
     * kind.
     */
    interface SearchItemListener : SnsTopicThemeSearchItemView.ItemClickListener,
        SnsTopicThemeItemSearchNoSelectedView.NoSelectedListener,
        SnsTopicThemeItemSearchCreateView.CreateListener
}
