/*
 * Binds the draw-result row. bind unwraps a Result from the item's content, stores it on the
 * binding, and loads its avatar URL into the avatar view with a Fresco controller. The listener is
 * passed in once at construction and wired to the records view, so a tap reaches
 * LuckyCodeDetailListener without bind touching it.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailResultBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class DetailResultViewHolder(
        private var dataBinding: SkRewardLuckyCodeDetailResultBinding,
        listener: LuckyCodeDetailListener?
) : BaseRecycleViewHolder<LuckyCodeDetailItem>(dataBinding.root) {

    /**
     * Found by id on the inflated root rather than through the binding, and null if the layout has
     * no view with that id.
     */
    private var avatar: SimpleDraweeView? = itemView.findViewById(R.id.sdv_avatar)

    /**
     * Set once in init rather than in bind, so rebinding never creates a new click listener. With
     * a null listener the tap does nothing.
     */
    init {
        dataBinding.recordsView.setOnClickListener(ResultClickListener(listener))
    }

    override fun bind(item: LuckyCodeDetailItem?) {
        dataBinding.result = item?.content as LuckyCodeDetailItem.Result
        dataBinding.result?.let {
            if (it.avatar != null) {
                val controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(dataBinding.result!!.avatar))
                        .build()

                avatar?.controller = controller
            }
        }
    }

    companion object Factory {
        fun create(
                inflater: LayoutInflater, parent: ViewGroup?, listener: LuckyCodeDetailListener?
        ): DetailResultViewHolder {
            return DetailResultViewHolder(DataBindingUtil.inflate(
                    inflater, R.layout.sk_reward_lucky_code_detail_result, parent, false
            ), listener)
        }
    }

    private class ResultClickListener(
            private val listener: LuckyCodeDetailListener?
    ) : View.OnClickListener {
        /**
         * Every tap on the records view calls openHistory; the clicked view itself is not used.
         */
        override fun onClick(view: View?) {
            listener?.openHistory()
        }
    }
}
