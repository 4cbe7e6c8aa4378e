/*
 * Declares the abstract binding for a search screen. It exposes the search box, result list,
 * loading indicator, empty view, filter and selector views. It holds two bindable variables: a
 * SearchListener presenter that handles clicks, and a SkSearchViewModel whose observable state
 * drives content and visibility. The inflate methods create the concrete subclass, which
 * implements both setters. Most views come from the constructor arguments, while llSearchBar is
 * looked up by id on the root.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.search.SearchListener;
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout;
import com.fennovo.jizhang.module.search.SkSearchViewModel;
import com.fennovo.jizhang.module.skin.SkinThemeTextView;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkAppletAssetsSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SnsCommonNoDataView noDataView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SkSearchSelectorLayout selectorLayout;

  @NonNull
  public final SkinThemeTextView hintText;

  /**
   * The subclass calls this on back-button clicks; when it is null, the click does nothing.
   */
  @Bindable
  protected SearchListener mPresenter;

  /**
   * The subclass reads its observables and registers for changes to them, so replacing it makes
   * the next pass re-read all of them.
   */
  @Bindable
  protected SkSearchViewModel mViewModel;
  @NonNull
  public final android.widget.LinearLayout llSearchBar;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array. Views not kept
   * as fields, such as the toolbar, title and menu views, are reachable only through the root.
   */
  protected SkAppletAssetsSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingIndicator, SnsCommonNoDataView noDataView,
      EditText etSearchContent, LinearLayout index, ImageView backButton,
      LinearLayout filterContainer, LinearLayout sosSearchSortContainer,
      RecyclerView rvSearchResult, FrameLayout sappHome, ImageView sappHomeIcon, FrameLayout sappMenu,
      ImageView sappMenuIcon, LinearLayout sappMenuLayout, SkSearchSelectorLayout selectorLayout,
      Toolbar toolbar, TextView title, SkinThemeTextView hintText, SkinThemeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.noDataView = noDataView;
    this.etSearchContent = etSearchContent;
    this.backButton = backButton;
    this.filterContainer = filterContainer;
    this.rvSearchResult = rvSearchResult;
    this.selectorLayout = selectorLayout;
    this.hintText = hintText;
    // Filled by lookup rather than from the bindings array, so it depends on the root containing a
    // view with the ll_search_bar id.
    this.llSearchBar = _root.findViewById(com.fennovo.jizhang.R.id.ll_search_bar);
  }

  public abstract void setPresenter(@Nullable SearchListener presenter);

  public abstract void setViewModel(@Nullable SkSearchViewModel viewModel);

  @NonNull
  public static SkAppletAssetsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal, which builds the concrete
    // subclass.
    return ViewDataBinding.<SkAppletAssetsSearchFragmentBinding>inflateInternal(inflater, 2131493489, root, attachToRoot, component);
  }
}
