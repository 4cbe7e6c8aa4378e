/*
 * Declares the view handles and bindable variables for a family budget layout, plus inflate
 * methods that build a concrete binding from the layout resource. Its constructor receives 21
 * views and keeps 8 of them as public fields, storing the errorView argument as loadErrorView.
 * Subclasses implement setViewModel and setBudgetHandler.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.family.budget.FamilyBudgetViewModel;
import com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView;
import com.fennovo.jizhang.module.budget.BudgetDetailView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;

public abstract class SkAppletFamilyBudgetFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.budget.BudgetDetailView mPresenter;

  @NonNull
  public final SkBudgetTypeSelectView typeSelectView;

  @NonNull
  public final SnsLoadErrorView loadErrorView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView rvCategoryBudget;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected FamilyBudgetViewModel mViewModel;

  /**
   * Written through setBudgetHandler, which subclasses implement.
   */
  @Bindable
  protected BudgetDetailView mBudgetHandler;

  /**
   * Arguments that are not assigned below, such as the toolbar, guideline and month views, are
   * received but not kept.
   */
  protected SkAppletFamilyBudgetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, SkBudgetTypeSelectView typeSelectView,
      SnsLoadErrorView errorView, LinearLayout sappTitle, FrameLayout sappBack,
      View guideline, ImageView sappSubView, LinearLayout addButton, LinearLayout contentLayout,
      TextView noDataText, RecyclerView rvCategoryBudget, FrameLayout sappHome, ImageView sappHomeIcon,
      FrameLayout sappMenu, ImageView sappMenuIcon, LinearLayout sappMenuLayout, Toolbar toolbar,
      TextView amountText, TextView monthLabel, TextView monthText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeSelectView = typeSelectView;
    // The parameter is named errorView but the public field is loadErrorView.
    this.loadErrorView = errorView;
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.noDataText = noDataText;
    this.rvCategoryBudget = rvCategoryBudget;
    this.amountText = amountText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable FamilyBudgetViewModel viewModel);

  /**
   * Subclasses are expected to store the handler in mBudgetHandler and mark the binding for
   * rebinding.
   */
  public abstract void setBudgetHandler(@Nullable BudgetDetailView budgetHandler);

  @NonNull
  public static SkAppletFamilyBudgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAppletFamilyBudgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this resource id into root, attaching only when
    // attachToRoot is true, and returns its binding cast to this type.
    return ViewDataBinding.<SkAppletFamilyBudgetFragmentBinding>inflateInternal(inflater, 2131493498, root, attachToRoot, component);
  }
}
