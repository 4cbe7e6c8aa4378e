/*
 * Binds the header row of the lucky code list: it shows the item's image with slightly rounded
 * corners and sizes a progress bar to match the item's progress. Both the whole row and the go
 * button forward clicks to the optional listener, but only for a bound header that is not marked
 * empty. The bar's width is set after layout, as a share of its container's measured width.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodePageTopItemBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem
import com.fennovo.jizhang.utils.DensityUtils

class LuckyCodePageTopViewHolder(
    val binding: SkRewardLuckyCodePageTopItemBinding,
    val actionListener: LuckyCodeActionListener2?
) : BaseRecycleViewHolder<LuckyCodePageItem>(binding.root) {
    /**
     * Views are looked up by id on the inflated root, even though the binding is also held.
     */
    private val progressLayout: RelativeLayout = itemView.findViewById(R.id.rl_progress)
    private val progressBar: LuckyCodeProgressView = itemView.findViewById(R.id.progressBar)
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val goText: TextView = itemView.findViewById(R.id.tv_go)

    /**
     * Minimum width for any visible progress, so a tiny non-zero value still shows its rounded
     * shape.
     */
    private val radius = DensityUtils.dpToPx(8).toFloat()
    init {
        itemView.setOnClickListener {
            // Returns when no item is bound or the item is empty, so the listener only ever
            // receives a non-empty header.
            if (binding.topItem?.isEmpty != false) return@setOnClickListener
            actionListener?.onItemClick(binding.topItem)
        }
        goText.setOnClickListener {
            if (binding.topItem?.isEmpty != false) return@setOnClickListener
            actionListener?.onItemClick(binding.topItem)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            group: ViewGroup?,
            listener: LuckyCodeActionListener2?
        ): LuckyCodePageTopViewHolder {
            val binding: SkRewardLuckyCodePageTopItemBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.sk_reward_lucky_code_page_top_item,
                    group,
                    false
                )
            return LuckyCodePageTopViewHolder(binding, listener)
        }
    }

    override fun bind(b: LuckyCodePageItem?) {
        // Throws if the item is null or of another type, so this holder must only receive header
        // items; the cast also lets the lines below read progress without a null check.
        binding.topItem = b as LuckyCodePageTopItem
        // With no image URL, nothing is loaded and the view keeps whatever it showed before.
        if (binding.topItem?.img != null) {
            Glide.with(itemView).load(binding.topItem?.img)
                .apply(RequestOptions().transform(RoundedCorners(DensityUtils.dpToPx(2))))
                .into(image)
        }
        // Posted so that it runs after layout, when the container's width has been measured rather
        // than still zero.
        progressBar.post {
            val layoutParams = progressBar.layoutParams
            // The container's width is scaled by progress, for example a 300px container at 0.5
            // gives a 150px bar, while 0.01 gives 3px, which is then raised to the radius.
            var width = progressLayout.width * b.progress
            // a non-zero progress is never drawn narrower than the corner radius
            if (width > 0 && width < radius) {
                width = radius
            }
            (layoutParams as RelativeLayout.LayoutParams).width = width.toInt()
            progressBar.layoutParams = layoutParams
        }
    }
}
