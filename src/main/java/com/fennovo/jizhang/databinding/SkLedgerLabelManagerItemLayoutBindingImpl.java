/*
 * Concrete row binding whose only expression writes labelEntity.nameStr() into nameView.
 * setLabelEntity sets flag 0x1 and requests a rebind. executeBindings copies and clears the flags;
 * when a new entity or the initial-invalidate bit is pending, it reads the name and passes it to
 * TextViewBindingAdapter.setText, using null if there is no entity. Nothing observable is
 * registered, so a change inside an entity already set appears only after setLabelEntity or
 * invalidateAll is called again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity;

public class SkLedgerLabelManagerItemLayoutBindingImpl extends SkLedgerLabelManagerItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 6 are found by id. Slot 0 is the row layout and slot 1 is the name view, as the
    // constructor's casts show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_delete, 2);
    sViewsWithIds.put(2131297412, 3);
    sViewsWithIds.put(2131297591, 4);
    sViewsWithIds.put(2131297919, 5);
    sViewsWithIds.put(2131297400, 6);
  }

  public SkLedgerLabelManagerItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, covering indices 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SkLedgerLabelManagerItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.itemLayout.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidate with no variable behind it. It falls inside the 0x3 mask, so
        // the first pass writes the name.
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
    // 15 is the variable id for labelEntity. Any other id returns false.
    if (15 == variableId) {
      setLabelEntity((com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabelEntity(@Nullable LedgerAccountLabelEntity LabelEntity) {
    this.labelEntity = LabelEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered, so this callback never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity labelEntity = this.labelEntity;
    java.lang.String labelNameStr = null;

    // The 0x3 mask matches either a new entity (0x1) or a full invalidate (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



                if (labelEntity != null) {
                    // read labelEntity.nameStr()
                    labelNameStr = labelEntity.nameStr();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With no entity, labelNameStr is still null, so null text is handed to the adapter.
        TextViewBindingAdapter.setText(this.nameView, labelNameStr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): labelEntity
    flag 1 (0x2L): null
    flag mapping end*/
}
