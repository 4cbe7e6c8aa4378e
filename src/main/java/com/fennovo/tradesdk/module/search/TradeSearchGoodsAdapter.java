/*
 * Binds a list of TradeGoods into rows inflated from item_search_good. The source type fixed at
 * construction decides which badge, labels and price text each row shows. The owner replaces the
 * data with setGoods, appends with addGoods or empties it with clearGoods, and each of these is
 * followed by a full notifyDataSetChanged. onBindViewHolder computes the price after the coupon,
 * toggles the coupon, price and type views, and wires a click that hands the row's position and
 * goods to the registered ItemClickListener. GoodsViewHolder looks up the row's child views once,
 * so binding only sets text, images and visibility.
 */
package com.fennovo.tradesdk.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

public class TradeSearchGoodsAdapter extends RecyclerView.Adapter<TradeSearchGoodsAdapter.GoodsViewHolder>{

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater;
    /**
     * Holds the caller's list by reference. The list given to the constructor or to setGoods is
     * later changed in place by addGoods and clearGoods, so it must be mutable.
     */
    List<TradeGoods> goodsList;
    /**
     * Compared against 0, 1, 3, 5 and 7 in onBindViewHolder. Any other value skips the per-source
     * branch, so the title, badge and type text are not set for that row.
     */
    private int sourceType = 0;
    public interface ItemClickListener {
        void onItemClick(int position, TradeGoods tradeGoods);
    }
    /**
     * Null until setItemClickListener is called, and row taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public TradeSearchGoodsAdapter(Context context, List<TradeGoods> goods, int sourceType) {
        this.inflater =  LayoutInflater.from(context);
        this.goodsList = goods;
        this.sourceType = sourceType;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params from the row layout are applied.
        return new GoodsViewHolder(inflater.inflate(R.layout.item_search_good, parent, false));
    }

    public void setGoods(List<TradeGoods> goods) {
        this.goodsList = goods;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    public void addGoods(List<TradeGoods> goods) {
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public void clearGoods() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    public TradeGoods getGoods(int position) {
        return goodsList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // Holders are recycled, so every view that any branch below changes must be set again on
        // each bind. Otherwise a row keeps state from the goods it showed before.
        TradeGoods goods = goodsList.get(position);
        holder.picView.setImageURI(goods.getPict_url());
        float couponAmount = 0;
        // Float.parseFloat throws NumberFormatException on an empty or non-numeric final price, so
        // that field must hold a number. An empty coupon amount is treated as 0 instead.
        float finalPrice = Float.parseFloat(goods.getZk_final_price());//原价
        if (!goods.getCoupon_amount().equals("")) {
            couponAmount = Float.parseFloat(goods.getCoupon_amount());//优惠券金额
        }

        holder.priceView.setText(goods.getZk_final_price() + "");
        holder.saleView.setText("已售" + goods.getSold_amount());
        holder.shopNameView.setText(goods.getShop_title() + "");
        // The end price is the final price minus the coupon, formatted with two decimals in the
        // default locale. For example, final price "29.9" with coupon "10" gives "19.90", and with
        // no coupon "15" becomes "15.00".
        holder.endPriceView.setText(String.format("%.2f", finalPrice - couponAmount));
        // Only a coupon above zero shows the coupon badge, the original price row and the type
        // label. A zero or empty coupon hides all three and uses the plain price prefix.
        if (couponAmount > 0) {
            holder.tradeQuanLayout.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.typeView.setVisibility(View.VISIBLE);
            holder.youhuiView.setText(goods.getCoupon_amount() + "元券");
            holder.priceTipView.setText("券后  ¥ ");
        } else {//无优惠券
            holder.tradeQuanLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.typeView.setVisibility(View.GONE);
            holder.priceTipView.setText(" ¥ ");
        }
        // Hidden on every bind and shown again only by the source type 5 branch when a discount is
        // present.
        holder.zhekouView.setVisibility(View.GONE);

        // Within a source, user type 1 shows the icon and prefixes the title with eight spaces.
        // Other user types hide the icon and show the bare title.
        if (sourceType == 0) {//淘宝
            if (goods.getUser_type() == 1) {
                //天猫
                holder.tmIconView.setVisibility(View.VISIBLE);
                holder.tmIconView.setImageResource(R.drawable.trade_ic_item_tianmao);
                holder.titleView.setText("        " + goods.getTitle());
                holder.typeView.setText("天猫");
            } else {
                holder.tmIconView.setVisibility(View.GONE);
                holder.titleView.setText(goods.getTitle());

                holder.typeView.setText("淘宝");
            }
        } else if (sourceType == 1) {
            //京东
            if (goods.getUser_type() == 1) {
                holder.tmIconView.setVisibility(View.VISIBLE);
                holder.tmIconView.setImageResource(R.drawable.trade_ic_item_ziying);
                holder.titleView.setText("        " + goods.getTitle());
                holder.typeView.setText("京东");
            } else {
                holder.tmIconView.setVisibility(View.GONE);
                holder.titleView.setText(goods.getTitle());
                holder.typeView.setText("京东");
            }
        } else if (sourceType == 3) {
            //拼多多
            holder.tmIconView.setVisibility(View.GONE);
            holder.titleView.setText(goods.getTitle());
            holder.typeView.setText("拼多多");
        } else if (sourceType == 5) {
            //唯品会
            if (goods.getUser_type() == 1) {
                holder.tmIconView.setVisibility(View.VISIBLE);
                holder.tmIconView.setImageResource(R.drawable.ic_trade_ic_item_vop_zy);
                holder.titleView.setText("        " + goods.getTitle());
            } else {
                holder.tmIconView.setVisibility(View.GONE);
                holder.titleView.setText(goods.getTitle());
            }
            // Source type 5 rows never show the sales count, and this branch overrides the price
            // views set by the coupon branch above.
            holder.saleView.setVisibility(View.GONE);
            //有折扣信息
            if (!goods.getDiscount().isEmpty()) {
                holder.zhekouView.setVisibility(View.VISIBLE);
                holder.zhekouView.setText(goods.getDiscount());
                holder.priceTipView.setText("折扣价  ¥ ");
                holder.endPriceView.setText(goods.getVop_price());

                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.priceView.setText(goods.getZk_final_price() + "");
            } else {
                holder.priceTipView.setText(" ¥ ");
                holder.endPriceView.setText(goods.getZk_final_price());

            }
            // The type label is forced visible here, whatever the coupon branch decided.
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText("原价");
        } else if (sourceType == 7) {
            //苏宁
            if (goods.getUser_type() == 1) {
                holder.tmIconView.setVisibility(View.VISIBLE);
                holder.tmIconView.setImageResource(R.drawable.trade_ic_item_ziying_sn);
                holder.titleView.setText("        " + goods.getTitle());
            } else {
                holder.tmIconView.setVisibility(View.GONE);
                holder.titleView.setText(goods.getTitle());
            }
            // Prevents a negative end price from being shown. For example, final price 5 with
            // coupon 8 would print "-3.00", so the raw final price text "5" is shown instead.
            if ((finalPrice - couponAmount) < 0) {
                holder.priceTipView.setText("券后  ¥ ");
                holder.endPriceView.setText(goods.getZk_final_price());
            }
            // For source type 7 the sales text is emptied rather than hidden.
            holder.saleView.setText("");
            holder.typeView.setText("苏宁");
        }

        String rebateTxt = goods.getCommission_price();
        // An empty commission string hides the rebate view; any other text is shown as it is.
        if (rebateTxt.equals("")) {
            holder.rebateView.setVisibility(View.GONE);
        } else {
            holder.rebateView.setVisibility(View.VISIBLE);
            holder.rebateView.setText(rebateTxt);
        }
        // The position and goods are captured at bind time, and they reach the listener only if
        // one is set when the row is tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, goods);
                }
            }
        });
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated so that
     * onBindViewHolder can reuse them across rebinds.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout tradeQuanLayout;
        SimpleDraweeView picView;
        TextView titleView;
        TextView priceView;
        TextView saleView;
        TextView endPriceView;
        TextView youhuiView;
        TextView shopNameView;
        TextView priceTipView;
        RelativeLayout priceLayout;
        TextView typeView;
        ImageView tmIconView;
        TextView rebateView;
        TextView zhekouView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tradeQuanLayout = itemView.findViewById(R.id.tradeQuanLl);
            this.picView = itemView.findViewById(R.id.GoodPicIv);
            this.titleView = itemView.findViewById(R.id.GoodTitleTv);
            this.priceView = itemView.findViewById(R.id.GoodPriceTv);
            this.saleView = itemView.findViewById(R.id.GoodSaleTv);
            this.endPriceView = itemView.findViewById(R.id.GoodEndPriceTv);
            this.youhuiView = itemView.findViewById(R.id.GoodYouhuiTv);
            this.shopNameView = itemView.findViewById(R.id.GoodShopNameTv);
            this.priceTipView = itemView.findViewById(R.id.GoodPriceTipTv);
            this.priceLayout = itemView.findViewById(R.id.GoodPriceRl);
            this.typeView = itemView.findViewById(R.id.GoodTypeTv);
            this.tmIconView = itemView.findViewById(R.id.GoodItemTmIv);
            this.rebateView = itemView.findViewById(R.id.GoodRebateMoneyTv);
            this.zhekouView = itemView.findViewById(R.id.TradeZhekouTv);
        }
    }
}
