package com.fennovo.jizhang.module.reward.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem
import com.fennovo.jizhang.module.reward.bean.ProductDetailItem
import com.fennovo.jizhang.module.reward.bean.RewardDetailItem
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.module.reward.bean.RewardLotteryItem
import com.fennovo.jizhang.module.reward.bean.TradeRecordItem

object LotteryListBindingAdapter {

    /**
     * Hands the lucky-code detail rows to the list's adapter (LuckyCodeDetailAdapter, attached by
     * the fragment). Null, from no model or no items, empties the list.
     */
    @BindingAdapter("lotteryItems")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<LuckyCodeDetailItem>?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? BaseRecycleViewAdapter<LuckyCodeDetailItem> ?: return
        adapter.setItems(items ?: emptyList())
    }

    /**
     * Rows of the lucky-code page (sk_reward_lucky_code_fragment), top item first, shown by the
     * LuckyCodePageAdapter that LuckyCodePageFragment sets.
     */
    @BindingAdapter("luckyCodePageItems")
    @JvmStatic
    fun bindLuckyCodePageItems(recyclerView: RecyclerView, items: List<LuckyCodePageItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<LuckyCodePageItem>)?.setItems(items)
    }

    /**
     * Rows of the reward home list (sk_activity_reward); the RecyclerView holds the RewardAdapter
     * that RewardActivity sets. Null, from no model, shows no rows.
     */
    @BindingAdapter("lotteryItems")
    @JvmStatic
    fun bindLotteryItems(recyclerView: RecyclerView, items: List<RewardItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<RewardItem>)?.setItems(items)
    }

    /**
     * The horizontal prize list of one lottery group row (sk_reward_item_lottery_group), shown by
     * the RewardLotteryAdapter that GroupLotteryViewHolder attaches.
     */
    @BindingAdapter("lotteryList")
    @JvmStatic
    fun setLotteryList(recyclerView: RecyclerView, items: List<RewardLotteryItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<RewardLotteryItem>)?.setItems(items)
    }

    /**
     * Rows of the reward detail screen (sk_activity_reward_detail), shown by the
     * RewardDetailAdapter that RewardDetailActivity sets.
     */
    @BindingAdapter("rewardDetailItems")
    @JvmStatic
    fun bindRewardDetailItems(recyclerView: RecyclerView, items: List<RewardDetailItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<RewardDetailItem>)?.setItems(items)
    }

    /**
     * Rows of the product detail screen (sk_activity_product_detail), shown by the
     * RewardTradeProductDetailAdapter that ProductDetailActivity sets.
     */
    @BindingAdapter("productItems")
    @JvmStatic
    fun bindProductItems(recyclerView: RecyclerView, items: List<ProductDetailItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<ProductDetailItem>)?.setItems(items)
    }

    /**
     * Rows of the exchange records (sk_fragment_trade_records), shown by the TradeRecordsAdapter that
     * TradeRecordsFragment sets.
     */
    @BindingAdapter("tradeRecordItems")
    @JvmStatic
    fun bindTradeRecordItems(recyclerView: RecyclerView, items: List<TradeRecordItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<TradeRecordItem>)?.setItems(items)
    }
}
