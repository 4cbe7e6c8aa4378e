/*
 * Shows one tag search result as a list row. create() inflates the row layout, bind() fills the
 * row and sets its height, and the click handlers set up in init pass the bound item's name, type
 * and id to the TagSelectionListener. A row flagged isCreate is taller and shows the description,
 * extra text and divider, while other rows hide them. The part of the tag name that matches the
 * search keyword is coloured. The handlers read binding.tagItem at click time, so they act on
 * whichever item was bound last.
 */
package com.fennovo.jizhang.module.sns.tag

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsItemSearchTagBinding
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 根据搜索内容展示的列表item
 */
internal class SearchTagItemViewHolder(
    val binding: SkSnsItemSearchTagBinding,
    val listener: TagSelectionListener?
) : BaseRecycleViewHolder<SearchResultTagItem>(binding.root) {

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            listener: TagSelectionListener?
        ): SearchTagItemViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsItemSearchTagBinding>(
                layoutInflater,
                R.layout.sk_sns_item_search_tag,
                group,
                false
            )
            return SearchTagItemViewHolder(binding, listener)
        }
    }

    init {
        itemView.setOnClickListener {
            // The row counts as a selection only when it is at position 0 and flagged as create.
            // Any other row, including a create row at a later position, reports an edit that
            // carries the tag id.
            if (layoutPosition == 0 && binding.tagItem?.isCreate == true) {
                if (null != listener) {
                    listener.onTagSelected(binding.tagItem?.tag_name, binding.tagItem?.tag_type)
                }
            } else {
                if (null != listener) {
                    listener.onTagEdited(binding.tagItem?.tag_name, binding.tagItem?.tag_type, binding.tagItem?.tag_id)
                }
            }
        }

        // The extra text always reports a selection, whatever the row's position.
        binding.extraText.setOnClickListener {
            if (null != listener) {
                listener.onTagSelected(binding.tagItem?.tag_name, binding.tagItem?.tag_type)
            }
        }
    }

    private fun highlightKeyword(text: String, keyword: String?): SpannableString {
        val spannableString = SpannableString(text)
        keyword?.let {
            val colorSpan = ForegroundColorSpan(Color.parseColor("#488DD8"))
            // Only the first case-sensitive occurrence is coloured. For example, with text "coffee
            // shop" and keyword "shop", indexOf returns 7, so characters 7 to 11 get the colour.
            val start: Int = text.indexOf(keyword)
            if (-1 != start) {
                spannableString.setSpan(colorSpan, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    private fun setItemHeight(height: Int) {
        val layoutParams = itemView.layoutParams
        // The params are null until the view has been given layout params. In that case the height
        // is skipped. Assigning them back makes the new height take effect.
        if (layoutParams != null) {
            layoutParams.height = height
            itemView.layoutParams = layoutParams
        }
    }

    override fun bind(item: SearchResultTagItem?) {
        binding.tagItem = item
        item?.let {
            // Height and visibilities are reset on every bind because holders are recycled, so a
            // create row's layout must not carry over to a normal row.
            var itemHeight = DensityUtils.dp2px(48)
            binding.descText.visibility = View.GONE
            binding.extraText.visibility = View.GONE
            binding.divider.visibility = View.GONE
            if (item.isCreate) {
                itemHeight = DensityUtils.dp2px(58)
                binding.descText.visibility = View.VISIBLE
                binding.extraText.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
            setItemHeight(itemHeight)
            // A null tag name is shown as empty text.
            binding.nameText.text = highlightKeyword(item.tag_name ?: "", item.keyWord)
        }
    }
}
