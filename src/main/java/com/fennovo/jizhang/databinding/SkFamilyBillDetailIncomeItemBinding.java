/*
 * Gives typed access to the five named views of the sk_family_bill_detail_income_item layout: a
 * category icon, a progress bar and three text views. The layout declares no variables, so callers
 * fill these views themselves after inflate or bind. Every inflate and bind overload hands the
 * layout id to ViewDataBinding, which creates the matching concrete binding. The overloads without
 * a component use DataBindingUtil's default.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_family_bill_detail_income_item that the code reaches by name.
 */
public abstract class SkFamilyBillDetailIncomeItemBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView mCategoryIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvPercent;

  protected SkFamilyBillDetailIncomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView mCategoryIcon, ProgressBar progressBar, TextView tvAccount, TextView tvCate, TextView tvPercent) {
    // The view arguments arrive in the order of bindings-array slots 1 to 5, so this parameter
    // order must match the subclass's casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.mCategoryIcon = mCategoryIcon;
    this.progressBar = progressBar;
    this.tvAccount = tvAccount;
    this.tvCate = tvCate;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static SkFamilyBillDetailIncomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyBillDetailIncomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailIncomeItemBinding>inflateInternal(inflater, R.layout.sk_family_bill_detail_income_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkFamilyBillDetailIncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyBillDetailIncomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailIncomeItemBinding>inflateInternal(inflater, R.layout.sk_family_bill_detail_income_item, null, false, component);
  }

  public static SkFamilyBillDetailIncomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFamilyBillDetailIncomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (SkFamilyBillDetailIncomeItemBinding) bind(component, view, R.layout.sk_family_bill_detail_income_item);
  }
}
