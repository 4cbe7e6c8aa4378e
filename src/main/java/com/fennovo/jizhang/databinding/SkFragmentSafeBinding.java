/*
 * Gives code typed access to the safe screen's settings RecyclerView and carries one variable, the
 * safe view model. The inflate and bind entry points create or attach the binding for
 * sk_fragment_safe, forwarding DataBindingUtil's default component when none is supplied.
 * setViewModel is implemented by a subclass, which refreshes the list from the model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_fragment_safe that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkFragmentSafeBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.safe.SafeViewModel mViewModel;

  /**
   * This RecyclerView is the layout's only id view. The subclass fills it by handing over the
   * model's item list.
   */
  @NonNull
  public final RecyclerView settingListView;

  /**
   * This binding only stores the list view; _localFieldCount tells the parent how many observables
   * the subclass will watch.
   */
  protected SkFragmentSafeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView settingListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingListView = settingListView;
  }

  /**
   * A null model is accepted, and the subclass then leaves the list as it was.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.safe.SafeViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.safe.SafeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkFragmentSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<SkFragmentSafeBinding>inflateInternal(inflater, R.layout.sk_fragment_safe, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's XML layout parameters are not applied against any
    // parent.
    return ViewDataBinding.<SkFragmentSafeBinding>inflateInternal(inflater, R.layout.sk_fragment_safe, null, false, component);
  }

  public static SkFragmentSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sk_fragment_safe, since that layout id picks
    // the binding type.
    return (SkFragmentSafeBinding) bind(component, view, R.layout.sk_fragment_safe);
  }
}
