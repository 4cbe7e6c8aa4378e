/*
 * Declares the views and the bindable view model for the monthly bill screen. The constructor
 * takes fifteen views in positional order from the implementing subclass and keeps seven in public
 * final fields; the app bar, ad frame, toolbar menu and home items, and the month text are
 * accepted but not stored. The view model sits in a protected field that the subclass's
 * setViewModel writes and getViewModel reads back.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillViewModel;
import com.fennovo.jizhang.share.ShareHorizontalPanel;

public abstract class LedgerBillMonthActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShareHorizontalPanel sharePanel;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected LedgerMonthBillViewModel viewModel;

  protected LedgerBillMonthActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout frameContainer, FrameLayout frameAd,
      RecyclerView recyclerView, NestedScrollView scrollView, FrameLayout sappHome,
      ImageView sappHomeIcon, FrameLayout sappMenu, ImageView sappMenuIcon,
      LinearLayout sappMenuLayout, ShareHorizontalPanel sharePanel, LinearLayout bottomLayout,
      Toolbar toolbar, TextView tvMonth, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sharePanel = sharePanel;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LedgerMonthBillViewModel viewModel);

  @Nullable
  public LedgerMonthBillViewModel getViewModel() {
    return viewModel;
  }
}
