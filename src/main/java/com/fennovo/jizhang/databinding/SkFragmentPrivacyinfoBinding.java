/*
 * Gives typed access to the rows of sk_fragment_privacyinfo: a content LinearLayout and eight item
 * views held as plain View. The constructor assigns each argument to its field once. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, and no variables are declared.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_fragment_privacyinfo that the code reaches by name.
 */
public abstract class SkFragmentPrivacyinfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The item rows are typed as View, so callers must cast them to use any more specific row API.
   */
  @NonNull
  public final View dataCollectItem;

  @NonNull
  public final View dataShareItem;

  @NonNull
  public final View deviceDataItem;

  @NonNull
  public final View fgaItem;

  @NonNull
  public final View gpsItem;

  @NonNull
  public final View notificationHistoryItem;

  @NonNull
  public final View notificationItem;

  @NonNull
  public final View sensorItem;

  /**
   * Eight arguments share the View type, so their order must match the fields or rows are swapped
   * with no cast error.
   */
  protected SkFragmentPrivacyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, View dataCollectItem, View dataShareItem, View deviceDataItem, View fgaItem, View gpsItem, View notificationHistoryItem, View notificationItem, View sensorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dataCollectItem = dataCollectItem;
    this.dataShareItem = dataShareItem;
    this.deviceDataItem = deviceDataItem;
    this.fgaItem = fgaItem;
    this.gpsItem = gpsItem;
    this.notificationHistoryItem = notificationHistoryItem;
    this.notificationItem = notificationItem;
    this.sensorItem = sensorItem;
  }

  @NonNull
  public static SkFragmentPrivacyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentPrivacyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for it.
    return ViewDataBinding.<SkFragmentPrivacyinfoBinding>inflateInternal(inflater, R.layout.sk_fragment_privacyinfo, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentPrivacyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentPrivacyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentPrivacyinfoBinding>inflateInternal(inflater, R.layout.sk_fragment_privacyinfo, null, false, component);
  }

  public static SkFragmentPrivacyinfoBinding bind(@NonNull View view) {
    // Expects the root view of an inflated sk_fragment_privacyinfo.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentPrivacyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkFragmentPrivacyinfoBinding) bind(component, view, R.layout.sk_fragment_privacyinfo);
  }
}
