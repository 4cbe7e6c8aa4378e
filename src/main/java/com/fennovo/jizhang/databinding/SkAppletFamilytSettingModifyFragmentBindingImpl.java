/*
 * Binds an inflated layout to the view fields of its base binding and tracks pending work with one
 * dirty-flag word. The constructor resolves twelve view slots through mapBindings, passes slots 1
 * to 11 to the superclass, keeps slot 0 as the root layout and then calls invalidateAll, so the
 * binding starts with a pass pending. executeBindings writes nothing into the views; a pass only
 * resets the flags, after which hasPendingBindings reports false.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.setting.SettingListener;

public class SkAppletFamilytSettingModifyFragmentBindingImpl extends SkAppletFamilytSettingModifyFragmentBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots for views that are found by id; slot 0 is not listed and
        // is located by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLl, 1);
        sViewsWithIds.put(2131296335, 2);
        sViewsWithIds.put(2131296336, 3);
        sViewsWithIds.put(R.id.nickNameLayout, 4);
        sViewsWithIds.put(2131296337, 5);
        sViewsWithIds.put(R.id.userIdLayout, 6);
        sViewsWithIds.put(2131296338, 7);
        sViewsWithIds.put(2131296339, 8);
        sViewsWithIds.put(2131296340, 9);
        sViewsWithIds.put(2131296341, 10);
        sViewsWithIds.put(2131296342, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public SkAppletFamilytSettingModifyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 covers the highest slot in sViewsWithIds, which is 11, plus the
        // root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilytSettingModifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable slots, so nothing is ever registered and
        // onFieldChange is never reached through a registration. The casts follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (SimpleDraweeView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; setRootTag then tags the root
        // with this binding so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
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
        // Only this one variable id is accepted. Any other id returns false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (17 == variableId) {
            setSettingViewModel((SettingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingViewModel(@Nullable SettingListener SettingViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts as all ones, but the constructor's invalidateAll replaces it with 0x2
     * before any pass can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
