/*
 * Keeps its own copy of the item list and builds one view per position when asked. After setData
 * it runs the one callback a TagFlowLayout registers, and that callback rebuilds every tag view.
 */
package com.fennovo.jizhang.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout; setData rebuilds the tags.
 */
public abstract class TagAdapter<T> {

    private final List<T> data = new ArrayList<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        if (data != null) this.data.addAll(data);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public int getCount() {
        return data.size();
    }

    public int getItemCount() {
        return getCount();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    /**
     * Only one callback is held, so a second layout given this adapter replaces the first one's
     * callback.
     */
    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
