/*
 * Gives typed access to containerLayout and messageText in the ledger_fragment_member_join_success
 * layout, with no variables, so this binding fills no view from a model. Each static inflate and
 * bind method passes R.layout.ledger_fragment_member_join_success to ViewDataBinding. The library
 * then builds the concrete subclass, which sets both final fields through the protected
 * constructor.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of ledger_fragment_member_join_success that the code reaches by name.
 */
public abstract class LedgerFragmentMemberJoinSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Assigns the two views once, in the order the subclass passes them.
   */
  protected LedgerFragmentMemberJoinSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.messageText = messageText;
  }

  @NonNull
  public static LedgerFragmentMemberJoinSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentMemberJoinSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id is fixed here.
    return ViewDataBinding.<LedgerFragmentMemberJoinSuccessBinding>inflateInternal(inflater, R.layout.ledger_fragment_member_join_success, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentMemberJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentMemberJoinSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied.
    return ViewDataBinding.<LedgerFragmentMemberJoinSuccessBinding>inflateInternal(inflater, R.layout.ledger_fragment_member_join_success, null, false, component);
  }

  public static LedgerFragmentMemberJoinSuccessBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentMemberJoinSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library's registration for this layout id.
    return (LedgerFragmentMemberJoinSuccessBinding) bind(component, view, R.layout.ledger_fragment_member_join_success);
  }
}
