/*
 * Binds a list of UserOrderListBean rows to item_rebate_good views for the rebate order tabs. The
 * fragment creates one adapter per tab. It replaces the list with setOrders for a first page and
 * appends with addOrders for later pages. Row taps come back through OnItemClickListener.
 */
package com.fennovo.tradesdk.module.myrebate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.UserOrderListBean;

import java.util.List;

public class TradeRebateGoodAdapter extends RecyclerView.Adapter<TradeRebateGoodAdapter.GoodViewHolder> {

    LayoutInflater inflater;
    /**
     * Held by reference: setOrders swaps in the caller's list, and addOrders later appends into
     * that same list object.
     */
    List<UserOrderListBean> orders;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, UserOrderListBean orderInfo);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener=listener;
    }

    public TradeRebateGoodAdapter(Context context, List<UserOrderListBean> orders) {
        inflater = LayoutInflater.from(context);
        this.orders=orders;
    }

    /**
     * Takes the given list without copying it, so the caller's list becomes the adapter's backing
     * store.
     */
    public void setOrders(List<UserOrderListBean> orders){
        this.orders=orders;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null current list. A full notifyDataSetChanged rebinds every row, not only the
     * new ones.
     */
    public void addOrders(List<UserOrderListBean> orders){
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    class GoodViewHolder extends RecyclerView.ViewHolder {

        public GoodViewHolder(View itemView) {
            super(itemView);
            picIv=(SimpleDraweeView)itemView.findViewById(R.id.RebateGoodPicIv);
            dateTv=(TextView)itemView.findViewById(R.id.RebateGoodDateTv);
            titleTv=(TextView)itemView.findViewById(R.id.RebateGoodTitleTv);
            descTv=(TextView)itemView.findViewById(R.id.RebateGoodDescTv);
            moneyTv=(TextView)itemView.findViewById(R.id.RebateGoodMoneyTv);
            statusTv=(TextView)itemView.findViewById(R.id.RebateGoodStatusTv);
            platformIv=(ImageView) itemView.findViewById(R.id.RebateGoodPlatformIv);
        }

        SimpleDraweeView picIv;
        TextView dateTv;
        TextView titleTv;
        TextView descTv;
        TextView moneyTv;
        TextView statusTv;
        ImageView platformIv;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(orders == null){
            return 0;
        }
        return orders.size();
    }

    @Override
    public void onBindViewHolder(GoodViewHolder holder, int position) {
        UserOrderListBean order = orders.get(position);
        holder.picIv.setImageURI(order.getOrder_img());
        holder.titleTv.setText(order.getIs_return_cash());
        holder.descTv.setText(order.getOrder_desc());
        holder.dateTv.setText("下单时间："+order.getOrder_time());
        holder.moneyTv.setText(order.getPrice_desc());
        // Only the two settlement states, pending and settled, get arrival labels; any other
        // status shows an empty string.
        String statusStr="";
        if("待结算".equals(order.getOrder_status())){
            statusStr="即将到账";
        }

        if("已结算".equals(order.getOrder_status())){
            statusStr="已到账";
        }
        holder.statusTv.setText(statusStr);

        int platformId=order.getOrder_platform();

        // Made visible again before the icon is chosen, because a recycled row may have been
        // hidden by the else branch. Codes 2 and 11 share one icon, and unknown codes hide the
        // icon.
        holder.platformIv.setVisibility(View.VISIBLE);
        if(platformId==0) {
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_tb);
        }else if(platformId==11){
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_elm);
        }else if(platformId==2){
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_elm);
        }else if(platformId==1){
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_jd);
        }else if(platformId==3) {
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_pdd);
        }else if(platformId==4) {
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_mt);
        }else if(platformId==5){
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_vop);
        }else if(platformId==7){
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_sn);
        }else if(platformId==12){
            holder.platformIv.setImageResource(R.drawable.trade_ic_item_dd);
        }else {
            holder.platformIv.setVisibility(View.GONE);
        }
        // The click listener captures the position and order at bind time, so a tap reports the
        // row as it was last bound.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position,order);
                }
            }
        });
    }

    @Override
    public GoodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GoodViewHolder(inflater.inflate(R.layout.item_rebate_good, viewGroup, false));
    }

}
