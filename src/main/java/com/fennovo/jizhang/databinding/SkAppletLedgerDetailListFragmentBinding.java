/*
 * Declares the view references and the bindable view model for the ledger detail-list fragment
 * layout, with static inflate entry points. A concrete subclass maps the layout's views into the
 * constructor and implements setViewModel. Callers use the public final fields to reach the header
 * row, the sort, type and user icons, the summary, year and month rows, the list and the select
 * view.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.chart.LedgerDetailListSelectView;
import com.fennovo.jizhang.ledger.chart.LedgerDetailListViewModel;

public abstract class SkAppletLedgerDetailListFragmentBinding extends ViewDataBinding {
    @Bindable
    protected LedgerDetailListViewModel mViewModel;

    /**
     * Parameters carry layout-role names, and most are stored under other field names, for example
     * headerLayout as llUser, iconView as ivSort, rcLedger as rvDetailList and textViewAmount as
     * tvUser.
     */
    protected SkAppletLedgerDetailListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , ImageView imageView
        , ImageView iconView
        , ImageView iconViewDetailIncome
        , ImageView iconViewIncome
        , LinearLayout layoutMonthOrMenu
        , LinearLayout layoutSummary
        , LinearLayout layoutYear
        , LinearLayout monthLinear
        , LinearLayout monthOrMenuLinear
        , RecyclerView rcLedger
        , LedgerDetailListSelectView selectView
        , TextView textViewAmount
        , TextView textViewDetail
        , TextView textViewIncome
        , TextView textViewPayment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llUser = headerLayout;
        this.ivSort = iconView;
        this.ivType = iconViewDetailIncome;
        this.ivUser = iconViewIncome;
        this.summaryLayout = layoutSummary;
        this.yearLayout = layoutYear;
        this.monthLinear = monthLinear;
        // The month-or-menu row is exposed as tabLayout.
        this.tabLayout = monthOrMenuLinear;
        this.rvDetailList = rcLedger;
        this.selectView = selectView;
        this.tvUser = textViewAmount;
        this.textViewDetail = textViewDetail;
        this.textViewIncome = textViewIncome;
        this.textViewPayment = textViewPayment;
    }

    @Deprecated
    @NonNull
    public static SkAppletLedgerDetailListFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id and passes the component on to the new binding.
        return ViewDataBinding.<SkAppletLedgerDetailListFragmentBinding>inflateInternal(inflater, 2131493530, root, attachToRoot, component);
    }

    @NonNull
    public static SkAppletLedgerDetailListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the setter is declared; mViewModel is protected and this class has no getter for it, so
     * subclasses read the field directly.
     */
    public abstract void setViewModel(@Nullable LedgerDetailListViewModel viewModel);

    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout yearLayout;
    @NonNull
    public final LinearLayout monthLinear;
    @NonNull
    public final LinearLayout tabLayout;
    /**
     * The RecyclerView passed in as rcLedger.
     */
    @NonNull
    public final RecyclerView rvDetailList;
    @NonNull
    public final LedgerDetailListSelectView selectView;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView textViewDetail;
    @NonNull
    public final TextView textViewIncome;
    @NonNull
    public final TextView textViewPayment;
}
