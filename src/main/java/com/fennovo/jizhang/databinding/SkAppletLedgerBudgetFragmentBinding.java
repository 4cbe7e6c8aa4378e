/*
 * Declares the views and two bindable variables of a screen layout, a LedgerBudgetViewModel and a
 * BudgetDetailView, and leaves the binding logic to a concrete subclass. The constructor receives
 * twenty-one views and keeps seven of them as public fields. The inflate methods create the
 * binding through ViewDataBinding.inflateInternal for one fixed layout resource.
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
import com.fennovo.jizhang.ledger.budget.LedgerBudgetViewModel;
import com.fennovo.jizhang.module.budget.BudgetDetailView;
import com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;

public abstract class SkAppletLedgerBudgetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SkBudgetTypeSelectView typeSelectView;

  @NonNull
  public final SnsLoadErrorView loadErrorView;

  @NonNull
  public final LinearLayout emptyLayout2;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RecyclerView rvCategoryBudget;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Both variables start as null. The getters return whatever a subclass setter last stored.
   */
  @Bindable
  protected LedgerBudgetViewModel mViewModel;

  @Bindable
  protected BudgetDetailView mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass can register. Fields are taken
   * by argument position, so the itemList argument becomes rvCategoryBudget.
   */
  protected SkAppletLedgerBudgetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, SkBudgetTypeSelectView typeSelectView,
      SnsLoadErrorView loadErrorView, LinearLayout toolbarContent, FrameLayout toolbarContainer,
      View guideline, ImageView headerCover, LinearLayout emptyLayout2, LinearLayout summaryLayout,
      TextView summaryText, RecyclerView itemList, FrameLayout sappHome, ImageView sappHomeIcon,
      FrameLayout sappMenu, ImageView sappMenuIcon, LinearLayout sappMenuLayout, Toolbar toolbar,
      TextView confirmText, TextView addText, TextView cancelText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeSelectView = typeSelectView;
    this.loadErrorView = loadErrorView;
    this.emptyLayout2 = emptyLayout2;
    this.summaryLayout = summaryLayout;
    this.rvCategoryBudget = itemList;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable LedgerBudgetViewModel viewModel);

  @Nullable
  public LedgerBudgetViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setListener(@Nullable BudgetDetailView listener);

  @Nullable
  public BudgetDetailView getListener() {
      return mListener;
  }

  @NonNull
  public static SkAppletLedgerBudgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerBudgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and adds it to root only when attachToRoot is true. The
    // cast to this type holds only while the resource is this binding's layout.
    return ViewDataBinding.<SkAppletLedgerBudgetFragmentBinding>inflateInternal(inflater, 2131493520, root, attachToRoot, component);
  }
}
