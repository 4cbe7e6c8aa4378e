/*
 * Shows the achievement card of the year bill. bind accepts only a card whose data is UserInfoData
 * and hands that data to the layout binding. It then loads the card icon from a local file path
 * and adjusts margins and top spacing for the fragment's padding and the screen height. The
 * create-cover button is wired once in the constructor and reports to the shared YearBillListener.
 * The title tag and title click come from the base holder.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemAchievementBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.DensityUtils

class YearBillItemAchievementViewHolder(
    private val mBinding: SkBillYearItemAchievementBinding,
    listener: YearBillListener?
) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    init {
        bindTitle("我的成就页")
        mBinding.tvCreateCover.let {
            it.setOnClickListener {
                // The tap passes an empty title and never reads the bound card.
                listener?.onYearTitleChanged("")
            }
        }
    }

    override fun bind(itemData: YearBillCard?) {
        // A null card or any other data type returns here, leaving the previous binding in place.
        if (itemData?.data !is YearBillCard.UserInfoData) {
            return
        }
        setPositionTag(itemData.position)
        val data = itemData.data as YearBillCard.UserInfoData
        mBinding.setAchievement(data)
        // The card title is used as a local file path for the icon. The cover button's bottom
        // margin set below is 10dp with fragment padding and 60dp without.
        loadImage(mBinding.icon, itemData.title)

        (mBinding.tvCreateCover.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            DensityUtils.dp2px(30),
            DensityUtils.dp2px(40),
            DensityUtils.dp2px(30),
            when {
                (YearBillFragment.getHorizontalPadding() > 0) -> DensityUtils.dp2px(10)
                else -> DensityUtils.dp2px(60)
            }
        )

        // The top space defaults to the y60 dimension. On a screen 600dp tall, the check below
        // picks y50 instead.
        var height = resources.getDimensionPixelSize(R.dimen.y60)

        // short screens (640dp or less) get the smaller space
        val densityDpi = DensityUtils.px2dp(context, DensityUtils.getScreenHeight());
        if (densityDpi <= 640) {
            height =  resources.getDimensionPixelSize(R.dimen.y50);
        }

        // The height is written into the view's existing layout params object; no new params are
        // set on the view.
        mBinding.topSpace.layoutParams.height = height
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemAchievementViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemAchievementBinding>(
                inflater, R.layout.sk_bill_year_item_achievement, parent,
                false)
            return YearBillItemAchievementViewHolder(binding, listener)
        }
    }
}
