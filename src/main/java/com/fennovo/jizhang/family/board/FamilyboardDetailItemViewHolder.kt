/*
 * Binds one AccountCategoryDetail row: the category icon, category name, amount text, date, and an
 * "@" nick for the member who made the entry. The click listener is installed once in init. It
 * reads the client id from whatever detail is bound when the tap happens, so it stays correct
 * after the holder is recycled. bind ignores null data and values of other types.
 */
package com.fennovo.jizhang.family.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkFamilyMainItemAccountDetailBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.family.cache.FamilyManager

class FamilyboardDetailItemViewHolder(
    val dataBinding: SkFamilyMainItemAccountDetailBinding,
    val listener: FamilyLeaderBoardAdapter.ItemClickListener?
) : BaseRecycleViewHolder<TaggedValue>(dataBinding.root) {

    init {
        itemView.setOnClickListener {
            // If nothing has been bound yet, the safe calls pass null to the listener.
            listener?.onItemClick(dataBinding.accountDetail?.account_detail()?.client_id())
        }
    }

    override fun bind(data: TaggedValue?) {
        data?.value?.let {
            if (it is AccountCategoryDetail) {
                var accountDetail = it
                dataBinding.accountDetail = accountDetail
                (dataBinding.tvIndex.parent as View).visibility = View.GONE
                var detail = accountDetail.account_detail()
                var category = accountDetail.category()
                // Uses the first two entries of iconResId, so that array must have at least two
                // elements.
                dataBinding.categoryThemeIcon.setIcon(category.iconResId[0], category.iconResId[1])
                dataBinding.tvCate.setText(detail.getName(category.category_name()))
                dataBinding.tvAccount.setText(detail.getAccountString(category.category_type_main()))
                dataBinding.tvDate.setText(detail.formatDateMDay)

                detail?.uid()?.let {
                    var uid = it
                    // A uid that FamilyManager reports as the inviter's shows the inviter nick,
                    // and any other uid shows the invitee nick.
                    dataBinding.tvUserNick.setText("@" + (if (FamilyManager.isUidInviter(uid)) FamilyManager.getInviterNick() else FamilyManager.getInviteeNick()))
                }
            }
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater, group: ViewGroup?, listener: FamilyLeaderBoardAdapter.ItemClickListener?
        ): FamilyboardDetailItemViewHolder {
            // attachToParent is false because the RecyclerView attaches holder views itself.
            var binding = SkFamilyMainItemAccountDetailBinding.inflate(layoutInflater, group, false)
            return FamilyboardDetailItemViewHolder(binding, listener)
        }

    }
}
