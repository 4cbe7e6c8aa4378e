/*
 * Abstract binding for the top-expenses share card, exposing a photo view, a RecyclerView and a
 * title view. The static inflate methods go through ViewDataBinding.inflateInternal with a fixed
 * layout. The returned object is the concrete binding that belongs to that layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.TextViewYearBillFont;

public abstract class SkYearBillShareExpensesTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewYearBillFont titleView;

  /**
   * Stores the three views passed in by the subclass. The RecyclerView gets no adapter or layout
   * manager here, so callers must set both before any items appear.
   */
  protected SkYearBillShareExpensesTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView photoView, RecyclerView recyclerView,
      TextViewYearBillFont titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static SkYearBillShareExpensesTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkYearBillShareExpensesTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkYearBillShareExpensesTopLayoutBinding>inflateInternal(inflater, 2131494228, root, attachToRoot, component);
  }
}
