/*
 * Abstract data-binding class for a top summary row, bound from a MonthSurplus item. It exposes
 * two avatar views, two horizontal bar items, the root RelativeLayout and text views for amount,
 * title and surplus. inflate passes the layout to ViewDataBinding.inflateInternal. A subclass
 * supplies the views through the constructor and implements setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.family.detail.DetailItem;
import com.fennovo.jizhang.module.bill.subview.BillHorizontalBarItem;
import com.fennovo.jizhang.widget.TextViewDinFont;

public abstract class SkFamilyBillDetailItemTopBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final BillHorizontalBarItem firstBarItem;

  @NonNull
  public final BillHorizontalBarItem secondBarItem;

  @NonNull
  public final SimpleDraweeView secondAvatarView;

  @NonNull
  public final RelativeLayout rootRl;

  /**
   * Written by the subclass's setItem; null until the first call.
   */
  @Bindable
  protected DetailItem.MonthSurplus mItem;

  @NonNull
  public final TextViewDinFont tvAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextViewDinFont tvSurplus;

  /**
   * Takes thirteen views but keeps eight. expandableLayout, headerLayout, tvArrow, tvSubTitle and
   * tvSurplusTitle are not stored, so those views have no fields.
   */
  protected SkFamilyBillDetailItemTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatarView, SimpleDraweeView secondAvatarView,
      View expandableLayout, LinearLayout headerLayout, BillHorizontalBarItem firstBarItem,
      BillHorizontalBarItem secondBarItem, RelativeLayout rootRl, TextViewDinFont tvAmount,
      TextView tvArrow, TextView tvTitle, TextView tvSubTitle, TextViewDinFont tvSurplus,
      TextView tvSurplusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.secondAvatarView = secondAvatarView;
    this.firstBarItem = firstBarItem;
    this.secondBarItem = secondBarItem;
    this.rootRl = rootRl;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
    this.tvSurplus = tvSurplus;
  }

  public abstract void setItem(@Nullable DetailItem.MonthSurplus item);

  @NonNull
  public static SkFamilyBillDetailItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkFamilyBillDetailItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this class's numeric layout resource. attachToRoot decides
    // whether the row is added to root.
    return ViewDataBinding.<SkFamilyBillDetailItemTopBinding>inflateInternal(inflater, 2131493740, root, attachToRoot, component);
  }
}
