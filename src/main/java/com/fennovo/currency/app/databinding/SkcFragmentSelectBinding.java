/*
 * Declares the binding type for skc_fragment_select. The constructor receives five views, which
 * the subclass finds by id in the order of its index table, and keeps them in public final fields.
 * The two bindable variables, viewModel and presenter, have protected fields and getters, and
 * their setters are left to the subclass. Static inflate and bind methods create or attach a
 * binding for this layout, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.fennovo.currency.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.select.SelectCurrencyViewModel;
import com.fennovo.currency.app.module.select.search.SearchCurrencyResultView;
import com.fennovo.currency.app.module.select.search.SearchListener;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Holds the views of skc_fragment_select that the code reaches by name.
 * Variables: viewModel, presenter.
 */
public abstract class SkcFragmentSelectBinding extends ViewDataBinding {
  @Bindable
  protected SelectCurrencyViewModel mViewModel;
  /**
   * The subclass reads this field only when the search bar is tapped, not during binding.
   */
  @Bindable
  protected SearchListener mPresenter;

  /**
   * The subclass feeds this one layout both the full currency list and its common-currency header.
   */
  @NonNull
  public final IndexableLayout currencyListView;

  /**
   * Gets the tap listener that calls the presenter.
   */
  @NonNull
  public final LinearLayout searchClickLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Receives the view model's search results.
   */
  @NonNull
  public final SearchCurrencyResultView searchResultList;

  /**
   * The five view arguments arrive as the subclass's bindings[1] to bindings[5].
   */
  protected SkcFragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexableLayout currencyListView, LinearLayout searchClickLayout, EditText searchEditText, LinearLayout searchLayout, SearchCurrencyResultView searchResultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyListView = currencyListView;
    this.searchClickLayout = searchClickLayout;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.searchResultList = searchResultList;
  }

  public abstract void setViewModel(@Nullable SelectCurrencyViewModel viewModel);

  @Nullable
  public SelectCurrencyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable SearchListener presenter);

  @Nullable
  public SearchListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SkcFragmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcFragmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates skc_fragment_select into root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<SkcFragmentSelectBinding>inflateInternal(inflater, R.layout.skc_fragment_select, root, attachToRoot, component);
  }

  @NonNull
  public static SkcFragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcFragmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching the new view.
    return ViewDataBinding.<SkcFragmentSelectBinding>inflateInternal(inflater, R.layout.skc_fragment_select, null, false, component);
  }

  public static SkcFragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkcFragmentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from skc_fragment_select; the cast relies on the
    // binding made for that layout id.
    return (SkcFragmentSelectBinding) bind(component, view, R.layout.skc_fragment_select);
  }
}
