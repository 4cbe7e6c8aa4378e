/*
 * Wires the avatar-and-nickname row to its two image views and tracks the item and presenter
 * variables with three dirty bits: 0x1 item, 0x2 presenter and 0x4 invalidate all. Either setter,
 * or setVariable, marks its bit and requests a rebind. executeBindings only clears the flags
 * because no view reads the variables, so setting them changes no view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_item_setting_avatar_nick: the root carries the tag
 * layout/sk_item_setting_avatar_nick_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkItemSettingAvatarNickBindingImpl extends SkItemSettingAvatarNickBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    // The ids map to slots 1 and 2, and slot 0 is the root, which gives the array size 3 used
    // below.
    sViewsWithIds.put(R.id.thumbView, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * -1 sets all bits, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SkItemSettingAvatarNickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkItemSettingAvatarNickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first pass is requested only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // item is compared against com.fennovo.invoice.helper.BR, and presenter against
    // com.fennovo.jizhang.BR. An id that matches neither returns false, so the caller knows the
    // value was not taken.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.sns.common.SnsListItem) variable);
    }
    else if (com.fennovo.jizhang.BR.presenter == variableId) {
      setPresenter((com.fennovo.jizhang.module.sns.list.viewholder.ListRetryListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.sns.common.SnsListItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only item fires a property-change notification. setPresenter marks its bit without one.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable com.fennovo.jizhang.module.sns.list.viewholder.ListRetryListener presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so no observable is registered and every
    // field change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
