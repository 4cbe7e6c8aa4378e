/*
 * Base RecyclerView adapter over a list of items: subclasses build holders in createHolder, and
 * onBindViewHolder hands each item to its holder's bind. A listener set through
 * setOnItemClickListener is attached to a holder's item view only when that holder is created, so
 * it must be set before holders are made if every row is to respond to clicks.
 */
package com.fennovo.common.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewHolder<T>>{

    /**
     * Read only in onCreateViewHolder, so holders created before setOnItemClickListener get no
     * click handler.
     */
    protected boolean clickEnabled = false;
    protected List<T> items;
    protected LayoutInflater inflater;
    protected OnItemClickListener itemClickListener;

    public BaseRecycleViewAdapter(){}

    public BaseRecycleViewAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    /** The Kotlin adapters read the inflater as mInflater. */
    public LayoutInflater getMInflater() {
        return inflater;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so no row is bound before setItems is called.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public abstract BaseRecycleViewHolder<T> createHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder<T> holder, int position) {
        holder.bind(this.items.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.clickEnabled = true;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseRecycleViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseRecycleViewHolder<T> holder = createHolder(parent, viewType);
        if(this.clickEnabled) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        // The position is read at click time, so it reflects later moves;
                        // RecyclerView reports NO_POSITION (-1) for a holder that is not laid out.
                        itemClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                }
            });
        }
        return holder;
    }
}
