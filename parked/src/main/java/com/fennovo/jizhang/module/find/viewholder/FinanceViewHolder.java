/*
 * Shows one discover-section card with a title, a subtitle, a view-all link and a nested list of
 * items drawn by FinanceListAdapter. createView finds the child views and sets up the view-all
 * click. bindView fills them from a DiscoverG and stores that item in discoverG for the click
 * handler. The fields bindView reads are only set by createView, so that call has to come first.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.find.subview.DiscoverListLayout;
import com.fennovo.jizhang.module.find.subview.FinanceListAdapter;
import com.fennovo.jizhang.module.webview.WebViewActivity;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

public class FinanceViewHolder extends BaseViewHolder<DiscoverG> {

    LinearLayout rootItemLayout;
    LinearLayout findFinanceLayout;
    DiscoverListLayout discoverListLayout;
    TextView titleView;
    TextView subTitleView;
    TextView viewAllView;

    /**
     * Null until bindView runs; read by the view-all listener when it is tapped.
     */
    DiscoverG discoverG;

    public FinanceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(DiscoverG data) {
        // Only the card at row 0 has its root margins zeroed; other rows keep whatever margins
        // they already have.
        if (getLayoutPosition() == 0) {
            ((ViewGroup.MarginLayoutParams)rootItemLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        this.discoverG = data;

        titleView.setText(discoverG.title);
        subTitleView.setText(discoverG.sub_title);
        viewAllView.setText(discoverG.lookall_title);
        // The nested list gets a fresh adapter over this item's data on each bind.
        discoverListLayout.setAdapter(new FinanceListAdapter(itemView.getContext(), discoverG.data));
    }

    @Override
    public void createView(View itemView) {
        rootItemLayout = (LinearLayout) itemView.findViewById(R.id.rootItemLayout);
        findFinanceLayout = (LinearLayout) itemView.findViewById(R.id.findFinanceLayout);
        discoverListLayout = (DiscoverListLayout) itemView.findViewById(R.id.discoverListLayout);

        titleView = (TextView) itemView.findViewById(R.id.title);
        subTitleView = (TextView) itemView.findViewById(R.id.subTitle);
        viewAllView = (TextView) itemView.findViewById(R.id.viewAll);

        viewAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing bound yet the tap is ignored.
                if (discoverG != null) {
                    WebViewActivity.start(v.getContext(), discoverG.title, discoverG.lookall_link);
                }
            }
        });
    }

}
