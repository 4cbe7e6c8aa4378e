/*
 * Binds one MyClassSection to sc_my_class_list_item with two dirty bits: 0x1 for a new item and
 * 0x2 for a full rebind. setItem and invalidateAll set them and request a rebind; executeBindings,
 * when either bit is set, reads the item's title and writes it to the text view in slot 2, while
 * the RecyclerView in slot 1 is not touched here.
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
 * Finds the views of sc_my_class_list_item: the root carries the tag layout/sc_my_class_list_item_0, the sub list is found by
 * its id; the section title shows item.title.
 */
public class ScMyClassListItemBindingImpl extends ScMyClassListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the sub list has an id; the root and the title text view fill slots 0 and 2 through
    // their binding tags.
    sViewsWithIds.put(R.id.myClassSubListView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  private long mDirtyFlags = -1L;

  public ScMyClassListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ScMyClassListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots: the title is read once per pass, so a later change inside the item
    // shows only after another setItem or invalidateAll.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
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
    if (BR.item == variableId) {
      setItem((com.fennovo.starclass.module.myclass.MyClassSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.starclass.module.myclass.MyClassSection item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's item property before the rebind runs.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.starclass.module.myclass.MyClassSection item = mItem;
    java.lang.String itemTitle = null;
    // 0x3 covers both bits; for example setItem leaves 0x1, and 0x1 & 0x3 = 0x1, so the title is
    // refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
      }
      // A null item leaves itemTitle null, which is still written, so the view does not keep an
      // older title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
    }
  }
}
