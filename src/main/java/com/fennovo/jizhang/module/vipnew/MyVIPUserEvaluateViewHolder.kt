/*
 * Binds the user review section of the VIP page list by rebuilding its content area on every bind.
 * Each review becomes an inflated name-and-content view, preceded by an empty spacer view
 * dividerHeight tall. A null item, or data that is not a ReviewSection, leaves the views as they
 * were.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkMyVipItemUserEvaluateLayoutBinding
import com.fennovo.jizhang.utils.DensityUtils

class MyVIPUserEvaluateViewHolder(
    private val inflater: LayoutInflater,
    private val binding: SkMyVipItemUserEvaluateLayoutBinding,
    listener: VipNewView?
) : BaseRecycleViewHolder<VipItem>(binding.root) {

    /**
     * Spacer between reviews: full width, dividerHeight pixels tall, with nothing drawn.
     */
    private fun createDivider(): View {
        val dividerView = View(context)
        dividerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dividerHeight
        )
        return dividerView
    }

    private fun createEvaluateItemView(item: VipItem.Review): View {
        // Inflated with no parent, so the item layout's root layout attributes are not applied.
        val view = inflater.inflate(R.layout.sk_my_vip_item_evaluate_item_layout, null, false)
        val titleText = view.findViewById<TextView>(R.id.tv_name)
        titleText.text = item.name
        val contentText = view.findViewById<TextView>(R.id.tv_content)
        contentText.text = item.content
        return view
    }

    override fun bind(item: VipItem?) {
        if (item != null && item.data is VipItem.ReviewSection) {
            val sidePadding = MyVIPFragment.sidePadding
            binding.rootLayout.setPadding(sidePadding, 0, sidePadding, 0)
            val sectionData = item.data as VipItem.ReviewSection
            binding.item = sectionData
            // Old views are removed first, since a recycled holder would otherwise keep the
            // previous section's rows; two reviews give spacer, review, spacer, review.
            binding.contentLayout.removeAllViews()
            for (review in sectionData.items) {
                binding.contentLayout.addView(createDivider())
                val itemView = createEvaluateItemView(review)
                binding.contentLayout.addView(itemView)
            }
        }
    }

    companion object {
        /**
         * Converted once for the class, so every spacer shares the same pixel height.
         */
        private val dividerHeight = DensityUtils.dpToPx(8)

        fun create(parent: ViewGroup?, inflater: LayoutInflater, listener: VipNewView?): MyVIPUserEvaluateViewHolder {
            val binding = SkMyVipItemUserEvaluateLayoutBinding.inflate(inflater, parent, false)
            return MyVIPUserEvaluateViewHolder(inflater, binding, listener)
        }
    }
}
