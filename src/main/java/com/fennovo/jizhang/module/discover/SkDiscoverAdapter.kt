/*
 * Fills a RecyclerView with SkDiscoverItem entries, each drawn as a bill, budget, assets, featured
 * course or tools grid card, or as a plain spacer row. An item's type picks the holder class in
 * createHolder. Each holder's bind then checks the runtime class of item.data before touching any
 * view, so a payload of the wrong class leaves the card as it was last drawn. The holders that
 * take a DiscoverListener store it in their binding's viewModel variable once, when the holder is
 * created, and every later bind reuses it.
 */
package com.fennovo.jizhang.module.discover

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.CourseIndexInfo
import com.fennovo.course.widgets.CurvedBottomDrawable
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkDiscoverItemAssetsBinding
import com.fennovo.jizhang.databinding.SkDiscoverItemBillBinding
import com.fennovo.jizhang.databinding.SkDiscoverItemBudgetBinding
import com.fennovo.jizhang.databinding.SkDiscoverItemStarCourseBinding
import com.fennovo.jizhang.databinding.SkDiscoverItemToolsGridBinding
import com.fennovo.jizhang.module.find.DiscoverG
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.SpanUtils

/**
 * The listener may be null. It is passed unchanged to the bill, budget, assets and course holders.
 */
internal class SkDiscoverAdapter(val context: Context, private val listener: DiscoverListener?) : BaseRecycleViewAdapter<SkDiscoverItem>(context) {

    init {
        // With stable ids, RecyclerView keys rows by getItemId instead of by position, so an
        // entry's id must stay the same from one update to the next.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the item itself, which is given the position, not from the adapter.
        return items[position].getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the item's own type, which createHolder turns into a holder class.
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SkDiscoverItem> {
        // These numbers must match what SkDiscoverItem.getType returns. Any other type, including a
        // divider, gets a bare View holder.
        return when (viewType) {
            1 -> BillItemViewHolder.create(inflater, parent, listener)
            2 -> BudgetItemViewHolder.create(inflater, parent, listener)
            3 -> AssetsItemViewHolder.create(inflater, parent, listener)
            4 -> CourseItemViewHolder.create(inflater, parent, listener)
            // Unlike the other four cards, the tools grid holder is built without the listener.
            5 -> ToolsItemViewHolder.create(inflater, parent)
            else -> DividerViewHolder(View(context))
        }
    }

    /**
     * A divider's height is SkDiscoverItem.Divider.kind in dp. A null startValue leaves the
     * previous background on a recycled view.
     */
    class DividerViewHolder(dividerView: View): BaseRecycleViewHolder<SkDiscoverItem>(dividerView) {
        override fun bind(item: SkDiscoverItem?) {
            // Any other payload leaves the view's size and background untouched.
            if (item?.data is SkDiscoverItem.Divider) {
                val divider = item.data as SkDiscoverItem.Divider
                // A Divider with kind 8 gives a row 8 dp tall, converted to pixels by
                // DensityUtils.dp2px.
                val height = DensityUtils.dp2px(divider.kind)
                // New params replace whatever the recycled view had, so the height always follows
                // the divider being bound. The bare View from createHolder starts out with no
                // params.
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                divider.startValue?.let { itemView.setBackgroundColor(it) }
            }
        }
    }

    class BillItemViewHolder(private val mBinding: SkDiscoverItemBillBinding, private val listener: DiscoverListener?) : BaseRecycleViewHolder<SkDiscoverItem>(mBinding.root) {
        init {
            // Set once per holder, so every later bind uses this same listener.
            mBinding.viewModel = listener
        }

        override fun bind(item: SkDiscoverItem?) {
            // The colour is looked up from the skin attribute on every bind, not cached in the
            // holder.
            val color = SkinManager.resolveContextAttr(context, R.attr.colorLineNormal)
            mBinding.dividerView.setBackgroundColor(color)
            // A new CurvedBottomDrawable is built on each bind, in the same colour as the divider.
            mBinding.topBgView.background = CurvedBottomDrawable(10, color)

            val layoutParams = mBinding.billItemView.layoutParams as ViewGroup.MarginLayoutParams
            val margin = SkDiscoverFragment.margin
            // The margins change the inflated params in place. Every card takes its side inset
            // from SkDiscoverFragment.margin.
            layoutParams.setMargins(margin, 0, margin, 0)
            // The colour and margins above are applied even when the payload is missing or is not
            // a BillItem. In that case the bill view keeps its earlier text.
            item?.data?.let {
                if (it is SkDiscoverItem.BillItem) {
                    mBinding.bill = it
                    // Values are read back through mBinding.bill, the BillItem set just above, so
                    // these setters can receive null fields.
                    mBinding.billItemView.setYear(mBinding.bill?.title)
                    mBinding.billItemView.setMonth(mBinding.bill?.category)
                    mBinding.billItemView.setExpenses(mBinding.bill?.amount)
                    mBinding.billItemView.setIncome(mBinding.bill?.note)
                    mBinding.billItemView.setSurplus(mBinding.bill?.date)
                }
            }
        }

        companion object {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: DiscoverListener?): BillItemViewHolder {
                // attachToParent is false because RecyclerView adds the holder's view itself.
                val binding = SkDiscoverItemBillBinding.inflate(layoutInflater, parent, false)
                return BillItemViewHolder(binding, listener)
            }
        }
    }

