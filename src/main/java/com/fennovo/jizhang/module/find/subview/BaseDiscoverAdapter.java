/*
 * Shared base for the discover RecyclerView adapters. It holds the inflater and the item list, and
 * builds the click listener that sends a tapped row's entry through FindModel.discoverClick.
 */
package com.fennovo.jizhang.module.find.subview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.find.FindModel;

import java.util.List;

public abstract class BaseDiscoverAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    LayoutInflater mInflater;
    List<DiscoverG.DataBean> data;

    BaseDiscoverAdapter(Context context, List<DiscoverG.DataBean> data) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    public View.OnClickListener getOnClickListener(final RecyclerView.ViewHolder viewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so a recycled holder opens the entry it
                // currently shows, not the one it was created for.
                FindModel.discoverClick(data.get(viewHolder.getLayoutPosition()), v.getContext());
            }
        };
    }
}
