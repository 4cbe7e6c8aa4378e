/*
 * Holds the six named views of sk_add_label_fragment: a close icon, the label-name EditText, a
 * container, a spacer, a confirm TextView and a title. The layout declares no bindable variable,
 * so there is no setter or getter, and callers work only through these public fields. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding with
 * R.layout.sk_add_label_fragment, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_add_label_fragment that the code reaches by name.
 */
public abstract class SkAddLabelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount comes from the subclass. The views must be passed in the order matching its
   * bindings slots.
   */
  protected SkAddLabelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, EditText etLabelName, LinearLayout labelContainer, View spaceView, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.etLabelName = etLabelName;
    this.labelContainer = labelContainer;
    this.spaceView = spaceView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SkAddLabelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAddLabelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root may still supply layout
    // params.
    return ViewDataBinding.<SkAddLabelFragmentBinding>inflateInternal(inflater, R.layout.sk_add_label_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAddLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAddLabelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent for the root's layout params.
    return ViewDataBinding.<SkAddLabelFragmentBinding>inflateInternal(inflater, R.layout.sk_add_label_fragment, null, false, component);
  }

  public static SkAddLabelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAddLabelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of an inflated sk_add_label_fragment yields a binding that passes this
    // cast.
    return (SkAddLabelFragmentBinding) bind(component, view, R.layout.sk_add_label_fragment);
  }
}
