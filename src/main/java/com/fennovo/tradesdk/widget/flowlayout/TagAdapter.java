/*
 * Keeps its own copy of the tag data and builds one view per item through getView. After attach
 * has linked a TagFlowLayout, setDatas swaps the copy and asks that layout to rebuild all its
 * tags.
 */
package com.fennovo.tradesdk.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout; replacing the data redraws the layout.
 */
public abstract class TagAdapter<T> {
    /**
     * The items are copied, not wrapped, so later changes to the caller's list are only seen after
     * setDatas.
     */
    private final List<T> datas = new ArrayList<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public TagAdapter(T[] datas) {
        this(datas == null ? null : Arrays.asList(datas));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setDatas(List<T> newDatas) {
        datas.clear();
        if (newDatas != null) {
            datas.addAll(newDatas);
        }
        if (layout != null) {
            layout.reloadTags();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
