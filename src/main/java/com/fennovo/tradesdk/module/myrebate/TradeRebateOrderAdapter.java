/*
 * Binds a list of CashDetailsBean rows into item_rebate_order views. Each row shows the channel,
 * the time, the total amount followed by 元, and a status label whose text and colour come from a
 * status code. A click on a row passes the bound position and item to an optional listener.
 * addData appends to the held list and setData swaps it for another list; both trigger a full
 * rebind.
 */
package com.fennovo.tradesdk.module.myrebate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.tradesdk.bean.CashDetailsBean;

import java.util.List;

public class TradeRebateOrderAdapter extends RecyclerView.Adapter<TradeRebateOrderAdapter.RebateOrderViewHolder> {

    LayoutInflater inflater;
    /**
     * Held by reference, not copied, so addData also grows the caller's list. addData needs this
     * to be non-null, while getItemCount tolerates null.
     */
    List<CashDetailsBean> data;
    /**
     * Optional; while null, row clicks do nothing.
     */
    private OnItemClickListener clickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, CashDetailsBean item);
    }

    public TradeRebateOrderAdapter(Context context, List<CashDetailsBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public RebateOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(com.fennovo.tradesdk.R.layout.item_rebate_order, parent, false);
        return new RebateOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RebateOrderViewHolder holder, int position) {
        CashDetailsBean item = data.get(position);
        holder.titleTv.setText(item.getWithdraw_channel());
        holder.timeTv.setText(item.getWithdraw_time());
        // String concatenation appends 元 to whatever getTotal_amount returns.
        holder.moneyTv.setText(item.getTotal_amount() + "元");

        // Status 0 shows 成功 (success) in the green colour, 1 shows 失败 (failure) and 2 shows 异常
        // (abnormal), both in trade_home_height_color. Any other code sets neither text nor
        // colour.
        switch (item.getStatus()) {
            case 0:
                holder.statusTv.setText("成功");
                holder.statusTv.setTextColor(context.getResources().getColor(com.fennovo.tradesdk.R.color.trade_green_text_color));
                break;
            case 1:
                holder.statusTv.setText("失败");
                holder.statusTv.setTextColor(context.getResources().getColor(com.fennovo.tradesdk.R.color.trade_home_height_color));
                break;
            case 2:
                holder.statusTv.setText("异常");
                holder.statusTv.setTextColor(context.getResources().getColor(com.fennovo.tradesdk.R.color.trade_home_height_color));
                break;
            default:
                break;
        }
        holder.itemView.setTag(position);
        // A fresh listener on each bind captures this position and item. Because addData and
        // setData both call notifyDataSetChanged, every row is rebound and the captured values
        // track the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(position, item);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void addData(List<CashDetailsBean> list) {
        data.addAll(list);
        // A whole-list refresh rather than a range insert, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setData(List<CashDetailsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four TextViews once per inflated row so that binding only sets their content.
     */
    class RebateOrderViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView timeTv;
        TextView moneyTv;
        TextView statusTv;

        public RebateOrderViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(com.fennovo.tradesdk.R.id.RebateGoodTitleTv);
            timeTv = view.findViewById(com.fennovo.tradesdk.R.id.RebateGoodTimeTv);
            moneyTv = view.findViewById(com.fennovo.tradesdk.R.id.RebateGoodMoneyTv);
            statusTv = view.findViewById(com.fennovo.tradesdk.R.id.RebateGoodStatusTv);
        }
    }
}
