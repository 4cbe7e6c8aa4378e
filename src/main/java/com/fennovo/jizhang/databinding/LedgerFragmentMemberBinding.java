/*
 * Gives typed access to five views of the ledger_fragment_member layout and to a
 * LedgerMemberViewModel variable. The static inflate and bind methods all pass
 * R.layout.ledger_fragment_member to ViewDataBinding, and the library builds the concrete
 * subclass. The subclass's setViewModel writes mViewModel, and getViewModel reads it back. The
 * subclass's binding step reads the same field to push the model's item list into memberListView.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.member.LedgerMemberViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of ledger_fragment_member that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class LedgerFragmentMemberBinding extends ViewDataBinding {
  @Bindable
  protected LedgerMemberViewModel mViewModel;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Its items are applied by the subclass's binding step from the view model's list, not by code
   * in this class.
   */
  @NonNull
  public final RecyclerView memberListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the five views once. bottomGap and titleText are the only untyped parameters in the
   * sense that any View or TextView would compile, so the argument order in the subclass must
   * match.
   */
  protected LedgerFragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomGap, LinearLayout bottomLayout, RecyclerView memberListView, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGap = bottomGap;
    this.bottomLayout = bottomLayout;
    this.memberListView = memberListView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  /**
   * Abstract so the subclass can store the model, set its dirty bit and schedule a rebind in one
   * call. Null is accepted.
   */
  public abstract void setViewModel(@Nullable LedgerMemberViewModel viewModel);

  @Nullable
  public LedgerMemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LedgerFragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id is fixed here.
    return ViewDataBinding.<LedgerFragmentMemberBinding>inflateInternal(inflater, R.layout.ledger_fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied.
    return ViewDataBinding.<LedgerFragmentMemberBinding>inflateInternal(inflater, R.layout.ledger_fragment_member, null, false, component);
  }

  public static LedgerFragmentMemberBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from ledger_fragment_member.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library's registration for this layout id.
    return (LedgerFragmentMemberBinding) bind(component, view, R.layout.ledger_fragment_member);
  }
}
