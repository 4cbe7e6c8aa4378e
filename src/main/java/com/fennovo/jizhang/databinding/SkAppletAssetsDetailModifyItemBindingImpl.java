/*
 * Pushes an AssetsHistory.AssetsAccount onto three views of an item layout by toggling their
 * visibility. setAccount or invalidateAll record work in a dirty bitmask under the object's lock
 * and ask for a rebind; executeBindings later snapshots and clears that mask, reads three booleans
 * from the account and applies them. The constructor maps the view tree once through a static id
 * table, clears the binding tags and calls invalidateAll, so the first pass runs even if
 * setAccount is never called. A null account shows the divider and hides the question-mark icon
 * and the tips container.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkAppletAssetsDetailModifyItemBindingImpl extends SkAppletAssetsDetailModifyItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 3 are filled from binding tags on the views that take bound values (root,
   * question-mark icon, tips container, divider); the ids here fill slots 4 to 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    sViewsWithIds.put(R.id.ll_content, 4);
    sViewsWithIds.put(2131297709, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(2131300264, 7);
    sViewsWithIds.put(2131299947, 8);
    sViewsWithIds.put(2131297932, 9);
    sViewsWithIds.put(2131297886, 10);
  }

  // views
  @NonNull
  private final View divider;

  public SkAppletAssetsDetailModifyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots covers the four tagged views plus the seven ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsDetailModifyItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order fixes which view reaches which constructor parameter, for example slot 1 becomes
    // questionMarkIcon and slot 2 tipsContainer, so changing the id table means changing these
    // indices too.
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Tags used to locate views are cleared once mapping is done so they are free for other use.
    this.questionMarkIcon.setTag(null);
    this.tipsContainer.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with the full-refresh bit and schedules the first binding
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh; it falls inside the 0x3 mask tested in executeBindings, so
        // every view is rewritten even if no account was ever set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the untouched all-ones initial value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the id this layout uses for its account variable; any other id returns false so the
    // caller knows nothing was set here.
    if (15 == variableId) {
      setAccount((com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(@Nullable com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount Account) {
    // The field is written before the dirty bit so the pass triggered by requestRebind reads the
    // new value.
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs property-change listeners before the rebind is scheduled.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so there are never field
    // changes to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock means a setAccount that arrives after this
      // point sets fresh bits and triggers its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount account = mAccount;
    boolean accountShowQuestionMark = false;
    boolean accountIsLast = false;
    boolean accountShowTips = false;
    int androidxDatabindingViewDataBindingSafeUnboxAccountShowQuestionMarkViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxAccountIsLastViewGONEViewVISIBLE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxAccountShowTipsViewVISIBLEViewGONE = 0;

    // Runs when either the account changed (0x1) or a full refresh was requested (0x2); with a
    // null account all three reads default to false.
    if ((dirtyFlags & 0x3L) != 0) {



            // read account.showQuestionMark
            accountShowQuestionMark = account != null ? account.getShowQuestionMark() : false;
            // read account.isLast
            accountIsLast = account != null ? account.isLast() : false;
            // read account.showTips
            accountShowTips = account != null ? account.getShowTips() : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(accountShowQuestionMark) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(accountIsLast) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(accountShowTips) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


            // read (account.showQuestionMark) ? (View.VISIBLE) : (View.GONE)
            androidxDatabindingViewDataBindingSafeUnboxAccountShowQuestionMarkViewVISIBLEViewGONE = ((accountShowQuestionMark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (account.isLast) ? (View.GONE) : (View.VISIBLE)
            androidxDatabindingViewDataBindingSafeUnboxAccountIsLastViewGONEViewVISIBLE = ((accountIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (account.showTips) ? (View.VISIBLE) : (View.GONE)
            androidxDatabindingViewDataBindingSafeUnboxAccountShowTipsViewVISIBLEViewGONE = ((accountShowTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: an account with showQuestionMark true, isLast true and showTips false gives
    // question mark VISIBLE, divider GONE and tips container GONE.
    if ((dirtyFlags & 0x3L) != 0) {

      this.questionMarkIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAccountShowQuestionMarkViewVISIBLEViewGONE);
      this.tipsContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAccountShowTipsViewVISIBLEViewGONE);
      // The divider is inverted relative to the other two: it is hidden only for the entry whose
      // isLast is true.
      this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAccountIsLastViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): account
      flag 1 (0x2L): null
      flag 2 (0x4L): account.showTips ? View.VISIBLE : View.GONE
      flag 3 (0x8L): account.showTips ? View.VISIBLE : View.GONE
      flag 4 (0x10L): account.isLast ? View.GONE : View.VISIBLE
      flag 5 (0x20L): account.isLast ? View.GONE : View.VISIBLE
      flag 6 (0x40L): account.showQuestionMark ? View.VISIBLE : View.GONE
      flag 7 (0x80L): account.showQuestionMark ? View.VISIBLE : View.GONE
    flag mapping end*/
}
