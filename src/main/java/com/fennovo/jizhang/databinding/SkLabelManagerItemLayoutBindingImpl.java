/*
 * Completes the label row binding: the constructor walks the inflated tree once to collect four
 * views, then marks everything dirty. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. When the rebind runs, executeBindings clears the flags and writes the label's
 * name into the text view in slot 3, or null when no label is set. The flags are the only state
 * shared between the setters, hasPendingBindings and the rebind.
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
 * Finds the views of sk_label_manager_item_layout: the root carries the tag
 * layout/sk_label_manager_item_layout_0, the other views are found by their ids; binding_3 shows the
 * label's name.
 */
public class SkLabelManagerItemLayoutBindingImpl extends SkLabelManagerItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These are slot numbers in the array that mapBindings returns; the root takes slot 0 and the
    // text view tagged binding_3 takes slot 3, which gives the array size of 4 passed below.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.removeIcon, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * The field starts with every bit set, but the constructor's invalidateAll call replaces it with
   * 0x2 before any rebind can run.
   */
  private long mDirtyFlags = -1L;

  public SkLabelManagerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkLabelManagerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 stands for a full refresh and 0x1 for a new item; executeBindings here does not test
      // the bits and always rewrites the text.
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
    // Returns false for any other id so the caller can tell that this layout has no such variable.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.db.bean.AccountLabel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.db.bean.AccountLabel item) {
    this.mItem = item;
    synchronized(this) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.db.bean.AccountLabel itemForText = mItem;
    java.lang.String itemName = null;
    if (itemForText != null) {
      // read item.name
      itemName = itemForText.getName();
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
  }
}
