/*
 * Feeds the family bill detail list: each DetailItem's type picks a view type and one of six
 * holder classes, each built from its own generated view binding. Unknown types get a bare View
 * sized from the item's data. Stable ids are built from type plus position, and the optional
 * DetailCallback is passed only to the member and expense category holders.
 */
package com.fennovo.jizhang.family.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesCategoryBinding
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesCompareBinding
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesTrendBinding
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemIncomeBinding
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemMemberBinding
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemTopBinding

/**
 * 列表项类型常量
 */
private const val TYPE_HEADER = 1//头部布局
private const val TYPE_MEMBER_LIST = 2//成员对比列表
private const val TYPE_EXPENSES_CATEGORY = 3//支出类别统计
private const val TYPE_EXPENSES_TREND = 4//支出趋势
private const val TYPE_EXPENSES_COMPARE = 5//支出对比
private const val TYPE_INCOME = 6//收入统计
class FamilyBillDetailAdapter(val context: Context,private val listener: DetailCallback?) : BaseRecycleViewAdapter<DetailItem>(context) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Joins type and position as text before hashing, for example type 3 at position 5 hashes
        // "35", so the id changes whenever an item moves.
        return (""+items[position].type+ position).hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the raw type so it matches the TYPE_ constants that createHolder switches on.
        return items[position].type
    }
    /**
     * 根据类型创建ViewHolder
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<DetailItem> {
        val holder=when (viewType) {
            // 头部布局
            TYPE_HEADER -> FamilyBillItemTopVH(SkFamilyBillDetailItemTopBinding.inflate(inflater, parent, false))
            // 成员对比
            TYPE_MEMBER_LIST -> FamilyBillItemMemberVH(SkFamilyBillDetailItemMemberBinding.inflate(inflater,parent,false),listener)
            // 支出类别统计
            TYPE_EXPENSES_CATEGORY -> FamilyBillItemExpCateVH(SkFamilyBillDetailItemExpensesCategoryBinding.inflate(inflater,parent,false),inflater,listener)
            // 支出趋势
            TYPE_EXPENSES_TREND -> FamilyBillItemExpTrendVH(SkFamilyBillDetailItemExpensesTrendBinding.inflate(inflater,parent,false))
            // 支出对比
            TYPE_EXPENSES_COMPARE -> FamilyBillItemExpCompareVH(SkFamilyBillDetailItemExpensesCompareBinding.inflate(inflater,parent,false),inflater)
            //收入
            TYPE_INCOME -> FamilyBillItemIncomeVH(SkFamilyBillDetailItemIncomeBinding.inflate(inflater,parent,false),inflater)
            else -> DividerViewHolder(View(context))
        }
        return holder
    }
    class DividerViewHolder(dividerView: View) : BaseRecycleViewHolder<DetailItem>(dividerView) {
        override fun bind(t: DetailItem?) {
            // The item's data is used as the height in pixels only when it is an Int; otherwise
            // the view keeps its existing layout params.
            if (t?.data is Int) {
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t.data as Int)
            }
        }
    }
}
