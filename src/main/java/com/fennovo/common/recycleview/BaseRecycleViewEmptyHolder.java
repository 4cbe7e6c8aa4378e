/*
 * Placeholder row holder that inflates the shared empty-item layout and ignores the item given to
 * bind, for adapters that show an empty state.
 */
package com.fennovo.common.recycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.common.R;

public class BaseRecycleViewEmptyHolder<T> extends BaseRecycleViewHolder<T> {

    public BaseRecycleViewEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(T item) {

    }

    public static <T> BaseRecycleViewEmptyHolder<T> create(LayoutInflater inflater, ViewGroup parent){
        return new BaseRecycleViewEmptyHolder<T>(inflater.inflate(R.layout.base_recycle_view_empty_item, parent, false));
    }
}
