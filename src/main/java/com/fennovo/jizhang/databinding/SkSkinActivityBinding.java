/*
 * Base binding for the skin screen: a loading indicator, a load-error view, a nested scroll view
 * and a RecyclerView grid of skins, plus the SkinViewModel that feeds them. The subclass passes
 * the four views to the constructor and implements setViewModel. getViewModel returns whatever was
 * last set, or null before that.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.skin.SkinViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSkinActivityBinding extends ViewDataBinding {
  @NonNull
  public final SharkCommonLoadErrorView loadErrorView;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final RecyclerView skinGridView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Written only through setViewModel. Its item list is what the subclass observes.
   */
  @Bindable
  protected SkinViewModel mViewModel;

  /**
   * The views are bound by position, and each parameter has a different type, so a swap fails at
   * compile time.
   */
  protected SkSkinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avLoading, SharkCommonLoadErrorView loadErrorView,
      NestedScrollView nestedScrollView, RecyclerView skinGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.loadErrorView = loadErrorView;
    this.nestedScrollView = nestedScrollView;
    this.skinGridView = skinGridView;
  }

  @Nullable
  public SkinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model and schedule a rebind so that the grid follows the
   * model's item list.
   */
  public abstract void setViewModel(@Nullable SkinViewModel viewModel);
}
