/*
 * Gives typed access to a screen's calculator view, cancel button, label view, keyboard panel,
 * divider, recommend mark view, remark-and-account input bar, tab layout, content frame and view
 * pager. It also holds a bindable slot for a LedgerAddAccountViewModel. The subclass supplies the
 * views in a fixed order. The model is only stored; no binding in this code reads from it.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountViewModel;
import com.fennovo.jizhang.ledger.addaccount.LedgerRecommendMarkView;
import com.fennovo.jizhang.module.subviews.RemarkAndAccountInputBar;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;
import com.fennovo.jizhang.widget.ClickableTabLayout;
import com.fennovo.jizhang.widget.LabelView;
import com.fennovo.jizhang.widget.calc.CalcView;

public abstract class LedgerFragmentAddAccountBinding extends ViewDataBinding {
    @NonNull
    public final CalcView calcView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final LabelView labelView;
    @NonNull
    public final KPSwitchPanelLinearLayout keyboardPanel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LedgerRecommendMarkView recommendMarkView;
    @NonNull
    public final RemarkAndAccountInputBar remarkAndAccountInputBar;
    @NonNull
    public final ClickableTabLayout tabLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Holds the last model passed to setViewModel, or null before that. getViewModel returns it,
     * and the binding itself reads nothing from it.
     */
    @Bindable
    protected LedgerAddAccountViewModel mViewModel;

    /**
     * Fourteen views arrive in the order the subclass casts them from its mapped array, and only
     * ten become public fields. inputBar and pager are stored under the names
     * remarkAndAccountInputBar and viewPager.
     */
    protected LedgerFragmentAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CalcView calcView, TextView cancelButton, CategoryGridLayout categoryGridLayout, LabelView labelView, KPSwitchPanelLinearLayout keyboardPanel, View dividerView, LedgerRecommendMarkView recommendMarkView, RemarkAndAccountInputBar inputBar, View lineView, ClickableTabLayout tabLayout, FrameLayout contentFrame, FrameLayout keyboardFrame, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calcView = calcView;
        this.cancelButton = cancelButton;
        this.labelView = labelView;
        this.keyboardPanel = keyboardPanel;
        this.dividerView = dividerView;
        this.recommendMarkView = recommendMarkView;
        this.remarkAndAccountInputBar = inputBar;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
        this.viewPager = pager;
    }

    /**
     * Left to the subclass, which decides whether setting a model marks anything dirty or
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LedgerAddAccountViewModel viewModel);

    @Nullable
    public LedgerAddAccountViewModel getViewModel() {
        return mViewModel;
    }
}
