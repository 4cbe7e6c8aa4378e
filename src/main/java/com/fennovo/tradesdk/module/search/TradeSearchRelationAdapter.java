/*
 * Shows search suggestions as rows of text, each with the current keyword highlighted, and reports
 * row taps to an optional listener. updateItems swaps in a new list and keyword and redraws every
 * row. clear blanks the keyword and empties the held list in place. The list is kept by reference,
 * so clear also empties whatever list the caller last passed to updateItems.
 */
package com.fennovo.tradesdk.module.search;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.utils.TextFormatUtils;

import java.util.List;

public class TradeSearchRelationAdapter extends RecyclerView.Adapter<TradeSearchRelationAdapter.RelationViewHolder> {
    LayoutInflater inflater;
    List<String> items;
    String keyword;
    private OnRelationClickListener listener;
    private Context context;

    public TradeSearchRelationAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    public void setListener(OnRelationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, possible after updateItems(null, ...), counts as zero rows, so RecyclerView
        // never reaches onBindViewHolder with it.
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    class RelationViewHolder extends RecyclerView.ViewHolder {
        TextView tipView;

        public RelationViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.RelationTipTv);
        }
    }


    public void clear() {
        keyword = "";
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RelationViewHolder holder, final int position) {
        final String item = items.get(position);
        // Highlights matches of keyword in the row text using the given colour string. keyword is
        // null until updateItems or clear first sets it.
        SpannableString str = TextFormatUtils.highlightText(context, item, keyword, "#FF2D00", 0, 0);
        holder.tipView.setText(str);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the position and text captured at this bind. With no listener
                // set, taps do nothing.
                if (listener != null) {
                    listener.onRelationClick(position, item);
                }
            }
        });
    }

    @Override
    public RelationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelationViewHolder(inflater.inflate(R.layout.item_search_relation, parent, false));
    }

    public void updateItems(List<String> items, String key) {
        this.keyword = key;
        this.items = items;
        notifyDataSetChanged();
    }


    public interface OnRelationClickListener {
        void onRelationClick(int position, String item);
    }
}
