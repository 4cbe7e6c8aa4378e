/*
 * Fills a detail account row from its AssetsAccount. setAccount marks bit 0x1, setItem marks 0x2
 * and invalidateAll marks 0x4. executeBindings clears all the bits at once. When 0x1 or 0x4 is
 * among them, it writes the account's name, tag and account string, and shows the tag only when
 * showTag is true. No observable fields are tracked, so a change inside an account reaches the
 * views only after setAccount or invalidateAll runs again.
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
 * Finds the views of sk_applet_assets_detail_account_item: the root carries the tag
 * layout/sk_applet_assets_detail_account_item_0, the other views are found by their ids. The account's
 * name (its remark, else its category), its tag (shown when it has one) and its signed amount are bound.
 */
public class SkAppletAssetsDetailAccountItemBindingImpl extends SkAppletAssetsDetailAccountItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv_name uses an underscored id while the field is tvName; the slot numbers here fix the
    // constructor's cast order.
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.rootLl, 2);
    sViewsWithIds.put(R.id.tvAccount, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tvTag, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkAppletAssetsDetailAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the array size: the root at index 0 and the five views from sViewsWithIds, which
    // list rootLl separately from the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsDetailAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x5 mask, so the first pass writes all texts even before an account is
      // set.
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
    if (BR.item == variableId) {
      setItem(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(@Nullable com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount account) {
    this.mAccount = account;
    synchronized(this) {
      // No property notification is sent for account; only a rebind is requested.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners for item before requesting the rebind.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears under the lock, so bits set during the pass trigger another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount account = mAccount;
    // 0x5 covers account and invalidateAll. A call to setItem alone sets 0x2, and 0x2 & 0x5 is 0,
    // so the text views are left untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, account != null ? account.nameStr() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, account != null ? account.getTag() : null);
      // Uses GONE rather than INVISIBLE, so a row with no tag leaves no space for it.
      this.tvTag.setVisibility(account != null && account.showTag() ? View.VISIBLE : View.GONE);
      // Written in the same pass as name and tag, so all three texts always come from the same
      // account.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, account != null ? account.accountStr() : null);
    }
  }
}
