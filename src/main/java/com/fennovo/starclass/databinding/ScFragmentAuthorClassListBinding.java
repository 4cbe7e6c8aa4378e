/*
 * Declares the binding type for the author class list layout: one RecyclerView plus a bindable
 * AuthorClassListViewModel, whose setter is left to a subclass. Both inflate methods pass
 * R.layout.sc_fragment_author_class_list to ViewDataBinding.inflateInternal and cast the result to
 * this type. The three-argument form supplies DataBindingUtil's default component.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.author.AuthorClassListViewModel;

public abstract class ScFragmentAuthorClassListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AuthorClassListViewModel mViewModel;

  protected ScFragmentAuthorClassListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AuthorClassListViewModel viewModel);

  @Nullable
  public AuthorClassListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScFragmentAuthorClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentAuthorClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding created for this layout is of this type.
    return (ScFragmentAuthorClassListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sc_fragment_author_class_list, root, attachToRoot, component);
  }
}
