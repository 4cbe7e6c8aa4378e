/*
 * Builds the ledger member list from LedgerMemberItem rows. Each item carries its own viewType,
 * getItemViewType returns it, and createHolder maps it to one of the nested holders with the
 * matching binding layout. Holders copy the bound item into their binding variable. Click handlers
 * read that variable back at tap time and forward it to the optional LedgerMemberListener, so a
 * recycled holder reports the item it currently shows. Rows without data of their own get a holder
 * whose bind does nothing, and unknown types fall back to the shared empty holder.
 */
package com.fennovo.jizhang.ledger.member

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletMemberItemApplyBinding
import com.fennovo.jizhang.databinding.SkAppletMemberItemNormalBinding
import com.fennovo.jizhang.databinding.SkAppletMemberItemNumberTipBinding
import com.fennovo.jizhang.databinding.SkAppletMemberItemTipBinding
import com.fennovo.jizhang.databinding.SkMemberItemButtonBinding
import com.fennovo.jizhang.databinding.SkMemberItemDeleteBinding
import com.fennovo.jizhang.databinding.SkMemberItemErrorBinding
import com.fennovo.jizhang.databinding.SkMemberItemHeaderBinding
import com.fennovo.jizhang.databinding.SkMemberItemPowerBinding
import com.fennovo.jizhang.databinding.SkMemberItemTextBinding
import com.fennovo.jizhang.databinding.SkMemberItemTextSelectBinding

/**
 * The listener may be null; every handler below calls it with ?., so taps then do nothing.
 */
class LedgerMemberListViewAdapter(context: Context, private val listener: LedgerMemberListener?) : BaseRecycleViewAdapter<LedgerMemberItem>(context) {

    init {
        // With stable ids on, RecyclerView keys rows by the value getItemId returns.
        setHasStableIds(true)
        // Base-class click handling is switched off; holders that need taps attach their own
        // listeners in init or bind.
        clickEnabled = false
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position: row 3 has id 3, and after an insert above it the same item
        // gets id 4.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // This value is matched against 0 to 13 in createHolder.
        return item.viewType
    }

    /**
     * Holder for layouts inflated straight from a resource id; bind is a no-op, so the row never
     * reflects item data.
     */
    private fun createViewHolder(view: View): BaseRecycleViewHolder<LedgerMemberItem> {
        return object : BaseRecycleViewHolder<LedgerMemberItem>(view) {
            override fun bind(item: LedgerMemberItem?) {
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot false because RecyclerView attaches the view itself;
     * holders that react to taps also receive the adapter's listener.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<LedgerMemberItem> {

        val holder: BaseRecycleViewHolder<LedgerMemberItem>

        // Types 0, 1 and 13 are plain divider rows without bound data
        when (viewType) {

            0 -> {
                val v = inflater.inflate(2131493881, parent, false)
                holder = createViewHolder(v)
            }

            1 -> {
                val v = inflater.inflate(2131493882, parent, false)
                holder = createViewHolder(v)
            }

            2 -> {
                val binding = SkAppletMemberItemNormalBinding.inflate(inflater, parent, false)
                holder = NormalItemViewHolder(binding, listener)
            }

            3 -> {
                val binding = SkAppletMemberItemTipBinding.inflate(inflater, parent, false)
                holder = TipItemViewHolder(binding)
            }

            4 -> {
                val binding = SkMemberItemErrorBinding.inflate(inflater, parent, false)
                holder = NetErrorItemViewHolder(binding, listener)
            }

            5 -> {
                val binding = SkMemberItemHeaderBinding.inflate(inflater, parent, false)
                holder = headerItemViewHolder(binding)
            }
            6 -> {
                val binding = SkMemberItemTextSelectBinding.inflate(inflater, parent, false)
                holder = textSelectItemViewHolder(binding, listener)
            }
            7 -> {
                val binding = SkMemberItemPowerBinding.inflate(inflater, parent, false)
                holder = powerItemViewHolder(binding)
            }
            8 -> {
                val binding = SkMemberItemDeleteBinding.inflate(inflater, parent, false)
                holder = deleteItemViewHolder(binding, listener)
            }

            9 -> {
                val binding = SkAppletMemberItemApplyBinding.inflate(inflater, parent, false)
                holder = applyListItemViewHolder(binding, listener)
            }

            10 -> {
                val binding = SkMemberItemTextBinding.inflate(inflater, parent, false)
                holder = textItemViewHolder(binding)
            }

            11 -> {
                val binding = SkMemberItemButtonBinding.inflate(inflater, parent, false)
                holder = buttonItemViewHolder(binding, listener)
            }

            12 -> {
                val binding = SkAppletMemberItemNumberTipBinding.inflate(inflater, parent, false)
                holder = numberTipItemViewHolder(binding, listener)
            }

            13 -> {
                val v = inflater.inflate(2131493883, parent, false)
                holder = createViewHolder(v)
            }

            else -> {
                // Any other viewType still gets a holder, from BaseRecycleViewEmptyHolder.
                holder = BaseRecycleViewEmptyHolder.create(inflater, parent)
            }
        }

        return holder
    }

    /**
     * Member row whose whole itemView is tappable.
     */
    class NormalItemViewHolder(
        val binding: SkAppletMemberItemNormalBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.memberItem = it
                // With hasMsgNumber set, the avatar shows a fixed drawable and the count view is
                // shown; otherwise the avatar loads headerUrl and the count view is hidden. Both
                // branches set visibility, so a reused row never keeps the other state.
                if (it.hasMsgNumber) {
                    binding.avatarView.setActualImageResource(2131233203)
                    binding.msgNumberTv.visibility = View.VISIBLE
                } else {
                    binding.avatarView.setImageURI(it.headerUrl)
                    binding.msgNumberTv.visibility = View.GONE
                }
            }
        }

        init {
            // Set once in init. The lambda reads binding.memberItem at tap time, so it passes the
            // item from the latest bind, or null if bind never received one.
            itemView.setOnClickListener { listener?.onMemberSelected(binding.memberItem) }
        }
    }

