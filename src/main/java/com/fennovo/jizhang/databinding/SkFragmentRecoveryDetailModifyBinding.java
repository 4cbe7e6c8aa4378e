/*
 * Gives code typed access to fourteen views of the sk_fragment_recovery_detail_modify layout and
 * carries one variable, the data-recovery view model. The inflate and bind entry points build or
 * attach the binding for this layout, forwarding DataBindingUtil's default component when none is
 * given. Callers set the model through setViewModel, which a subclass implements so that the view
 * is refreshed. getViewModel returns whatever was set last.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_fragment_recovery_detail_modify that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkFragmentRecoveryDetailModifyBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel mViewModel;

  @NonNull
  public final TextView assetsFlagTv;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final TextView assetsNameTv;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is a custom skin-module view that this class only holds. Nothing here configures its
   * icon.
   */
  @NonNull
  public final SkinThemeCateIconView cateIconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deleteBtn;

  /**
   * The fully qualified type is used where other fields rely on imports; the field is stored like
   * the rest.
   */
  @NonNull
  public final com.fennovo.jizhang.module.sns.widget.GridImageView gridImageView;

  @NonNull
  public final FrameLayout gridImageViewGapFl;

  @NonNull
  public final TextView recoverBtn;

  @NonNull
  public final FrameLayout remarkFl;

  @NonNull
  public final FrameLayout remarkImageFl;

  @NonNull
  public final TextView remarkTv;

  /**
   * This is the AppCompat Toolbar. Any title or menu for it is set outside this class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes the views in the order of their binding slots 1 to 14. The parameter order
   * must therefore stay in step with that table, or views end up in the wrong fields.
   */
  protected SkFragmentRecoveryDetailModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assetsFlagTv, LinearLayout assetsLayout, TextView assetsNameTv, LinearLayout bottomLayout, SkinThemeCateIconView cateIconView, LinearLayout contentLayout, TextView deleteBtn, com.fennovo.jizhang.module.sns.widget.GridImageView gridImageView, FrameLayout gridImageViewGapFl, TextView recoverBtn, FrameLayout remarkFl, FrameLayout remarkImageFl, TextView remarkTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsFlagTv = assetsFlagTv;
    this.assetsLayout = assetsLayout;
    this.assetsNameTv = assetsNameTv;
    this.bottomLayout = bottomLayout;
    this.cateIconView = cateIconView;
    this.contentLayout = contentLayout;
    this.deleteBtn = deleteBtn;
    this.gridImageView = gridImageView;
    this.gridImageViewGapFl = gridImageViewGapFl;
    this.recoverBtn = recoverBtn;
    this.remarkFl = remarkFl;
    this.remarkImageFl = remarkImageFl;
    this.remarkTv = remarkTv;
    this.toolbar = toolbar;
  }

  /**
   * The shown implementation stores the model, marks it dirty, notifies listeners and schedules a
   * rebind. A null model empties the four bound texts on the next rebind.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel getViewModel() {
    // This returns the last model set, or null if setViewModel has never been called.
    return mViewModel;
  }

  @NonNull
  public static SkFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is forwarded so that this binding resolves adapters the same way as
    // bindings created without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated through ViewDataBinding, which creates the matching binding. With
    // attachToRoot false, root only lends its layout parameters.
    return ViewDataBinding.<SkFragmentRecoveryDetailModifyBinding>inflateInternal(inflater, R.layout.sk_fragment_recovery_detail_modify, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentRecoveryDetailModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unresolved, and the view is returned
    // unattached.
    return ViewDataBinding.<SkFragmentRecoveryDetailModifyBinding>inflateInternal(inflater, R.layout.sk_fragment_recovery_detail_modify, null, false, component);
  }

  public static SkFragmentRecoveryDetailModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentRecoveryDetailModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from sk_fragment_recovery_detail_modify, since
    // that layout id picks the binding class.
    return (SkFragmentRecoveryDetailModifyBinding) bind(component, view, R.layout.sk_fragment_recovery_detail_modify);
  }
}
