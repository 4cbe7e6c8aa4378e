/*
 * Fills a detail entry layout from a DetailEntry.AssetsEntry: name, remark, amount, date and
 * category texts, the category icon, and the visibility of the remark and badge. setItem and
 * invalidateAll set dirty bits under the object's lock and request a rebind; executeBindings
 * snapshots and clears the bits, reads every needed value from the item once and writes them to
 * the views. The constructor maps the view tree through a static id table, clears the binding tags
 * and calls invalidateAll, so the views are written at least once. A null item leaves all texts
 * null, the icon index 0 and both the remark and badge hidden.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAppletAssetsDetailTotalItemBindingImpl extends SkAppletAssetsDetailTotalItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Seven tagged slots come first, so the ids below start at slot 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // These ids fill indices 7 to 13, and indices 0 to 6 are found by tag. Two ids come from
    // com.fennovo.invoice.helper.R rather than literals: rootLl fills index 8 (detailLayout) and
    // tv_title fills index 11.
    sViewsWithIds.put(2131299874, 7);
    sViewsWithIds.put(R.id.rootLl, 8);
    sViewsWithIds.put(R.id.tv_tips, 9);
    sViewsWithIds.put(2131300302, 10);
    sViewsWithIds.put(R.id.tv_title, 11);
    sViewsWithIds.put(2131298653, 12);
    sViewsWithIds.put(2131297853, 13);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;
  /**
   * This view and the next two are held privately because only this class writes to them; they are
   * not exposed on the base class.
   */
  @NonNull
  private final android.widget.TextView nameWithCardNumText;
  @NonNull
  private final android.widget.TextView remarkText;
  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView categoryIcon;

  public SkAppletAssetsDetailTotalItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots are the seven tagged views plus the seven id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsDetailTotalItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each slot index chooses a constructor parameter, for example slot 4 becomes primaryText and
    // slot 2 badgeText, so the indices must track the id table.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    // Slots 0, 1, 3 and 5 hold the tagged views kept privately here.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.nameWithCardNumText = (android.widget.TextView) bindings[1];
    this.nameWithCardNumText.setTag(null);
    this.remarkText = (android.widget.TextView) bindings[3];
    this.remarkText.setTag(null);
    this.categoryIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
    this.categoryIcon.setTag(null);
    // Binding tags are cleared on each tagged view once it has been mapped.
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(root);
    // Resets the mask to the full-refresh bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies within the 0x3 test in executeBindings, so a full refresh rewrites every bound
        // view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 15 is accepted; other ids return false and leave the item unchanged.
    if (15 == variableId) {
      setItem((com.fennovo.jizhang.assets.detail.DetailEntry.AssetsEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.assets.detail.DetailEntry.AssetsEntry Item) {
    // Stored before marking dirty so the scheduled pass sees this item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs registered property-change listeners before requesting a rebind.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock lets a later setItem raise new bits and
      // schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.assets.detail.DetailEntry.AssetsEntry item = mItem;
    java.lang.String itemRemark = null;
    java.lang.String itemNameWithCardNum = null;
    boolean itemIsTransfer = false;
    java.lang.String itemCategoryName = null;
    int itemCategoryIndex = 0;
    java.lang.String itemFormatAmount = null;
    int itemIsTransferViewVISIBLEViewGONE = 0;
    java.lang.String itemDateStr = null;
    boolean itemHasRemark = false;
    int itemHasRemarkViewVISIBLEViewGONE = 0;

    // Entered when the item changed (0x1) or a full refresh is pending (0x2); all eight values are
    // read once so each getter runs a single time per pass.
    if ((dirtyFlags & 0x3L) != 0) {



            // read item.isTransfer
            itemIsTransfer = item != null ? item.isTransfer() : false;
            // read item.categoryIndex
            itemCategoryIndex = item != null ? item.getCategoryIndex() : 0;
            // read item.remark
            itemRemark = item != null ? item.getRemark() : null;
            // read item.hasRemark
            itemHasRemark = item != null ? item.hasRemark() : false;
            // read item.nameWithCardNum
            itemNameWithCardNum = item != null ? item.getNameWithCardNum() : null;
            // read item.categoryName
            itemCategoryName = item != null ? item.getCategoryName() : null;
            // read item.dateStr
            itemDateStr = item != null ? item.getDateStr() : null;
            // read item.formatAmount()
            itemFormatAmount = item != null ? item.getAmount() : null;
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsTransfer) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemHasRemark) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


            // read (item.isTransfer) ? (View.VISIBLE) : (View.GONE)
            itemIsTransferViewVISIBLEViewGONE = ((itemIsTransfer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (item.hasRemark) ? (View.VISIBLE) : (View.GONE)
            itemHasRemarkViewVISIBLEViewGONE = ((itemHasRemark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: an item with isTransfer false and hasRemark true shows the remark and hides the
    // category badge even though the badge text is still set.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameWithCardNumText, itemNameWithCardNum);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, itemRemark);
      this.remarkText.setVisibility(itemHasRemarkViewVISIBLEViewGONE);
      // The category icon is chosen from the item's category index through the app's binding
      // adapter; a null item passes 0.
      com.fennovo.jizhang.assets.AssetsBindingAdapter.setImageResId(this.categoryIcon, itemCategoryIndex);
      // primaryText shows the result of getAmount, and secondaryText the date string.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemFormatAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemDateStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, itemCategoryName);
      // The category name badge is visible only when the item is a transfer.
      this.badgeText.setVisibility(itemIsTransferViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): item.isTransfer ? View.VISIBLE : View.GONE
      flag 3 (0x8L): item.isTransfer ? View.VISIBLE : View.GONE
      flag 4 (0x10L): item.hasRemark ? View.VISIBLE : View.GONE
      flag 5 (0x20L): item.hasRemark ? View.VISIBLE : View.GONE
    flag mapping end*/
}
