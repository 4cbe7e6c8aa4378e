/*
 * Declares the typed view fields for sk_year_bill_share_expenses_detail_layout and the static
 * inflate and bind helpers that create them. Both helpers end in ViewDataBinding, which builds the
 * matching Impl. That Impl passes 21 views to the protected constructor, and the constructor looks
 * up the remaining 15 by id under the root. Every field is assigned exactly once, during
 * construction.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.bill.year.TextViewYearBillFont;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;
import com.fennovo.jizhang.widget.chart.MyBarChart;
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart;

/**
 * Holds the views of sk_year_bill_share_expenses_detail_layout in the order
 * SkYearBillShareExpensesDetailLayoutBindingImpl passes them.
 * The views the Impl does not pass (tvAccount9, tvAccount10, tvShareTitle, rvTopList, curveChart,
 * tvChartDesc, barChart, tvShareKeyword, shareImage, tvShareAmount, ivShareTips, tvShareExpCount,
 * tvShareIncCount, tvShareTally, tvShareBadge) are found by their ids.
 */
public abstract class SkYearBillShareExpensesDetailLayoutBinding extends ViewDataBinding {
  /**
   * tvShareDays and tvShareTips are passed by the Impl, so they come from its bindings array
   * rather than from a search of the tree.
   */
  @NonNull
  public final YearBillTextView tvShareDays;

  @NonNull
  public final YearBillTextView tvShareTips;

  /**
   * A YearBillTextView in this layout, while the achievement binding types photoView as a
   * SimpleDraweeView; code that handles several share layouts cannot use one type for this field.
   */
  @NonNull
  public final YearBillTextView photoView;

  @NonNull
  public final YearBillTextView tvName1;

  @NonNull
  public final YearBillTextView tvName2;

  @NonNull
  public final YearBillTextView tvName3;

  @NonNull
  public final YearBillTextView tvName4;

  @NonNull
  public final YearBillTextView tvName5;

  @NonNull
  public final YearBillTextView tvName6;

  @NonNull
  public final YearBillTextView tvName7;

  /**
   * From tvName8 on the names are plain TextView, while tvName1 to tvName7 are YearBillTextView.
   */
  @NonNull
  public final TextView tvName8;

  @NonNull
  public final TextView tvName9;

  @NonNull
  public final TextView tvName10;

  @NonNull
  public final TextView tvAccount1;

  @NonNull
  public final TextView tvAccount2;

  @NonNull
  public final TextView tvAccount3;

  @NonNull
  public final TextView tvAccount4;

  @NonNull
  public final TextView tvAccount5;

  @NonNull
  public final TextView tvAccount6;

  @NonNull
  public final TextView tvAccount7;

  /**
   * The only TextViewYearBillFont field in this class.
   */
  @NonNull
  public final TextViewYearBillFont tvAccount8;

  @NonNull
  public final TextView tvAccount9;

  @NonNull
  public final TextView tvAccount10;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final SkYearBillCurveChart curveChart;

  @NonNull
  public final TextView tvChartDesc;

  @NonNull
  public final MyBarChart barChart;

  @NonNull
  public final TextView tvShareKeyword;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tvShareAmount;

  @NonNull
  public final TextView ivShareTips;

  @NonNull
  public final TextView tvShareExpCount;

  @NonNull
  public final TextView tvShareIncCount;

  @NonNull
  public final TextView tvShareTally;

  @NonNull
  public final TextView tvShareBadge;

  /**
   * The 21 view parameters are positional and several of them share a type. If this order changes
   * without the Impl changing too, the code still compiles but binds the wrong views; for example,
   * tvName8, tvName9 and tvName10 are all TextView and could swap unnoticed.
   */
  protected SkYearBillShareExpensesDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, YearBillTextView tvShareDays, YearBillTextView tvShareTips, YearBillTextView photoView, YearBillTextView tvName1, YearBillTextView tvName2, YearBillTextView tvName3, YearBillTextView tvName4, YearBillTextView tvName5, YearBillTextView tvName6, YearBillTextView tvName7, TextView tvName8, TextView tvName9, TextView tvName10, TextView tvAccount1, TextView tvAccount2, TextView tvAccount3, TextView tvAccount4, TextView tvAccount5, TextView tvAccount6, TextView tvAccount7, TextViewYearBillFont tvAccount8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShareDays = tvShareDays;
    this.tvShareTips = tvShareTips;
    this.photoView = photoView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
    this.tvName9 = tvName9;
    this.tvName10 = tvName10;
    this.tvAccount1 = tvAccount1;
    this.tvAccount2 = tvAccount2;
    this.tvAccount3 = tvAccount3;
    this.tvAccount4 = tvAccount4;
    this.tvAccount5 = tvAccount5;
    this.tvAccount6 = tvAccount6;
    this.tvAccount7 = tvAccount7;
    this.tvAccount8 = tvAccount8;
    // Lookups start at _root. An id missing from the inflated layout gives null, and a view of
    // another type under the id makes the implicit cast throw ClassCastException.
    this.tvAccount9 = _root.findViewById(R.id.tvAccount9);
    this.tvAccount10 = _root.findViewById(R.id.tvAccount10);
    this.tvShareTitle = _root.findViewById(R.id.tvShareTitle);
    this.rvTopList = _root.findViewById(R.id.rvTopList);
    this.curveChart = _root.findViewById(R.id.curveChart);
    this.tvChartDesc = _root.findViewById(R.id.tvChartDesc);
    this.barChart = _root.findViewById(R.id.barChart);
    this.tvShareKeyword = _root.findViewById(R.id.tvShareKeyword);
    this.shareImage = _root.findViewById(R.id.shareImage);
    this.tvShareAmount = _root.findViewById(R.id.tvShareAmount);
    this.ivShareTips = _root.findViewById(R.id.ivShareTips);
    this.tvShareExpCount = _root.findViewById(R.id.tvShareExpCount);
    this.tvShareIncCount = _root.findViewById(R.id.tvShareIncCount);
    this.tvShareTally = _root.findViewById(R.id.tvShareTally);
    this.tvShareBadge = _root.findViewById(R.id.tvShareBadge);
  }

  @NonNull
  public static SkYearBillShareExpensesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is whatever was last installed there and
    // can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkYearBillShareExpensesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for the new
    // tree; attachToRoot decides whether a non-null root becomes its parent.
    return ViewDataBinding.<SkYearBillShareExpensesDetailLayoutBinding>inflateInternal(inflater, R.layout.sk_year_bill_share_expenses_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkYearBillShareExpensesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to add the returned root view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkYearBillShareExpensesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkYearBillShareExpensesDetailLayoutBinding>inflateInternal(inflater, R.layout.sk_year_bill_share_expenses_detail_layout, null, false, component);
  }

  public static SkYearBillShareExpensesDetailLayoutBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkYearBillShareExpensesDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Selects the Impl by layout id and casts the returned ViewDataBinding to this type.
    return (SkYearBillShareExpensesDetailLayoutBinding) bind(component, view, R.layout.sk_year_bill_share_expenses_detail_layout);
  }
}
