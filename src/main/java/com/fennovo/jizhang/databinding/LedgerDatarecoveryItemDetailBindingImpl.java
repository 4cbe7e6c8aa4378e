/*
 * Fills a row's amount, date and remark text views from a LedgerRecord. setRecord stores the
 * record, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * clears the flags under the lock and, if either bit was set, reads amountStr, dateStr and
 * remarkStr and writes them through TextViewBindingAdapter. The record itself is not observed.
 * Edits to its contents therefore appear only after setRecord is called again or the binding is
 * invalidated.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.net.LedgerRecord;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public class LedgerDatarecoveryItemDetailBindingImpl extends LedgerDatarecoveryItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id. The three text views in slots 1 to 3 are found by their
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.itemIcon, 4);
        sViewsWithIds.put(R.id.detailItemLayout, 5);
        sViewsWithIds.put(R.id.firstLine, 6);
        sViewsWithIds.put(R.id.leaderLine, 7);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LedgerDatarecoveryItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the three bound text views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LedgerDatarecoveryItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Each cast must match the
        // parent's parameter at the same position; for example, slot 3 goes to amountText and slot
        // 1 to remarkText.
        super(bindingComponent,
                root,
                0
                , (TextViewCustomFont) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (SkinThemeCateIconView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[7]
        );
        // The three bound text views have their binding tags cleared; the id-mapped views are left
        // as they are.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.remarkText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the invalidate bit here. The 0x3 mask in executeBindings covers both
                // this bit and the record bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the record variable; any other id returns false.
        if (15 == variableId) {
            setRecord((LedgerRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable LedgerRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            // For example, a new binding holds 0x2 from the constructor. setRecord makes it 0x3,
            // and a single executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountStr = null;
        java.lang.String remarkStr = null;
        java.lang.String dateStr = null;
        com.fennovo.jizhang.ledger.net.LedgerRecord record = mRecord;

        // The record bit and the invalidate bit both lead into the same reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, all three strings stay null and are written as null, which
                // leaves the row texts empty.
                if (record != null) {
                    // read record.amountStr()
                    amountStr = record.amountStr();
                    // read record.dateStr()
                    dateStr = record.dateStr();
                    // read record.remarkStr()
                    remarkStr = record.remarkStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are set under one mask, so any flag rewrites every text, even if
            // only one value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
