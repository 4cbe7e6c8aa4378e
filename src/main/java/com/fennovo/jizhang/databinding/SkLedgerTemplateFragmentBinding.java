/*
 * Declares the binding for the template list screen. It exposes frameLayout, linearLayout and
 * rvTemplates as final fields set once in the constructor. It keeps two variables, an untyped
 * listener and a LedgerTemplateViewModel, for the subclass setters to fill. Every inflate and bind
 * overload resolves R.layout.sk_ledger_template_fragment through the library, and the shorter ones
 * add DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.template.LedgerTemplateViewModel;

/**
 * Holds the views of sk_ledger_template_fragment that the code reaches by name.
 * Variables: listener, viewModel.
 */
public abstract class SkLedgerTemplateFragmentBinding extends ViewDataBinding {
  /**
   * Held as Object, so any callback type can be passed in. The subclass stores it and notifies
   * observers through BR.listener.
   */
  @Bindable
  protected Object mListener;

  /**
   * The subclass reads getItems() from this model and observes that list.
   */
  @Bindable
  protected LedgerTemplateViewModel mViewModel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The subclass fills it by passing the model's items to
   * LedgerCreateBindingAdapters.bindTemplateItems.
   */
  @NonNull
  public final RecyclerView rvTemplates;

  /**
   * The subclass passes 1 here for its single observed field, the items list.
   */
  protected SkLedgerTemplateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView rvTemplates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.rvTemplates = rvTemplates;
  }

  /**
   * Implementations set bit 0x1 and schedule a rebind.
   */
  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  /**
   * Implementations set bit 0x2; the next pass re-reads the items from the new model.
   */
  public abstract void setViewModel(@Nullable LedgerTemplateViewModel viewModel);

  @Nullable
  public LedgerTemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkLedgerTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLedgerTemplateFragmentBinding>inflateInternal(inflater, R.layout.sk_ledger_template_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<SkLedgerTemplateFragmentBinding>inflateInternal(inflater, R.layout.sk_ledger_template_fragment, null, false, component);
  }

  public static SkLedgerTemplateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerTemplateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout.
    return (SkLedgerTemplateFragmentBinding) bind(component, view, R.layout.sk_ledger_template_fragment);
  }
}
