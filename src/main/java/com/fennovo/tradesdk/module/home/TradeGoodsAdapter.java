/*
 * A RecyclerView adapter that binds one TradeGoods per row into the item_home_good layout and
 * sizes each picture to a fixed share of the screen width. onBindViewHolder first computes the
 * price after coupon. It then takes one branch per displayMode to set the label, corner icon and
 * price texts, and last shows or hides the commission text. displayMode is set only in the
 * constructor, so every row of one adapter goes through the same branch. Row taps go to the single
 * OnItemClickListener with the bound position and item.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

public class TradeGoodsAdapter extends RecyclerView.Adapter<TradeGoodsAdapter.GoodsViewHolder> {
    LayoutInflater inflater;
    List<TradeGoods> goods;
    /**
     * Chooses the branch in onBindViewHolder; the values handled are 0, 1, 3, 5, 6 and 7, and any
     * other value sets no title, icon or label.
     */
    private int displayMode;
    /**
     * One value for every row, so all pictures share this height whatever their image size.
     */
    private int imageHeight;


    public TradeGoodsAdapter(Context context, List<TradeGoods> goods, int displayMode) {
        inflater = LayoutInflater.from(context);
        this.goods = goods;
        this.displayMode = displayMode;
        // The cast below truncates: a 1080 px wide screen gives 1080 × 0.46 = 496.8, so pictures
        // are 496 px tall.
        int screenWidth = DensityUtils.getScreenWidth();

        // 计算比例
        imageHeight = (int) (screenWidth * 0.46);
    }


    /**
     * Replaces the list reference outright; a null list makes getItemCount report zero.
     */
    public void setGoods(List<TradeGoods> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GoodsViewHolder(inflater.inflate(R.layout.item_home_good, parent, false));
    }



    @Override
    public int getItemCount() {
        if (goods == null) {
            return 0;
        } else {
            return goods.size();
        }
    }

    /**
     * Appends to the list currently held, which is the same list object given to the constructor
     * or setGoods, so the caller's list grows too; the held list must be non-null here.
     */
    public void addGoods(List<TradeGoods> goods) {
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    public TradeGoods getItem(int index) {
        return this.goods.get(index);
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, final int position) {

        final TradeGoods item = goods.get(position);
        holder.picture.setImageURI(item.getPict_url());
        holder.picture.getLayoutParams().height = imageHeight;
        // The final price must parse as a number; an empty or non-numeric string throws
        // NumberFormatException here.
        float sellPrice = Float.parseFloat(item.getZk_final_price());
        float quanPrice;
        // An empty coupon string counts as 0, which later selects the no-coupon layout.
        if (!item.getCoupon_amount().equals("")) {
            quanPrice = Float.parseFloat(item.getCoupon_amount());
        } else {
            quanPrice = 0;
        }

        holder.saleText.setText("已售" + item.getSold_amount());

        // Price after coupon, to two decimals: 39.9 with a 10 coupon shows 29.90. Modes 5 and 7
        // may overwrite this text below.
        holder.endPriceText.setText(String.format("%.2f", sellPrice - quanPrice));

        // Coupon rows show the coupon badge and the after-coupon price block, while rows without a
        // coupon show the spacer view instead. Both branches set every one of these views because
        // holders are recycled.
        if(quanPrice > 0) {
            holder.quanLayout.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.leftBottomGap.setVisibility(View.GONE);
            holder.youhuiText.setText(item.getCoupon_amount() + "元券");
            holder.priceTipText.setText("券后  ¥ ");
        }else {
            holder.quanLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.leftBottomGap.setVisibility(View.VISIBLE);
            holder.priceTipText.setText(" ¥ ");
        }
        // Hidden on every bind so a recycled holder never keeps a discount label; only mode 5 with
        // a discount shows it again.
        holder.zhekouText.setVisibility(View.GONE);
        // Modes 0 and 6 share one branch: user type 1 gets the icon, a padded title and the first
        // label, and other types get no icon and the second label.
        if(displayMode == 0 || displayMode == 6) {
            if (item.getUser_type() == 1) {
                holder.tmIcon.setVisibility(View.VISIBLE);
                holder.tmIcon.setImageResource(R.drawable.trade_ic_item_tianmao);
                holder.title.setText("        " + item.getTitle());
                holder.typeText.setText("天猫");
                holder.priceText.setText("¥" + item.getZk_final_price());
            }else {
                holder.tmIcon.setVisibility(View.GONE);
                holder.title.setText(item.getTitle());
                holder.typeText.setText("淘宝");
                holder.priceText.setText("¥" + item.getZk_final_price());
            }
        }else if(displayMode == 1) {
            if (item.getUser_type() == 1) {
                holder.tmIcon.setVisibility(View.VISIBLE);
                holder.tmIcon.setImageResource(R.drawable.trade_ic_item_ziying);
                holder.title.setText("        " + item.getTitle());
                holder.typeText.setText("京东");
                holder.priceText.setText("¥" + item.getZk_final_price());
            }else {
                holder.tmIcon.setVisibility(View.GONE);
                holder.title.setText(item.getTitle());
                holder.typeText.setText("京东");
                holder.priceText.setText("¥" + item.getZk_final_price());
            }
        }else if(displayMode == 3) {
            if (item.getUser_type() == 1) {
                holder.tmIcon.setVisibility(View.VISIBLE);
                holder.tmIcon.setImageResource(R.drawable.trade_ic_item_ziying);
                holder.title.setText("        " + item.getTitle());
                holder.typeText.setText("拼多多");
                holder.priceText.setText("¥" + item.getZk_final_price());
            }else {
                holder.tmIcon.setVisibility(View.GONE);
                holder.title.setText(item.getTitle());
                holder.typeText.setText("拼多多");
                holder.priceText.setText("¥" + item.getZk_final_price());
            }
        }else if(displayMode == 5) {
            if (item.getUser_type() == 1) {
                holder.tmIcon.setVisibility(View.VISIBLE);
                holder.tmIcon.setImageResource(R.drawable.ic_trade_ic_item_vop_zy);
                holder.title.setText("        " + item.getTitle());
            }else {
                holder.tmIcon.setVisibility(View.GONE);
                holder.title.setText(item.getTitle());
            }
            holder.saleText.setVisibility(View.GONE);
            // With a discount, the end price comes from getVop_price rather than the computed
            // after-coupon value, and the type label and price text show the original price.
            if(!item.getDiscount().isEmpty()){
                holder.leftBottomGap.setVisibility(View.GONE);
                holder.zhekouText.setVisibility(View.VISIBLE);
                holder.zhekouText.setText(item.getDiscount());
                holder.priceTipText.setText("折扣价  ¥ ");
                holder.endPriceText.setText(item.getVop_price());
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.typeText.setText("原价");
                holder.priceText.setText("¥" + item.getZk_final_price());
            } else {
                // Without a discount, the raw final price string replaces the formatted
                // after-coupon value, so no coupon is subtracted in this mode.
                holder.priceTipText.setText(" ¥ ");
                holder.endPriceText.setText(item.getZk_final_price());
            }
        }else if(displayMode == 7){
            if (item.getUser_type() == 1) {
                holder.tmIcon.setVisibility(View.VISIBLE);
                holder.tmIcon.setImageResource(R.drawable.trade_ic_item_ziying_sn);
                holder.title.setText("        " + item.getTitle());
            }else {
                holder.tmIcon.setVisibility(View.GONE);
                holder.title.setText(item.getTitle());
            }
            // Covers a coupon larger than the price: a final price of 5 with a 10 coupon would
            // show -5.00, so the raw final price is shown instead.
            if(sellPrice - quanPrice < 0){
                holder.priceTipText.setText("券后  ¥ ");
                holder.endPriceText.setText(item.getZk_final_price());
            }
            holder.saleText.setText("");
            holder.priceText.setText("¥" + item.getZk_final_price());
            holder.typeText.setText("苏宁");
        }

        // The position and item are captured at bind time, and the click callback reports those
        // captured values.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });

        String commisionPrice = item.getCommission_price();
        // Shown only for a non-null, non-empty commission string, and hidden otherwise so recycled
        // rows do not keep an old value.
        if(commisionPrice != null && !commisionPrice.equals("")) {
            holder.commissionPriceText.setVisibility(View.VISIBLE);
            holder.commissionPriceText.setText(commisionPrice);
        }else {
            holder.commissionPriceText.setVisibility(View.GONE);
        }
    }


    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        // Only one listener is kept; passing null stops click callbacks, because the row click
        // handler checks for null.
        this.itemClickListener = listener;

    }


    /**
     * 自定义的item点击监听
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param position item的位置
         * @param goods      item的数据
         */
        void onItemClick(int position, TradeGoods goods);
    }

    /**
     * item的点击监听
     */
    private OnItemClickListener itemClickListener;

    /**
     * Looks up every child view once when the row is created, so onBindViewHolder only sets
     * values.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout quanLayout;
        SimpleDraweeView picture;
        TextView title;
        TextView typeText;
        TextView priceText;
        TextView saleText;
        TextView endPriceText;
        TextView youhuiText;
        TextView priceTipText;
        RelativeLayout priceLayout;
        ImageView tmIcon;
        View leftBottomGap;
        TextView commissionPriceText;
        TextView zhekouText;

        public GoodsViewHolder(View view) {
            super(view);

            this.quanLayout = view.findViewById(R.id.tradeQuanLl);
            this.picture = view.findViewById(R.id.GoodPicIv);
            this.title = view.findViewById(R.id.GoodTitleTv);
            this.typeText = view.findViewById(R.id.GoodTypeTv);
            priceText = view.findViewById(R.id.GoodPriceTv);
            this.saleText = view.findViewById(R.id.GoodSaleTv);
            this.endPriceText = view.findViewById(R.id.GoodEndPriceTv);
            this.youhuiText = view.findViewById(R.id.GoodYouhuiTv);
            this.priceTipText = view.findViewById(R.id.GoodPriceTipTv);
            this.priceLayout = view.findViewById(R.id.GoodPriceRl);
            this.tmIcon = view.findViewById(R.id.GoodItemTmIv);
            this.leftBottomGap = view.findViewById(R.id.TradeGoodLeftBottomGapView);
            this.commissionPriceText = view.findViewById(R.id.TradeGoodCommissionPriceTv);
            this.zhekouText = view.findViewById(R.id.TradeZhekouTv);
        }
    }
}
