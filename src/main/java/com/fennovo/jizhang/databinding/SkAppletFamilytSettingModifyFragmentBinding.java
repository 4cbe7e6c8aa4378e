/*
 * Abstract binding for the family settings modify screen: it gathers the screen's header images,
 * name and id texts, tip texts, edit button and containers into public fields, and holds a
 * SettingListener variable. The static inflate and bind paths all resolve against this screen's
 * layout id through ViewDataBinding. Eleven views are supplied through the constructor; two more
 * are looked up under the root when the binding is built. Callers inflate or bind it and then call
 * setSettingViewModel.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.family.setting.SettingListener;

/**
 * Holds the views of sk_applet_familyt_setting_modify_fragment in the order
 * SkAppletFamilytSettingModifyFragmentBindingImpl passes them.
 * The views the Impl does not pass (contentLayout, FamilySettingOtherUserNidTv) are found by their
 * ids.
 * Variables: settingViewModel.
 */
public abstract class SkAppletFamilytSettingModifyFragmentBinding extends ViewDataBinding {
  /**
   * The listener from the last setSettingViewModel call, returned as is by getSettingViewModel and
   * null before any call.
   */
  @Bindable
  protected SettingListener mSettingViewModel;

  /**
   * myHeader and otherHeader are drawee image views for the two members' headers, paired with
   * their name, tip and user-id texts.
   */
  @NonNull
  public final SimpleDraweeView myHeader;

  @NonNull
  public final TextView FamilySettingMyNameTv;

  /**
   * The edit button is only exposed here; any click handling is attached by code outside this
   * class.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView FamilySettingMyHeaderTipTv;

  @NonNull
  public final SimpleDraweeView otherHeader;

  @NonNull
  public final TextView FamilySettingMyUserNidTv;

  @NonNull
  public final TextView FamilySettingOtherNameTv;

  @NonNull
  public final TextView FamilySettingOtherHeaderTipTv;

  /**
   * nickNameLayout and userIdLayout are FrameLayout containers, so callers can show, hide or click
   * each group as one view.
   */
  @NonNull
  public final FrameLayout nickNameLayout;

  /**
   * rootLl is passed in separately from _root, so it is a named LinearLayout in the screen and not
   * necessarily the root itself.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final FrameLayout userIdLayout;

  /**
   * These two fields are not constructor parameters, so the constructor fills them itself at
   * construction.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView FamilySettingOtherUserNidTv;

  /**
   * The parameter order must match the order in which the subclass passes views; swapping two
   * views of the same type would compile but bind the wrong views.
   */
  protected SkAppletFamilytSettingModifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView myHeader, TextView FamilySettingMyNameTv, TextView editButton, TextView FamilySettingMyHeaderTipTv, SimpleDraweeView otherHeader, TextView FamilySettingMyUserNidTv, TextView FamilySettingOtherNameTv, TextView FamilySettingOtherHeaderTipTv, FrameLayout nickNameLayout, LinearLayout rootLl, FrameLayout userIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myHeader = myHeader;
    this.FamilySettingMyNameTv = FamilySettingMyNameTv;
    this.editButton = editButton;
    this.FamilySettingMyHeaderTipTv = FamilySettingMyHeaderTipTv;
    this.otherHeader = otherHeader;
    this.FamilySettingMyUserNidTv = FamilySettingMyUserNidTv;
    this.FamilySettingOtherNameTv = FamilySettingOtherNameTv;
    this.FamilySettingOtherHeaderTipTv = FamilySettingOtherHeaderTipTv;
    this.nickNameLayout = nickNameLayout;
    this.rootLl = rootLl;
    this.userIdLayout = userIdLayout;
    // findViewById searches _root and all its descendants and returns the first view with that id,
    // found once here and never refreshed.
    this.contentLayout = _root.findViewById(R.id.contentLayout);
    this.FamilySettingOtherUserNidTv = _root.findViewById(R.id.FamilySettingOtherUserNidTv);
  }

  /**
   * The subclass decides how the listener is stored and used; this class only declares the setter.
   */
  public abstract void setSettingViewModel(@Nullable SettingListener settingViewModel);

  @Nullable
  public SettingListener getSettingViewModel() {
    return mSettingViewModel;
  }

  @NonNull
  public static SkAppletFamilytSettingModifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component so this overload matches bindings created without
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilytSettingModifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletFamilytSettingModifyFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_familyt_setting_modify_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletFamilytSettingModifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilytSettingModifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<SkAppletFamilytSettingModifyFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_familyt_setting_modify_fragment, null, false, component);
  }

  public static SkAppletFamilytSettingModifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletFamilytSettingModifyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this modify screen's layout.
    return (SkAppletFamilytSettingModifyFragmentBinding) bind(component, view, R.layout.sk_applet_familyt_setting_modify_fragment);
  }
}
