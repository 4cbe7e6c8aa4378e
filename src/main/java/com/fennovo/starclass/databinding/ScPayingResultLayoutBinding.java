/*
 * Exposes the QR SimpleDraweeView and the lookMyClassView TextView of sc_paying_result_layout as
 * final fields. The constructor sets them from views the subclass finds by id. Inflation and
 * binding go through ViewDataBinding with this layout's id. The layout has no variables, so the
 * caller drives the views itself, for example by loading an image into qrImageView.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Holds the views of sc_paying_result_layout that the code reaches by name.
 */
public abstract class ScPayingResultLayoutBinding extends ViewDataBinding {

  /**
   * This is a SimpleDraweeView, so images go through its setImageURI or controller rather than
   * plain ImageView setters.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView qrImageView;

  @NonNull
  public final android.widget.TextView lookMyClassView;

  protected ScPayingResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView qrImageView, android.widget.TextView lookMyClassView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both arrive already cast by the subclass, from bindings slots 1 and 2.
    this.qrImageView = qrImageView;
    this.lookMyClassView = lookMyClassView;
  }

  @NonNull
  public static ScPayingResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScPayingResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScPayingResultLayoutBinding>inflateInternal(inflater, R.layout.sc_paying_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScPayingResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScPayingResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the XML layout parameters of the root are not resolved against any
    // container.
    return ViewDataBinding.<ScPayingResultLayoutBinding>inflateInternal(inflater, R.layout.sc_paying_result_layout, null, false, component);
  }

  public static ScPayingResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScPayingResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScPayingResultLayoutBinding) bind(component, view, R.layout.sc_paying_result_layout);
  }
}
