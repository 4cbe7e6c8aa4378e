/*
 * Maps six view slots of the detail row, tracks changes in a dirty-bit word, and on each rebind
 * copies the Detail's strings and flags into the views. setDetailItem and invalidateAll each raise
 * a bit and request a rebind. executeBindings later snapshots and clears the bits under a lock,
 * then writes every view when bit 0x1 or 0x2 was set. Only the item reference is observed, so
 * edits inside a Detail appear after it is set again or the binding is invalidated.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public class SkSearchResultDetailItemLayoutBindingImpl extends SkSearchResultDetailItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Registers the one view found by id rather than by binding tag and places it in slot 5, which
   * becomes iconView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131297709, 5);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * A view at slot 4 that is hidden with GONE for the last detail of a day and is visible
   * otherwise.
   */
  @NonNull
  private final View mboundView4;

  /**
   * 0x1 means detailItem changed and 0x2 means a full invalidate; -1 keeps all bits set until the
   * constructor's invalidateAll writes 0x2.
   */
  private long mDirtyFlags = -1L;
  public SkSearchResultDetailItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SkSearchResultDetailItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (SkinThemeCateIconView) bindings[5]
      , (TextViewCustomFont) bindings[3]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    // The tags are cleared after mapping, so the binding markers do not stay on these views.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.titleView.setTag(null);
    this.timeView.setTag(null);
    this.amountView.setTag(null);
    // Attaching the binding to the root lets DataBindingUtil.getBinding find it; invalidateAll
    // then queues the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops any pending 0x1, but 0x2 alone still triggers the full refresh.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the binding variable id of the bound item
    if (15 == variableId) {
      setDetailItem((SkSearchResult.Detail) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailItem(@Nullable SkSearchResult.Detail DetailItem) {
    // The field is assigned before bit 0x1 is raised and the rebind is requested, so the pending
    // bind always reads this value.
    this.detailItem = DetailItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed atomically; a setter that runs after this lock raises a new
    // bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int detailItemHasDisplayTagViewVISIBLEViewGONE = 0;
    java.lang.String detailItemDisplayTag = null;
    java.lang.String detailItemAmountText = null;
    boolean detailItemHasDisplayTag = false;
    boolean detailItemIsLastOfDay = false;
    java.lang.String detailItemTitle = null;
    int detailItemIsLastOfDayViewGONEViewVISIBLE = 0;
    SkSearchResult.Detail detailItem = this.detailItem;

    // With a null detail, the strings stay null and both flags false: the texts clear, amountView
    // goes GONE and mboundView4 stays VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

        if (detailItem != null) {
          // read detailItem.displayTag
          detailItemDisplayTag = detailItem.getDisplayTag();
          // read detailItem.hasDisplayTag
          detailItemHasDisplayTag = detailItem.hasDisplayTag();
          // read detailItem.amountText
          detailItemAmountText = detailItem.getAmountText();
          // read detailItem.isLastOfDay
          detailItemIsLastOfDay = detailItem.getLastOfDay();
          // read detailItem.title
          detailItemTitle = detailItem.getTitle();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(detailItemHasDisplayTag) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(detailItemIsLastOfDay) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // read detailItem.hasDisplayTag ? View.VISIBLE : View.GONE
        detailItemHasDisplayTagViewVISIBLEViewGONE = ((detailItemHasDisplayTag) ? (View.VISIBLE) : (View.GONE));
        // read detailItem.isLastOfDay ? View.GONE : View.VISIBLE
        detailItemIsLastOfDayViewGONEViewVISIBLE = ((detailItemIsLastOfDay) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: a Detail that is the last of its day and has no display tag hides both mboundView4
    // and amountView with GONE, so neither takes space. titleView still shows the amount text and
    // timeView shows the title.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView4.setVisibility(detailItemIsLastOfDayViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.titleView, detailItemAmountText);
      TextViewBindingAdapter.setText(this.timeView, detailItemTitle);
      // Visibility is set before the text, and both follow the display tag, so hasDisplayTag alone
      // decides whether the tag text can be seen.
      this.amountView.setVisibility(detailItemHasDisplayTagViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.amountView, detailItemDisplayTag);
    }
  }
}
