/*
 * Builds the smart message row's binding from an inflated tree. mapBindings gathers the root and
 * nine id-mapped views, and the base class receives them in slot order. setItem and
 * setVariable(BR.item) store the message, set bit 0x1, notify observers and request a rebind.
 * invalidateAll sets bit 0x2. The next executeBindings consumes either bit and writes the message
 * text and display time into their TextViews.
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
 * Finds the views of sk_smart_message_item: the root carries the tag
 * layout/sk_smart_message_item_0, the other views are found by their ids. The message's text and
 * display time are bound to tvMsg and tv_time.
 */
public class SkSmartMessageItemBindingImpl extends SkSmartMessageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 holds the root, so the nine ids fill slots 1 to 9 and mapBindings is asked for 10
   * slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 1);
    sViewsWithIds.put(R.id.flImage, 2);
    sViewsWithIds.put(R.id.flWaiting, 3);
    sViewsWithIds.put(R.id.ivWaiting, 4);
    sViewsWithIds.put(R.id.llAction, 5);
    sViewsWithIds.put(R.id.tv_action, 6);
    sViewsWithIds.put(R.id.tvMsg, 7);
    sViewsWithIds.put(R.id.tv_time, 8);
    sViewsWithIds.put(R.id.vTopSpace, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The field starts with all bits set so a binding is pending. The constructor's invalidateAll
   * then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkSmartMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkSmartMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is removed from the root after mapping, and setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only BR.item is accepted, and any other id returns false. A non-null object that is not a
    // SmartMessage makes the cast throw ClassCastException.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.dbsub.SmartMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.dbsub.SmartMessage item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the new item before the rebind is requested.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under one lock means a setItem that arrives after the copy
      // keeps its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.dbsub.SmartMessage item = mItem;
    java.lang.String itemMessage = null;
    java.lang.String itemDisplayTime = null;

    // Worked example: flags of 0x2 after construction, or 0x1 after a later setItem, both pass the
    // 0x3 mask and rewrite both texts.
    if ((dirtyFlags & 0x3L) != 0) {
      // If item is null, both strings stay null. The two setText calls below then clear tvMsg and
      // tv_time instead of leaving the previous message's values.
      if (item != null) {
        // read item.message (msg_content holds a budget message's raw figures)
        itemMessage = item.getMessage();
        // read item.display_time
        itemDisplayTime = item.getDisplay_time();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, itemMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemDisplayTime);
    }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
