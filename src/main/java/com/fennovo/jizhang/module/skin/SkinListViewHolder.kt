/*
 * Binds one skin to a grid cell and passes taps to an OnItemClickListener through the data-binding
 * listener variable. A default skin gets a bordered background and no preview image. Any other
 * skin has its img_new URL loaded with Fresco at the preview view's laid-out size, in a Runnable
 * posted to the view. Because holders are recycled, each bind cancels the previous item's pending
 * load and resets the background and image state.
 */
package com.fennovo.jizhang.module.skin

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSkinGridViewItemBinding
import com.fennovo.jizhang.net.resp.NetRespSkin

class SkinListViewHolder(val mBinding: SkSkinGridViewItemBinding) :
        BaseRecycleViewHolder<NetRespSkin.SkinItem>(mBinding.getRoot()) {

    interface OnItemClickListener {
        fun onItemPreview(view: View, item: NetRespSkin.SkinItem?)
        fun onItemExchange(view: View, item: NetRespSkin.SkinItem?)
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, listener: OnItemClickListener?): SkinListViewHolder {
            val binding = SkSkinGridViewItemBinding.inflate(layoutInflater, group, false)
            binding.setListener(listener)
            return SkinListViewHolder(binding)
        }
    }

    /**
     * The most recent posted load, kept so the next bind can remove it before it runs with a stale
     * item.
     */
    private var pendingLoad: Runnable? = null

    private fun loadImage(draweeView: SimpleDraweeView?, url: String?, width: Int, height: Int) {
        // A null or empty URL, or a missing view, leaves the view's current controller unchanged.
        if (url != null && "" != url && null != draweeView) {
            val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(ResizeOptions(width, height))
            val imageRequest = builder.build()
            val draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(draweeView.controller)
                    .build()
            draweeView.controller = draweeController
        }
    }

    override fun bind(item: NetRespSkin.SkinItem?) {
        mBinding.setSkinItem(item)
        // A preview load still pending from the holder's last item is dropped.
        mBinding.skinPreviewImg.removeCallbacks(pendingLoad)
        if (item != null && item.isDefault) {
            mBinding.root.setBackgroundResource(R.drawable.common_shark_white_edge)
            // Clearing the controller removes any image left from an earlier item shown in this
            // recycled holder.
            mBinding.skinPreviewImg.controller = null
        } else {
            // Removes the border a previous default item may have set on this holder.
            mBinding.root.background = null
            // Posted so the preview has been laid out and its size is known
            val load = Runnable {
                loadImage(mBinding.skinPreviewImg, item?.img_new, mBinding.skinPreviewImg.width, mBinding.skinPreviewImg.height)
            }
            pendingLoad = load
            mBinding.skinPreviewImg.post(load)
        }
    }
}
