/*
 * Abstract binding for the label manager fragment layout. It exposes the empty-state container,
 * the label list and a title text view, and holds a LedgerLabelManagerViewModel as its bindable
 * variable. The constructor receives every toolbar and content view but keeps only three as
 * fields. setViewModel is left to the concrete subclass, which stores the model in mViewModel and
 * schedules a rebind. getViewModel reads that field, and inflate uses the default component to
 * inflate the layout by resource id.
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
import com.fennovo.jizhang.ledger.label.LedgerLabelManagerViewModel;

public abstract class SkLedgerLabelManagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so the subclass setter can assign it directly. It stays null until setViewModel is
   * called.
   */
  @Bindable
  protected LedgerLabelManagerViewModel mViewModel;

  /**
   * Only contentLayout, itemList and titleView are kept, as llNoNet, rvLabels and titleView. The
   * other view parameters are not stored.
   */
  protected SkLedgerLabelManagerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout leftTitleLayout,
      FrameLayout sappBar2, LinearLayout contentLayout, RecyclerView itemList,
      FrameLayout sappHome, ImageView sappHomeIcon, FrameLayout sappMenu, ImageView sappMenuIcon,
      LinearLayout sappMenuLayout, Toolbar toolbar, TextView titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoNet = contentLayout;
    this.rvLabels = itemList;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LedgerLabelManagerViewModel viewModel);

  @Nullable
  public LedgerLabelManagerViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static SkLedgerLabelManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkLedgerLabelManagerFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkLedgerLabelManagerFragmentBinding>inflateInternal(inflater, 2131493857, root, attachToRoot, component);
  }
}
