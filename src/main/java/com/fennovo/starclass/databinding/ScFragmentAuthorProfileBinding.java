/*
 * Declares the binding type for the author profile layout. Callers reach only the tab layout and
 * view pager, because the constructor accepts the authorName and authorDesc text views but stores
 * them in no field. setViewModel is left abstract, and this type keeps no view-model field or
 * getter. Both inflate methods load R.layout.sc_fragment_author_profile through
 * ViewDataBinding.inflateInternal; the three-argument form supplies DataBindingUtil's default
 * component.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennovo.starclass.R;
import com.fennovo.starclass.module.author.AuthorProfileActivityViewModel;

public abstract class ScFragmentAuthorProfileBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ScFragmentAuthorProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorDesc, TextView authorName, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AuthorProfileActivityViewModel viewModel);

  @NonNull
  public static ScFragmentAuthorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentAuthorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding made for this layout is of this type.
    return (ScFragmentAuthorProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sc_fragment_author_profile, root, attachToRoot, component);
  }
}
