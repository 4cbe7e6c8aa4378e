/*
 * Builds the concrete sk_family_main_item_account_detail binding. mapBindings fills an eleven-slot
 * array: slot 0 is the LinearLayout root, and slots 1 to 10 go to the base class in the order of
 * sViewsWithIds. Dirty bit 0x1 marks a new accountDetail and bit 0x2 a full rebind.
 * executeBindings only clears them, since no view reads the variable.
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
 * Finds the views of sk_family_main_item_account_detail: the root carries the tag
 * layout/sk_family_main_item_account_detail_0, the other views are found by their ids. The layout
 * has no expressions; the variables are kept for the code that reads them.
 */
public class SkFamilyMainItemAccountDetailBindingImpl extends SkFamilyMainItemAccountDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids rl_container and tv_add reach the base class fields rlContainer and tvAdd through
    // their slot numbers 3 and 6, not through their names.
    sViewsWithIds.put(R.id.categoryThemeIcon, 1);
    sViewsWithIds.put(R.id.ivCompare, 2);
    sViewsWithIds.put(R.id.rl_container, 3);
    sViewsWithIds.put(R.id.themeIcon, 4);
    sViewsWithIds.put(R.id.tvAccount, 5);
    sViewsWithIds.put(R.id.tv_add, 6);
    sViewsWithIds.put(R.id.tvCate, 7);
    sViewsWithIds.put(R.id.tvDate, 8);
    sViewsWithIds.put(R.id.tvIndex, 9);
    sViewsWithIds.put(R.id.tvUserNick, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkFamilyMainItemAccountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten ids put into sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SkFamilyMainItemAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This bit is separate from the accountDetail bit 0x1.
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
    // Every id is refused with false, so the account detail reaches this binding only through
    // setAccountDetail.
    return false;
  }

  @Override
  public void setAccountDetail(@Nullable com.fennovo.jizhang.db.bean.AccountCategoryDetail accountDetail) {
    this.mAccountDetail = accountDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only bit 0x1 is set before the rebind is scheduled. No property-change notice is sent.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Example: construction gives 0x2 and setAccountDetail makes it 0x3. This pass resets it to
      // 0, and hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
