/*
 * Declares the binding for the custom category edit screen. It exposes eight named views as final
 * fields, assigned once in the constructor, and keeps the view model in mViewModel for the
 * subclass setter to fill. Every inflate and bind overload ends in the library's inflateInternal
 * or bind with R.layout.sk_ledger_custom_category_edit_fragment, and the result is cast to this
 * type. The shorter overloads only add DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.categorysetting.LedgerCustomCategoryEditViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_ledger_custom_category_edit_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkLedgerCustomCategoryEditFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LedgerCustomCategoryEditViewModel mViewModel;

  @NonNull
  public final SkinThemeCateIconView categoryIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount sizes the table of observables the subclass may register with
   * updateRegistration. The views arrive already found and cast, in the subclass's slot order.
   */
  protected SkLedgerCustomCategoryEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView categoryIcon, LinearLayout container, ImageView iconFrame, ImageView iconImage, RecyclerView itemList, EditText nameInput, TextView saveText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.container = container;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.nameInput = nameInput;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change on
   * the next frame rather than at once.
   */
  public abstract void setViewModel(@Nullable LedgerCustomCategoryEditViewModel viewModel);

  @Nullable
  public LedgerCustomCategoryEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkLedgerCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the binding's root is the
    // inflated view itself.
    return ViewDataBinding.<SkLedgerCustomCategoryEditFragmentBinding>inflateInternal(inflater, R.layout.sk_ledger_custom_category_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so layout_ attributes on the layout's root element are not turned
    // into layout params.
    return ViewDataBinding.<SkLedgerCustomCategoryEditFragmentBinding>inflateInternal(inflater, R.layout.sk_ledger_custom_category_edit_fragment, null, false, component);
  }

  public static SkLedgerCustomCategoryEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerCustomCategoryEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated copy of this layout; the layout id tells
    // the library which binding to build for it.
    return (SkLedgerCustomCategoryEditFragmentBinding) bind(component, view, R.layout.sk_ledger_custom_category_edit_fragment);
  }
}
