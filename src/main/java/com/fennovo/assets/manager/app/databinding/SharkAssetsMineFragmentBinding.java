/*
 * Declares the binding for the mine fragment layout. It exposes the name, avatar and content
 * views, and holds a view model and a MineActions presenter in bindable fields. The subclass must
 * implement both setters, and only the view model has a getter here.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.assets.manager.app.module.mine.MineActions;
import com.fennovo.assets.manager.app.module.mine.SharkAssetsMineViewModel;

public abstract class SharkAssetsMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected SharkAssetsMineViewModel mViewModel;

  /**
   * There is no getter for the presenter; the subclass's setPresenter stores it.
   */
  @Bindable
  protected MineActions mPresenter;

  protected SharkAssetsMineFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView, SimpleDraweeView avatarView,
      LinearLayout contentLayout) {
    // The local field count passed in is the number of observables the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable SharkAssetsMineViewModel viewModel);

  @Nullable
  public SharkAssetsMineViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable MineActions presenter);
}
