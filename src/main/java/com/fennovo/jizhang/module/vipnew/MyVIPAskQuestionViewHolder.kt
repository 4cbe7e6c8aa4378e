/*
 * Shows the FAQ row of the VIP page. bind fills contentLayout with one spaced line of text for
 * each question in a FaqSection. A tap anywhere on the row calls the listener's showEmpty. The
 * divider height and text color live in the companion, so they are computed once and shared by all
 * holders.
 */
package com.fennovo.jizhang.module.vipnew

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipItemAskQuestionLayoutBinding
import com.fennovo.jizhang.utils.DensityUtils

class MyVIPAskQuestionViewHolder(
        private val binding: SkMyVipItemAskQuestionLayoutBinding,
        val listener: VipNewView?
) : BaseRecycleViewHolder<VipItem>(binding.root) {

    companion object {
        fun create(parent: ViewGroup?, inflater: LayoutInflater, listener: VipNewView?): MyVIPAskQuestionViewHolder {
            val binding = SkMyVipItemAskQuestionLayoutBinding.inflate(inflater, parent, false)
            return MyVIPAskQuestionViewHolder(binding, listener)
        }

        private val dividerHeight: Int = DensityUtils.dpToPx(15)
        private val textColor: Int = Color.parseColor("#8E99A1")
    }

    /**
     * Set once per holder, not on each bind. A null listener makes the tap do nothing.
     */
    init {
        itemView.setOnClickListener {
            listener?.showEmpty()
        }
    }

    private fun createDivider(): View {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
        return view
    }

    /**
     * Each question stays on one line and is cut with an ellipsis at the end when it is too long.
     */
    private fun createTextView(text: String): View {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.textSize = 12f
        textView.setTextColor(textColor)
        textView.setSingleLine(true)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = text
        return textView
    }

    override fun bind(item: VipItem?) {
        item ?: return
        if (item.data is VipItem.FaqSection) {
            val padding = MyVIPFragment.sidePadding
            binding.actionLayout.setPadding(padding, 0, padding, 0)

            val data = item.data as VipItem.FaqSection
            binding.item = data
            // Holders are recycled, so the old rows are cleared first; without this, questions
            // from the previous bind would pile up. Two questions give four children: divider,
            // text, divider, text. An empty list leaves the layout empty.
            binding.contentLayout.removeAllViews()
            for (q in data.questions) {
                binding.contentLayout.addView(createDivider())
                binding.contentLayout.addView(createTextView(q))
            }
        }
    }

}
