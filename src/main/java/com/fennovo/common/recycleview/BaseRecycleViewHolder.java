/*
 * Abstract row holder whose subclasses implement bind for one item, with shortcuts to the item
 * view's context, resources and string lookups.
 */
package com.fennovo.common.recycleview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecycleViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext(){
        return itemView.getContext();
    }

    public Resources getResources(){
        return itemView.getResources();
    }

    public String getString(@StringRes int resId) {
        return itemView.getResources().getString(resId);
    }

    public String getFormattedString(@StringRes int resId, Object... obj){
        // The extra arguments fill the string resource's format placeholders, as String.format
        // does.
        return itemView.getResources().getString(resId, obj);
    }

    public abstract void bind(T item);
}