    class BudgetItemViewHolder(private val mBinding: SkDiscoverItemBudgetBinding, private val listener: DiscoverListener?) : BaseRecycleViewHolder<SkDiscoverItem>(mBinding.root) {
        init {
            mBinding.viewModel = listener
        }

        override fun bind(item: SkDiscoverItem?) {
            item?.data?.let {
                // The payload class checked here is BudgetModel.BudgetBean, not a class nested in
                // SkDiscoverItem, and the margins are set only when it matches.
                if (it is BudgetModel.BudgetBean) {
                    val layoutParams = mBinding.budgetView.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = SkDiscoverFragment.margin
                    layoutParams.setMargins(margin, 0, margin, 0)
                    // the status decides which parts of the budget card are shown
                    when (it.status) {
                        // Status 0 shows every figure, the percentage and the ratio progress, and
                        // hides the exceeded image and the add icon. A status outside 0 to 3
                        // matches no branch, so only the margins change.
                        0 -> {
                            mBinding.budgetView.showExceedInfo()
                            mBinding.budgetView.hideExceededImg()
                            mBinding.budgetView.hideAddIv()
                            mBinding.budgetView.setBudgetMonth(it.name)
                            mBinding.budgetView.setBudgetMonthRoundDate(it.period)
                            mBinding.budgetView.setExpensesTotal(it.spent)
                            mBinding.budgetView.setBudgetTotal(it.budget)
                            mBinding.budgetView.setBudgetSurplus(it.remaining)
                            mBinding.budgetView.setSurplusPercent(it.percentText)
                            mBinding.budgetView.setProgress(it.ratio)
                        }
                        // Status 1 sets only the name and period, then shows the no-budget panel
                        // and the add icon.
                        1 -> {
                            mBinding.budgetView.setBudgetMonth(it.name)
                            mBinding.budgetView.setBudgetMonthRoundDate(it.period)
                            mBinding.budgetView.showNoBudgetPP()
                            mBinding.budgetView.showAddIv()
                        }
                        // Status 2 fills in the figures as status 0 does, but sets no percentage
                        // and forces the progress to 0f.
                        2 -> {
                            mBinding.budgetView.showExceedInfo()
                            mBinding.budgetView.hideExceededImg()
                            mBinding.budgetView.setBudgetMonth(it.name)
                            mBinding.budgetView.setBudgetMonthRoundDate(it.period)
                            mBinding.budgetView.setExpensesTotal(it.spent)
                            mBinding.budgetView.setBudgetTotal(it.budget)
                            mBinding.budgetView.setBudgetSurplus(it.remaining)
                            mBinding.budgetView.setProgress(0f)
                            mBinding.budgetView.hideAddIv()
                        }
                        // Status 3 is status 0 with the exceeded image shown instead of hidden.
                        3 -> {
                            mBinding.budgetView.showExceedInfo()
                            mBinding.budgetView.showExceededImg()
                            mBinding.budgetView.setBudgetMonth(it.name)
                            mBinding.budgetView.setBudgetMonthRoundDate(it.period)
                            mBinding.budgetView.setExpensesTotal(it.spent)
                            mBinding.budgetView.setBudgetTotal(it.budget)
                            mBinding.budgetView.setBudgetSurplus(it.remaining)
                            mBinding.budgetView.setSurplusPercent(it.percentText)
                            mBinding.budgetView.setProgress(it.ratio)
                            mBinding.budgetView.hideAddIv()
                        }
                    }
                }
            }
        }

