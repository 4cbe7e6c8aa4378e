/*
 * Holder for ad-type discover rows whose createView and bindView are empty, so the item view shows
 * unchanged and the bound item is ignored.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.view.View;

import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

public class FindAdViewHolder extends BaseViewHolder<DiscoverG> {

    public FindAdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void createView(View itemView) {

    }

    @Override
    public void bindView(DiscoverG item) {

    }

}
