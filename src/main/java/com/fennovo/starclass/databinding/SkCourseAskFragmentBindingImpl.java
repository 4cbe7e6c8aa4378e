/*
 * Binds an ask screen's layout to an AskViewModel so that hintText shows the view model's counter
 * text. The constructor maps the layout into five slots and calls invalidateAll to schedule the
 * first pass. setViewModel and changes to the watched text field set bits in mDirtyFlags and
 * request another pass. executeBindings takes and clears those bits under the object's lock,
 * re-reads getCounterText, re-registers the listener on that field at local id 0 and writes its
 * value into hintText. Any of the three bits leads to the same single update, so the bits only
 * decide whether a pass runs.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.question.AskViewModel;
import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;

public class SkCourseAskFragmentBindingImpl extends SkCourseAskFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array, not view ids. Slot 0 is the root and slot 1 is
        // the counter (hintText), so the id-only views start at slot 2.
        sViewsWithIds.put(R.id.cancelBtn, 2);
        sViewsWithIds.put(R.id.postBtn, 3);
        sViewsWithIds.put(R.id.askText, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkCourseAskFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views, and the casts in the private constructor must
        // use the same indices it assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkCourseAskFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches, matching the single local field
        // id 0 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AskViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This notifies observers of the binding's own viewModel property and then schedules a
        // pass. If the constructor's 0x4 is still pending, one pass serves both bits: 0x4|0x2 =
        // 0x6, and 0x6 & 0x7 is non-zero.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // Only a change reported under BindingVariables.all marks the text dirty; any other field
        // id returns false and causes no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a change that arrives during this
            // pass sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        com.fennovo.course.module.question.AskViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelText = viewModel.getCounterText();
                }
                // Registering again on every pass moves the listener from a replaced view model's
                // field to the current one; with no view model the null field drops the earlier
                // registration.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or an empty field, viewModelTextGet stays null and that null is
            // passed to the adapter for hintText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelTextGet);
        }
    }
    // dirty flag: 0x1 text field changed, 0x2 view model set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
