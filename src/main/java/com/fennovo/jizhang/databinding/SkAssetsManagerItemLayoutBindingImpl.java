/*
 * Fills in the assets row binding from an inflated view. The static table maps the seven view ids
 * to slots 1 to 7, mapBindings places the views with the root LinearLayout in slot 0, and the
 * private constructor casts each slot and hands it to the base class. Changes are tracked in
 * mDirtyFlags: setAssets sets bit 0x1 and invalidateAll sets 0x2. Each requestRebind leads to
 * executeBindings, which clears the flags and writes the result of assets.showTxt() into tvTitle
 * when either bit was set.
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
 * Finds the views of sk_assets_manager_item_layout: the root carries the tag
 * layout/sk_assets_manager_item_layout_0, the other views are found by their ids. The asset's name
 * is bound to tv_title; the view holder sets the icon, the buttons and the flag itself.
 */
public class SkAssetsManagerItemLayoutBindingImpl extends SkAssetsManagerItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The number stored for each id is its slot in the array mapBindings returns, and it must
    // match the cast of the same index in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.dragIcon, 2);
    sViewsWithIds.put(R.id.ivAdd, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
    sViewsWithIds.put(R.id.tvCcFlag, 5);
    sViewsWithIds.put(R.id.tvEmptyMsg, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SkAssetsManagerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root plus the seven views in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SkAssetsManagerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once mapBindings has read it; setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the title is written once even if setAssets is never called. In that
    // case the text is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than OR-ing into them. 0x2 alone is enough, because
      // executeBindings tests both bits with the mask 0x3.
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
    // Accepts no variable id, so an asset reaches this binding only through setAssets.
    return false;
  }

  @Override
  public void setAssets(@Nullable com.fennovo.jizhang.db.bean.Assets assets) {
    this.mAssets = assets;
    synchronized(this) {
      // Example: from flags 0 this gives 0x1, and 0x1 & 0x3 = 1, which is not 0, so the next pass
      // rewrites the title.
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
    long dirtyFlags = 0;
    // Takes and clears the flags under the same lock that setAssets uses. A setAssets that arrives
    // during this pass sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.db.bean.Assets assets = mAssets;
    java.lang.String assetsShowTxt = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // read assets.showTxt(): the asset's name, with its card number when it has one
            assetsShowTxt = assets != null ? assets.showTxt() : null;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, assetsShowTxt);
    }
  }
}
