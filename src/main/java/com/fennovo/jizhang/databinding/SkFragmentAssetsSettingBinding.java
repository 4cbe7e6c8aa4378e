/*
 * Gives typed access to the views of sk_fragment_assets_setting and holds an
 * SkAssetsSettingViewModel variable. The constructor stores the views it is passed and then looks
 * up eight more under the root by id. That makes the order of the eleven constructor arguments and
 * the ids in the layout both binding on this class. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, and setViewModel is left to the concrete subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel;
import com.fennovo.jizhang.module.me.mine2.SwitchCompatDefault;

/**
 * Holds the views of sk_fragment_assets_setting in the order SkFragmentAssetsSettingBindingImpl
 * passes them.
 * The views the Impl does not pass (propertyLinkView, defaultExpensesView, defaultIncomeView,
 * expensesIcon, incomeIcon, contentLayout, assetsItemExpensesCCTv, assetsItemIncomeCCTv) are found
 * by their ids.
 * Variables: viewModel.
 */
public abstract class SkFragmentAssetsSettingBinding extends ViewDataBinding {
  @Bindable
  protected SkAssetsSettingViewModel mViewModel;

  @NonNull
  public final LinearLayout backupAssetsLayout;

  @NonNull
  public final TextView backupAssetsText;

  @NonNull
  public final TextView assetsTipText;

  @NonNull
  public final SimpleDraweeView assetsIcon;

  @NonNull
  public final TextView assetsText;

  @NonNull
  public final TextView backupAssetsTipText;

  @NonNull
  public final SimpleDraweeView backupAssetsIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The on/off control for the assets feature, of the app's own SwitchCompatDefault type.
   */
  @NonNull
  public final SwitchCompatDefault assetsToggle;

  /**
   * This field and the seven below are not constructor arguments; the constructor fills them by id
   * lookup.
   */
  @NonNull
  public final View propertyLinkView;

  @NonNull
  public final View defaultExpensesView;

  @NonNull
  public final View defaultIncomeView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView expensesIcon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView incomeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView assetsItemExpensesCCTv;

  @NonNull
  public final TextView assetsItemIncomeCCTv;

  /**
   * The eleven view arguments are assigned in this order; several share a type, so reordering them
   * would swap fields without a cast error.
   */
  protected SkFragmentAssetsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backupAssetsLayout, TextView backupAssetsText, TextView assetsTipText, SimpleDraweeView assetsIcon, TextView assetsText, TextView backupAssetsTipText, SimpleDraweeView backupAssetsIcon, LinearLayout rootLayout, LinearLayout assetsLayout, LinearLayout headerLayout, SwitchCompatDefault assetsToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupAssetsLayout = backupAssetsLayout;
    this.backupAssetsText = backupAssetsText;
    this.assetsTipText = assetsTipText;
    this.assetsIcon = assetsIcon;
    this.assetsText = assetsText;
    this.backupAssetsTipText = backupAssetsTipText;
    this.backupAssetsIcon = backupAssetsIcon;
    this.rootLayout = rootLayout;
    this.assetsLayout = assetsLayout;
    this.headerLayout = headerLayout;
    this.assetsToggle = assetsToggle;
    // findViewById searches the subtree of _root, so each of these views must sit under the root
    // for its field to hold it.
    this.propertyLinkView = _root.findViewById(R.id.propertyLinkView);
    this.defaultExpensesView = _root.findViewById(R.id.defaultExpensesView);
    this.defaultIncomeView = _root.findViewById(R.id.defaultIncomeView);
    // findViewById is generic here, so the result is assigned to the SimpleDraweeView field with
    // no explicit cast.
    this.expensesIcon = _root.findViewById(R.id.expensesIcon);
    this.incomeIcon = _root.findViewById(R.id.incomeIcon);
    this.contentLayout = _root.findViewById(R.id.contentLayout);
    this.assetsItemExpensesCCTv = _root.findViewById(R.id.assetsItemExpensesCCTv);
    this.assetsItemIncomeCCTv = _root.findViewById(R.id.assetsItemIncomeCCTv);
  }

  /**
   * The subclass decides how the new model is stored and marked for rebinding.
   */
  public abstract void setViewModel(@Nullable SkAssetsSettingViewModel viewModel);

  @Nullable
  public SkAssetsSettingViewModel getViewModel() {
    // May return null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static SkFragmentAssetsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and attaches to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentAssetsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for it.
    return ViewDataBinding.<SkFragmentAssetsSettingBinding>inflateInternal(inflater, R.layout.sk_fragment_assets_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentAssetsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentAssetsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentAssetsSettingBinding>inflateInternal(inflater, R.layout.sk_fragment_assets_setting, null, false, component);
  }

  public static SkFragmentAssetsSettingBinding bind(@NonNull View view) {
    // Expects the root view of an inflated sk_fragment_assets_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentAssetsSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkFragmentAssetsSettingBinding) bind(component, view, R.layout.sk_fragment_assets_setting);
  }
}
