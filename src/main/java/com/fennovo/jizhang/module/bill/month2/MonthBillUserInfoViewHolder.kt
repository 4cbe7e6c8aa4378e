/*
 * Binds the header row of the monthly bill list from a MonthBillItem whose payload is a UserInfo.
 * create inflates the data-bound layout and records whether the list belongs to the ledger screen.
 * When that flag is set and LedgerBookManager reports multiple books, bind hides the avatar and
 * subtitle and shows the manager's book name. Otherwise it shows the user's avatar, name, day
 * subtitle and VIP badge. Both paths add a fixed suffix to the book name, and a non-empty
 * monthRound is shown in parentheses.
 */
package com.fennovo.jizhang.module.bill.month2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillMonthListUserInfoBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.user.AvatarHelper

class MonthBillUserInfoViewHolder(
    private val mBinding: SkBillMonthListUserInfoBinding,
    private val isLedger: Boolean
) : BaseRecycleViewHolder<MonthBillItem>(mBinding.root) {

    companion object {

        fun create(layoutInflater: LayoutInflater, isLedger: Boolean, parent: ViewGroup?): MonthBillUserInfoViewHolder {
            val binding: SkBillMonthListUserInfoBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sk_bill_month_list_user_info,
                parent,
                false
            )
            return MonthBillUserInfoViewHolder(binding, isLedger)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: MonthBillItem?) {
        val u = item?.payload as? MonthBillItem.UserInfo
        if (isLedger && LedgerBookManager.isMultiple()) {
            mBinding.userAvatar.visibility = View.GONE
            mBinding.userName.text = LedgerBookManager.getBookName()
            mBinding.userSubTitleLayout.visibility = View.GONE
            mBinding.bookName.text = u?.bookName + "\u6708\u8d26\u5355"
        } else {
            mBinding.userAvatar.visibility = View.VISIBLE
            mBinding.userSubTitleLayout.visibility = View.VISIBLE
            mBinding.bookName.text = u?.bookName + "\u6708\u8d26\u5355"

            AvatarHelper.setAvatar(mBinding.userAvatar, u?.avatar)

            mBinding.userName.text = u?.name
            mBinding.userSubTitleDays.text = u?.subtitleDays

            // A missing payload is treated as non-VIP, so the badge is hidden.
            val vip = u?.vip ?: false
            if (vip) {
                mBinding.vipIc.visibility = View.VISIBLE
            } else {
                mBinding.vipIc.visibility = View.GONE
            }
        }

        // When monthRound is null or empty, the view's existing text is left unchanged.
        if (!TextUtils.isEmpty(u?.monthRound)) {
            mBinding.monthRound.text = "(${u?.monthRound})"
        }
    }

}
