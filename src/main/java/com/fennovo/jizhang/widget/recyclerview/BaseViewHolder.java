package com.fennovo.jizhang.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds its views once, in createView (called from the constructor), and fills
 * them for each item in bindView.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        createView(itemView);
    }

    public abstract void createView(View itemView);

    public abstract void bindView(T bean);

    /**
     * Looks the id up inside this row, not in the enclosing view.
     */
    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
