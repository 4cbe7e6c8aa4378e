/*
 * Abstract binding for the ledger invitation screen, with a bindable LedgerInviteViewModel and
 * many view references. The subclass passes the first seventeen views by position. The constructor
 * then looks up tvGenerateCode, tvAgreementTips, ivCopy, ivWechat and rootLl itself with
 * findViewById on the root, and makes tvCode a second reference to the llLeaderBorad TextView.
 * Static inflate and bind factories resolve R.layout.sk_applet_ledger_invite_fragment and default
 * the component from DataBindingUtil.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.invite.LedgerInviteViewModel;

/**
 * Holds the views of sk_applet_ledger_invite_fragment in the order
 * SkAppletLedgerInviteFragmentBindingImpl passes them.
 * The views the Impl does not pass (tvGenerateCode, tvAgreementTips, ivCopy, ivWechat, rootLl) are
 * found by their ids; tvCode is the code the Impl binds (llLeaderBorad).
 * Variables: viewModel.
 */
public abstract class SkAppletLedgerInviteFragmentBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel. It stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected LedgerInviteViewModel mViewModel;

  @NonNull
  public final FrameLayout leaderLayout;

  @NonNull
  public final ImageView ivAgreementSelect;

  /**
   * mboundView1 and mboundView6 are public here, so code outside the binding can reach them like
   * any other named view.
   */
  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout inMainTitleBar;

  /**
   * The field names do not describe the types. frameLayout is a LinearLayout, and rg and timerView
   * below are TextViews. The declared type is what the layout must provide at that position.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final LinearLayout inLlMainPermission;

  @NonNull
  public final TextView readUserAgreement;

  @NonNull
  public final ConstraintLayout mboundView6;

  @NonNull
  public final TextView rg;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final TextView llLeaderBorad;

  @NonNull
  public final TextView tvGenerateInvitation;

  @NonNull
  public final TextView view8;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the subclass's cast accepts any widget in this slot.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final TextView tvGenerateCode;

  @NonNull
  public final TextView tvAgreementTips;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Values are stored in declaration order. The parameter position, not the name, decides which
   * view lands in each field.
   */
  protected SkAppletLedgerInviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leaderLayout, ImageView ivAgreementSelect, LinearLayout mboundView1, LinearLayout llAgreement, LinearLayout inMainTitleBar, LinearLayout frameLayout, LinearLayout inLlMainPermission, TextView readUserAgreement, ConstraintLayout mboundView6, TextView rg, TextView timerView, TextView llLeaderBorad, TextView tvGenerateInvitation, TextView view8, TextView view7, TextView tvTitle, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderLayout = leaderLayout;
    this.ivAgreementSelect = ivAgreementSelect;
    this.mboundView1 = mboundView1;
    this.llAgreement = llAgreement;
    this.inMainTitleBar = inMainTitleBar;
    this.frameLayout = frameLayout;
    this.inLlMainPermission = inLlMainPermission;
    this.readUserAgreement = readUserAgreement;
    this.mboundView6 = mboundView6;
    this.rg = rg;
    this.timerView = timerView;
    this.llLeaderBorad = llLeaderBorad;
    this.tvGenerateInvitation = tvGenerateInvitation;
    this.view8 = view8;
    this.view7 = view7;
    this.tvTitle = tvTitle;
    this.view6 = view6;
    // These five lookups run against the whole hierarchy under _root. findViewById returns null
    // when the layout lacks the id, so code using these fields depends on the layout defining
    // them.
    this.tvGenerateCode = _root.findViewById(R.id.tvGenerateCode);
    this.tvAgreementTips = _root.findViewById(R.id.tvAgreementTips);
    this.ivCopy = _root.findViewById(R.id.ivCopy);
    this.ivWechat = _root.findViewById(R.id.ivWechat);
    // The code the view model binds (its inviteCode) is the one copied.
    this.tvCode = llLeaderBorad;
    // findViewById also checks the view it is called on, so rootLl may be _root itself when the
    // root carries that id.
    this.rootLl = _root.findViewById(R.id.rootLl);
  }

  /**
   * getViewModel reads mViewModel, so the implementing setter has to assign it for the two to
   * agree.
   */
  public abstract void setViewModel(@Nullable LedgerInviteViewModel viewModel);

  @Nullable
  public LedgerInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerInviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerInviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerInviteFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_invite_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerInviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent, so the root gets no parent layout params until it is
    // placed.
    return ViewDataBinding.<SkAppletLedgerInviteFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_invite_fragment, null, false, component);
  }

  public static SkAppletLedgerInviteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerInviteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated root of R.layout.sk_applet_ledger_invite_fragment without
    // inflating again.
    return (SkAppletLedgerInviteFragmentBinding) bind(component, view, R.layout.sk_applet_ledger_invite_fragment);
  }
}
