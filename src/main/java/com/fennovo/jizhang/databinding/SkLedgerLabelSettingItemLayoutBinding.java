/*
 * Abstract binding for a category row in the label setting screen. It exposes a category icon, a
 * status icon, a nested recycler list and the label name, and holds
 * LedgerLabelSettingViewModel.CategoryItem as its bindable variable. The subclass supplies
 * setItem, and getItem returns the stored item, or null if none was set. inflate delegates to
 * inflateWithComponent with the default component, which inflates the layout by resource id.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.label.LedgerLabelSettingViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkLedgerLabelSettingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView cateIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView labelName;

  /**
   * Protected so the subclass setter can assign it directly.
   */
  @Bindable
  protected LedgerLabelSettingViewModel.CategoryItem item;

  /**
   * All four views are kept as fields; the subList parameter becomes rvLabel.
   */
  protected SkLedgerLabelSettingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView cateIcon, ImageView statusIcon,
      RecyclerView subList, TextView labelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateIcon = cateIcon;
    this.statusIcon = statusIcon;
    this.rvLabel = subList;
    this.labelName = labelName;
  }

  public abstract void setItem(@Nullable LedgerLabelSettingViewModel.CategoryItem item);

  @Nullable
  public LedgerLabelSettingViewModel.CategoryItem getItem() {
    return item;
  }

  @NonNull
  public static SkLedgerLabelSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkLedgerLabelSettingItemLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkLedgerLabelSettingItemLayoutBinding>inflateInternal(inflater, 2131493860, root, attachToRoot, component);
  }
}
