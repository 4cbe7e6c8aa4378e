/*
 * Binds the expense-category card: it sets the card margins, passes pie data to the chart and
 * rebuilds one row per category detail. Each row is inflated from the shared account-detail row
 * layout. It is filled with an index, icon, label, amount, date and the nickname of whoever
 * recorded it. Taps on the category label or the icon are forwarded to the optional listener. Rows
 * are rebuilt on every bind, so recycled holders never keep rows from an earlier item.
 */
package com.fennovo.jizhang.family.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesCategoryBinding
import com.fennovo.jizhang.databinding.SkFamilyMainItemAccountDetailBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 家庭账单支出分类 ViewHolder
 */
class FamilyBillItemExpCateVH(
    private val binding: SkFamilyBillDetailItemExpensesCategoryBinding,
    private val inflater: LayoutInflater,
    val listener: DetailCallback?
) : BaseRecycleViewHolder<DetailItem>(binding.root) {

    /**
     * Converted once per holder and reused by every row that createItemView builds.
     */
    private val itemHeight = DensityUtils.dpToPx(50)
    private val iconSize = DensityUtils.dpToPx(28)

    init {
        // The label and the icon both pass the same value 3 to the listener; with a null listener,
        // taps do nothing.
        binding.mCategoryText.setOnClickListener { 
            listener?.selectItem(3) 
        }
        binding.mIcon.setOnClickListener { 
            listener?.selectItem(3) 
        }
    }

    override fun bind(item: DetailItem?) {
        // If the item, its data or the CategoryPieData cast is null, the method returns without
        // touching any view.
        val data = (item?.data ?: return) as? DetailItem.CategoryPieData ?: return
        data.let {
            (binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                FamilyBillDetailFragment.getFoldMargin(),
                0,
                FamilyBillDetailFragment.getFoldMargin(),
                DensityUtils.dpToPx(10)
            )
            binding.mPieChart.setPieData(it.pieBean)
            // Clearing first is required because the holder is recycled; otherwise new rows would
            // be appended under the old ones.
            binding.llContentContainer.removeAllViews()
            // Null details leaves the list empty; rows are numbered from 1, so the third detail is
            // shown as "3".
            data.details?.forEachIndexed { index, detail ->
                binding.llContentContainer.addView(createItemView(index + 1, detail, binding.llContentContainer))
            }
        }
    }

    private fun createItemView(
        index: Int,
        detail: AccountCategoryDetail,
        parent: ViewGroup
    ): View {
        val itemBinding = SkFamilyMainItemAccountDetailBinding.inflate(inflater, parent, false)
        
        // Falls back to match-parent/wrap-content params if the inflated root has none, then
        // forces the fixed row height.
        itemBinding.rlContainer.layoutParams = (itemBinding.rlContainer.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )).also {
            it.height = itemHeight
        }

        itemBinding.tvIndex.text = index.toString()

        // These hard casts require the accessors to return exactly these types; a null or any
        // other value throws here.
        val accountDetail = detail.account_detail() as AccountDetail
        val category = detail.category() as Category

        itemBinding.themeIcon.layoutParams?.let {
            it.height = iconSize
            it.width = iconSize
            itemBinding.themeIcon.layoutParams = it
        }
        // Only the first two entries of iconResId are read.
        itemBinding.themeIcon.setIcon(
            category.iconResId[0],
            category.iconResId[1]
        )

        // The remark, after removeRemarkTag, wins; a null remark, or one that is empty after
        // removal, shows the category name instead.
        itemBinding.tvCate.text = AppUtils2.removeRemarkTag(accountDetail.remark() ?: "").let {
            if (it.isEmpty()) {
                category.category_name()
            } else {
                it
            }
        }

        // The amount text depends on the category's main type.
        itemBinding.tvAccount.text = accountDetail.getAccountString(category.category_type_main())
        itemBinding.tvDate.text  = accountDetail.getFormatDateMDay()

        // 显示记录者昵称
        val uid = accountDetail.uid()
        // When uid is null, the nickname view keeps the text from the freshly inflated layout.
        if (uid != null) {
            val inviter = FamilyManager.isUidInviter(uid)
            val nick = if (inviter) FamilyManager.getInviterNick() else FamilyManager.getInviteeNick()
            itemBinding.tvUserNick.text = resources.getString(com.fennovo.jizhang.R.string.sk_family_mine_invited, nick)
        }

        return itemBinding.root
    }
}
