/*
 * Declares the month-bill activity's views and its bindable view model. A concrete subclass passes
 * in every located view; seven of them are kept as public fields. The view model is stored through
 * the abstract setter and read back through getViewModel. The subclass's executeBindings feeds the
 * view model's items into the list view.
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
import com.fennovo.jizhang.module.bill.month2.MonthBillViewModel;
import com.fennovo.jizhang.share.ShareHorizontalPanel;

public abstract class SkBillMonthActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShareHorizontalPanel sharePanel;

  @NonNull
  public final LinearLayout sharePanelContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected MonthBillViewModel viewModel;

  /**
   * Receives all fifteen mapped views in a fixed order that the subclass must match, and assigns
   * only the seven that are exposed as fields.
   */
  protected SkBillMonthActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout frameContainer, FrameLayout frameDetail,
      RecyclerView listView, NestedScrollView scrollView, View sappHome,
      ImageView sappHomeIcon, View sappMenu, ImageView sappMenuIcon,
      LinearLayout sappMenuLayout, ShareHorizontalPanel sharePanel,
      LinearLayout sharePanelContainer, Toolbar toolbar, TextView tvOrderNum,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.listView = listView;
    this.scrollView = scrollView;
    this.sharePanel = sharePanel;
    this.sharePanelContainer = sharePanelContainer;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the list is refreshed
   * on the next pass.
   */
  public abstract void setViewModel(@Nullable MonthBillViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public MonthBillViewModel getViewModel() {
    return viewModel;
  }
}
