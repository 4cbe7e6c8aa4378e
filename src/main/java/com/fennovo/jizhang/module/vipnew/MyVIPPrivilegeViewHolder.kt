/*
 * Binds the privilege section row of the VIP page list. The holder sets up a five-column grid of
 * privileges once in init and gives it new items on each bind. Taps on a privilege, on the content
 * area and on the detail text or arrow go to the VipNewView listener, which may be null. The
 * content-area tap reads the section that bind stores in binding.item.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeLayoutBinding
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2

/**
 * Row holder for the privilege section. It binds only items whose data is VipItem.PrivilegeSection and
 * leaves the views unchanged for any other item.
 */
class MyVIPPrivilegeViewHolder(
    val binding: SkMyVipItemPrivilegeLayoutBinding,
    val listener: VipNewView?
) : BaseRecycleViewHolder<VipItem>(binding.root) {

    private val adapter: MyVIPPrivilegeAdapter

    companion object {
        fun create(parent: ViewGroup?, inflater: LayoutInflater, listener: VipNewView?): MyVIPPrivilegeViewHolder {
            val binding = SkMyVipItemPrivilegeLayoutBinding.inflate(inflater, parent, false)
            return MyVIPPrivilegeViewHolder(binding, listener)
        }
    }

    init {
        // Five privileges per row; itemAnimator is cleared, so replaced items redraw without
        // animation.
        val layoutManager = GridLayoutManager(context, 5)
        binding.rvItems.layoutManager = layoutManager
        binding.rvItems.itemAnimator = null
        adapter = MyVIPPrivilegeAdapter(context, object : MyVIPPrivilegeAdapter.PrivilegeClickListener {
            override fun onPrivilegeSelected(item: SharkVipPrivilegeTypeV2) {
                listener?.showPrivilegeType(item)
            }
        })
        binding.rvItems.adapter = adapter
        // Passes the section's current isShowAll to setAutoRenew; binding.item stays null until
        // bind has run, so earlier taps do nothing.
        binding.contentLayout.setOnClickListener {
            val item = binding.item
            if (item != null) {
                val isShow = item.isShowAll
                listener?.setAutoRenew(isShow)
            }
        }
        // Both the detail text and its arrow call showLoading; bind hides both when isShowMore is
        // false.
        binding.tvDetail.setOnClickListener { listener?.showLoading() }
        binding.ivDetail.setOnClickListener { listener?.showLoading() }
    }

    override fun bind(item: VipItem?) {
        if (item != null && item.data is VipItem.PrivilegeSection) {
            val sidePadding = MyVIPFragment.sidePadding
            binding.rootLayout.setPadding(sidePadding, 0, sidePadding, 0)
            val sectionData = item.data as VipItem.PrivilegeSection
            binding.item = sectionData
            binding.tvTitle.text = sectionData.title
            // The inner list is replaced on every bind, so a recycled holder shows the new
            // section's privileges.
            adapter.setItems((item.data as VipItem.PrivilegeSection).items)
            if (sectionData.isShowMore) {
                binding.tvDetail.visibility = View.VISIBLE
                binding.ivDetail.visibility = View.VISIBLE
            } else {
                binding.tvDetail.visibility = View.GONE
                binding.ivDetail.visibility = View.GONE
            }
            // isShowAll sets label and arrow together: true gives 收起 with an up arrow, false gives
            // 查看更多 with a down arrow.
            binding.tvAction.text = if (sectionData.isShowAll) "收起" else "查看更多"
            binding.leftIcon.setImageResource(
                if (sectionData.isShowAll)
                    R.drawable.vip_new_page_arrow_up
                else
                    R.drawable.vip_new_page_arrow_down
            )
        }
    }
}
