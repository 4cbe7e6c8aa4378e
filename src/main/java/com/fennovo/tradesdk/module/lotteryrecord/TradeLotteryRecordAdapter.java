/*
 * Binds LotteryRecordBean items into item_lottery_record rows. For each row it picks the badge
 * image, the description and the action label from the item's status, and forwards taps on the
 * action text to an OnItemClickListener. The adapter holds the list by reference. setData swaps in
 * a new list and addData appends to the current one, and both redraw every row through
 * notifyDataSetChanged.
 */
package com.fennovo.tradesdk.module.lotteryrecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.LotteryRecordBean;
import com.fennovo.jizhang.utils.DateUtils2;

import java.util.List;

public class TradeLotteryRecordAdapter extends RecyclerView.Adapter<TradeLotteryRecordAdapter.LotteryRecordViewHolder> {
    LayoutInflater inflater;
    /**
     * getItemCount treats null as empty, but addData and onBindViewHolder both dereference this
     * list directly.
     */
    List<LotteryRecordBean> items;
    private OnItemClickListener listener;

    public TradeLotteryRecordAdapter(Context context, List<LotteryRecordBean> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Appends into whatever list object setData or the constructor last stored, so the caller's
     * list grows as well.
     */
    public void addData(List<LotteryRecordBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryRecordViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LotteryRecordBean item = items.get(position);
        holder.picImage.setImageURI(item.getImage());
        holder.titleText.setText(item.getName());
        // For period_id 12 this reads "期数：第12期（" followed by the normalized period date and "）".
        holder.dateText.setText("期数：第" + item.getPeriod_id() + "期（" + app.text.DateUtils2.normalizeDate(item.getPeriod_date())
                + "）");
        // The default label is set on every bind because holders are recycled; only status 2 with
        // item_type 2 replaces it.
        holder.actionText.setText("查看抽奖码");

        String releaseTime = "";
        // getRelease_time must be non-null. An empty value leaves releaseTime as "", so the
        // description then ends right after "开奖时间：".
        if (!item.getRelease_time().isEmpty()) {
            releaseTime = DateUtils2.formatDateTime(item.getRelease_time());
        }
        int status = item.getStatus();

        // Status 1 and status 3 show the formatted release time under different badges, while
        // status 2 shows the server-supplied text instead.
        if (status == 1) {
            holder.tipImage.setImageResource(R.drawable.trade_lottery_tip1);
            holder.descText.setText("开奖时间：" + releaseTime);
        } else if (status == 2) {
            holder.tipImage.setImageResource(R.drawable.trade_lottery_tip2);
            holder.descText.setText(item.getText());
            if (item.getItem_type() == 2) {
                holder.actionText.setText("去看看");
            }
        } else if (status == 3) {
            holder.tipImage.setImageResource(R.drawable.trade_lottery_tip3);
            holder.descText.setText("开奖时间：" + releaseTime);
        }

        // The listener is read when the tap happens, so one set after binding still gets clicks.
        // The position and item are the ones captured at bind time.
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
    }

    @NonNull
    @Override
    public LotteryRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lottery_record, parent, false);
        return new LotteryRecordViewHolder(view);
    }

    /**
     * Stores the given list itself, so a later addData appends into tmp.
     */
    public void setData(List<LotteryRecordBean> tmp) {
        items = tmp;
        notifyDataSetChanged();
    }

    /**
     * Looks up the six row views once per inflated row, so binding does not repeat findViewById.
     */
    class LotteryRecordViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView picImage;
        ImageView tipImage;
        TextView titleText, descText, dateText;
        TextView actionText;

        public LotteryRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.LotteryRecordPicIv);
            tipImage = itemView.findViewById(R.id.LotteryRecordTipIv);
            titleText = itemView.findViewById(R.id.LotteryRecordTitleTv);
            descText = itemView.findViewById(R.id.LotteryRecordDescTv);
            dateText = itemView.findViewById(R.id.LotteryRecordDateTv);
            actionText = itemView.findViewById(R.id.LotteryRecordBtnTv);
        }
    }

    /**
     * Receives the bound position and the bean of the row whose action text was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, LotteryRecordBean bean);
    }
}
