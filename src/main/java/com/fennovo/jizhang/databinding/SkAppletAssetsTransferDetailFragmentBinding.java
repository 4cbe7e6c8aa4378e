/*
 * Declares the binding for the transfer detail screen, sk_applet_assets_transfer_detail_fragment.
 * Nineteen views arrive as constructor arguments in a fixed order from the subclass. Twelve more
 * are looked up in the constructor with findViewById on the root. All of them are public final
 * fields for screen code to use. The view model is kept in the @Bindable mViewModel, set through
 * the abstract setViewModel and read through getViewModel. The static inflate and bind methods
 * create an instance for this layout, falling back to DataBindingUtil's default component when
 * none is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.assets.transferdetail.AssetsTransferDetailViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of sk_applet_assets_transfer_detail_fragment in the order
 * SkAppletAssetsTransferDetailFragmentBindingImpl passes them.
 * The views the Impl does not pass (editTv, deleteTv, transferAccountTv, transferDateTv,
 * transferOutLayout, transferOutNameTv, transferOutCCTv, transferOutTipTv, transferInLayout,
 * transferInNameTv, transferInCCTv, transferInTipTv) are found by their ids.
 * Variables: viewModel.
 */
public abstract class SkAppletAssetsTransferDetailFragmentBinding extends ViewDataBinding {
  @Bindable
  protected AssetsTransferDetailViewModel mViewModel;

  /**
   * Declared as a FrameLayout, so callers treat it as a container, not as a text view.
   */
  @NonNull
  public final FrameLayout fromText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SkinThemeCateIconView backIcon;

  @NonNull
  public final TextView actionIcon;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout toLayout;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toDescText;

  @NonNull
  public final TextView fromDescText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView feeText;

  /**
   * feeDescLayout and feeLayout are TextViews, so text is set on them directly and they hold no
   * children.
   */
  @NonNull
  public final TextView feeDescLayout;

  @NonNull
  public final TextView feeLayout;

  @NonNull
  public final TextView feeDescText;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView transferAccountTv;

  @NonNull
  public final TextView transferDateTv;

  @NonNull
  public final LinearLayout transferOutLayout;

  @NonNull
  public final TextView transferOutNameTv;

  @NonNull
  public final TextView transferOutCCTv;

  @NonNull
  public final TextView transferOutTipTv;

  @NonNull
  public final LinearLayout transferInLayout;

  @NonNull
  public final TextView transferInNameTv;

  @NonNull
  public final TextView transferInCCTv;

  @NonNull
  public final TextView transferInTipTv;

  /**
   * The argument order must match the order in which the subclass casts views from its bindings
   * array. Two arguments of the same type swapped here would still compile but would bind the
   * wrong views.
   */
  protected SkAppletAssetsTransferDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fromText, AppBarLayout appBarLayout, SkinThemeCateIconView backIcon, TextView actionIcon, LinearLayout dateLayout, LinearLayout contentLayout, LinearLayout toLayout, LinearLayout fromLayout, LinearLayout moneyLayout, TextView moneyText, TextView moreText, TextView toText, TextView toDescText, TextView fromDescText, TextView dateText, TextView feeText, TextView feeDescLayout, TextView feeLayout, TextView feeDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromText = fromText;
    this.appBarLayout = appBarLayout;
    this.backIcon = backIcon;
    this.actionIcon = actionIcon;
    this.dateLayout = dateLayout;
    this.contentLayout = contentLayout;
    this.toLayout = toLayout;
    this.fromLayout = fromLayout;
    this.moneyLayout = moneyLayout;
    this.moneyText = moneyText;
    this.moreText = moreText;
    this.toText = toText;
    this.toDescText = toDescText;
    this.fromDescText = fromDescText;
    this.dateText = dateText;
    this.feeText = feeText;
    this.feeDescLayout = feeDescLayout;
    this.feeLayout = feeLayout;
    this.feeDescText = feeDescText;
    // These twelve views are resolved here by id under _root instead of arriving as arguments.
    // Each lookup runs once at construction, so a view added later with the same id is not picked
    // up.
    this.editTv = _root.findViewById(R.id.editTv);
    // The layout id is delete_tv while the field is deleteTv; renaming the id in the layout means
    // changing this line.
    this.deleteTv = _root.findViewById(R.id.delete_tv);
    this.transferAccountTv = _root.findViewById(R.id.transferAccountTv);
    this.transferDateTv = _root.findViewById(R.id.transferDateTv);
    this.transferOutLayout = _root.findViewById(R.id.transferOutLayout);
    this.transferOutNameTv = _root.findViewById(R.id.transferOutNameTv);
    this.transferOutCCTv = _root.findViewById(R.id.transferOutCCTv);
    this.transferOutTipTv = _root.findViewById(R.id.transferOutTipTv);
    this.transferInLayout = _root.findViewById(R.id.transferInLayout);
    this.transferInNameTv = _root.findViewById(R.id.transferInNameTv);
    this.transferInCCTv = _root.findViewById(R.id.transferInCCTv);
    this.transferInTipTv = _root.findViewById(R.id.transferInTipTv);
  }

  /**
   * mViewModel is protected so a subclass's setter can assign it; getViewModel returns whatever
   * was stored last.
   */
  public abstract void setViewModel(@Nullable AssetsTransferDetailViewModel viewModel);

  @Nullable
  public AssetsTransferDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletAssetsTransferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsTransferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and creates the binding for the resulting views,
    // passing the given component through.
    return ViewDataBinding.<SkAppletAssetsTransferDetailFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_transfer_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletAssetsTransferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsTransferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the views come back detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<SkAppletAssetsTransferDetailFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_transfer_detail_fragment, null, false, component);
  }

  public static SkAppletAssetsTransferDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsTransferDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding type generated for this layout id.
    return (SkAppletAssetsTransferDetailFragmentBinding) bind(component, view, R.layout.sk_applet_assets_transfer_detail_fragment);
  }
}
