/*
 * Exposes the five named views of the sk_family_bill_detail_item_expenses_category layout: two
 * LinearLayouts, a category TextView, an ImageView and a PieChartView. No bindable variables
 * exist, so the caller fills the views after inflate or bind. All static factories lead to
 * ViewDataBinding with this layout id, which builds the concrete binding. The factories without a
 * component argument use DataBindingUtil's default.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.family.views.PieChartView;

/**
 * Holds the views of sk_family_bill_detail_item_expenses_category that the code reaches by name.
 */
public abstract class SkFamilyBillDetailItemExpensesCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final TextView mCategoryText;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final PieChartView mPieChart;

  @NonNull
  public final LinearLayout rootLl;

  protected SkFamilyBillDetailItemExpensesCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContentContainer, TextView mCategoryText, ImageView mIcon, PieChartView mPieChart, LinearLayout rootLl) {
    // The parameter order follows bindings-array slots 1 to 5 and must match the casts in the
    // subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentContainer = llContentContainer;
    this.mCategoryText = mCategoryText;
    this.mIcon = mIcon;
    this.mPieChart = mPieChart;
    this.rootLl = rootLl;
  }

  @NonNull
  public static SkFamilyBillDetailItemExpensesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyBillDetailItemExpensesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailItemExpensesCategoryBinding>inflateInternal(inflater, R.layout.sk_family_bill_detail_item_expenses_category, root, attachToRoot, component);
  }

  @NonNull
  public static SkFamilyBillDetailItemExpensesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyBillDetailItemExpensesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailItemExpensesCategoryBinding>inflateInternal(inflater, R.layout.sk_family_bill_detail_item_expenses_category, null, false, component);
  }

  public static SkFamilyBillDetailItemExpensesCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFamilyBillDetailItemExpensesCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated sk_family_bill_detail_item_expenses_category
    // layout.
    return (SkFamilyBillDetailItemExpensesCategoryBinding) bind(component, view, R.layout.sk_family_bill_detail_item_expenses_category);
  }
}
