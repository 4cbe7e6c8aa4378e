/*
 * Fills the two text views of the change-select row from a ChangeSelectBean. setItem stores the
 * bean, sets dirty bit 0x1, notifies the item property and asks for a rebind. executeBindings then
 * runs on the binding's schedule: it clears the flags and copies the category name and
 * categoryShow into the texts. mDirtyFlags is shared between these calls under the object's lock,
 * and hasPendingBindings reports whether any bit is still set.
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
 * Finds the views of sk_datachange_select_item_detail: the root carries the tag
 * layout/sk_datachange_select_item_detail_0, the other views are found by their ids. The layout has
 * no expressions; the variables are kept for the code that reads them.
 */
public class SkDatachangeSelectItemDetailBindingImpl extends SkDatachangeSelectItemDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 1 of the bindings array goes to the view with id cate_icon_view; the root takes index
    // 0 and the two text views take 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cate_icon_view, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll. Bit 0x1 marks a changed item and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public SkDatachangeSelectItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array that mapBindings fills: root, icon view and two text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkDatachangeSelectItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to place this view, so the view carries no binding tag
    // after setup.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the texts are set even if no item is ever given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. executeBindings here never inspects the bits, so any nonzero
      // value makes it rewrite both texts.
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
    // Any other variable id returns false and leaves the binding untouched.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.net.resp.ChangeSelectBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.net.resp.ChangeSelectBean item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the item property are told before the rebind is queued.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared first. A setItem that lands during this pass sets its bit again and
      // requests another rebind, so the change is not lost.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.net.resp.ChangeSelectBean itemForText = mItem;
    java.lang.String itemCategoryName = null;
    java.lang.String itemCategoryShow = null;
    // With a null item both strings stay null, and each text view shows empty text.
    if (itemForText != null) {
      // read item.category_name
        itemCategoryName = itemForText.getCategory_name();
      // read item.categoryShow
        itemCategoryShow = itemForText.getCategoryShow();
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCategoryName);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCategoryShow);
  }
}
