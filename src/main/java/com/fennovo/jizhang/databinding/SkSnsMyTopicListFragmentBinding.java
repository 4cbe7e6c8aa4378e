/*
 * Abstract base for a fragment layout that holds a refresh layout and a RecyclerView, with one
 * bindable SnsUserProfileActivityViewModel that subclasses set and getViewModel returns.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel;

public abstract class SkSnsMyTopicListFragmentBinding extends ViewDataBinding {

  @Bindable
  protected SnsUserProfileActivityViewModel mViewModel;

  @NonNull
  public final com.fennovo.jizhang.widget.MySmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are handed in by the subclass from its bindings array; this class only keeps the
   * references.
   */
  protected SkSnsMyTopicListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.fennovo.jizhang.widget.MySmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SnsUserProfileActivityViewModel viewModel);

  @Nullable
  public SnsUserProfileActivityViewModel getViewModel() {
    return mViewModel;
  }
}
