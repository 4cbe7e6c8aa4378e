/*
 * Grid-style discover row. createView looks up the header texts and the grid, wiring the view-all
 * text to the shared click listener. bindView stores the item, adjusts margins, fills the header,
 * and hands the item's data list to the grid.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.find.DiscoverGridViewLayout;

/**
 * description: 九宫格布局ViewHolder
 */
public class GuideGridViewHolder extends BaseDiscoverViewHolder<DiscoverG> {

    TextView titleView;
    TextView subTitleView;
    TextView viewAllView;
    DiscoverGridViewLayout discoverGridViewLayout;

    public GuideGridViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void createView(View itemView) {
        // Replaces the item view that the base constructor stored, so setLayoutMargin changes this
        // inner layout's margins instead.
        rootItemLayout = itemView.findViewById(R.id.id_root_layout);
        titleView = itemView.findViewById(R.id.title);
        subTitleView = itemView.findViewById(R.id.id_title_sub);
        viewAllView = itemView.findViewById(R.id.id_viewALL);
        discoverGridViewLayout = findViewById(R.id.id_discoverGrid);

        viewAllView.setOnClickListener(getClickListener());
    }

    @Override
    public void bindView(DiscoverG bean) {
        super.bindView(bean);
        // Runs after super.bindView, where the layout position is already known for this bind.
        setLayoutMargin();
        titleView.setText(bean.title);
        subTitleView.setText(bean.sub_title);
        viewAllView.setText(bean.lookall_title);
        discoverGridViewLayout.setAdapter();
        discoverGridViewLayout.setDataBeanList(bean.data);
    }

}
