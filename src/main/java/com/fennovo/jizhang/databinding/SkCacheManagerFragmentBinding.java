/*
 * Declares the base binding for sk_cache_manager_fragment, with one named view, container, and two
 * variables: an untyped cacheListener and a CacheManagerViewModel. The layout's subclass passes
 * the view to the protected constructor and implements both setters, while the getters return the
 * stored fields. Inflate and bind overloads without a component forward DataBindingUtil's default
 * component to the overloads that take one.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.cache.CacheManagerViewModel;

/**
 * Holds the views of sk_cache_manager_fragment that the code reaches by name.
 * Variables: cacheListener, viewModel.
 */
public abstract class SkCacheManagerFragmentBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored, and the subclass checks its type when a click
   * arrives.
   */
  @Bindable
  protected Object mCacheListener;

  /**
   * Read by the subclass for the size texts and visibility flags it binds.
   */
  @Bindable
  protected CacheManagerViewModel mViewModel;

  @NonNull
  public final LinearLayout container;

  /**
   * The view is assigned once and never changes for the life of the binding.
   */
  protected SkCacheManagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implemented by the subclass, which stores the value and marks its own dirty bit.
   */
  public abstract void setCacheListener(@Nullable Object cacheListener);

  @Nullable
  public Object getCacheListener() {
    // Returns the last value set, or null if none has been set.
    return mCacheListener;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind of the fields it
   * reads.
   */
  public abstract void setViewModel(@Nullable CacheManagerViewModel viewModel);

  @Nullable
  public CacheManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkCacheManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCacheManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which subclass inflateInternal builds for this tree.
    return ViewDataBinding.<SkCacheManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_cache_manager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCacheManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCacheManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached root with no parent layout parameters.
    return ViewDataBinding.<SkCacheManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_cache_manager_fragment, null, false, component);
  }

  public static SkCacheManagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCacheManagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an sk_cache_manager_fragment tree.
    return (SkCacheManagerFragmentBinding) bind(component, view, R.layout.sk_cache_manager_fragment);
  }
}
