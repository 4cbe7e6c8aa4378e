/*
 * Binds a DefaultCategorySub and a listener to the default row. Four dirty bits track changes: 0x1
 * for category, 0x2 for subCategory, 0x4 for listener and 0x8 for a full rebind. executeBindings
 * rewrites the name and remark only when 0x2 or 0x8 is set, and it attaches the click and
 * long-click callbacks only on the 0x8 pass. The callbacks read mCategory, mSubCategory and
 * mListener at tap time, so a new category or listener takes effect without a rebind; setCategory
 * and setListener raise their bits but change no view.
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
 * Finds the views of shark_assets_category_sub_item_default: the root carries the tag
 * layout/shark_assets_category_sub_item_default_0, the row's name and remark are bound views (binding_3, binding_4), the
 * other views are found by their ids. A tap on
 * the root goes to listener.onSubCategorySelected, a long press to listener.delete.
 */
public class SharkAssetsCategorySubItemDefaultBindingImpl extends SharkAssetsCategorySubItemDefaultBinding
    implements com.fennovo.assets.manager.app.listeners.ClickListener.ClickCallback,
    com.fennovo.jizhang.click.PositionLongClickListener.LongClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tv_add and tv_amount land in slots 1 and 2, which the constructor hands to the parent as
    // tvAdd and tvAmount; slots 0, 3 and 4 come from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_add, 1);
    sViewsWithIds.put(R.id.tv_amount, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnLongClickListener mCallback2;
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsCategorySubItemDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SharkAssetsCategorySubItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.fennovo.common.textview.DecimalTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.assets.manager.app.listeners.ClickListener(this, 1);
    // Both callbacks are built once per binding; 1 and 2 are source ids, which the callback
    // methods below do not read.
    mCallback2 = new com.fennovo.jizhang.click.PositionLongClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Only category and listener are answered here; any other id returns false, so subCategory is
    // set only through setSubCategory.
    if (BR.category == variableId) {
      setCategory((com.fennovo.assets.manager.app.data.bean.DefaultCategory) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.fennovo.assets.manager.app.module.home.HomeCategoryListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable com.fennovo.assets.manager.app.data.bean.DefaultCategory category) {
    this.mCategory = category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.category);
    super.requestRebind();
  }

  @Override
  public void setSubCategory(@Nullable com.fennovo.assets.manager.app.data.bean.DefaultCategorySub subCategory) {
    this.mSubCategory = subCategory;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Unlike the other setters, this one sends no property-change notice for subCategory.
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.fennovo.assets.manager.app.module.home.HomeCategoryListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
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
    com.fennovo.assets.manager.app.data.bean.DefaultCategorySub subCategory = mSubCategory;
    java.lang.String subCategoryShowName = null;
    java.lang.String subCategoryRemark = null;
    // With a null subCategory the name and remark are cleared and the remark is hidden.
    int subCategoryIsRemarkShowViewVISIBLEViewGONE = android.view.View.GONE;

    // 0xa is the subCategory bit plus the full-rebind bit. Example: setListener alone leaves 0x4,
    // and 0x4 & 0xa is 0, so the texts stay as they are.
    if ((dirtyFlags & 0xaL) != 0) {
      if (subCategory != null) {
        // read subCategory.showName()
        subCategoryShowName = subCategory.showName();
        // read subCategory.remark
        subCategoryRemark = subCategory.getRemark();
        // read subCategory.isRemarkShow() ? View.VISIBLE : View.GONE
        subCategoryIsRemarkShowViewVISIBLEViewGONE = subCategory.isRemarkShow() ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subCategoryShowName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subCategoryRemark);
      this.mboundView4.setVisibility(subCategoryIsRemarkShowViewVISIBLEViewGONE);
    }
    // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and again only
    // after another invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
      this.mboundView0.setOnLongClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read at tap time; category may still be null and is passed on as it is.
    com.fennovo.assets.manager.app.data.bean.DefaultCategory category = mCategory;
    com.fennovo.assets.manager.app.data.bean.DefaultCategorySub subCategory = mSubCategory;
    com.fennovo.assets.manager.app.module.home.HomeCategoryListener listener = mListener;

    // With no listener set, a tap does nothing.
    if (listener != null) {
      listener.onSubCategorySelected(category, subCategory);
    }
  }

  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
    com.fennovo.assets.manager.app.data.bean.DefaultCategorySub subCategory = mSubCategory;
    com.fennovo.assets.manager.app.module.home.HomeCategoryListener listener = mListener;

    // delete takes a non-null sub category, so a row not yet bound leaves the long press unused.
    if (listener != null && subCategory != null) {
      // The listener's answer becomes this callback's result.
      return listener.delete(callbackArg_0, subCategory);
    }
    // false is the result whenever the listener or subCategory is missing.
    return false;
  }
}
