/*
 * Abstract binding for the favorite topic list layout. It exposes the refresh layout and the
 * recycler view, and holds a bindable profile view model. The subclass implements setViewModel to
 * store the model and schedule a rebind, which feeds the model's item list to the recycler view.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel;
import com.fennovo.jizhang.widget.MySmartRefreshLayout;

public abstract class SkSnsFavoriteTopicListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SnsUserProfileActivityViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks; the concrete
   * class passes 1.
   */
  protected SkSnsFavoriteTopicListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public SnsUserProfileActivityViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SnsUserProfileActivityViewModel viewModel);
}
