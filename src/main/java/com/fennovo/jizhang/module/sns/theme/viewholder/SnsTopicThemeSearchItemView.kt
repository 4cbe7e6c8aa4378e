/*
 * View holder for a theme row in search results: the factory inflates the layout with the click
 * listener, and bind passes the row's ThemeInfo to the binding and sets its name with the search
 * keyword colored.
 */
package com.fennovo.jizhang.module.sns.theme.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemBinding
import com.fennovo.jizhang.module.sns.theme.ThemeItem

class SnsTopicThemeSearchItemView(mBinding: SkSnsTopicThemeSearchItemBinding) : BaseRecycleViewHolder<ThemeItem>(mBinding.root) {
	interface ItemClickListener {
		fun onItemClick(info: ThemeItem.ThemeInfo)
	}

	companion object Factory {
		fun create(
			layoutInflater: LayoutInflater,
			parent: ViewGroup?,
			listener: ItemClickListener?
		): SnsTopicThemeSearchItemView {
			val binding = DataBindingUtil.inflate<SkSnsTopicThemeSearchItemBinding>(
				layoutInflater, R.layout.sk_sns_topic_theme_search_item, parent, false
			).apply {
				setListener(listener)
			}

			return SnsTopicThemeSearchItemView(binding)
		}
	}

	private val binding = mBinding

	private fun highlightKeyword(text: String, keyword: String?): SpannableString {
		val spannable = SpannableString(text)
		if (keyword != null) {
			val cs = ForegroundColorSpan(Color.parseColor("#488DD8"))
			// The match is case-sensitive and only the first one is colored. For example, the name
			// "Trip Plan" with keyword "Plan" gives start 5 and a span from 5 up to 9; no match
			// leaves plain text.
			val start = text.indexOf(keyword, 0, false)
			if (start != -1)
				spannable.setSpan(cs, start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		return spannable
	}

	override fun bind(item: ThemeItem?) {
		val info = item?.data as ThemeItem.ThemeInfo?
		binding.setItemListener(info)
		// A null info leaves the text null, and a null keyword returns the name uncolored.
		if (info?.name != null) {
			binding.item.text = highlightKeyword(info.name, info.keyword)
		} else {
			binding.item.text = info?.name
		}
	}

}
