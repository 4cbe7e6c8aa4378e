/*
 * Renders an asset's detail list in a RecyclerView, picking one of six holder classes by each
 * DetailEntry's integer type. getItemViewType returns that type, createHolder maps it to a holder,
 * and any unlisted type falls back to the base empty holder. Each holder wires its click listeners
 * once, when it is created, to the shared AssetDetailView. Later bind calls fill the views for
 * whichever entry the holder is recycled onto. Most bind methods first check the entry's account
 * class and set horizontal margins from AssetsAppletDetailFragment.fold, so an entry of the wrong
 * class leaves the row showing its previous content.
 */
package com.fennovo.jizhang.assets.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.assets.manager.app.widget.CurvedBottomDrawable
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailAccountItemBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailDayTotalItemBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailEmptyItemBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailModifyItemBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailTotalItemBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailTransferItemBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.AssetsHistory
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import java.math.BigDecimal
import java.util.Date
import kotlin.math.abs

/**
 * The listener may be null, and every holder calls it with a safe call, so taps then do nothing.
 */
class AssetsAppletDetailAdapter(
    context: Context,
    private val listener: AssetDetailView?
) : BaseRecycleViewAdapter<DetailEntry>(context) {


    /**
     * The entry's own type is the view type, so the numbers handled in createHolder must match the
     * types that DetailEntry items carry.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }


    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<DetailEntry> {
        return when (viewType) {
            1 -> TotalViewHolder.createHolder(inflater, parent, listener)

            2 -> DayTotalItemViewHolder.createHolder(inflater, parent)

            3 -> AccountItemViewHolder.createHolder(inflater, parent, listener)

            4 -> ModifyViewHolder.createHolder(inflater, parent, listener)

            // Types 5 and 6 share one holder class, and TransferViewHolder.bind reads data.type
            // again to tell which of the two it is showing.
            5, 6 -> TransferViewHolder.createHolder(inflater, parent, listener)

            7 -> EmptyViewHolder.createHolder(inflater, parent)

            else -> BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
    }

    /**
     * Header row for a DetailEntry.AssetsEntry, with the adjust button and the summary area both
     * forwarding taps to the listener.
     */
    class TotalViewHolder(
        private val binding: SkAppletAssetsDetailTotalItemBinding,
        val listener: AssetDetailView?
    ) : BaseRecycleViewHolder<DetailEntry>(binding.root) {
        companion object {
            fun createHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?,
                listener: AssetDetailView?
            ): TotalViewHolder {
                val binding: SkAppletAssetsDetailTotalItemBinding = SkAppletAssetsDetailTotalItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return TotalViewHolder(binding, listener)
            }
        }

        /**
         * The background and listeners are set once per holder, not per bind, so the skin colour
         * is the one resolved from the context when the holder was created.
         */
        init {
            binding.topBgView.background =
                CurvedBottomDrawable(10,
                    SkinManager.instance.resolveContextAttr(context,R.attr.sk_bg_initial))

            binding.tvUpdate.setOnClickListener {
                listener?.onDelete2()
            }
            binding.summaryLayout.setOnClickListener {
                listener?.onSave()
            }
        }

        override fun bind(data: DetailEntry?) {
            if (data != null && data.account is DetailEntry.AssetsEntry) {
                (binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    AssetsAppletDetailFragment.fold, 0, AssetsAppletDetailFragment.fold, 0
                )

                binding.setItem(data.account)
                // Flagged entries get debt wording for both the label and the adjust button, and
                // all others get balance wording; both texts are set on every bind so a recycled
                // holder never keeps the other wording.
                if (data.flagged) {
                    binding.tvTips.text = "欠款"
                    binding.tvUpdate.text = "调整欠款"
                } else {
                    binding.tvTips.text = "余额"
                    binding.tvUpdate.text = "调整余额"
                }
            }
        }
    }


    class DayTotalItemViewHolder(
        private val binding: SkAppletAssetsDetailDayTotalItemBinding
    ) : BaseRecycleViewHolder<DetailEntry>(binding.root) {

        companion object {
            /**
             * Shared by every DayTotalItemViewHolder in the process and filled by the first
             * currentYear call.
             */
            private var yearCache = ""

            fun createHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?
            ): DayTotalItemViewHolder {
                val binding: SkAppletAssetsDetailDayTotalItemBinding = SkAppletAssetsDetailDayTotalItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return DayTotalItemViewHolder(binding)
            }

            /**
             * Formats the current year only while the cache is empty, then returns the cached
             * string on later calls.
             */
            fun currentYear(): String {
                return if (yearCache.isEmpty()) DateUtils2.formatYear(Date())
                    .also { yearCache = it } else yearCache
            }
        }


        override fun bind(data: DetailEntry?) {
            if (data != null && data.account is DetailEntry.DaySummary) {
                (binding.rootFl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    AssetsAppletDetailFragment.fold, 0, AssetsAppletDetailFragment.fold, 0
                )

                binding.setItem(data.account)

                // Dates of the current year are reformatted from the timestamp; otherwise the raw date string is shown
                binding.tvDate.text =
                    if (binding.item != null && binding.item?.dateStr?.startsWith(currentYear()) == true) {
                        // If formatting throws, the raw dateStr is shown instead. If createTms is
                        // null, let yields null and the date text is set to null.
                        try {
                            binding.item?.createTms?.let { DateUtils2.chineseShortMonthDayFormat.format(it) }
                        }catch (e: Exception){
                            binding.item?.dateStr
                        }
                    } else binding.item?.dateStr
            }

        }
    }


    /**
     * Row for a single AssetsHistory.AssetsAccount record; tapping anywhere on it opens that
     * account through the listener.
     */
    class AccountItemViewHolder(
        val binding: SkAppletAssetsDetailAccountItemBinding, val listener: AssetDetailView?
    ) : BaseRecycleViewHolder<DetailEntry>(binding.root) {

        companion object {
            fun createHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?,
                listener: AssetDetailView?
            ): AccountItemViewHolder {
                val binding: SkAppletAssetsDetailAccountItemBinding =
                    SkAppletAssetsDetailAccountItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return AccountItemViewHolder(binding, listener)
            }
        }

        init {
            // binding.account is read at tap time, so the listener receives the entry currently
            // bound, not the one present when the holder was created.
            binding.root.setOnClickListener {
                listener?.showAccount(binding.account)
            }
        }

        override fun bind(data: DetailEntry?) {
            if (data != null && data.account is AssetsHistory.AssetsAccount) {
                (binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    AssetsAppletDetailFragment.fold, 0, AssetsAppletDetailFragment.fold, 0
                )

                binding.account = data.account

                // The code reads indexes 0 and 1, so getCategoryIcons must return at least two
                // items. With a null iconName the icon view keeps whatever an earlier bind set.
                binding.account?.iconName?.let {
                    val icons = CategoryIconMapper.instance.getCategoryIcons(it)
                    binding.iconView.setIcon(icons[0], icons[1])
                }
            }
        }
    }

    /**
     * Row for a manual adjustment record, showing the old and new amounts, the signed change, and
     * an optional top gap for tips.
     */
    class ModifyViewHolder(
        val binding: SkAppletAssetsDetailModifyItemBinding, val listener: AssetDetailView?
    ) : BaseRecycleViewHolder<DetailEntry>(binding.root) {

        companion object {

            fun createHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?,
                listener: AssetDetailView?
            ): ModifyViewHolder {
                val binding: SkAppletAssetsDetailModifyItemBinding = SkAppletAssetsDetailModifyItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return ModifyViewHolder(binding, listener)
            }
        }

        init {

            binding.llContent.setOnClickListener {
                listener?.showAccount(binding.account)
            }

            // The tip icon calls showLoading and the question-mark icon calls hideLoading; the
            // listener decides what each call does.
            binding.tipIcon.setOnClickListener {
                listener?.showLoading()
            }

            binding.questionMarkIcon.setOnClickListener {
                listener?.hideLoading()
            }

            // A tap on the name goes to hideLoading while the bound account has showQuestionMark
            // set, and otherwise behaves like a tap on the content area.
            binding.tvName.setOnClickListener {
                if (binding.account?.showQuestionMark == true)
                    listener?.hideLoading()
                else
                    listener?.showAccount(binding.account)
            }

        }


        override fun bind(data: DetailEntry?) {
            if (data != null && data.account is AssetsHistory.AssetsAccount) {
                (binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    AssetsAppletDetailFragment.fold, 0, AssetsAppletDetailFragment.fold, 0
                )

                binding.account = data.account
                // Missing amounts count as 0.0, so an adjustment with both amounts null displays
                // "0".
                val fAmount: Double = binding.account?.fAmount ?: 0.0
                val tAmount: Double = binding.account?.tAmount ?: 0.0
                // The difference is taken through BigDecimal and then made positive. For example,
                // fAmount 100.0 and tAmount 80.5 give 19.5, and because fAmount is larger the row
                // shows "-" before the formatted 19.5.
                val tFAmount = abs(BigDecimal(fAmount).minus(BigDecimal(tAmount)).toDouble())

                // The tag reads "from X adjusted to Y" in Chinese, with both amounts exactly
                // formatted.
                binding.tvTag.text =
                    "从 ${DetailEntry.formatAmountExact(fAmount)} 调整为 ${DetailEntry.formatAmountExact(tAmount)}"

                // As in the header, flagged entries are labelled as a debt adjustment and all
                // others as a balance adjustment.
                if (data.flagged)
                    binding.tvName.text = "手动调整欠款"
                else
                    binding.tvName.text = "手动调整余额"

                binding.tvAccount.text =
                    if (fAmount < tAmount) {
                        "+${DetailEntry.formatAmountExact(tFAmount)}"
                    } else if (fAmount > tAmount) {
                        "-${DetailEntry.formatAmountExact(tFAmount)}"
                    } else {
                        "0"
                    }

                (binding.llContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The margin is assigned in both cases so a recycled row does not keep a 33dp
                    // gap from an earlier entry. Reassigning layoutParams on the next line makes
                    // the view request a new layout.
                    topMargin = if (binding.account?.showTips == true) DensityUtils.dp2px(33) else 0
                    binding.llContent.layoutParams = this
                }

            }
        }
    }


    /**
     * Row for a transfer record; the direction comes from the entry type and not from the account
     * data.
     */
    class TransferViewHolder(
        val binding: SkAppletAssetsDetailTransferItemBinding,
        val listener: AssetDetailView?
    ) : BaseRecycleViewHolder<DetailEntry>(binding.root) {

        companion object {
            fun createHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?,
                listener: AssetDetailView?
            ): TransferViewHolder {
                val binding: SkAppletAssetsDetailTransferItemBinding = SkAppletAssetsDetailTransferItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return TransferViewHolder(binding, listener)
            }
        }

        init {
            binding.root.setOnClickListener {
                listener?.showAccount(binding.account)
            }
        }

        override fun bind(data: DetailEntry?) {
            if (data != null && data.account is AssetsHistory.AssetsAccount) {
                (binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    AssetsAppletDetailFragment.fold, 0, AssetsAppletDetailFragment.fold, 0
                )

                binding.account = data.account
                // type 5 is a transfer out, anything else a transfer in
                val isOut = data.type == 5

                if (isOut) {
                    binding.tvName.text = "转出"
                    // Both directions display fAmount. Only the sign, the title and the field used
                    // for the tag differ.
                    binding.tvAccount.text = "-${DetailEntry.formatAmountExact(binding.account?.fAmount ?: 0.0)}"
                } else {
                    binding.tvName.text = "转入"
                    binding.tvAccount.text = "+${DetailEntry.formatAmountExact(binding.account?.fAmount ?: 0.0)}"
                }
                // The tag shows outExtra for a transfer out and inExtra for a transfer in, and may
                // be null.
                binding.tvTag.text = if (isOut) binding.account?.outExtra
                else binding.account?.inExtra
            }
        }
    }

    /**
     * Placeholder row whose only job is to push its content down from the top of the list.
     */
    class EmptyViewHolder(
        private val binding: SkAppletAssetsDetailEmptyItemBinding
    ) : BaseRecycleViewHolder<DetailEntry>(binding.root) {

        companion object {
            fun createHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?
            ): EmptyViewHolder {
                val binding: SkAppletAssetsDetailEmptyItemBinding = SkAppletAssetsDetailEmptyItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return EmptyViewHolder(binding)
            }
        }

        override fun bind(data: DetailEntry?) {
           // The data is ignored, and the spacer is always a sixth of the screen height; for
           // example, a 1920 px screen gives 320 px. Reassigning layoutParams on the next line
           // applies the new height.
           binding.vTopSpace.layoutParams.height =  DensityUtils.getScreenHeight() / 6
            binding.vTopSpace.layoutParams = binding.vTopSpace.layoutParams
        }
    }

}
