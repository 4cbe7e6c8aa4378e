/*
 * Holds typed references to a list, an app bar, a refresh layout and a summary text view. No
 * bindable variable or setter is declared.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class LedgerFragmentCategoryAccountDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView summaryText;

    /**
     * Six views arrive from a subclass in a fixed order. The footer and content layout are
     * accepted but not stored, so only the other four views become public fields.
     */
    protected LedgerFragmentCategoryAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemsList, AppBarLayout appBarLayout, ClassicsFooter footer, LinearLayout contentLayout, SmartRefreshLayout refreshLayout, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsList = itemsList;
        this.appBarLayout = appBarLayout;
        this.refreshLayout = refreshLayout;
        this.summaryText = summaryText;
    }

}
