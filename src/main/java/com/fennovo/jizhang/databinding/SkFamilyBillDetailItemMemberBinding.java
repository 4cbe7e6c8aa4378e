/*
 * Abstract binding for a member row with no bindable variable. It exposes a switch view, a pie
 * chart, a root LinearLayout and title and empty-state text views. inflate passes the layout to
 * ViewDataBinding.inflateInternal, and the Impl subclass supplies the views in constructor order.
 * Nothing in this binding sets the views' content from data.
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

import com.fennovo.jizhang.family.views.CustomSwitchView;
import com.fennovo.jizhang.family.views.PieChartView;

public abstract class SkFamilyBillDetailItemMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final PieChartView chartView;

  @NonNull
  public final CustomSwitchView switchView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameter order differs from field order: switchView comes first and tvEmpty comes before
   * tvTitle, matching the Impl's casts.
   */
  protected SkFamilyBillDetailItemMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSwitchView switchView, PieChartView chartView,
      LinearLayout rootLl, TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.chartView = chartView;
    this.rootLl = rootLl;
    this.tvTitle = tvTitle;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static SkFamilyBillDetailItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkFamilyBillDetailItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailItemMemberBinding>inflateInternal(inflater, 2131493739, root, attachToRoot, component);
  }
}
