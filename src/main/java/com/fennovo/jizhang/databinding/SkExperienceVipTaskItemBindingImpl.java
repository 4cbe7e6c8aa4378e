/*
 * Binds an ExperienceRecord to the sk_experience_vip_task_item views. The constructor maps the
 * inflated views into a seven-slot array, passes six of them to the base class and schedules a
 * first pass. setItem stores the record, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the dirty bits, then copies the record's title, subtitle and status text
 * into three TextViews. The lock on this object guards mDirtyFlags, which the setters write and
 * executeBindings reads and clears.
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
 * Finds the views of sk_experience_vip_task_item: the root carries the tag
 * layout/sk_experience_vip_task_item_0, the other views are found by their ids. The task's title,
 * subtitle and status label (item.statusText) are bound to the detail, subtitle and title texts.
 */
public class SkExperienceVipTaskItemBindingImpl extends SkExperienceVipTaskItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so slots 1
    // to 6 here must match the cast positions in the private constructor.
    sViewsWithIds.put(R.id.getItem, 1);
    sViewsWithIds.put(R.id.mContainer, 2);
    sViewsWithIds.put(R.id.mDetailText, 3);
    sViewsWithIds.put(R.id.mSubtitleText, 4);
    sViewsWithIds.put(R.id.mTaskRoot, 5);
    sViewsWithIds.put(R.id.mTitleText, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1, with every bit set, but the constructor's call to invalidateAll replaces it with
   * 0x2 before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public SkExperienceVipTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids put into sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkExperienceVipTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once the view has been found, and setRootTag then links the root
    // view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind and bit 0x1 is set by setItem. executeBindings tests both bits
      // with the mask 0x3.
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
    // Only the item id from com.fennovo.invoice.helper.BR is accepted, and any other id returns
    // false. A value that is not an ExperienceRecord throws ClassCastException at the cast.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are told that item changed before requestRebind schedules
    // executeBindings.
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
      // The flags are read and reset in one locked step, so a setItem call that arrives during the
      // pass sets a fresh bit and gets its own rebind.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord item = mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemSubtitle = null;
    java.lang.String itemStatusText = null;

    // Example: after construction and setItem the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
    // non-zero, so the texts are read. A null item leaves all three strings null, and they are
    // still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        itemTitle = item.getTitle();
        itemSubtitle = item.getSubtitle();
        itemStatusText = item.getStatusText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The title goes to mDetailText, the subtitle to mSubtitleText and the statusText to
      // mTitleText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailText, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, itemSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, itemStatusText);
    }
  }
}
