/*
 * Binds one MsgFollowerItem row and turns its clicks into follow or unfollow callbacks. The holder
 * is the click listener for both the whole row and the follow button. onClick reads the item back
 * from binding.item, so it always acts on whatever bind set last. bind loads the avatar through
 * Fresco and toggles the VIP and verification badges, and create is the factory the adapter uses
 * to inflate a row.
 */
package com.fennovo.jizhang.module.message.adapter.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkItemMessageFollowerListBinding
import com.fennovo.jizhang.module.message.model.MsgFollowerItem
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 关注/未关注
 */
class MsgFollowerListItemViewHolder(private val binding: SkItemMessageFollowerListBinding, private val listener: FollowerActionListener?) :
        BaseRecycleViewHolder<MsgFollowerItem>(binding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
        binding.followButton.setOnClickListener(this)
    }

    override fun bind(item: MsgFollowerItem?) {
        binding.item = item

        // 头像
        val url = item?.avatar ?: ""
        val size = DensityUtils.dp(46)
        // Passing the view's current controller lets Fresco reuse it when the holder is recycled.
        // The request is resized to a square of DensityUtils.dp(46) on each side, and a null
        // avatar becomes a Uri parsed from an empty string.
        val ctrlBuilder = Fresco.newDraweeControllerBuilder()
        ctrlBuilder.setOldController(binding.ivAvatar.controller)
        ctrlBuilder.setAutoPlayAnimations(true)
        val reqBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        reqBuilder.setResizeOptions(ResizeOptions(size, size))
        ctrlBuilder.setImageRequest(reqBuilder.build())
        binding.ivAvatar.controller = ctrlBuilder.build()

        binding.ivVip.visibility = if (item != null && item.isVip()) View.VISIBLE else View.GONE

        if (item != null && item.isIdent()) {
            // ident_info must be non-null whenever isIdent() is true, or the !! throws.
            binding.ivV.setImageResource(item.ident_info!!.identFlagIcMResId)
            binding.ivV.visibility = View.VISIBLE
        } else {
            binding.ivV.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored until an item has been bound, and also whenever no listener was
        // given.
        val item = binding.item ?: return
        if (listener == null) {
            return
        }

        // A follow-button click is dropped while item.isLoading() is true, so repeated taps don't
        // start another follow. A click from any view without this id goes to onUnfollow with no
        // loading check.
        if (v?.id == R.id.item_msg_follower_list_item_follow_button) { //关注
            if (!item.isLoading()) {
                listener.onFollow(layoutPosition, item)
            }
        } else {
            listener.onUnfollow(layoutPosition, item)
        }
    }

    companion object Factory {
        /**
         * Inflates the row without attaching it to parent and passes the listener through to the
         * new holder.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?,
                   listener: FollowerActionListener?): MsgFollowerListItemViewHolder {
            val binding: SkItemMessageFollowerListBinding = DataBindingUtil
                    .inflate(layoutInflater,
                            R.layout.sk_item_message_follower_list, parent, false)
            return MsgFollowerListItemViewHolder(binding, listener)
        }
    }
}
