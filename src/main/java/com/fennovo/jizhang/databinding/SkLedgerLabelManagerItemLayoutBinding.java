/*
 * Abstract binding for one row of the label manager list. It exposes the label frame, an icon
 * view, the row layout and the name text, and holds a LedgerAccountLabelEntity as its bindable
 * variable. The subclass implements setLabelEntity, which stores the entity and schedules a rebind
 * that writes the entity's name into nameView. getLabelEntity returns the stored value, and
 * inflate forwards to inflateWithComponent with the default component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity;

public abstract class SkLedgerLabelManagerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout labelFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected LedgerAccountLabelEntity labelEntity;

  /**
   * Four of the seven views passed in are kept. iconView holds the ivDelete parameter, while
   * divider16, labelIcon and sortView are not stored.
   */
  protected SkLedgerLabelManagerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider16, ImageView labelIcon, FrameLayout labelFrame,
      ImageView ivDelete, ImageView sortView, RelativeLayout itemLayout, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFrame = labelFrame;
    this.iconView = ivDelete;
    this.itemLayout = itemLayout;
    this.nameView = nameView;
  }

  public abstract void setLabelEntity(@Nullable LedgerAccountLabelEntity labelEntity);

  @Nullable
  public LedgerAccountLabelEntity getLabelEntity() {
    return labelEntity;
  }

  @NonNull
  public static SkLedgerLabelManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkLedgerLabelManagerItemLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkLedgerLabelManagerItemLayoutBinding>inflateInternal(inflater, 2131493858, root, attachToRoot, component);
  }
}
