/*
 * Declares the typed view handles and the two bindable variables of the budget-screen layout, with
 * inflate methods that create its binding. A subclass passes twenty-one views from its binding
 * array into the constructor, but only seven of them are stored as public fields. The handler and
 * view model are set through abstract setters, and getViewModel reads back the stored view model.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;

public abstract class SkAppletBudgetFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SkBudgetTypeSelectView typeSelectView;
    @NonNull
    public final SnsLoadErrorView errorView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView totalText;
    // variables
    @Bindable
    protected com.fennovo.jizhang.module.budget.BudgetDetailView mHandler;
    @Bindable
    protected com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel mViewModel;

    protected SkAppletBudgetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView typeSelectView
        , com.fennovo.jizhang.module.sns.common.SnsLoadErrorView errorView
        , android.widget.LinearLayout headerLayout
        , android.widget.FrameLayout emptyLayout
        , android.view.View emptyView
        , android.widget.ImageView emptyIcon
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView hintText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout netErrorLayout
        , android.widget.ImageView netErrorIcon
        , android.widget.FrameLayout loadingLayout
        , android.widget.ImageView backIcon
        , android.widget.LinearLayout rightLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView rightText
        , android.widget.TextView actionIcon
        , android.widget.TextView totalText
    ) {
        // Views passed in but not assigned below, such as toolbar, emptyLayout and loadingLayout,
        // cannot be reached through this binding after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.typeSelectView = typeSelectView;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.totalText = totalText;
    }
    public abstract void setHandler(@Nullable com.fennovo.jizhang.module.budget.BudgetDetailView Handler);

    public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel viewModel);
    @Nullable
    public com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null until a setter stores one; the handler
        // has no matching getter.
        return mViewModel;
    }

    @NonNull
    public static SkAppletBudgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SkAppletBudgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sk_applet_budget_fragment, resolved through the helper module's R class, and
        // returns the binding the data binding library creates for that layout.
        return androidx.databinding.ViewDataBinding.<SkAppletBudgetFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_budget_fragment, root, attachToRoot, component);
    }
}
