/*
 * Binds an express ad row in the post detail list. bind takes the ad wrapper from the item's data,
 * moves its view into the feeds_ad_container frame and renders it. A tap on the whole row is
 * reported with the wrapper that is currently bound.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemAdBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem

class SnsPostDetailAdItemViewHolder(
    val binding: SkSnsPostDetailListItemAdBinding,
    listener: DetailListItemListener?
) : BaseRecycleViewHolder<SnsListItem>(binding.root) {

    private val container = itemView.findViewById<FrameLayout>(R.id.feeds_ad_container)

    init {
        itemView.setOnClickListener {
            // binding.item is read when the tap happens, so the row reports whichever wrapper was
            // bound most recently.
            listener?.onDetailItemAction(it, binding.item)
        }
    }

    /**
     * The container is cleared first because a recycled holder still holds the previous ad. The ad
     * view is then detached from any earlier parent, since a view can have only one parent. data
     * must be null or an ExpressAdViewHolder, or else the cast throws.
     */
    override fun bind(item: SnsListItem?) {
        binding.item = item?.data as SnsListItem.ExpressAdViewHolder?

        container.removeAllViews()

        // render ad
        binding.item?.expressAdView?.getExpressView()?.let { adView ->
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            container.addView(adView)
            // render is called only after the view has been attached to the container.
            binding.item?.expressAdView?.render()
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: DetailListItemListener?
        ): SnsPostDetailAdItemViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsPostDetailListItemAdBinding>(
                layoutInflater,
                R.layout.sk_sns_post_detail_list_item_ad,
                parent,
                false
            )
            return SnsPostDetailAdItemViewHolder(binding, listener)
        }
    }
}
