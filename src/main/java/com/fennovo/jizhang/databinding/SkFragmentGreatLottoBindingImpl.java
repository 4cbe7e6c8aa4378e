/*
 * Binds the great lotto fragment layout, where the view model's observable message string fills a
 * single text view. setViewModel, a change to the message field, and invalidateAll each set a
 * dirty bit and ask for a rebind. executeBindings takes and clears the bits, re-reads the message
 * and writes it to the text. Registering the field in executeBindings is what sends later message
 * changes back through onFieldChange.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkFragmentGreatLottoBindingImpl extends SkFragmentGreatLottoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 2 to 9 to views found by id; slots 0 and 1 are the tagged root frame and
        // the bound amount text.
        sViewsWithIds.put(R.id.avLoading, 2);
        sViewsWithIds.put(2131297663, 3);
        sViewsWithIds.put(2131297662, 4);
        sViewsWithIds.put(2131297661, 5);
        sViewsWithIds.put(2131297658, 6);
        sViewsWithIds.put(2131297659, 7);
        sViewsWithIds.put(2131297657, 8);
        sViewsWithIds.put(2131297660, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView amountTextView;

    public SkFragmentGreatLottoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SkFragmentGreatLottoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 local field is slot 0, used for the message field; views follow the parent's
        // parameter order, so slot 8 becomes topImage.
        super(bindingComponent, root, 1
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview.TigerWheelView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.fennovo.jizhang.module.reward.greatlotto.GreatLottoFlipper) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.amountTextView = (android.widget.TextView) bindings[1];
        this.amountTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full refresh, and assignment drops other bits, which is
                // harmless since 0x4 alone passes the 0x7 test.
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
        // Only id 26 is accepted, the same id sent by notifyPropertyChanged in setViewModel; other
        // ids return false with nothing changed.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.reward.greatlotto.GreatLottoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.greatlotto.GreatLottoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit before notifying listeners of id 26 and scheduling
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageField(androidx.databinding.ObservableField<java.lang.String> MessageField, int fieldId) {
        // An ObservableField signals a change of its value with field id 0; setting bit 0x1 and
        // returning true tells the base class to rebind.
        if (fieldId == 0) {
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
            // Taking and clearing the flags under the lock lets a change during the bind set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.reward.greatlotto.GreatLottoViewModel viewModel = this.viewModel;
        java.lang.String viewModelMessageFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageField = null;

        // Any of the three bits triggers the read; for example, a message change leaves 0x1, and
        // 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageField
                    viewModelMessageField = viewModel.getMessageField();
                }
                // Runs even when the field is null, so slot 0 follows whichever field the current
                // view model returns, or nothing.
                updateRegistration(0, viewModelMessageField);


                // With no view model or no field, the text view is set with null.
                if (viewModelMessageField != null) {
                    // read viewModel.messageField.get()
                    viewModelMessageFieldGet = viewModelMessageField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, viewModelMessageFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
