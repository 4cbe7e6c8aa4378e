/*
 * Declares the typed binding for one template list row, with six views as public final fields and
 * a single bindable SkAccountTemplateListItem. The subclass implements setItem, getItem returns
 * whatever was last set, and rows are created through the static inflate methods.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.template.SkAccountTemplateListItem;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkAccountTemplateListItemBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView themeIconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextViewCustomFont fontTextView;

  /**
   * Stays null until setItem runs, so getItem can return null and callers must check for it.
   */
  @Bindable
  protected SkAccountTemplateListItem mItem;

  protected SkAccountTemplateListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView themeIconView, LinearLayout container,
      TextView titleText, TextView amountText, TextView dateText, TextViewCustomFont fontTextView) {
    // Each view argument is kept as given with no checks, so the subclass must supply non-null
    // views to honour the @NonNull fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.themeIconView = themeIconView;
    this.container = container;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.fontTextView = fontTextView;
  }

  public abstract void setItem(@Nullable SkAccountTemplateListItem item);

  @Nullable
  public SkAccountTemplateListItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkAccountTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAccountTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource into root when attachToRoot is true and
    // returns its binding typed as this class.
    return ViewDataBinding.<SkAccountTemplateListItemBinding>inflateInternal(inflater, 2131493410, root, attachToRoot, component);
  }
}