        companion object {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: DiscoverListener?): BudgetItemViewHolder {
                val binding = SkDiscoverItemBudgetBinding.inflate(layoutInflater, parent, false)
                return BudgetItemViewHolder(binding, listener)
            }
        }
    }

    class AssetsItemViewHolder(private val mBinding: SkDiscoverItemAssetsBinding, private val listener: DiscoverListener?) : BaseRecycleViewHolder<SkDiscoverItem>(mBinding.root) {
        init {
            mBinding.viewModel = listener
        }

        override fun bind(item: SkDiscoverItem?) {
            item?.data?.let {
                if (it is SkDiscoverItem.AssetsItem) {
                    val layoutParams = mBinding.assetsLl.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = SkDiscoverFragment.margin
                    layoutParams.setMargins(margin, 0, margin, 0)
                    // All three figures use the same formatDecimal arguments, so they render
                    // alike. A payload that is not an AssetsItem leaves the previous figures on
                    // screen.
                    mBinding.tvNatural.text = SpanUtils.formatDecimal(it.netWorth, 16, 13)
                    mBinding.tvSum.text = SpanUtils.formatDecimal(it.assets, 16, 13)
                    mBinding.tvMinus.text = SpanUtils.formatDecimal(it.liabilities, 16, 13)
                }
            }
        }

        companion object {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: DiscoverListener?): AssetsItemViewHolder {
                val binding = SkDiscoverItemAssetsBinding.inflate(layoutInflater, parent, false)
                return AssetsItemViewHolder(binding, listener)
            }
        }
    }

    class CourseItemViewHolder(private val mBinding: SkDiscoverItemStarCourseBinding, private val listener: DiscoverListener?) : BaseRecycleViewHolder<SkDiscoverItem>(mBinding.root) {
        init {
            mBinding.viewModel = listener
        }

        override fun bind(item: SkDiscoverItem?) {
            item?.data?.let {
                if (it is CourseIndexInfo) {
                    val layoutParams = mBinding.starCourseLl.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = SkDiscoverFragment.margin
                    // Only this card adds a bottom margin, 12 dp converted by DensityUtils.dp2px,
                    // below its outer layout.
                    layoutParams.setMargins(margin, 0, margin, DensityUtils.dp2px(12))
                    // The params are assigned back here, where the other cards only change them in
                    // place. Assigning them makes the view request a new layout.
                    mBinding.starCourseLl.layoutParams = layoutParams
                    // Binding courseInfo lets the layout's expressions read the CourseIndexInfo
                    // fields.
                    mBinding.courseInfo = it
                    val paint = mBinding.tvOriginPrice.paint
                    // Assigning flags replaces the whole set, so any other paint flags are cleared
                    // and only anti-aliasing and strike-through remain. Repeating this on every
                    // bind gives the same result.
                    paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }

        companion object {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: DiscoverListener?): CourseItemViewHolder {
                val binding = SkDiscoverItemStarCourseBinding.inflate(layoutInflater, parent, false)
                return CourseItemViewHolder(binding, listener)
            }
        }
    }

    /**
     * No listener is kept here, so this binding never gets a viewModel.
     */
    class ToolsItemViewHolder(private val mBinding: SkDiscoverItemToolsGridBinding) : BaseRecycleViewHolder<SkDiscoverItem>(mBinding.root) {

        override fun bind(item: SkDiscoverItem?) {
            item?.data?.let {
                if (it is DiscoverG) {
                    val layoutParams = mBinding.toolsGridLl.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = SkDiscoverFragment.margin
                    layoutParams.setMargins(margin, 0, margin, 0)
                    // The title, subtitle and view-all label are copied directly from the
                    // DiscoverG fields.
                    mBinding.title.text = it.title
                    mBinding.subTitle.text = it.sub_title
                    mBinding.viewAll.text = it.lookall_title
                    // setAdapter runs on every bind, always before setDataBeanList hands over
                    // it.data.
                    mBinding.gridLayout.setAdapter()
                    mBinding.gridLayout.setDataBeanList(it.data)
                }
            }
        }

        companion object {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): ToolsItemViewHolder {
                val binding = SkDiscoverItemToolsGridBinding.inflate(layoutInflater, parent, false)
                return ToolsItemViewHolder(binding)
            }
        }
    }
}
