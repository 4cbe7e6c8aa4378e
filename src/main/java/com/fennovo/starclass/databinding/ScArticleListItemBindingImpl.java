/*
 * Concrete binding for the article row: it maps a FrameLayout root and one TextView, and shows the
 * author's title in that TextView. Setters and invalidateAll record work as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * applies only what they select. Because the constructor calls invalidateAll, the first pass sets
 * the text even when no author was ever set.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.module.author.TabTitle;

public class ScArticleListItemBindingImpl extends ScArticleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ScArticleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root frame and index 1 the text view. There are no
        // includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScArticleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the text is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x2 alone still matches the 0x3 mask in
                // executeBindings.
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
        // Any other variable id returns false, so a caller can tell this layout has no such
        // variable.
        if (BindingVariables.author == variableId) {
            setAuthor((TabTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered that could report here.
        return false;
    }
    @Override
    public void setAuthor(@Nullable TabTitle Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // Bit 0x1 is the author bit, one of the two bits checked by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fennovo.starclass.BindingVariables.author);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TabTitle Author = mAuthor;

        String textFromAuthorTitle = null;
        // Mask 0x3 is author or invalidate-all. Right after construction the flags are 0x2, and
        // 0x2 & 0x3 = 0x2, so the text is set, to null if there is no author.
        if ((dirtyFlags & 0x3L) != 0) {
            // read author.title
            if (Author != null) {
                textFromAuthorTitle = Author.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textFromAuthorTitle);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): null
    flag mapping end*/
}
