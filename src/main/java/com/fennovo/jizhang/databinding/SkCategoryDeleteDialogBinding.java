/*
 * Gives the delete-category dialog layout a binding that exposes its three text buttons, the tip
 * text, the root layout and the title as final fields. An instance comes from one of the static
 * inflate or bind overloads, each of which ends in ViewDataBinding. The overloads without a
 * component use DataBindingUtil's default, and the subclass supplies the views in field order
 * through the constructor.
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
 * Holds the views of sk_category_delete_dialog that the code reaches by name.
 */
public abstract class SkCategoryDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView deleteTipTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order must match the order the subclass casts its mapped slots in, or views land
   * in the wrong fields or the casts fail.
   */
  protected SkCategoryDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView deleteTipTv, LinearLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deleteTipTv = deleteTipTv;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static SkCategoryDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCategoryDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the dialog view is added to root as well as returned.
    return ViewDataBinding.<SkCategoryDeleteDialogBinding>inflateInternal(inflater, R.layout.sk_category_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SkCategoryDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCategoryDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached and carries no parent-resolved layout
    // params.
    return ViewDataBinding.<SkCategoryDeleteDialogBinding>inflateInternal(inflater, R.layout.sk_category_delete_dialog, null, false, component);
  }

  public static SkCategoryDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCategoryDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from sk_category_delete_dialog and casts the result to this
    // type.
    return (SkCategoryDeleteDialogBinding) bind(component, view, R.layout.sk_category_delete_dialog);
  }
}
