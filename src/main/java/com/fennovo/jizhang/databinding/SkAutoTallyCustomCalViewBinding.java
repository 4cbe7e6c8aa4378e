/*
 * Typed view holder for the calendar container layout. It exposes a single RecyclerView captured
 * at construction, and its static inflate helpers ask the data binding library to build the
 * binding for this layout's id.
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

public abstract class SkAutoTallyCustomCalViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected SkAutoTallyCustomCalViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view this class exposes; a caller fills the calendar by giving this list an adapter
    // and a layout manager.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SkAutoTallyCustomCalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that falls back to the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAutoTallyCustomCalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and maps the views through ViewDataBinding.inflateInternal; the layout id and the
    // cast type must agree.
    return ViewDataBinding.<SkAutoTallyCustomCalViewBinding>inflateInternal(inflater, 2131493571, root, attachToRoot, component);
  }
}
