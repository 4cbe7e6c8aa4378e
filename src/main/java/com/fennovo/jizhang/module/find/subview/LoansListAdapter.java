/*
 * Binds DataBean entries to loan rows. t1, t2 and the button title are always set, while t3, t4
 * and t5 each appear only when non-empty. Taps go through the base-class listener, and the bottom
 * divider is hidden on the last row.
 */
package com.fennovo.jizhang.module.find.subview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.find.DiscoverG;

import java.util.List;

public class LoansListAdapter extends BaseDiscoverAdapter<LoansListAdapter.LoansListViewHolder> {

    public LoansListAdapter(Context context, List<DiscoverG.DataBean> data) {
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
        holder.t1.setText(dataBean.t1);
        holder.t2.setText(dataBean.t2);
        // Each optional line sets its visibility both ways, because a recycled holder may still
        // hide or show that line from its previous row. For example, an entry with a non-empty t3
        // and an empty t4 shows t3 and hides t4, even if the holder last displayed the opposite.
        if (TextUtils.isEmpty(dataBean.t3)) {
            holder.t3.setVisibility(View.GONE);
        } else {
            holder.t3.setVisibility(View.VISIBLE);
            holder.t3.setText(dataBean.t3);
        }

        if (TextUtils.isEmpty(dataBean.t4)) {
            holder.t4.setVisibility(View.GONE);
        } else {
            holder.t4.setVisibility(View.VISIBLE);
            holder.t4.setText(dataBean.t4);
        }

        if (TextUtils.isEmpty(dataBean.t5)) {
            holder.t5.setVisibility(View.GONE);
        } else {
            holder.t5.setVisibility(View.VISIBLE);
            holder.t5.setText(dataBean.t5);
        }
        // Set without an empty check, so a null btn_title shows a blank button label.
        holder.btnTitle.setText(dataBean.btn_title);

        // With 4 items, only position 3 hides the divider. The explicit VISIBLE restores it on
        // holders recycled from the last row.
        if (position == data.size() - 1) {
            holder.itemLine.setVisibility(View.GONE);
        } else {
            holder.itemLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public LoansListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without attaching it here.
        return new LoansListViewHolder(mInflater.inflate(R.layout.discover_loans_item, parent, false));
    }


    class LoansListViewHolder extends RecyclerView.ViewHolder {

        TextView t1, t2, t3, t4, t5, btnTitle;
        View itemLine;

        public LoansListViewHolder(View itemView) {
            super(itemView);
            // Attached once per holder; the base listener looks up the row's position at tap time,
            // so recycling never needs a new listener.
            itemView.setOnClickListener(getOnClickListener(this));
            t1 = itemView.findViewById(R.id.t1TextView);
            t2 = itemView.findViewById(R.id.t2TextView);
            t3 = itemView.findViewById(R.id.t3TextView);
            t4 = itemView.findViewById(R.id.t4TextView);
            t5 = itemView.findViewById(R.id.t5TextView);
            btnTitle = itemView.findViewById(R.id.btnTitleTextView);
            itemLine = itemView.findViewById(R.id.itemBottomLine);
        }
    }
}
