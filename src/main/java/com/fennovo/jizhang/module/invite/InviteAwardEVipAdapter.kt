/*
 * Renders the invite-award e-VIP list by choosing a view holder from each item's type, with stable
 * IDs from resolveKey. Each holder casts the item's getPayload() to the form it expects and skips
 * binding when the cast fails. Clicks go to one shared nullable InviteListener: the top title
 * calls onInviteCancel, a friend row that is not yet invited calls onInviteStart, and the "more"
 * views call onInviteFinish. The privilege holder nests a four-column grid driven by
 * MyVIPPrivilegeAdapter.
 */
package com.fennovo.jizhang.module.invite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemBinding
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemEmptyBinding
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemMoreBinding
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemPrivilegeBinding
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemTitleBinding
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemTopBinding
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.MyVIPPrivilegeAdapter

class InviteAwardEVipAdapter(
    context: Context,
    private val listener: InviteListener?,
) :
    BaseRecycleViewAdapter<InviteAwardEVipItem>(context) {
    init {
        // Stable IDs require getItemId to return the same value for the same item across updates.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The ID comes from the item's own resolveKey, which receives the adapter position.
        return items[position].resolveKey(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type selects the holder in createHolder. A value outside 1 to 6 gets the
        // generic empty holder.
        return items[position].type
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRecycleViewHolder<InviteAwardEVipItem> {
        // View types: 1 top, 2 title, 3 friend item, 4 more, 5 privilege, 6 empty item
        return when (viewType) {
            1 -> {
                TopViewHolder(SkInviteAwardEvipItemTopBinding.inflate(inflater, parent, false), listener)
            }
            2 -> {
                TitleViewHolder(SkInviteAwardEvipItemTitleBinding.inflate(inflater, parent, false))
            }
            3 -> {
                ItemViewHolder(SkInviteAwardEvipItemBinding.inflate(inflater, parent, false), listener)
            }
            4 -> {
                MoreViewHolder(SkInviteAwardEvipItemMoreBinding.inflate(inflater, parent, false), listener)
            }
            5 -> {
                PrivilegeViewHolder(SkInviteAwardEvipItemPrivilegeBinding.inflate(inflater, parent, false))
            }
            6 -> {
                ItemEmptyViewHolder(SkInviteAwardEvipItemEmptyBinding.inflate(inflater, parent, false))
            }
            else -> {
                BaseRecycleViewEmptyHolder.create(inflater, parent)
            }
        }
    }

    class TopViewHolder(
        private val binding: SkInviteAwardEvipItemTopBinding,
        val listener: InviteListener?,
    ) :
        BaseRecycleViewHolder<InviteAwardEVipItem>(binding.root) {

        init {
            // Click handlers are set once in init because holders are recycled. A null listener
            // makes the click do nothing.
            binding.titleText.setOnClickListener {
                listener?.onInviteCancel()
            }
        }

        override fun bind(item: InviteAwardEVipItem?) {
            // A payload that is not a Top leaves the views as they were, so a recycled holder
            // keeps its previous content.
            val awardItem = item?.getPayload() as? InviteAwardEVipItem.Top
            if (awardItem != null) {
                binding.awardItem = awardItem
                // The roll view is started again on every bind of a Top payload.
                binding.rollView.start()
            }
        }
    }

    class TitleViewHolder(
        private val binding: SkInviteAwardEvipItemTitleBinding,
    ) :
        BaseRecycleViewHolder<InviteAwardEVipItem>(binding.root) {
        override fun bind(item: InviteAwardEVipItem?) {
            val item = item?.getPayload() as? InviteAwardEVipItem.TitleItem
            if (item != null) {
                binding.tvTitle.setText(item.getTitle())
                // The tips line is shown only while the title item reports isChecked.
                binding.tvTips.visibility = if (item.isChecked()) View.VISIBLE else View.GONE
            }
        }
    }

    class ItemViewHolder(val binding: SkInviteAwardEvipItemBinding, val listener: InviteListener?) :
        BaseRecycleViewHolder<InviteAwardEVipItem>(binding.root) {

        init {
            binding.frameContainer.setOnClickListener {
                // Comparing with false means both a null bound item and an already invited friend
                // skip onInviteStart.
                if (binding.item?.isInvited() == false) {
                    listener?.onInviteStart()
                }
            }
        }

        override fun bind(item: InviteAwardEVipItem?) {
            val item = item?.getPayload() as? InviteAwardEVipItem.FriendItem
            if (item != null) {
                binding.item = item
                // The item supplies color resource IDs, which ContextCompat resolves against the
                // holder's context.
                binding.textSecond.setTextColor(androidx.core.content.ContextCompat.getColor(context,item.getStatusColor()))
                binding.textFirst.setBackgroundResource(item.getIconRes())
                binding.textFirst.setTextColor(androidx.core.content.ContextCompat.getColor(context,item.getTextColor()))
            }
        }
    }

    class ItemEmptyViewHolder(
        binding: SkInviteAwardEvipItemEmptyBinding,
    ) :
        BaseRecycleViewHolder<InviteAwardEVipItem>(binding.root) {
        /**
         * The empty row has no data to bind.
         */
        override fun bind(item: InviteAwardEVipItem?) {
        }
    }

    class MoreViewHolder(
        private val binding: SkInviteAwardEvipItemMoreBinding,
        val listener: InviteListener?,
    ) :
        BaseRecycleViewHolder<InviteAwardEVipItem>(binding.root) {
        init {
            binding.tvMore.setOnClickListener {
                listener?.onInviteFinish()
            }
            binding.ivMore.setOnClickListener {
                listener?.onInviteFinish()
            }
        }
        override fun bind(item: InviteAwardEVipItem?) {
            // The payload must be a String here. An empty string hides both views, for example ""
            // hides them and "More" shows them. The text is assigned in both cases.
            val text = item?.getPayload() as? String
            if (text != null) {
                if (text.isEmpty()) {
                    binding.tvMore.visibility = View.GONE
                    binding.ivMore.visibility = View.GONE
                } else {
                    binding.tvMore.visibility = View.VISIBLE
                    binding.ivMore.visibility = View.VISIBLE

                }
                binding.tvMore.text = text
            }
        }
    }

    class PrivilegeViewHolder(
        private val binding: SkInviteAwardEvipItemPrivilegeBinding
    ): BaseRecycleViewHolder<InviteAwardEVipItem>(binding.root) {
        /**
         * One inner adapter is created per holder and reused on each bind, so only its items
         * change.
         */
        private val adapter: MyVIPPrivilegeAdapter
        init{
            binding.rvPrivilege.layoutManager =
                GridLayoutManager(context, 4)
            // Removing the item animator stops change animations when the privilege list is
            // replaced.
            binding.rvPrivilege.itemAnimator =null
            val privilegeClickListener = PrivilegeItemClickListener()
            adapter = MyVIPPrivilegeAdapter(context, privilegeClickListener)
            binding.rvPrivilege.adapter = adapter
        }

        override fun bind(item: InviteAwardEVipItem?) {
            val privilegeItem = item?.getPayload() as? InviteAwardEVipItem.Privilege
            if (privilegeItem != null) {
                binding.privilegeItem = privilegeItem
                // Each bind replaces the grid's items with this payload's privileges.
                adapter.setItems(privilegeItem.getPrivileges())
            }
        }
        class PrivilegeItemClickListener : MyVIPPrivilegeAdapter.PrivilegeClickListener {
            /**
             * Privilege selections are received and ignored.
             */
            override fun onPrivilegeSelected(item: SharkVipPrivilegeTypeV2) {
            }
        }
    }
}
