/*
 * Binds a list of red packets to RecyclerView rows, picking texts by each packet's source type and
 * colors, icons and button label by its status. The adapter keeps the list it is given, so
 * setItems, addItems and markOpened all replace or change that same list and then call
 * notifyDataSetChanged. markOpened sets the matching packet to status 2 through an RxJava chain.
 * Every bound row forwards taps, with its position and packet, to the single registered
 * OnItemClickListener.
 */
package com.fennovo.tradesdk.module.redpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.RedPacketBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TradeRedPacketrAdapter extends RecyclerView.Adapter<TradeRedPacketrAdapter.RedPacketViewHolder> {

    /**
     * Held by reference from the caller; when null the adapter shows no rows.
     */
    List<RedPacketBean> items;
    LayoutInflater inflater;
    private Context context;
    /**
     * Only one listener is held: a later setItemClickListener replaces the earlier one, and taps
     * are ignored while it is null.
     */
    private OnItemClickListener listener;
    public TradeRedPacketrAdapter(Context context, List<RedPacketBean> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,RedPacketBean bean);
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Sets the listed packet whose envelope id equals the given bean's to status 2 and refreshes;
     * does nothing when the list or bean is null.
     */
    public void markOpened(RedPacketBean bean){
        if(items==null || bean==null){
            return;
        }
        Observable.just(bean.getEnvelope_id())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(@NonNull String envelopeId) throws Exception {
                        // This runs on the main thread and changes the shared items in place; the
                        // refresh also runs on the main thread.
                        if(items!=null && items.size()>0){
                            for (RedPacketBean item :
                                    items) {
                                // Matches by envelope id rather than object identity, so a
                                // separate bean with the same id still marks the listed item; only
                                // the first match is changed.
                                if(item.getEnvelope_id().equals(envelopeId)){
                                    item.setStatus(2);
                                    break;
                                }
                            }
                        }
                        // The returned value only triggers the refresh step and is not read.
                        return 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        notifyDataSetChanged();
                    }
                });

    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * Appends to the held list, so items must be non-null here, unlike getItemCount, which treats
     * null as empty.
     */
    public void addItems(List<RedPacketBean> list){
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RedPacketViewHolder holder, int position) {
        final RedPacketBean bean = items.get(position);
        // Source types 1 and 2 share the draw-packet texts with a validity date; type 3 shows the
        // win time and an amount already credited; other types set none of these three texts.
        switch (bean.getSource_type()){
            case 1:
            case 2:
                holder.titleText.setText("抽奖红包");
                holder.dateText.setText("有效期至："+bean.getValid_time());
                holder.descText.setText("红包领取后，可提现");
                break;
            case 3:
                holder.titleText.setText("天天抽奖");
                holder.dateText.setText("中奖时间："+bean.getReceived_time());
                holder.descText.setText("现金红包"+ bean.getAmount() +"元，已到账");
                break;
        }
        holder.valueText.setText(bean.getAmount());
        // Status 1 is an unopened packet with a claim button and a hidden status badge. Status 2,
        // the value markOpened sets, shows the opened badge and a withdraw button. Status 3 greys
        // the texts and disables the button. Each branch restyles every view because holders are
        // recycled.
        if(bean.getStatus() == 1){
            holder.itemView.setBackgroundResource(R.drawable.bg_home_sale_sel);
            holder.statusImage.setVisibility(View.GONE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.trade_home_text_color));
            holder.buttonText.setTextColor(context.getResources().getColor(R.color.trade_home_height_color));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.trade_home_height_color));
            holder.buttonText.setText("领取");
            holder.buttonText.setEnabled(true);
            holder.iconImage.setImageResource(R.drawable.trade_ic_redpacket_open);
            holder.statusImage.setImageResource(R.drawable.trade_ic_redpacket_status_unopen);
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(position,bean);
                    }
                }
            });
        }else if(bean.getStatus() == 2){
            holder.itemView.setBackgroundResource(R.drawable.bg_home_sale_sel);
            holder.statusImage.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.trade_home_text_color));
            holder.buttonText.setTextColor(context.getResources().getColor(R.color.trade_home_height_color));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.trade_home_height_color));
            holder.buttonText.setText("去提现");
            holder.buttonText.setEnabled(true);
            holder.iconImage.setImageResource(R.drawable.trade_ic_redpacket_opened);
            holder.statusImage.setImageResource(R.drawable.trade_ic_redpacket_status_opened);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(position,bean);
                    }
                }
            });
        }else if(bean.getStatus() == 3){
            holder.itemView.setBackgroundResource(R.drawable.shape_rectangle_8_white);
            holder.statusImage.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.trade_drawcash_gray_text_color));
            holder.buttonText.setTextColor(context.getResources().getColor(R.color.trade_drawcash_gray_text_color));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.trade_drawcash_gray_text_color));
            holder.buttonText.setText("已失效");
            holder.buttonText.setEnabled(false);
            holder.iconImage.setImageResource(R.drawable.trade_ic_redpacket_fail);
            holder.statusImage.setImageResource(R.drawable.trade_ic_redpacket_status_fail);
        }
        // Set after the status branches for every row, status 3 included, this listener replaces
        // any set inside a branch; position is captured at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,bean);
                }
            }
        });
    }

    @Override
    public RedPacketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_redpacket, parent, false);
        return new RedPacketViewHolder(contentView);
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * layout again.
     */
    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        ImageView statusImage;
        TextView titleText;
        TextView dateText;
        TextView valueText;
        TextView buttonText;
        TextView descText;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.RedPacketdPicIv);
            statusImage = (ImageView) itemView.findViewById(R.id.RedPacketStatusIv);
            titleText = (TextView) itemView.findViewById(R.id.RedPacketTitleTv);
            dateText = (TextView) itemView.findViewById(R.id.RedPacketDateTv);
            valueText = (TextView) itemView.findViewById(R.id.RedPacketValueTv);
            buttonText = (TextView) itemView.findViewById(R.id.RedPacketBtnTv);
            descText = (TextView) itemView.findViewById(R.id.RebateGoodDescTv);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after the
     * next refresh.
     */
    public void setItems(List<RedPacketBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
