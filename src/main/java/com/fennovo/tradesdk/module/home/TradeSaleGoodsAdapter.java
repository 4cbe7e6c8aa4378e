/*
 * Binds a list of TradeGoods to RecyclerView cells inflated from item_home_sale_good. Each cell
 * shows a square image, the title and a computed final price, and passes a tap on to an optional
 * listener along with the position and the item. The list is held by reference, and setGoods swaps
 * it and triggers a full rebind.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.utils.TextFormatUtils;

import java.text.NumberFormat;
import java.util.List;

public class TradeSaleGoodsAdapter extends RecyclerView.Adapter<TradeSaleGoodsAdapter.GoodsViewHolder> {

    LayoutInflater inflater;
    List<TradeGoods> goods;
    NumberFormat priceFormat;

    private OnItemClickListener onItemClickListener;

    private int itemImageSize;

    public TradeSaleGoodsAdapter(Context context, List<TradeGoods> goods) {
        this.inflater = LayoutInflater.from(context);
        this.goods = goods;
        this.priceFormat = NumberFormat.getPercentInstance();

        // The image side is 28% of the screen width and is fixed at construction; a 1080 px screen
        // gives (int) 302.4 = 302 px for both width and height.
        this.itemImageSize = (int) (DensityUtils.getScreenWidth() * 0.28);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (goods == null) {
            return 0;
        }
        return goods.size();
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, final int position) {
        final TradeGoods good = goods.get(position);
        // 图片
        holder.picView.setImageURI(good.getPict_url());
        // Width and height are set on every bind, so recycled holders keep the square size.
        holder.picView.getLayoutParams().width = itemImageSize;
        holder.picView.getLayoutParams().height = itemImageSize;

        // 商品最终价格
        float price = Float.parseFloat(good.getZk_final_price());
        // 优惠券面额
        float coupon_num = !good.getCoupon_amount().equals("") ? Float.parseFloat(good.getCoupon_amount()) : 0;
        // 佣金金额
        float rate_num = good.getCommission_price_num();

        // 商品标题
        holder.commissionPriceView.setText(good.getTitle());

        // 商品券后价（商品最终价格减优惠券减佣金）
        String end_price = String.format("%.2f", price - coupon_num - rate_num);
        // The final price is the price minus the coupon minus the commission, formatted to two
        // decimals; 39.9 − 10 − 2.5 gives "27.40" before the trimming call, an empty coupon counts
        // as 0, and a non-numeric price or coupon makes parseFloat throw during the bind.
        holder.endPriceView.setText("" + TextFormatUtils.trimTrailingZeros(end_price));

        holder.itemView.setTag(position);
        // The click captures the position and item from bind time, while the listener field is
        // read at click time, so a listener set after binding still gets taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, good);
                }
            }
        });
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_home_sale_good, parent, false));
    }

    /**
     * Replaces the reference without copying it, and notifyDataSetChanged rebinds every visible
     * cell.
     */
    public void setGoods(List<TradeGoods> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TradeGoods good);
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picView;
        TextView commissionPriceView;
        TextView endPriceView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.GoodPicIv);
            commissionPriceView = (TextView) itemView.findViewById(R.id.TradeGoodCommissionPriceTv);
            endPriceView = (TextView) itemView.findViewById(R.id.GoodEndPriceTv);
        }
    }
}
