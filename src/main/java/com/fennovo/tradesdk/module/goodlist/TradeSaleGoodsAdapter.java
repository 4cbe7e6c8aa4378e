/*
 * Binds goods to list rows and reports row clicks to one optional listener. Each row shows a
 * picture, title, shop type, coupon, final price, rebate and rebate percentage. The adapter keeps
 * the list it is given rather than a copy, so appendGoods grows the caller's list and redraws
 * every row. Each bind parses the price and coupon strings and derives the final price and
 * percentage from them. A failure anywhere in that bind clears the row instead.
 */
package com.fennovo.tradesdk.module.goodlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;
import java.util.Locale;

public class TradeSaleGoodsAdapter extends RecyclerView.Adapter<TradeSaleGoodsAdapter.GoodsViewHolder> {

    LayoutInflater inflater;
    /**
     * May be null, which gives zero rows, but appendGoods then needs a non-null list.
     */
    List<TradeGoods> goods;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, TradeGoods goods);
    }

    /**
     * The third argument is not read.
     */
    public TradeSaleGoodsAdapter(Context context, List<TradeGoods> data, int nothing) {
        super();
        inflater = LayoutInflater.from(context);
        this.goods = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (null == goods) ? 0 : goods.size();
    }

    public void appendGoods(List<TradeGoods> extGoods) {
        // notifyDataSetChanged rebinds all rows, not only the appended range.
        goods.addAll(extGoods);
        notifyDataSetChanged();
    }

    public TradeGoods getItem(int position) {
        return goods.get(position);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        // Any exception, such as a null or non-numeric price field, ends binding of this row at
        // that point. The row's texts and click target are then cleared.
        try {
            final TradeGoods good = goods.get(position);
            holder.picView.setImageURI(good.getPict_url());
            float price = Float.parseFloat(good.getZk_final_price());
            float coupon = 0;
            // An empty coupon string means no coupon, so coupon stays 0.
            if(!good.getCoupon_amount().equals("")) {
                coupon = Float.parseFloat(good.getCoupon_amount());
            }
            float rebate = good.getCommission_price_num();
            // For example, price "100.00", coupon "20" and rebate 8 give a realPrice of 80 and a
            // final price of "72.00". The rate is 8 / 80 = 0.10, shown as "10%".
            float realPrice = price - coupon;
            holder.priceText.setText(good.getZk_final_price() + "");
            // The final price is realPrice less the rebate, formatted with the device's default
            // locale.
            holder.endPriceText.setText(String.format("%.2f", realPrice - rebate));
            // The rate is rounded to two decimals with Locale.US, so the string always uses a dot
            // and parses back. For example, 0.1234 becomes "0.12" and then shows as "12%".
            float rebateRate = Float.parseFloat(String.format(Locale.US, "%.2f", rebate / realPrice));
            holder.saleValueText.setText(String.format("%.0f", rebateRate * 100) + "%");
            holder.typeText.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.VISIBLE);

            if (coupon > 0) {
                holder.couponText.setVisibility(View.VISIBLE);
                holder.couponText.setText(good.getCoupon_amount() + "元券");
            } else {
                holder.couponText.setVisibility(View.GONE);
            }
            holder.priceTipText.setText("到手价  ¥ ");
            holder.tmIcon.setVisibility(View.GONE);

            holder.titleText.setText(good.getTitle());
            if (good.getUser_type() == 1) {
                holder.typeText.setText("天猫");
            } else {
                holder.typeText.setText("淘宝");
            }
            String rebateMoney = good.getCommission_price();
            // An empty commission string hides the rebate label.
            if (rebateMoney.equals("")) {
                holder.rebateText.setVisibility(View.GONE);
            } else {
                holder.rebateText.setVisibility(View.VISIBLE);
                holder.rebateText.setText(rebateMoney);
            }

            // The listener gets the position and the item captured at this bind.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(position, good);
                    }
                }
            });

        } catch (Exception ex) {
            // A recycled holder would otherwise keep the click listener from its previous bind.
            holder.itemView.setOnClickListener(null);
            holder.titleText.setText("");
            holder.priceText.setText("");
            holder.endPriceText.setText("");
            holder.saleValueText.setText("");
            holder.typeText.setText("");
            holder.couponText.setVisibility(View.GONE);
            holder.rebateText.setVisibility(View.GONE);
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sale_good, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        TextView rebateText;
        TextView typeText;
        ImageView tmIcon;
        TextView couponText;
        TextView priceTipText;
        TextView endPriceText;
        TextView priceText;
        TextView titleText;
        SimpleDraweeView picView;
        RelativeLayout priceLayout;
        TextView saleValueText;

        public GoodsViewHolder(View view) {
            super(view);
            picView = (SimpleDraweeView) view.findViewById(R.id.GoodPicIv);
            titleText = (TextView) view.findViewById(R.id.GoodTitleTv);
            priceText = (TextView) view.findViewById(R.id.GoodPriceTv);
            endPriceText = (TextView) view.findViewById(R.id.GoodEndPriceTv);
            couponText = (TextView) view.findViewById(R.id.GoodYouhuiTv);
            priceTipText = (TextView) view.findViewById(R.id.GoodPriceTipTv);
            priceLayout = (RelativeLayout) view.findViewById(R.id.GoodPriceRl);
            typeText = (TextView) view.findViewById(R.id.GoodTypeTv);
            tmIcon = (ImageView) view.findViewById(R.id.GoodItemTmIv);
            rebateText = (TextView) view.findViewById(R.id.GoodRebateMoneyTv);
            saleValueText = (TextView) view.findViewById(R.id.TradeSaleValueTv);
        }
    }
}
