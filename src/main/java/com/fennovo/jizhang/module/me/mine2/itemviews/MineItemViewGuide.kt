/*
 * ViewHolder for the guide row of the mine list. create inflates the layout and sets the click
 * handler on the binding once. bind later fills the same views from the item's MineItemGuide
 * payload, and leaves them unchanged for any other payload.
 */
package com.fennovo.jizhang.module.me.mine2.itemviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkMineListItemGuideBinding
import com.fennovo.jizhang.module.me.mine2.MineFragment
import com.fennovo.jizhang.module.me.mine2.MineItem
import com.fennovo.jizhang.module.me.mine2.MineItemGuide

class MineItemViewGuide(private val mBinding: SkMineListItemGuideBinding) : BaseRecycleViewHolder<MineItem>(mBinding.root) {


   override fun bind(t: MineItem?) {
      val mineItemConfig = t?.payload
      if (mineItemConfig is MineItemGuide) {
         // Horizontal margins come from MineFragment.getItemMargin and are reapplied on every
         // bind. The cast throws unless the container's params support margins.
         val marginLayoutParams = mBinding.mineGuideLl.layoutParams as ViewGroup.MarginLayoutParams
         val dp = MineFragment.getItemMargin()
         marginLayoutParams.setMargins(dp, 0, dp, 0)

         mBinding.setItem(mineItemConfig)
         // An empty msgCount hides the count, so "" hides it while "3" shows the text 3.
         mBinding.tvNoticeCount.visibility =
            if (mineItemConfig.msgCount.isEmpty()) View.GONE else View.VISIBLE
         mBinding.tvNoticeCount.text =
            mineItemConfig.msgCount

         mBinding.itemGuideSettingBadge.visibility =
            if (mineItemConfig.showBadge) View.VISIBLE else View.GONE
         mBinding.tvRewardTips.visibility =
            if (mineItemConfig.showRewardTips) View.VISIBLE else View.GONE
         mBinding.tvInviteTips.visibility =
            if (mineItemConfig.showInviteTips) View.VISIBLE else View.GONE
      }
   }

   /**
    * Handler passed to create and set on the binding as its item listener; each method receives
    * the guide data.
    */
   interface MineGuideListener {
      fun onNoticeClick(guide: MineItemGuide)
      fun onInviteClick(guide: MineItemGuide)
      fun onRewardClick(guide: MineItemGuide)
      fun onSettingsClick(guide: MineItemGuide)
      fun onBadgeClick(guide: MineItemGuide)
   }


   companion object MineGuideViewFactory {
      fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, handler: MineGuideListener?): MineItemViewGuide {
         val binding = DataBindingUtil.inflate<SkMineListItemGuideBinding>(layoutInflater, R.layout.sk_mine_list_item_guide, parent, false)
         binding.setItemListener(handler)
         return MineItemViewGuide(binding )
      }
   }
}
