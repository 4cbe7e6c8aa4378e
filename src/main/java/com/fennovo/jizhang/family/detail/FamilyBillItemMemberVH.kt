/*
 * Shows a pie chart of category data with an income/expense switch, and forwards every user action
 * to the optional DetailCallback. The switch side is sent as a flag, 1 when the switch is on the
 * left and 0 otherwise, and the pie's tap callback is routed back through this holder. When
 * presenter is null, all clicks and switches do nothing.
 */
package com.fennovo.jizhang.family.detail

import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemMemberBinding
import com.fennovo.jizhang.family.views.CustomSwitchView
import com.fennovo.jizhang.family.views.PieChartView
import com.fennovo.jizhang.utils.DensityUtils

class FamilyBillItemMemberVH(
    val binding: SkFamilyBillDetailItemMemberBinding,
    val presenter: DetailCallback?
) : BaseRecycleViewHolder<DetailItem>(binding.root), PieChartView.OnCategoryClickListener {

    init {
        binding.root.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // A tap on the card does nothing while the empty-state text is showing. Otherwise
                // it asks the presenter to remove the item for the current switch side.
                if (binding.tvEmpty.visibility == View.VISIBLE) {
                    return
                }
                presenter?.removeItem(if (binding.switchView.isLeft()) 1 else 0)
            }
        })

        binding.switchView.setLabels(false, "收入", "支出")
        binding.switchView.setListener(object :
            CustomSwitchView.OnSwitchListener {
            override fun onSwitch(positive: Boolean) {
                // A switch change passes 2 with 1 for positive or 0 for negative.
                presenter?.updateRange(2, if (positive) 1 else 0)
            }
        })
        binding.chartView.setListener(this)
    }

    override fun onCategoryClick(position: Int) {
        // A tapped pie slice forwards 2, the current switch-side flag and the slice position.
        presenter?.updateItem(2, if (binding.switchView.isLeft()) 1 else 0, position)
    }

    /**
     * Data that is not a PieChartBean is ignored. An empty item list shows tvEmpty and hides the
     * chart, which also blocks the card's click handler set up in init.
     */
    override fun bind(item: DetailItem?) {
        if (item?.data is PieChartView.PieChartBean) {
            val layoutParams = binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(FamilyBillDetailFragment.getFoldMargin(), 0, FamilyBillDetailFragment.getFoldMargin(), DensityUtils.dp2px(10))
            val data = (item.data as PieChartView.PieChartBean)
            if (data.items.isEmpty()) {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.chartView.visibility = View.GONE
            } else {
                binding.tvEmpty.visibility = View.GONE
                binding.chartView.visibility = View.VISIBLE
                binding.chartView.setPieData(data)
            }
        }
    }
}
