/*
 * Runs after being posted from MyVIPCardViewHolder.bind, once the top image is laid out, and
 * writes straight into that holder's binding. The item must be a VipItem.VipBadge; any other type
 * makes the cast throw.
 */
package com.fennovo.jizhang.module.vipnew

import android.util.TypedValue
import com.fennovo.jizhang.utils.DensityUtils

// Sizes the tab row from the top background height and enlarges the option matching the card type
internal class TabStyleRunnable(private val item: Any, private val holder: MyVIPCardViewHolder) : Runnable {
    override fun run() {

        // The tab row height is 23% of the background height; for example, 400px gives 92.0, which
        // is set as 92.
        val double = holder.binding.sdvTopBg.height.times(0.23)
        // A zero height means the image has not been laid out yet, so the tab row keeps its layout
        // height.
        if (double > 0) {
            val layoutParams = holder.binding.llTab.layoutParams
            layoutParams.height = double.toInt()
            holder.binding.llTab.layoutParams = layoutParams
        }
        val padding = DensityUtils.dpToPx(10)
        // Type 1 enlarges option three, type 2 enlarges option two, and any other type enlarges
        // option one. The enlarged option is 15sp with no top padding. The other two are 13sp and
        // pushed down by 10dp of top padding.
        when ((item as VipItem.VipBadge).type) {
            1 -> {
                holder.binding.textOptionThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                holder.binding.textOptionThree.setPadding(0, 0, 0, 0)

                holder.binding.textOptionTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.binding.textOptionTwo.setPadding(0, padding, 0, 0)

                holder.binding.textOptionOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.binding.textOptionOne.setPadding(0, padding, 0, 0)
            }

            2 -> {
                holder.binding.textOptionTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                holder.binding.textOptionTwo.setPadding(0, 0, 0, 0)

                holder.binding.textOptionOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.binding.textOptionOne.setPadding(0, padding, 0, 0)

                holder.binding.textOptionThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.binding.textOptionThree.setPadding(0, padding, 0, 0)
            }

            else -> {
                holder.binding.textOptionOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                holder.binding.textOptionOne.setPadding(0, 0, 0, 0)

                holder.binding.textOptionTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.binding.textOptionTwo.setPadding(0, padding, 0, 0)

                holder.binding.textOptionThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.binding.textOptionThree.setPadding(0, padding, 0, 0)
            }

        }
    }
}
