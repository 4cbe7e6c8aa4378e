/*
 * Renders a right-side message row that shows the current user's avatar beside the message. The
 * avatar is read from UserManager's user info on every bind, not from the message, so all such
 * rows show the same picture. Tapping the avatar reports the bound message's jump_type through the
 * listener.
 */
package com.fennovo.jizhang.module.smartmessage.adapter.viewholder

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
import com.fennovo.jizhang.databinding.SkSmartMessageRightItemBinding
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.module.smartmessage.SmartMessageListener
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils

class SmartMessageRightItemViewHolder(
    val dataBinding: SkSmartMessageRightItemBinding,
    val listener: SmartMessageListener?
): BaseRecycleViewHolder<SmartMessage>(dataBinding.root) {

    init {
        dataBinding.sdwAvatar.setOnClickListener {
            // layoutPosition and item are read when the tap happens, so the callback reflects the
            // message bound at that moment.
            listener?.onMessageCountChanged(layoutPosition, (dataBinding.item?.jump_type ?: 0))
        }
    }

    override fun bind(item: SmartMessage?) {
        dataBinding.item = item
        dataBinding.vTopSpace.visibility = if (layoutPosition == 0) View.VISIBLE else View.GONE
        dataBinding.tvTime.visibility = if (item?.hasDisplayTime() == true) View.VISIBLE else View.GONE

        val userInfo = UserManager.getUserInfo()
        // Missing user info or an empty photo falls back to the bundled default avatar.
        if (userInfo?.photo.isNullOrEmpty()) {
            dataBinding.sdwAvatar.setImageResource(R.drawable.def_avatar)
        } else {
            // Decoding is capped at a 34dp square, so large photos are downscaled before display.
            val size = DensityUtils.dp2px(34)
            val builder = Fresco.newDraweeControllerBuilder()
            // Passing the old controller lets Fresco reuse it when the holder is rebound, instead
            // of starting from a fresh one each time.
            builder.setOldController(dataBinding.sdwAvatar.controller)
            // Animated sources such as GIFs start playing as soon as they load.
            builder.setAutoPlayAnimations(true)
            builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(UserManager.getUserInfo()?.photo))
                .setResizeOptions(ResizeOptions(size, size))
                .build())
            val controller = builder.build()
            dataBinding.sdwAvatar.controller = controller
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: SmartMessageListener?)
                : SmartMessageRightItemViewHolder {
            val viewBinding = DataBindingUtil.inflate<SkSmartMessageRightItemBinding>(layoutInflater, com.fennovo.invoice.helper.R.layout.sk_smart_message_right_item, parent, false)
            return SmartMessageRightItemViewHolder(viewBinding, listener)
        }
    }
}
