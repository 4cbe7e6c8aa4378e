/*
 * Holds typed references to the achievement view and content layout of a month-bill achievement
 * screen. A concrete subclass locates the views and passes them to the constructor, which hands
 * the binding component, root and observable-slot count on to ViewDataBinding.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.bill.subview.BillAchievementView;
import com.fennovo.jizhang.module.bill.subview.BillQrCodeView;

public abstract class SkBillMonthAchievementBinding extends ViewDataBinding {
  @NonNull
  public final BillAchievementView achievementView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The views arrive already located and cast by the subclass, so this constructor only assigns
   * fields and never searches the hierarchy.
   */
  protected SkBillMonthAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BillAchievementView achievementView, LinearLayout contentLayout,
      BillQrCodeView qrCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementView = achievementView;
    this.contentLayout = contentLayout;
  }
}
