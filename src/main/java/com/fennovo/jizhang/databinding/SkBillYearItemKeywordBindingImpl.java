/*
 * Binds one YearBillCard.KeywordData to a keyword row. mapBindings collects 7 views, setKeyword
 * stores the data and raises bit 0, and executeBindings writes only the keyword string into
 * keywordText. The setter and the binding pass share the dirty bits under a lock on this binding.
 * Slots 2 to 6 are found by id and never written.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkBillYearItemKeywordBindingImpl extends SkBillYearItemKeywordBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // ids of views without expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is keywordText; these ids fill slots 2 to 6.
        viewsWithIds.put(2131297578, 2);
        viewsWithIds.put(2131297891, 3);
        viewsWithIds.put(2131298725, 4);
        viewsWithIds.put(2131300123, 5);
        viewsWithIds.put(2131300223, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a 7-entry array, which the private constructor casts into the base
     * constructor's parameters.
     */
    public SkBillYearItemKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private SkBillYearItemKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[1]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[5]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[6]
            );
        // Clears the lookup tags of the two bound views once they are held in fields. The
        // constructor then registers the binding on the root and schedules the first bind.
        this.keywordText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, because executeBindings treats bits 0 and 1 alike through
                // the mask 0x3.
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
        // Only id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setKeyword((com.fennovo.jizhang.module.bill.year.YearBillCard.KeywordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyword(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.KeywordData Keyword) {
        // Stores the keyword before raising bit 0 under the lock, then notifies property 15 and
        // schedules a pass.
        this.mKeyword = Keyword;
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
            // Snapshot and clear in one lock, so a setKeyword during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fennovo.jizhang.module.bill.year.YearBillCard.KeywordData keyword = mKeyword;
        java.lang.String keywordKeyword = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null keyword leaves keywordKeyword null, so keywordText receives null text.
                if (keyword != null) {
                    // read keyword.keyword
                    keywordKeyword = keyword.getKeyword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, keywordKeyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): null
    flag mapping end*/
}
