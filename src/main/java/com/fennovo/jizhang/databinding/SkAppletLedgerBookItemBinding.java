/*
 * Declares the views and the single bindable LedgerBookWithMembers of an item layout, and leaves
 * to a concrete subclass how that value reaches the views. The inflate methods build an instance
 * through ViewDataBinding.inflateInternal for one fixed layout resource. The constructor stores
 * the views it is given by argument position.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers;

public abstract class SkAppletLedgerBookItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView titleText;

  /**
   * A subclass's setBookWithMembers sets this value. The getter returns whatever was stored last,
   * and returns null before the first set.
   */
  @Bindable
  protected LedgerBookWithMembers mBookWithMembers;

  /**
   * Fields follow argument position, not parameter names. The third argument becomes ivDel, the
   * fourth ivGroup, the sixth llGroup and the seventh tvGroup.
   */
  protected SkAppletLedgerBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bookLayout, SimpleDraweeView coverImage, ImageView iconFirst, ImageView iconSecond,
      ImageView iconThird, LinearLayout memberLayout, TextView nameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItemContainer = bookLayout;
    this.coverImage = coverImage;
    this.ivDel = iconFirst;
    this.ivGroup = iconSecond;
    this.iconThird = iconThird;
    this.llGroup = memberLayout;
    this.tvGroup = nameText;
    this.titleText = titleText;
  }

  public abstract void setBookWithMembers(@Nullable LedgerBookWithMembers bookWithMembers);

  @Nullable
  public LedgerBookWithMembers getBookWithMembers() {
    return mBookWithMembers;
  }

  @NonNull
  public static SkAppletLedgerBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and adds it to root only when attachToRoot is true. The
    // result is typed by the caller's type argument, so this holds only while the resource is the
    // layout for this binding.
    return ViewDataBinding.<SkAppletLedgerBookItemBinding>inflateInternal(inflater, 2131493519, root, attachToRoot, component);
  }
}
