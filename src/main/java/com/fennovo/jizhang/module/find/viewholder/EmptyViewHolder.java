/*
 * Placeholder holder for discover items: createView and bindView both do nothing, so the row stays
 * exactly as inflated.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.view.View;

import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

public class EmptyViewHolder extends BaseViewHolder<DiscoverG> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void createView(View itemView) {

    }

    @Override
    public void bindView(DiscoverG bean) {

    }

}
