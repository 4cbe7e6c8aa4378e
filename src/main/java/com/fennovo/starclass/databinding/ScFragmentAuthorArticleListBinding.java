/*
 * Declares the binding type for the author article list layout: one RecyclerView plus a bindable
 * AuthorArticleListViewModel, whose setter is left to a subclass. Both inflate methods pass
 * R.layout.sc_fragment_author_article_list to ViewDataBinding.inflateInternal and cast the result
 * to this type. The three-argument form supplies DataBindingUtil's default component.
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
import com.fennovo.starclass.module.author.AuthorArticleListViewModel;

public abstract class ScFragmentAuthorArticleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AuthorArticleListViewModel mViewModel;

  protected ScFragmentAuthorArticleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AuthorArticleListViewModel viewModel);

  @Nullable
  public AuthorArticleListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScFragmentAuthorArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentAuthorArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding created for this layout is of this type.
    return (ScFragmentAuthorArticleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sc_fragment_author_article_list, root, attachToRoot, component);
  }
}
