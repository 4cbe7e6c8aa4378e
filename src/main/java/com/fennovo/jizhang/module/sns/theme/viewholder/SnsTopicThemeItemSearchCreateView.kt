/*
 * View holder for the create-theme row: its factory inflates the layout and stores the optional
 * listener in the binding, and bind shows a prompt built from the row's text.
 */
package com.fennovo.jizhang.module.sns.theme.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemCreateBinding
import com.fennovo.jizhang.module.sns.theme.ThemeItem

class SnsTopicThemeItemSearchCreateView(mBinding: SkSnsTopicThemeSearchItemCreateBinding) : BaseRecycleViewHolder<ThemeItem>(mBinding.root) {

	interface CreateListener {
		fun onCreateTheme(text: String)
	}

	companion object Factory {
		fun create(
			layoutInflater: LayoutInflater, parent: ViewGroup?, listener: CreateListener?
		): SnsTopicThemeItemSearchCreateView {
			val binding = DataBindingUtil.inflate<SkSnsTopicThemeSearchItemCreateBinding>(
				layoutInflater, R.layout.sk_sns_topic_theme_search_item_create, parent, false
			).apply {
				setListener(listener)
			}
			return SnsTopicThemeItemSearchCreateView(binding)
		}
	}

	private val binding = mBinding

	override fun bind(item: ThemeItem?) {
		// The row's data is read as the text to create, stored in the binding and formatted into
		// the sns_create_new_theme string. The create row of the default list has null data, so
		// both receive null.
		binding.text = item?.data as String?
		binding.textView.text = itemView.resources.getString(R.string.sns_create_new_theme, binding.text)
	}
}
