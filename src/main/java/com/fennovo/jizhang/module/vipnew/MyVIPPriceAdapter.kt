/*
 * A RecyclerView adapter that shows VipItem.PriceOption rows using a data-binding item layout.
 * Each holder keeps the option it last bound, and a click on an option that is not already
 * selected passes that option and its layout position to VipNewView.showGroup. bind fills the
 * name, price, description and sale badge from price.innovate when it is present. When it is null,
 * bind shows placeholder text instead. Stable IDs come from each option's index.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipItemPriceItemLayoutBinding

class MyVIPPriceAdapter(context: Context, private val listener: VipNewView?) : BaseRecycleViewAdapter<VipItem.PriceOption>(context) {

    init {
        setHasStableIds(true)
    }

    /**
     * The ID is the hash of index as a Long, so options with equal index values get the same ID.
     */
    override fun getItemId(position: Int): Long {
        return items[position].index.hashCode().toLong()
    }

    class PriceItemViewHolder(
        private  val binding: SkMyVipItemPriceItemLayoutBinding,
        val listener: VipNewView?
    ) : BaseRecycleViewHolder<VipItem.PriceOption>(binding.root) {

        /**
         * Null until the first bind; the click listener reads it when the click happens, so it
         * always acts on the current row.
         */
        private var item : VipItem.PriceOption? = null

        /**
         * Attached once per holder, not once per bind, so recycled holders reuse it.
         */
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    item?.run {
                        // A click on an already selected option does nothing, and a null listener
                        // also makes the click do nothing.
                        if (!isSelected()) {
                            listener?.showGroup(this@run, layoutPosition)
                        }
                    }
                }
            })
        }

        /**
         * Only the first two positions get a per-month placeholder label; any later position gets
         * an empty one.
         */
        private fun unitLabel(position: Int) = when(position) {
            0, 1 -> "折合￥--/月"
            else -> ""
        }

        override fun bind(item: VipItem.PriceOption?) {

            item?.run {
                this@PriceItemViewHolder.item = this
                binding.price = this.price

                // With no innovate data, the row shows "--" and the badge is INVISIBLE, so it
                // keeps its space in the layout.
                if (this.price.innovate == null) {
                    this@PriceItemViewHolder.binding.llPrice.isSelected = this.isSelected()
                    this@PriceItemViewHolder.binding.tvName.text = this.price.title
                    this@PriceItemViewHolder.binding.tvPrice.text = "--"
                    this@PriceItemViewHolder.binding.tvDesc.text = unitLabel(layoutPosition)
                    this@PriceItemViewHolder.binding.tvSale.visibility = View.INVISIBLE
                } else {
                    // The label lets the nested tvSale.run blocks read sale_txt through
                    // this@innovate, while this@run still refers to the option for isSelected.
                    this.price.innovate.run innovate@{
                        this@PriceItemViewHolder.binding.llPrice.isSelected = this@run.isSelected()
                        this@PriceItemViewHolder.binding.tvName.text = if (this.title.isNullOrEmpty()) "" else this.title
                        this@PriceItemViewHolder.binding.tvPrice.text = if (this.price.isNullOrEmpty()) "" else this.price
                        this@PriceItemViewHolder.binding.tvDesc.text = if (this.subtitle.isNullOrEmpty()) "" else this.subtitle
                        // When is_act is 1, the fixed badge text is shown whatever sale_txt holds.
                        // Otherwise the badge is visible only when sale_txt is not empty.
                        if (this.is_act == 1) {
                            this@PriceItemViewHolder.binding.tvSale.visibility = View.VISIBLE
                            this@PriceItemViewHolder.binding.tvSale.text = "限时超值"
                        } else {
                            if (this.sale_txt.isNullOrEmpty()) {
                                this@PriceItemViewHolder.binding.tvSale.run {
                                    visibility = View.INVISIBLE
                                    text = "限时超值"
                                }
                            } else {
                                this@PriceItemViewHolder.binding.tvSale.run {
                                    visibility = View.VISIBLE
                                    text = this@innovate.sale_txt
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflated with attachToParent false because RecyclerView adds the view itself; each holder
     * shares the adapter's listener.
     */
    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<VipItem.PriceOption> {
        return PriceItemViewHolder(
            SkMyVipItemPriceItemLayoutBinding.inflate(inflater, group, false),
            this.listener
        )
    }
}
