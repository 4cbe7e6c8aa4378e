/*
 * Declares the binding for the exchange dialog layout sk_evip_exchange_dialog. It exposes an icon,
 * a RecyclerView, an action TextView and a HighLightTextView as public fields. It has no bindable
 * variables, so callers work with these views directly. The short inflate form uses the default
 * DataBindingComponent.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.HighLightTextView;

public abstract class SkEvipExchangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final HighLightTextView highlightText;

  @NonNull
  public final ImageView iconView;

  /**
   * List view reached through this field; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected SkEvipExchangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView recyclerView, TextView actionView,
      HighLightTextView highlightText, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.actionView = actionView;
    this.highlightText = highlightText;
  }

  @NonNull
  public static SkEvipExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkEvipExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sk_evip_exchange_dialog through inflateInternal with the given component and
    // returns it typed as this class.
    return ViewDataBinding.<SkEvipExchangeDialogBinding>inflateInternal(inflater, R.layout.sk_evip_exchange_dialog, root, attachToRoot, component);
  }
}