    class TipItemViewHolder(private val binding: SkAppletMemberItemTipBinding)
        : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.memberItem = it
                // Besides the binding variable, the name text is set directly from itemText.
                binding.ItemNameText.text = it.itemText
            }
        }
    }

    /**
     * Bind ignores item data; a tap anywhere on the row calls onMemberDismissed and passes no
     * item.
     */
    class NetErrorItemViewHolder(
        binding: SkMemberItemErrorBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
        }

        init {
            itemView.setOnClickListener { listener?.onMemberDismissed() }
        }
    }

    class headerItemViewHolder(
        private val binding: SkMemberItemHeaderBinding
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.item = it
            }
        }
    }

    class textSelectItemViewHolder(
        val binding: SkMemberItemTextSelectBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.item = it
                // Only isSelected == 1 makes the row tappable and shows the arrow; any other
                // value, such as 0 or 2, clears the listener and hides it. The listener is reset
                // on every bind because the holder is reused across items.
                if (it.isSelected == 1) {
                    itemView.setOnClickListener { listener?.onMemberSelected(binding.item) }
                    binding.ivArrow.visibility = View.VISIBLE
                } else {
                    itemView.setOnClickListener(null)
                    binding.ivArrow.visibility = View.GONE
                }
            }
        }
    }

    class powerItemViewHolder(
        private val binding: com.fennovo.jizhang.databinding.SkMemberItemPowerBinding
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.item = it
                // ViewBoot's selected state follows isSelected == 1; every other value clears it,
                // so a reused holder keeps no earlier selection.
                if (it.isSelected == 1) {
                    binding.ViewBoot.isSelected = true
                } else {
                    binding.ViewBoot.isSelected = false
                }
            }
        }
    }

    class deleteItemViewHolder(
        val binding: com.fennovo.jizhang.databinding.SkMemberItemDeleteBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.item = it
            }
        }

        init {
            // Whole-row tap forwards whatever item is bound at that moment.
            itemView.setOnClickListener { listener?.onMemberSelected(binding.item) }
        }
    }

    class applyListItemViewHolder(
        val binding: SkAppletMemberItemApplyBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.memberItem = item
            }
        }

        init {
            itemView.setOnClickListener { listener?.onMemberSelected(binding.memberItem) }
        }
    }

    class textItemViewHolder(
        private val binding: com.fennovo.jizhang.databinding.SkMemberItemTextBinding
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.item = item
            }
        }
    }

    class buttonItemViewHolder(
        val binding: com.fennovo.jizhang.databinding.SkMemberItemButtonBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.item = item
            }
        }

        init {
            // Both buttons share one callback. Before calling it, each writes its own marker into
            // the bound item's itemEndText: primaryText writes "cancel" and secondaryText writes
            // "join". The item is changed in place and keeps that value until it is overwritten.
            // With no item bound, the write is skipped and the listener gets null.
            binding.primaryText.setOnClickListener {
                binding.item?.itemEndText = "cancel"
                listener?.onMemberSelected(binding.item)
            }
            binding.secondaryText.setOnClickListener {
                binding.item?.itemEndText = "join"
                listener?.onMemberSelected(binding.item)
            }
        }
    }

    class numberTipItemViewHolder(
        val binding: SkAppletMemberItemNumberTipBinding,
        val listener: LedgerMemberListener?
    ) : BaseRecycleViewHolder<LedgerMemberItem>(binding.root) {

        override fun bind(item: LedgerMemberItem?) {
            item?.let {
                binding.memberItem = item
            }
        }

        init {
            // Only actionView reacts to taps here, not the whole row.
            binding.actionView.setOnClickListener { listener?.onMemberSelected(binding.memberItem) }
        }
    }
}
