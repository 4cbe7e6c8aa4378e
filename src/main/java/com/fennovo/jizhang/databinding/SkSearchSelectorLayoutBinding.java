/*
 * Exposes the seventeen views of sk_search_selector_layout as typed fields: fourteen TextViews,
 * two LinearLayouts and one plain View. There is no data variable and no setter, so the binding
 * only gives typed access to the views. The inflate overloads create the layout together with its
 * binding, and bind attaches one to a view already inflated from that layout. Each overload
 * without a component supplies DataBindingUtil's default component before delegating.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_search_selector_layout in the order SkSearchSelectorLayoutBindingImpl
 * passes them: by id (ll_content, ll_select_date, tv_cate_type_*, tv_date_*, btn_confirm, btn_reset,
 * tv_type_*, overlay).
 */
public abstract class SkSearchSelectorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTypeNo;

  @NonNull
  public final TextView tvTypeCate;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvTypeRemark;

  @NonNull
  public final TextView tvTypeAmount;

  @NonNull
  public final TextView tvCateTypeMain;

  @NonNull
  public final TextView tvCateTypeIncome;

  @NonNull
  public final TextView tvCateTypeExpenses;

  @NonNull
  public final TextView tvDateAny;

  @NonNull
  public final TextView tvDateCustom;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * The field is typed as a plain View, so anything more specific than View methods needs a cast.
   */
  @NonNull
  public final View overlay;

  /**
   * Parameters come in a different order from the fields: both containers first, then the
   * tvCateType views from Expenses to Main, the tvDate views with End before Start, the two
   * buttons, the tvType views alphabetically, and overlay last. Fourteen parameters are TextViews,
   * so a caller that shifts one still compiles and silently puts a view in the wrong field.
   */
  protected SkSearchSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, LinearLayout llSelectDate, TextView tvCateTypeExpenses, TextView tvCateTypeIncome, TextView tvCateTypeMain, TextView tvDateAny, TextView tvDateCustom, TextView tvDateEnd, TextView tvDateStart, TextView btnConfirm, TextView btnReset, TextView tvTypeAmount, TextView tvTypeCate, TextView tvTypeLabel, TextView tvTypeNo, TextView tvTypeRemark, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTypeNo = tvTypeNo;
    this.tvTypeCate = tvTypeCate;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeRemark = tvTypeRemark;
    this.tvTypeAmount = tvTypeAmount;
    this.tvCateTypeMain = tvCateTypeMain;
    this.tvCateTypeIncome = tvCateTypeIncome;
    this.tvCateTypeExpenses = tvCateTypeExpenses;
    this.tvDateAny = tvDateAny;
    this.tvDateCustom = tvDateCustom;
    this.tvDateStart = tvDateStart;
    this.tvDateEnd = tvDateEnd;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.llContent = llContent;
    this.llSelectDate = llSelectDate;
    // Every field is final and assigned only here, so the view references cannot change for the
    // life of the binding.
    this.overlay = overlay;
  }

  @NonNull
  public static SkSearchSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSearchSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_search_selector_layout and returns the binding that matches it.
    return ViewDataBinding.<SkSearchSelectorLayoutBinding>inflateInternal(inflater, R.layout.sk_search_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkSearchSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSearchSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<SkSearchSelectorLayoutBinding>inflateInternal(inflater, R.layout.sk_search_selector_layout, null, false, component);
  }

  public static SkSearchSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSearchSelectorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an sk_search_selector_layout layout.
    return (SkSearchSelectorLayoutBinding) bind(component, view, R.layout.sk_search_selector_layout);
  }
}
