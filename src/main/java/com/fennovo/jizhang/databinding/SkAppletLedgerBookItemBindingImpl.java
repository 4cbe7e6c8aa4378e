/*
 * Keeps one LedgerBookWithMembers and writes its book's name into titleText, the only view this
 * binding updates. setBookWithMembers and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock and, when either bit is set, walks
 * a null-safe chain from the holder to the name. Construction maps eight view slots, clears the
 * tags of the two views found by tag, and ends with invalidateAll, so the first pass writes the
 * title.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers;

public class SkAppletLedgerBookItemBindingImpl extends SkAppletLedgerBookItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 7 are found by view id; slots 0 and 1 are not listed and are located through
    // their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297921, 2);
    sViewsWithIds.put(2131297850, 3);
    sViewsWithIds.put(2131298669, 4);
    sViewsWithIds.put(2131297871, 5);
    sViewsWithIds.put(2131300094, 6);
    sViewsWithIds.put(2131297854, 7);
  }

  public SkAppletLedgerBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SkAppletLedgerBookItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and argument order differ here. For example, slot 7 is passed third and becomes
    // ivDel, and slot 2 is passed fifth and becomes iconThird.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (SimpleDraweeView) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        );
    // Only the two views that were located by tag, slots 0 and 1, have their tags cleared.
    this.flItemContainer.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // This id must match the one setBookWithMembers passes to notifyPropertyChanged, so that
    // observers of the property see the change.
    if (15 == variableId) {
      setBookWithMembers((LedgerBookWithMembers) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBookWithMembers(@Nullable LedgerBookWithMembers BookWithMembers) {
    this.mBookWithMembers = BookWithMembers;
    synchronized(this) {
      // Bit 0x1 marks the variable dirty, so setting the same object again still forces a pass
      // that rewrites the title.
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
      // Copying and zeroing the flags under the lock means a set that arrives during this pass
      // raises a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LedgerBookWithMembers bookWithMembers = mBookWithMembers;
    String bookWithMembersBookName = null;
    // Mask 0x3 covers both the variable bit 0x1 and the invalidateAll bit 0x2, so either one
    // refreshes the title.
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        // A null holder, or a holder whose getBook() returns null, leaves the name null, and
        // setText then receives null rather than the chain throwing.
        LedgerBookEntity bookWithMembersBook = ((bookWithMembers) != null) ? (bookWithMembers.getBook()) : null;
        bookWithMembersBookName = ((bookWithMembersBook) != null) ? (bookWithMembersBook.getName()) : null;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, bookWithMembersBookName);
      }
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bookWithMembers
      flag 1 (0x2L): null
  flag mapping end*/
}
