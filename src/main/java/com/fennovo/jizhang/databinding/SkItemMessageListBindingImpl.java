/*
 * Binds the message-list row layout to its view fields, but no view depends on a data expression,
 * so the only runtime state is one dirty-flag word. The constructor maps the view tree into a
 * ten-slot array, passes slots 1 to 9 to the superclass fields, then marks everything dirty and
 * requests a rebind. setMessage stores the item and also requests a rebind. executeBindings only
 * clears the flags, so a rebind changes no view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_item_message_list: the root carries the tag layout/sk_item_message_list_0,
 * the other views are found by their ids. The layout has no expressions; the variables are kept for
 * the code that reads them.
 */
public class SkItemMessageListBindingImpl extends SkItemMessageListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index in the array that mapBindings fills. Slot 0 is the root, so ids
    // start at 1, and each index must match its cast in the private constructor.
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.ivContent, 2);
    sViewsWithIds.put(R.id.ivV, 3);
    sViewsWithIds.put(R.id.ivVip, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
    sViewsWithIds.put(R.id.tvMsg, 6);
    sViewsWithIds.put(R.id.tvMsgDel, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 means the message changed and bit 0x2 means invalidate all. Starting at -1 sets every
   * bit, so hasPendingBindings reports true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public SkItemMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root plus the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout marker that mapBindings matched, before
    // setRootTag stores this binding on the root view.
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
    // No variable id is accepted here, so the message can be set only through setMessage.
    return false;
  }

  @Override
  public void setMessage(@Nullable com.fennovo.jizhang.module.message.model.MessageListItem message) {
    this.mMessage = message;
    synchronized(this) {
      // No notifyPropertyChanged follows, so observers of this binding get no callback when
      // message changes.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing reads the flags before they are reset, because no view in this layout depends on a
      // variable.
      mDirtyFlags = 0;
    }
  }
}
