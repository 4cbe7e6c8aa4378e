/*
 * Declares the view handles and view-model slot for the family bill details layout, plus the
 * inflate methods that build a concrete binding for it. The constructor stores the views it is
 * given and looks up fakeStatusView on the root by id; subclasses supply setViewModel.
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
import com.fennovo.jizhang.family.detail.FamilyBillDetailViewModel;

public abstract class SkAppletFamilyBillDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind.
   */
  @Bindable
  protected FamilyBillDetailViewModel mViewModel;
  /**
   * Not one of the constructor arguments: it is found on the root using an id from
   * com.fennovo.jizhang.R, not from the id table the subclass uses.
   */
  @NonNull
  public final android.view.View fakeStatusView;

  /**
   * Receives every mapped view but keeps only filterLayout, rvDetail, toolbar and tvTitle as
   * fields.
   */
  protected SkAppletFamilyBillDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout filterLayout,
      FrameLayout header, RecyclerView rvDetail, FrameLayout sappHome, ImageView sappHomeIcon,
      FrameLayout sappMenu, ImageView sappMenuIcon, LinearLayout sappMenuLayout, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    // Runs after the super call, so the root view is in place when it is searched.
    this.fakeStatusView = _root.findViewById(com.fennovo.jizhang.R.id.fake_status_view);
  }

  public abstract void setViewModel(@Nullable FamilyBillDetailViewModel viewModel);

  @NonNull
  public static SkAppletFamilyBillDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAppletFamilyBillDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this resource id into root, attaching only when
    // attachToRoot is true, and returns the binding for it built with the given component.
    return ViewDataBinding.<SkAppletFamilyBillDetailsFragmentBinding>inflateInternal(inflater, 2131493496, root, attachToRoot, component);
  }
}
