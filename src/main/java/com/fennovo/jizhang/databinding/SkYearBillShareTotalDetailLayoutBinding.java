/*
 * Gives typed access to the views of the sk_year_bill_share_total_detail layout: two charts, a
 * list, two image views and a block of text views. The static inflate methods build a new view
 * tree from the layout resource, and the bind methods attach to a tree that is already inflated.
 * Both paths go through the ViewDataBinding base, which returns the generated subclass that fills
 * these fields. Each field is set once by the constructor and never reassigned, so a holder can
 * keep the binding as long as it keeps the root view.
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
import com.fennovo.jizhang.widget.chart.MyBarChart;
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart;

/**
 * Holds the views of sk_year_bill_share_total_detail_layout that the code reaches by name.
 */
public abstract class SkYearBillShareTotalDetailLayoutBinding extends ViewDataBinding {
  /**
   * barChart and curveChart use the app's own widget classes, so the layout must declare exactly
   * those classes at these ids, or the cast in the subclass fails when the binding is built.
   */
  @NonNull
  public final MyBarChart barChart;

  @NonNull
  public final SkYearBillCurveChart curveChart;

  /**
   * ivShareTips is declared a TextView, as is every field here apart from barChart, curveChart,
   * photoView, rvTopList and shareImage.
   */
  @NonNull
  public final TextView ivShareTips;

  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final ImageView shareImage;

  /**
   * The ten tvAccount fields and the ten tvName fields run in string order, so the tenth comes
   * right after the first. The constructor and the subclass's id table use the same order.
   */
  @NonNull
  public final TextView tvAccount1;

  @NonNull
  public final TextView tvAccount10;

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
  public final TextView tvChartDesc;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName10;

  @NonNull
  public final TextView tvName2;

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
  public final TextView tvShareAmount;

  @NonNull
  public final TextView tvShareBadge;

  @NonNull
  public final TextView tvShareDays;

  @NonNull
  public final TextView tvShareExpCount;

  @NonNull
  public final TextView tvShareIncCount;

  @NonNull
  public final TextView tvShareKeyword;

  @NonNull
  public final TextView tvShareTally;

  @NonNull
  public final TextView tvShareTips;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Takes the views in exactly the order the subclass passes them out of its bindings array.
   * Neighbouring parameters of the same type, such as tvAccount1 and tvAccount10, would be swapped
   * without any error if the order changed on one side only. The subclass passes 0 for
   * _localFieldCount because the layout observes no fields.
   */
  protected SkYearBillShareTotalDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MyBarChart barChart, SkYearBillCurveChart curveChart, TextView ivShareTips, SimpleDraweeView photoView, RecyclerView rvTopList, ImageView shareImage, TextView tvAccount1, TextView tvAccount10, TextView tvAccount2, TextView tvAccount3, TextView tvAccount4, TextView tvAccount5, TextView tvAccount6, TextView tvAccount7, TextView tvAccount8, TextView tvAccount9, TextView tvChartDesc, TextView tvName1, TextView tvName10, TextView tvName2, TextView tvName3, TextView tvName4, TextView tvName5, TextView tvName6, TextView tvName7, TextView tvName8, TextView tvName9, TextView tvShareAmount, TextView tvShareBadge, TextView tvShareDays, TextView tvShareExpCount, TextView tvShareIncCount, TextView tvShareKeyword, TextView tvShareTally, TextView tvShareTips, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.curveChart = curveChart;
    this.ivShareTips = ivShareTips;
    this.photoView = photoView;
    this.rvTopList = rvTopList;
    this.shareImage = shareImage;
    this.tvAccount1 = tvAccount1;
    this.tvAccount10 = tvAccount10;
    this.tvAccount2 = tvAccount2;
    this.tvAccount3 = tvAccount3;
    this.tvAccount4 = tvAccount4;
    this.tvAccount5 = tvAccount5;
    this.tvAccount6 = tvAccount6;
    this.tvAccount7 = tvAccount7;
    this.tvAccount8 = tvAccount8;
    this.tvAccount9 = tvAccount9;
    this.tvChartDesc = tvChartDesc;
    this.tvName1 = tvName1;
    this.tvName10 = tvName10;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
    this.tvName9 = tvName9;
    this.tvShareAmount = tvShareAmount;
    this.tvShareBadge = tvShareBadge;
    this.tvShareDays = tvShareDays;
    this.tvShareExpCount = tvShareExpCount;
    this.tvShareIncCount = tvShareIncCount;
    this.tvShareKeyword = tvShareKeyword;
    this.tvShareTally = tvShareTally;
    this.tvShareTips = tvShareTips;
    this.tvShareTitle = tvShareTitle;
  }

  @NonNull
  public static SkYearBillShareTotalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true the new tree is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkYearBillShareTotalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding that the data
    // binding runtime creates for it, typed as this class.
    return ViewDataBinding.<SkYearBillShareTotalDetailLayoutBinding>inflateInternal(inflater, R.layout.sk_year_bill_share_total_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkYearBillShareTotalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout parameters only once it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkYearBillShareTotalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkYearBillShareTotalDetailLayoutBinding>inflateInternal(inflater, R.layout.sk_year_bill_share_total_detail_layout, null, false, component);
  }

  public static SkYearBillShareTotalDetailLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must be the root of this layout, because the
    // lookup is keyed by this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkYearBillShareTotalDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (SkYearBillShareTotalDetailLayoutBinding) bind(component, view, R.layout.sk_year_bill_share_total_detail_layout);
  }
}
