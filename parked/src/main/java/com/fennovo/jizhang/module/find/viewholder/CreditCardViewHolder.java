/*
 * Shows one discover-section card with a title, a subtitle, a view-all link and a nested list of
 * items drawn by CreditCardListAdapter. createView looks up the child views once and wires the
 * view-all click. bindView then fills those views from a DiscoverG and keeps the item in
 * discoverG, which the click handler reads later. bindView uses fields that only createView sets,
 * so createView must run first.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.find.subview.CreditCardListAdapter;
import com.fennovo.jizhang.module.find.subview.DiscoverListLayout;
import com.fennovo.jizhang.module.webview.WebViewActivity;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

public class CreditCardViewHolder extends BaseViewHolder<DiscoverG> {

    LinearLayout rootItemLayout;
    LinearLayout findCreditCardLayout;
    DiscoverListLayout discoverListLayout;
    TextView titleView;
    TextView subTitleView;
    TextView viewAllView;

    /**
     * Last bound item, null until the first bindView; the view-all listener reads its title and
     * lookall_link at click time.
     */
    DiscoverG discoverG;

    public CreditCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(DiscoverG data) {
        // Row 0 gets all four root margins set to zero; this branch leaves the margins of any
        // other row untouched.
        if (getLayoutPosition() == 0) {
            ((ViewGroup.MarginLayoutParams)rootItemLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        this.discoverG = data;

        titleView.setText(discoverG.title);
        subTitleView.setText(discoverG.sub_title);
        viewAllView.setText(discoverG.lookall_title);
        // A new adapter is built on every bind, so the nested list shows this item's data list.
        discoverListLayout.setAdapter(new CreditCardListAdapter(itemView.getContext(), discoverG.data));
    }

    @Override
    public void createView(View itemView) {
        rootItemLayout = (LinearLayout) itemView.findViewById(R.id.rootItemLayout);
        findCreditCardLayout = (LinearLayout) itemView.findViewById(R.id.findCreditCardLayout);
        discoverListLayout = (DiscoverListLayout) itemView.findViewById(R.id.discoverListLayout);

        titleView = (TextView) itemView.findViewById(R.id.title);
        subTitleView = (TextView) itemView.findViewById(R.id.subTitle);
        viewAllView = (TextView) itemView.findViewById(R.id.viewAll);

        viewAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps that arrive before any item has been bound.
                if (discoverG != null) {
                    WebViewActivity.start(v.getContext(), discoverG.title, discoverG.lookall_link);
                }
            }
        });
    }

}
