/*
 * Base binding for the sk_sns_list_item_ad layout. It keeps one RecyclerView, listItemAdContainer,
 * and holds no variables. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those inflate
 * R.layout.sk_sns_list_item_ad through inflateInternal. bind attaches to a view of that layout
 * that has already been inflated.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_sns_list_item_ad that the code reaches by name.
 */
public abstract class SkSnsListItemAdBinding extends ViewDataBinding {
  /**
   * The subclass fills this view from lookup slot 1. It is final, so it cannot be replaced
   * afterwards.
   */
  @NonNull
  public final RecyclerView listItemAdContainer;

  /**
   * The only named view comes in already found, and the root goes to the base class.
   */
  protected SkSnsListItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listItemAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemAdContainer = listItemAdContainer;
  }

  @NonNull
  public static SkSnsListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only.
    return ViewDataBinding.<SkSnsListItemAdBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_ad, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root without layout parameters until the caller adds it to a
    // container.
    return ViewDataBinding.<SkSnsListItemAdBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_ad, null, false, component);
  }

  public static SkSnsListItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsListItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for this layout id on the given view to this type.
    return (SkSnsListItemAdBinding) bind(component, view, R.layout.sk_sns_list_item_ad);
  }
}
