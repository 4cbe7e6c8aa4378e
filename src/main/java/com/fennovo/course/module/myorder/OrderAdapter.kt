/*
 * Turns OrderBean rows into SkOrderListSubItemBinding views. Each holder only hands its bean to
 * the binding's order variable and leaves field display to the layout. Holders are inflated with
 * the inflater built from the constructor's context.
 */
package com.fennovo.course.module.myorder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.OrderBean
import com.fennovo.starclass.databinding.SkOrderListSubItemBinding

class OrderAdapter(context: Context?) : BaseRecycleViewAdapter<OrderBean>() {

    /**
     * The item id is simply the adapter position, so position 3 has id 3 whatever order sits
     * there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<OrderBean> {
        return BoughtListViewHolder(SkOrderListSubItemBinding.inflate(inflater, parent, false))
    }

    class BoughtListViewHolder(private val mBinding: SkOrderListSubItemBinding) :
        BaseRecycleViewHolder<OrderBean>(mBinding.root) {

        override fun bind(bean: OrderBean) {
            // Each bind overwrites the order variable, so a recycled holder shows the new bean.
            mBinding.order = bean
        }
    }
}
