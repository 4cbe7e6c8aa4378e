/*
 * Declares the view handles and the bindable day-group variable for a search-result row that shows
 * one day's totals, and leaves the mapping from values to views to the generated subclass. Callers
 * get an instance through inflate and then pass a SkSearchResult.DateGroup to setDayTotalItem. On
 * the next rebind, the subclass copies the group's texts and visibility flags into the five public
 * views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.widget.TextViewCustomFont;

/**
 * 日合计式item
 */
public abstract class SkSearchResultDayTotalItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView expenseView;

  @NonNull
  public final TextViewCustomFont incomeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextViewCustomFont subtitleView;

  @NonNull
  public final TextView dateView;

  /**
   * Only the subclass's setter writes this field, and it is read when bindings execute; null is
   * allowed and makes the row's texts empty.
   */
  @Bindable
  protected SkSearchResult.DateGroup dayTotalItem;

  /**
   * The subclass's mapBindings pass has already found these views; they are pinned into final
   * fields, so each handle stays fixed for the binding's lifetime.
   */
  protected SkSearchResultDayTotalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout expenseDetailLl, LinearLayout incomeDetailLl,
      TextView expenseView, TextViewCustomFont incomeView, TextView titleView,
      TextViewCustomFont subtitleView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expenseView = expenseView;
    this.incomeView = incomeView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
  }

  public abstract void setDayTotalItem(@Nullable SkSearchResult.DateGroup dayTotalItem);

  /**
   * This overload uses the process-wide default binding component, so any binding adapters
   * registered there also apply to this row.
   */
  @NonNull
  public static SkSearchResultDayTotalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this binding's layout through the library, which returns the generated subclass; its
   * constructor maps the views and schedules the first bind.
   */
  @NonNull
  @Deprecated
  public static SkSearchResultDayTotalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkSearchResultDayTotalItemLayoutBinding>inflateInternal(inflater, 2131494020, root, attachToRoot, component);
  }
}
