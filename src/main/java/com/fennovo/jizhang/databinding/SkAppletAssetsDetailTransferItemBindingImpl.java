/*
 * Binds an AssetsHistory.AssetsAccount to an item layout by showing or hiding a divider.
 * setAccount or invalidateAll raise dirty bits under the object's lock and request a rebind;
 * executeBindings snapshots and clears the bits, reads isLast and sets the divider's visibility.
 * The constructor maps the view tree through a static id table, clears the binding tags and calls
 * invalidateAll, so the divider is set at least once. A null account leaves the divider visible.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkAppletAssetsDetailTransferItemBindingImpl extends SkAppletAssetsDetailTransferItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 and 1 come from binding tags (root and divider); the four ids here fill slots 2 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    sViewsWithIds.put(2131297709, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(2131300264, 4);
    sViewsWithIds.put(2131299947, 5);
  }

  // views
  @NonNull
  private final View divider;

  public SkAppletAssetsDetailTransferItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: two tagged views plus four id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsDetailTransferItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slot indices decide which view reaches each parameter, for example slot 5 becomes
    // nameText, so they must match the id table.
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The divider is kept privately since only this class changes it.
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Resets the mask to the full-refresh bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls within the 0x3 mask so a full refresh re-evaluates the divider.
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
    // Only variable id 15 is taken; any other id returns false.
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
    // Stored before marking dirty so the scheduled pass reads it.
    this.account = Account;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the mask under the lock means a later setAccount sets new bits and
      // gets its own pass.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount account = this.account;
    boolean accountIsLast = false;
    int androidxDatabindingViewDataBindingSafeUnboxAccountIsLastViewGONEViewVISIBLE = 0;

    // Runs when the account changed or a full refresh is pending; a null account reads isLast as
    // false.
    if ((dirtyFlags & 0x3L) != 0) {



            // read account.isLast
            accountIsLast = account != null ? account.isLast() : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(accountIsLast) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


            // read (account.isLast) ? (View.GONE) : (View.VISIBLE)
            androidxDatabindingViewDataBindingSafeUnboxAccountIsLastViewGONEViewVISIBLE = ((accountIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: isLast true hides the divider; false or a null account shows it.
      this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAccountIsLastViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): account
      flag 1 (0x2L): null
      flag 2 (0x4L): account.isLast ? View.GONE : View.VISIBLE
      flag 3 (0x8L): account.isLast ? View.GONE : View.VISIBLE
    flag mapping end*/
}
