/*
 * Binds one lucky-code page row. It sets the binding variable and loads the image with 2dp rounded
 * corners through Glide, or clears it when there is no image. It then sizes the progress bar to
 * the item's progress fraction of the container width. The row and its extra text both report the
 * currently bound item to the listener.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodePageItemBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem
import com.fennovo.jizhang.utils.DensityUtils

class LuckyCodePageItemViewHolder constructor(
    val dataBinding: SkRewardLuckyCodePageItemBinding,
    val listener: LuckyCodeActionListener2?
) : BaseRecycleViewHolder<LuckyCodePageItem>(dataBinding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            listener: LuckyCodeActionListener2?
        ): LuckyCodePageItemViewHolder {
            return LuckyCodePageItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.sk_reward_lucky_code_page_item,
                    parent, false
                ),
                listener
            )
        }
    }

    // minimum visible length of a non-empty progress bar
    private val cornerRadius: Float = DensityUtils.dp2px(8).toFloat()

    /**
     * The click handlers are set once per holder and read dataBinding.pageItem at click time, so
     * after recycling they report the item bound most recently.
     */
    init {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onItemClick(dataBinding.pageItem)
            }
        })

        dataBinding.extraText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onItemClick(dataBinding.pageItem)
            }
        })
    }

    override fun bind(item: LuckyCodePageItem?) {
        dataBinding.pageItem = item

        if (dataBinding.pageItem?.img != null) {
            val rm: RequestManager = Glide.with(itemView)
            val builder: RequestBuilder<Drawable> = rm.load(dataBinding.pageItem?.img)
            builder.apply(
                RequestOptions()
                    .transform(RoundedCorners(DensityUtils.dp2px(2)))
            )
            builder.into(dataBinding.image)
        } else {
            // Clearing stops a recycled row from keeping or later receiving an image that belongs
            // to its previous item.
            Glide.with(itemView).clear(dataBinding.image)
        }

        // The width is read in a posted runnable so rlProgress has been laid out; read directly
        // during bind it can still be 0.
        dataBinding.progressBar.post(object : Runnable {
            override fun run() {
                val params = dataBinding.progressBar.layoutParams
                val width = dataBinding.rlProgress.width.toFloat()
                // For example, a 300px container at progress 0.25 gives 75px; a null item or null
                // progress gives 0.
                var progressLen = width * (item?.progress ?: 0f)
                // A tiny non-zero value is raised to the corner radius so it stays visible, e.g.
                // 0.05 of 300px is 15px, raised to 24px if 8dp converts to 24px; 0 stays 0.
                if (progressLen > 0 && progressLen < cornerRadius) {
                    progressLen = cornerRadius
                }
                (params as RelativeLayout.LayoutParams).width = progressLen.toInt()
                dataBinding.progressBar.setLayoutParams(params)
            }
        })
    }
}
