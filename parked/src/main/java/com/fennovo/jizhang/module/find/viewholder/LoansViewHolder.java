/*
 * Shows one discover-section card with a title, a subtitle, a view-all link and a nested list
 * whose items LoansListAdapter draws. createView finds the views once and wires the view-all
 * click. bindView copies the DiscoverG fields into those views and remembers the item in
 * discoverG. Because bindView dereferences the fields createView assigns, createView must run
 * before it.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.find.subview.DiscoverListLayout;
import com.fennovo.jizhang.module.find.subview.LoansListAdapter;
import com.fennovo.jizhang.module.webview.WebViewActivity;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

public class LoansViewHolder extends BaseViewHolder<DiscoverG> {

    LinearLayout rootItemLayout;
    LinearLayout findLoansLayout;
    DiscoverListLayout discoverListLayout;
    TextView titleView;
    TextView subTitleView;
    TextView viewAllView;

    /**
     * Holds the last bound item; stays null until bindView and is read on view-all taps.
     */
    DiscoverG discoverG;

    public LoansViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(DiscoverG data) {
        // Zero margins are applied only when this card sits at row 0.
        if (getLayoutPosition() == 0) {
            ((ViewGroup.MarginLayoutParams)rootItemLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        this.discoverG = data;

        titleView.setText(discoverG.title);
        subTitleView.setText(discoverG.sub_title);
        viewAllView.setText(discoverG.lookall_title);
        // Each bind replaces the nested adapter with one over this item's data.
        discoverListLayout.setAdapter(new LoansListAdapter(itemView.getContext(), discoverG.data));
    }

    @Override
    public void createView(View itemView) {
        rootItemLayout = (LinearLayout) itemView.findViewById(R.id.rootItemLayout);
        findLoansLayout = (LinearLayout) itemView.findViewById(R.id.findLoansLayout);
        discoverListLayout = (DiscoverListLayout) itemView.findViewById(R.id.discoverListLayout);

        titleView = (TextView) itemView.findViewById(R.id.title);
        subTitleView = (TextView) itemView.findViewById(R.id.subTitle);
        viewAllView = (TextView) itemView.findViewById(R.id.viewAll);

        viewAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the link while no item has been bound.
                if (discoverG != null) {
                    WebViewActivity.start(v.getContext(), discoverG.title, discoverG.lookall_link);
                }
            }
        });
    }

}
