/*
 * Declares the typed view fields for sk_year_bill_share_achievement_layout and the static entry
 * points that produce them. inflate builds a new view tree from the layout resource and bind wraps
 * an existing one. Both go through ViewDataBinding, which constructs the matching Impl, and that
 * Impl calls the protected constructor with five views it has collected. The constructor stores
 * those five and fills every other field by searching the root, so all fields are set once during
 * construction and stay final afterwards.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;
import com.fennovo.jizhang.widget.chart.MyBarChart;
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart;

/**
 * Holds the views of sk_year_bill_share_achievement_layout in the order
 * SkYearBillShareAchievementLayoutBindingImpl passes them.
 * The views the Impl does not pass (tvName3, tvName4, tvName5, tvName6, tvName7, tvName8, tvName9,
 * tvName10, tvAccount1, tvAccount2, tvAccount3, tvAccount4, tvAccount5, tvAccount6, tvAccount7,
 * tvAccount8, tvAccount9, tvAccount10, tvShareTitle, rvTopList, curveChart, tvChartDesc, barChart,
 * tvShareKeyword, shareImage, tvShareAmount, ivShareTips, tvShareExpCount, tvShareIncCount,
 * tvShareTally, tvShareBadge) are found by their ids.
 */
public abstract class SkYearBillShareAchievementLayoutBinding extends ViewDataBinding {
  /**
   * Passed in by the Impl rather than looked up; here it is a SimpleDraweeView, while the expenses
   * detail binding in this package types a view with the same id as a YearBillTextView.
   */
  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final YearBillTextView tvShareDays;

  @NonNull
  public final YearBillTextView tvShareTips;

  @NonNull
  public final YearBillTextView tvName1;

  /**
   * Typed YearBillFontTextView while tvName1 is a YearBillTextView, so code that sets both cannot
   * treat them as one type.
   */
  @NonNull
  public final YearBillFontTextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvName7;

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

  @NonNull
  public final TextView tvAccount8;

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
   * The five view arguments arrive in the order the Impl casts them from its bindings array.
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected SkYearBillShareAchievementLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView photoView, YearBillTextView tvShareDays, YearBillTextView tvShareTips, YearBillTextView tvName1, YearBillFontTextView tvName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.tvShareDays = tvShareDays;
    this.tvShareTips = tvShareTips;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    // findViewById searches _root and its descendants and returns null when no view has the id.
    // Each of these fields therefore depends on the id being present in the inflated layout, and
    // on the view there having the declared type, or the assignment throws ClassCastException.
    this.tvName3 = _root.findViewById(R.id.tvName3);
    this.tvName4 = _root.findViewById(R.id.tvName4);
    this.tvName5 = _root.findViewById(R.id.tvName5);
    this.tvName6 = _root.findViewById(R.id.tvName6);
    this.tvName7 = _root.findViewById(R.id.tvName7);
    this.tvName8 = _root.findViewById(R.id.tvName8);
    this.tvName9 = _root.findViewById(R.id.tvName9);
    this.tvName10 = _root.findViewById(R.id.tvName10);
    this.tvAccount1 = _root.findViewById(R.id.tvAccount1);
    this.tvAccount2 = _root.findViewById(R.id.tvAccount2);
    this.tvAccount3 = _root.findViewById(R.id.tvAccount3);
    this.tvAccount4 = _root.findViewById(R.id.tvAccount4);
    this.tvAccount5 = _root.findViewById(R.id.tvAccount5);
    this.tvAccount6 = _root.findViewById(R.id.tvAccount6);
    this.tvAccount7 = _root.findViewById(R.id.tvAccount7);
    this.tvAccount8 = _root.findViewById(R.id.tvAccount8);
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
  public static SkYearBillShareAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with whatever default component DataBindingUtil holds,
    // which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkYearBillShareAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sk_year_bill_share_achievement_layout and returns the
    // binding for the new tree; the new tree is added to root only when root is not null and
    // attachToRoot is true.
    return ViewDataBinding.<SkYearBillShareAchievementLayoutBinding>inflateInternal(inflater, R.layout.sk_year_bill_share_achievement_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkYearBillShareAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkYearBillShareAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkYearBillShareAchievementLayoutBinding>inflateInternal(inflater, R.layout.sk_year_bill_share_achievement_layout, null, false, component);
  }

  public static SkYearBillShareAchievementLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkYearBillShareAchievementLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the Impl that wraps view, then casts the returned ViewDataBinding
    // to this abstract type.
    return (SkYearBillShareAchievementLayoutBinding) bind(component, view, R.layout.sk_year_bill_share_achievement_layout);
  }
}
