/*
 * View holder for the no-selected row of search results. Its factory inflates the layout and
 * stores the optional listener in the binding, and that is the only wiring the row gets.
 */
package com.fennovo.jizhang.module.sns.theme.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemNoSelectedBinding
import com.fennovo.jizhang.module.sns.theme.ThemeItem

class SnsTopicThemeItemSearchNoSelectedView(mBinding: SkSnsTopicThemeSearchItemNoSelectedBinding) :
	BaseRecycleViewHolder<ThemeItem>(mBinding.root) {

	interface NoSelectedListener {
		fun onNoSelected()
	}

	companion object Factory {
		fun create(
			layoutInflater: LayoutInflater, parent: ViewGroup?, listener: NoSelectedListener?
		): SnsTopicThemeItemSearchNoSelectedView {
			val binding = DataBindingUtil.inflate<SkSnsTopicThemeSearchItemNoSelectedBinding>(
				layoutInflater, R.layout.sk_sns_topic_theme_search_item_no_selected, parent, false
			).apply {
				setListener(listener)
			}
			return SnsTopicThemeItemSearchNoSelectedView(binding)
		}
	}

	/**
	 * Nothing from the item is bound, so this holder does not show the keyword that the search
	 * stores in the row's data.
	 */
	override fun bind(item: ThemeItem?) {
		// do nothing
	}
}
