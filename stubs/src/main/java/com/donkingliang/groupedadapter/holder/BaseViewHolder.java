// Stand-in for GroupedRecyclerViewAdapter 2.x (com.donkingliang.groupedadapter, not served): the holder with view look-up and setters by view id.
package com.donkingliang.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = get(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = get(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = get(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        get(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, int visibility) {
        get(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        return setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }
}
