/*
 * Finds the views of sk_smart_message_right_item and copies the message's content and display time
 * into two text views. Dirty bit 0x1 marks a new item and bit 0x2 marks a full invalidation.
 * setItem and invalidateAll set these bits and request a rebind, and executeBindings later takes
 * and clears the bits under the object lock before writing text. The lookup array has five slots:
 * slot 0 is the root layout, slots 1–3 are found by id, and slot 4 is the message text view.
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
 * Finds the views of sk_smart_message_right_item: the root carries the tag
 * layout/sk_smart_message_right_item_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkSmartMessageRightItemBindingImpl extends SkSmartMessageRightItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are slot indexes in the array that mapBindings fills. The message text view in
    // slot 4 has no entry here and is reached through its binding tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdwAvatar, 1);
    sViewsWithIds.put(R.id.tv_time, 2);
    sViewsWithIds.put(R.id.vTopSpace, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Starting at -1L sets every bit, so the binding reports pending work even before the
   * constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkSmartMessageRightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the lookup array: the root plus four views, occupying slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkSmartMessageRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The binding tag is only needed while mapBindings searches the tree, so it is cleared once
    // the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full invalidation sets 0x2, and executeBindings tests 0x3, so both texts are rewritten
      // even when no item was ever set.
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
    // Only BR.item is accepted. Any other id returns false and changes nothing, and a value that
    // is not a SmartMessage fails the cast with a ClassCastException.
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
      // OR-ing keeps any 0x2 that is already pending, so a full rebind that is waiting is not
      // lost.
      mDirtyFlags |= 0x1L;
    }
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
      // The flags are copied and cleared under the lock, so a setItem arriving during binding sets
      // its bit again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.dbsub.SmartMessage item = mItem;
    java.lang.String itemMsgContent = null;
    java.lang.String itemDisplayTime = null;
    // Example: after setItem(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
    // below are set to null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.msg_content
          itemMsgContent = item.getMsg_content();
          // read item.display_time
          itemDisplayTime = item.getDisplay_time();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMsgContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemDisplayTime);
    }
  }
}
