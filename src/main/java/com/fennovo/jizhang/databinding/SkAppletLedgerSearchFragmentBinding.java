/*
 * Declares the views and bindable variables of the ledger search screen and inflates its layout. A
 * subclass passes the bound views to the constructor, which stores fourteen of them in public
 * fields. The subclass also supplies setViewModel and setPresenter to fill mViewModel and
 * mPresenter, and the getters return those as stored. Both inflate overloads end in
 * inflateInternal with R.layout.sk_applet_ledger_search_fragment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.search.LedgerSearchViewModel;
import com.fennovo.jizhang.module.search.SearchListener;
import com.fennovo.jizhang.module.search.SkRecyclerView;
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout;
import com.fennovo.jizhang.module.skin.SkinThemeTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkAppletLedgerSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout flSearchBar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final SkRecyclerView rvSearchResult;

  @NonNull
  public final SkSearchSelectorLayout selectorLayout;

  @NonNull
  public final SkinThemeTextView emptyText;

  @NonNull
  public final View vFilterSelectedBg;

  @NonNull
  public final View vSearchBarCover;

  /**
   * This field is set only through a subclass's setViewModel and may be null.
   */
  @Bindable
  protected LedgerSearchViewModel mViewModel;

  /**
   * This field is set only through a subclass's setPresenter; getPresenter returns it as is, null
   * included.
   */
  @Bindable
  protected SearchListener mPresenter;

  /**
   * Several fields take their arguments under other names: searchInput goes to etSearchContent,
   * filterContainer to flSearchBar, clearIcon to ivClear, searchIcon to ivFilterIcon,
   * historyLayout to llFilter, resultList to rvSearchResult, divider to vFilterSelectedBg and
   * overlay to vSearchBarCover.
   */
  protected SkAppletLedgerSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingIndicator,
      ConstraintLayout rootLayout, LinearLayout contentLayout, EditText searchInput,
      FrameLayout filterContainer, LinearLayout headerLayout, ImageView clearIcon,
      ImageView searchIcon, LinearLayout historyLayout, LinearLayout footerLayout,
      LinearLayout resultLayout, ImageView actionIcon, TextView hintText, SkRecyclerView resultList,
      FrameLayout bottomContainer, ImageView menuIcon, FrameLayout topContainer,
      ImageView moreIcon, LinearLayout actionLayout, SkSearchSelectorLayout selectorLayout,
      Toolbar toolbar, SkinThemeTextView emptyText, TextView counterText,
      SkinThemeTextView noticeText, View divider, View overlay) {
    // _localFieldCount tells the base class how many observables the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.etSearchContent = searchInput;
    this.flSearchBar = filterContainer;
    this.ivClear = clearIcon;
    this.ivFilterIcon = searchIcon;
    this.llFilter = historyLayout;
    this.resultLayout = resultLayout;
    this.rvSearchResult = resultList;
    this.selectorLayout = selectorLayout;
    this.emptyText = emptyText;
    this.vFilterSelectedBg = divider;
    this.vSearchBarCover = overlay;
  }

  @NonNull
  public static SkAppletLedgerSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument one, passing DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAppletLedgerSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated and its binding returned, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<SkAppletLedgerSearchFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_search_fragment, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable LedgerSearchViewModel viewModel);

  @Nullable
  public LedgerSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The presenter is typed as a SearchListener, and the subclass decides how setting it affects
   * the views.
   */
  public abstract void setPresenter(@Nullable SearchListener presenter);

  @Nullable
  public SearchListener getPresenter() {
    return mPresenter;
  }
}
