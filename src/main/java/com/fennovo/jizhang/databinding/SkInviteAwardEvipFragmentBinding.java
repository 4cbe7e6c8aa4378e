/*
 * Gives typed access to the invite-award screen's views, together with one bindable
 * InviteAwardEVipViewModel. The views are a toolbar, a plain fakeStatusView View, a loading
 * SimpleDraweeView, rule and description text views and a RecyclerView. Callers inflate
 * R.layout.sk_invite_award_evip_fragment or bind an existing root, then pass in the view model
 * through setViewModel. The concrete subclass decides how that model affects the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.invite.InviteAwardEVipViewModel;

/**
 * Holds the views of sk_invite_award_evip_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkInviteAwardEvipFragmentBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns null until one is
   * set.
   */
  @Bindable
  protected InviteAwardEVipViewModel mViewModel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View fakeStatusView;

  /**
   * Typed as Fresco's SimpleDraweeView, so the loading visual is a drawee image view rather than a
   * progress widget.
   */
  @NonNull
  public final SimpleDraweeView loading;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is stored once in a final field; _localFieldCount sizes the base class's observable
   * slots.
   */
  protected SkInviteAwardEvipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, View fakeStatusView, SimpleDraweeView loading, TextView ruleText, RecyclerView rvData, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.fakeStatusView = fakeStatusView;
    this.loading = loading;
    this.ruleText = ruleText;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding can store the model and schedule its own rebind.
   */
  public abstract void setViewModel(@Nullable InviteAwardEVipViewModel viewModel);

  @Nullable
  public InviteAwardEVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkInviteAwardEvipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkInviteAwardEvipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkInviteAwardEvipFragmentBinding>inflateInternal(inflater, R.layout.sk_invite_award_evip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkInviteAwardEvipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkInviteAwardEvipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<SkInviteAwardEvipFragmentBinding>inflateInternal(inflater, R.layout.sk_invite_award_evip_fragment, null, false, component);
  }

  public static SkInviteAwardEvipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkInviteAwardEvipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this layout's binding type.
    return (SkInviteAwardEvipFragmentBinding) bind(component, view, R.layout.sk_invite_award_evip_fragment);
  }
}
