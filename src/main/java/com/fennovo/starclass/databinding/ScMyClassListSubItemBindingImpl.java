/*
 * Binds a MyClassSubItem and a MyClassCallback to sc_my_class_list_sub_item through a dirty word
 * where 0x1 marks the listener, 0x2 the sub item and 0x4 a full rebind. executeBindings writes the
 * item's title, description and price to the three text views when 0x2 or 0x4 is set, and attaches
 * mCallback1 to the root only on a full rebind. The click path goes through
 * _internalCallbackOnClick, which reads both fields at tap time, so the listener bit needs no view
 * update.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.starclass.R;

/**
 * Finds the views of sc_my_class_list_sub_item: the root carries the tag
 * layout/sc_my_class_list_sub_item_0; its text views show the class's title, description and price.
 * A tap on the root calls listener.onMyClassItem with the bound sub item.
 */
public class ScMyClassListSubItemBindingImpl extends ScMyClassListSubItemBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Empty: the root and the three text views are found only through their binding tags, in slots
    // 0 to 3.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public ScMyClassListSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScMyClassListSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: the sub item's getters are called once per pass, not observed.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both masks (0x6 and 0x4), so a full rebind refreshes the text and re-attaches
      // the click listener.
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
    // listener comes from one BR class and subItem from another; an unmatched id returns false.
    if (BR.listener == variableId) {
      setListener((com.fennovo.starclass.module.myclass.MyClassCallback) variable);
    }
    else if (com.fennovo.jizhang.BR.subItem == variableId) {
      setSubItem((com.fennovo.starclass.module.myclass.MyClassSubItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.fennovo.starclass.module.myclass.MyClassCallback listener) {
    this.mListener = listener;
    synchronized(this) {
      // No mask in executeBindings includes 0x1; the click path reads mListener directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setSubItem(@Nullable com.fennovo.starclass.module.myclass.MyClassSubItem subItem) {
    this.mSubItem = subItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
      // Snapshot and clear under the lock, so a setter called mid-pass leaves bits for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.starclass.module.myclass.MyClassSubItem subItem = mSubItem;
    java.lang.String subItemTitle = null;
    java.lang.String subItemDescription = null;
    java.lang.String subItemBuyPrice = null;
    // Example: setSubItem leaves 0x2, and 0x2 & 0x6 = 0x2, so all three texts are rewritten; a
    // lone setListener leaves 0x1 and this block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      if (subItem != null) {
        // read subItem.getTitle(), subItem.getDescription(), subItem.getBuyPrice()
        subItemTitle = subItem.getTitle();
        subItemDescription = subItem.getDescription();
        subItemBuyPrice = subItem.getBuyPrice();
      }
      // With a null sub item all three values stay null and are still written, so no earlier text
      // remains.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subItemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subItemDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subItemBuyPrice);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached on each full rebind; the listener object never changes, so other passes skip
      // this.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId and the clicked view are ignored, since mCallback1 is the only callback created.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.fennovo.starclass.module.myclass.MyClassSubItem subItem = mSubItem;
    com.fennovo.starclass.module.myclass.MyClassCallback listener = mListener;

    // With no listener the tap does nothing; a null sub item is still passed on.
    if (listener != null) {
      listener.onMyClassItem(subItem);
    }
  }
}
