/*
 * Binds DataBean entries to credit-card rows. Each row shows an image from img_url, t1, t2, and t3
 * with its digits highlighted by SpanUtils.highlightDigits. Taps go through the base-class
 * listener attached in the view holder's constructor.
 */
package com.fennovo.jizhang.module.find.subview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.utils.SpanUtils;

import java.util.List;

public class CreditCardListAdapter extends BaseDiscoverAdapter<CreditCardListAdapter.LoansListViewHolder> {

    public CreditCardListAdapter(Context context, List<DiscoverG.DataBean> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(LoansListViewHolder holder, int position) {
        DiscoverG.DataBean dataBean = data.get(position);
        holder.simpleDraweeView.setImageURI(dataBean.img_url);
        holder.t1.setText(dataBean.t1);
        holder.t2.setText(dataBean.t2);
        holder.t3.setText(SpanUtils.highlightDigits(dataBean.t3));

        // Only the last row hides its bottom divider. The else branch is needed because a recycled
        // holder may last have shown the last row. With 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == data.size() - 1) {
            holder.itemLine.setVisibility(View.GONE);
        } else {
            holder.itemLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public LoansListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it to the parent here.
        return new LoansListViewHolder(mInflater.inflate(R.layout.discover_credit_card_item, parent, false));
    }


    class LoansListViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView simpleDraweeView;
        TextView t1, t2, t3;
        View itemLine;

        public LoansListViewHolder(View itemView) {
            super(itemView);
            // Attached once per holder; the base listener finds the row's position when the tap
            // happens.
            itemView.setOnClickListener(getOnClickListener(this));
            simpleDraweeView = itemView.findViewById(R.id.findIcon);
            t1 = itemView.findViewById(R.id.t1TextView);
            t2 = itemView.findViewById(R.id.t2TextView);
            t3 = itemView.findViewById(R.id.t3TextView);
            itemLine = itemView.findViewById(R.id.itemBottomLine);
        }
    }
}
