/*
 * Binds one AddDetailItemInterface into a row made of a label TextView and an EditText.
 * setAddDetailItem stores the item and sets bit 0x1 in mDirtyFlags, and invalidateAll sets bit
 * 0x2. Either path then asks for a rebind. executeBindings later takes and clears the flags under
 * the lock and, if either bit was set, copies the item's text, value, hint and input type into the
 * views. hasPendingBindings reports whether any bit is still waiting for that pass.
 */
package com.fennovo.assets.manager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Binds shark_assets_add_detail_item: the root carries the tag layout/shark_assets_add_detail_item_0; the row shows
 * addDetailItem's text (binding_2) and puts its value, hint and input type on the field (value).
 */
public class SharkAssetsAddDetailItemBindingImpl extends SharkAssetsAddDetailItemBinding {

  /**
   * No layouts are included in this row, so mapBindings is given null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the field's id in slot 1 of the bindings array. Slot 0 is the root and slot 2 is found
    // by its tag, not by an id.
    sViewsWithIds.put(R.id.value, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsAddDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 3 slots (0 to 2), then passes the filled array to the private
    // constructor, which casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SharkAssetsAddDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass fills every view, even if no item is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because a full rebind already covers any pending setter bit.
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
    // Returns true only for the addDetailItem id. A value of another type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.addDetailItem == variableId) {
      setAddDetailItem((com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddDetailItem(@Nullable com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface addDetailItem) {
    this.mAddDetailItem = addDetailItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.addDetailItem);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface addDetailItem = mAddDetailItem;
    java.lang.String addDetailItemGetText = null;
    java.lang.String addDetailItemGetValue = null;
    java.lang.String addDetailItemGetHint = null;
    int addDetailItemGetInputType = 0;

    // The mask 0x3 is 0x1 (item set) or 0x2 (full invalidate). For example, right after
    // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views are filled with nulls
    // until an item arrives.
    if ((dirtyFlags & 0x3L) != 0) {
      if (addDetailItem != null) {
        // read addDetailItem.getText(), getValue(), getHint(), getInputType()
        addDetailItemGetText = addDetailItem.getText();
        addDetailItemGetValue = addDetailItem.getValue();
        addDetailItemGetHint = addDetailItem.getHint();
        addDetailItemGetInputType = addDetailItem.getInputType();
      }
      // With a null item, the label, the value and the hint are all set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addDetailItemGetText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, addDetailItemGetValue);
      this.value.setHint(addDetailItemGetHint);
      // Input type is applied only when an item is present, so a null item leaves the field's last
      // input type in place.
      if (addDetailItem != null) {
        this.value.setInputType(addDetailItemGetInputType);
      }
    }
  }
}
