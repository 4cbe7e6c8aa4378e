/*
 * Binds the profile edit screen layout to typed view references and to an optional view model. The
 * constructor maps the root and six id-registered views into a seven-slot array, passes them to
 * the base binding in its field order, then marks everything dirty. The layout has no binding
 * expressions, so a rebind only clears the dirty flags. The view model is stored but not read by
 * this class.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;

public class SkSnsUserProfileEditActivityBindingImpl extends SkSnsUserProfileEditActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the binding array; slot 0 holds the
        // root, so these ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(2131300053, 2);
        sViewsWithIds.put(2131298703, 3);
        sViewsWithIds.put(2131297837, 4);
        sViewsWithIds.put(2131297459, 5);
        sViewsWithIds.put(2131300226, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkSnsUserProfileEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkSnsUserProfileEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; for example, slot 5 is passed first as the
        // EditText. The 0 means no observable fields are watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a nonzero bit makes hasPendingBindings report work, so the first rebind
                // runs even without a view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the view model
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.profile.SnsUserProfileEditViewModel) variable);
        }
        else {
            // Any other variable id is refused with false, so callers can tell the variable does
            // not belong to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileEditViewModel ViewModel) {
        // Only the reference changes: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole rebind, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
