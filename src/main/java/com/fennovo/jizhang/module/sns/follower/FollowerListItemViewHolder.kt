/*
 * Binds one follower row by setting the data-binding item, loading the avatar through Fresco at
 * 46dp square, and showing the VIP and ident badges from the item. The holder listens for clicks
 * on both the whole row and the follow button, and passes them to an optional listener with the
 * row's layout position and the bound item. Rows are built through the Factory, which inflates the
 * layout without attaching it to the parent.
 */
package com.fennovo.jizhang.module.sns.follower

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkItemSnsFollowerListBinding
import com.fennovo.jizhang.utils.DensityUtils

class FollowerListItemViewHolder(
    private val dataBinding: SkItemSnsFollowerListBinding,
    private val listener: FollowerItemListener?
) : BaseRecycleViewHolder<FollowerListItem>(dataBinding.root), View.OnClickListener {
    override fun bind(item: FollowerListItem?) {
        dataBinding.item = item
        // A null item or null avatar becomes an empty string, so Uri.parse never receives null.
        val avatar = item?.avatar ?: ""
        val size = DensityUtils.dpToPx(46)
        // Passing the old controller lets Fresco reuse it when this holder is recycled for another
        // row.
        dataBinding.ivAvatar.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(dataBinding.ivAvatar.controller)
            .setAutoPlayAnimations(true)
            .setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatar))
                    .setResizeOptions(ResizeOptions(size, size))
                    .build()
            )
            .build()
        dataBinding.ivVip.visibility = if (item?.isVip() == true) View.VISIBLE else View.GONE
        if (item?.isIdent() == true) {
            // isIdent being true is taken to mean ident_info is set; the !! throws if it is not.
            dataBinding.ivV.setImageResource(item.ident_info!!.identFlagIcMResId)
            dataBinding.ivV.visibility = View.VISIBLE
        } else {
            dataBinding.ivV.visibility = View.GONE
        }
    }

    init {
        itemView.setOnClickListener(this)
        dataBinding.followButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are dropped when there is no listener or before any item has been bound.
        if (listener == null || dataBinding.item == null) {
            return
        }
        when (v?.id) {
            R.id.followBtn -> {
                // Follow-button taps are ignored while the item reports loading.
                if (dataBinding.item?.isLoading() == false) {
                    listener.onUnfollow(layoutPosition, dataBinding.item!!)
                }
            }
            else -> listener?.onFollow(layoutPosition, dataBinding.item!!)
        }
    }


    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: FollowerItemListener?
        ): FollowerListItemViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<SkItemSnsFollowerListBinding>(
                layoutInflater, R.layout.sk_item_sns_follower_list, parent, false
            )
            return FollowerListItemViewHolder(binding, listener)
        }
    }
}
