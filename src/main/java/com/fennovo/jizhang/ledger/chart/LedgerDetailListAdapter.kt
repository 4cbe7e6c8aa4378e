/*
 * Binds category detail records into list rows for a recycler view. The adapter creates one holder
 * per row and hands it the shared click listener. Each holder shows the category icon, a remark or
 * category name, the account text, the date and the member nick. Tapping a row reports that row's
 * client id to the listener.
 */
package com.fennovo.jizhang.ledger.chart

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletLedgerDetailListItemBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.AccountCategoryDetail

class LedgerDetailListAdapter(
    context: Context,
    private var listener: ItemClickListener?
)
    : BaseRecycleViewAdapter<AccountCategoryDetail>(context) {

    override fun createHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecycleViewHolder<AccountCategoryDetail> {
        val binding = SkAppletLedgerDetailListItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding, listener)
    }

    class ItemViewHolder(
        val binding: SkAppletLedgerDetailListItemBinding,
        var listener: ItemClickListener?
    ) : BaseRecycleViewHolder<AccountCategoryDetail>(binding.root) {
        init {
            // The detail is read from the binding at click time, so a recycled holder reports its
            // current row. The listener is skipped when no detail is bound or the client id is
            // null.
            binding.rootLayout.setOnClickListener {
                val clientId = binding.detail?.account_detail()?.client_id()
                clientId?.let {
                    listener?.onClientIdClick(clientId)
                }

            }
        }

        override fun bind(detail: AccountCategoryDetail?) {
            // A null detail returns early and leaves the previously bound content on screen.
            detail ?: return
            binding.detail = detail
            // The mapper result is indexed at 0 and 1, and these two entries become the icon pair
            // passed to setIcons.
            val lightDark = CategoryIconMapper.instance
                .getCategoryIcons(detail.category().icon_name())
            binding.categoryIcon
                .setIcons(lightDark[0], lightDark[1])
            val flagDesc = detail.account_detail().noLabelRemark
            // A non-empty remark takes precedence. Otherwise the category name is used, and a null
            // name shows as empty text.
            binding.tvCate.text = if (flagDesc.isEmpty()) (detail.category().category_name() ?: "") else flagDesc
            // The account text depends on the category's main type.
            binding.tvAccount.text = detail
                .account_detail()
                .getAccountString(
                    detail
                        .category()
                        .category_type_main()
                )
            binding.tvDate.text = detail.account_detail().formatDateMonthDay
            binding.tvUserNick.text = "@" + detail.account_detail().member
        }

    }

    interface ItemClickListener {
        fun onClientIdClick(clientId: String)
    }
}
