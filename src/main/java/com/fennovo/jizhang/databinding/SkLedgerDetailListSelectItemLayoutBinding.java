/*
 * Declares the binding for a selectable list row that has no named views. The constructor only
 * passes the observable count up, and item is held as a plain Object. The inflate overloads that
 * take no component add DataBindingUtil.getDefaultComponent() and then inflate
 * R.layout.sk_ledger_detail_list_select_item_layout through inflateInternal, while bind wraps a
 * view already inflated from that layout.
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

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_ledger_detail_list_select_item_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLedgerDetailListSelectItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as Object, so the subclass checks the runtime type before reading a name or a selected
   * state from it.
   */
  @Bindable
  protected Object mItem;

  /**
   * No view fields: the row's views are reached only inside the subclass.
   */
  protected SkLedgerDetailListSelectItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind; the view updates on the next frame.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static SkLedgerDetailListSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerDetailListSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once. RecyclerView adapters must pass
    // false, because the RecyclerView attaches rows itself.
    return ViewDataBinding.<SkLedgerDetailListSelectItemLayoutBinding>inflateInternal(inflater, R.layout.sk_ledger_detail_list_select_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerDetailListSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerDetailListSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the row's root element get no layout
    // params.
    return ViewDataBinding.<SkLedgerDetailListSelectItemLayoutBinding>inflateInternal(inflater, R.layout.sk_ledger_detail_list_select_item_layout, null, false, component);
  }

  public static SkLedgerDetailListSelectItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerDetailListSelectItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that was already inflated from this layout id.
    return (SkLedgerDetailListSelectItemLayoutBinding) bind(component, view, R.layout.sk_ledger_detail_list_select_item_layout);
  }
}
