/*
 * Implements the asset-update binding. It keeps two observable text fields and one observable flag
 * from the view model in step with the screen, and sends clicks on four views to the handler.
 * Setting the view model, or a change in a registered observable, marks bits in mDirtyFlags and
 * asks for a rebind. executeBindings then snapshots those bits, re-reads and re-registers only the
 * observables they cover, and writes text, visibility and click listeners. The handler is bound
 * into no view and is read only when a click fires.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkAppletAssetsUpdateFragmentBindingImpl extends SkAppletAssetsUpdateFragmentBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 10 are views found by id, slots 0 to 7 hold the other views the constructor
        // reads, and 11 is the array size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLl, 8);
        sViewsWithIds.put(R.id.labelText, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SkAppletAssetsUpdateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsUpdateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2, which executeBindings fills with labelText,
        // confirmEnabled and hintText.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The views taken from slots 0 to 7 drop the binding tag they carried in the inflated
        // layout.
        this.divider.setTag(null);
        this.rootFrame.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.actionView.setTag(null);
        this.tvConfirm.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 3);
        // Together with mCallback1 above, each listener holds this binding and a number from 1 to
        // 4, the same numbers _internalCallbackOnClick switches on. 3 goes with iconRight and 4
        // with actionView, both reaching onUpdateSuccess; 1 goes with iconLeft and reaches
        // onUpdateFailed; 2 goes with tvConfirm and reaches onBack.
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 4);
        mCallback4 = new PositionClickListener(this, 2);
        // Leaves only the 0x20 flag set, so the first executeBindings attaches the click listeners
        // and reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask executeBindings tests (0x31, 0x32, 0x34), so this
                // one bit forces a full rebind: all three observables are read again and the
                // listeners are set again.
                mDirtyFlags = 0x20L;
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
        // 17 is the handler id and 26 the view-model id; unknown ids return false and change
        // nothing.
        if (17 == variableId) {
            setHandler((com.fennovo.jizhang.assets.update.AssetsUpdateView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.assets.update.AssetsUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fennovo.jizhang.assets.update.AssetsUpdateView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch of executeBindings tests 0x8, so a new handler changes no view;
            // _internalCallbackOnClick reads mHandler when a click arrives, so the new handler
            // takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.assets.update.AssetsUpdateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 lies inside all three read masks, so a new view model, or null, makes
            // labelText, confirmEnabled and hintText be fetched and re-registered. With null,
            // every observable resolves to null, so the texts become null, divider becomes VISIBLE
            // and subtitleText becomes GONE.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings, so ids
        // 0, 1 and 2 must stay matched to labelText, confirmEnabled and hintText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        // Only a change to the whole observable (fieldId 0) marks the hint dirty with 0x4;
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelConfirmEnabled, int fieldId) {
        // 0x2 is the bit executeBindings ties to both visibility writes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        // 0x1 drives the read of labelText and the write to valueText.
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
            // Taking and zeroing the flags inside the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.assets.update.AssetsUpdateViewModel viewModel = mViewModel;
        // These defaults are what reach the views when the view model or an observable is null:
        // texts stay null and the confirm flag stays false.
        int viewModelEnabledGetConfirmEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelText = null;
        java.lang.String viewModelHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintText = null;
        java.lang.String viewModelLabelTextGet = null;
        androidx.databinding.ObservableBoolean viewModelConfirmEnabled = null;
        int viewModelEnabledGetConfirmEnabledViewGONE = 0;
        boolean viewModelEnabledGetConfirmEnabled = false;

        // 0x37 is the union of every bit that needs an observable read: labelText 0x1,
        // confirmEnabled 0x2, hintText 0x4, viewModel 0x10 and full rebind 0x20. The handler bit
        // 0x8 is left out.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after only labelText changes, dirtyFlags is 0x1, so 0x1 & 0x31 is non-zero
            // and this block runs while the 0x32 and 0x34 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.labelText
                    viewModelLabelText = viewModel.getLabelText();
                }
                // updateRegistration moves the slot-0 listener onto the current observable, or
                // drops it when that observable is null, so a field of an old view model no longer
                // causes rebinds.
                updateRegistration(0, viewModelLabelText);


                if (viewModelLabelText != null) {
                    // read viewModel.labelText.get()
                    viewModelLabelTextGet = viewModelLabelText.get();
                }
            }
            // One flag drives two opposite visibilities. True gives divider GONE and subtitleText
            // VISIBLE; false, which is also the result when the view model is null, gives divider
            // VISIBLE and subtitleText GONE.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmEnabled
                    viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                }
                updateRegistration(1, viewModelConfirmEnabled);


                if (viewModelConfirmEnabled != null) {
                    // read viewModel.confirmEnabled.get()
                    viewModelEnabledGetConfirmEnabled = viewModelConfirmEnabled.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelEnabledGetConfirmEnabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.confirmEnabled.get() ? View.GONE : View.VISIBLE
                viewModelEnabledGetConfirmEnabledViewGONE = ((viewModelEnabledGetConfirmEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.confirmEnabled.get() ? View.VISIBLE : View.GONE
                viewModelEnabledGetConfirmEnabledViewVISIBLEViewGONE = ((viewModelEnabledGetConfirmEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getHintText();
                }
                updateRegistration(2, viewModelHintText);


                if (viewModelHintText != null) {
                    // read viewModel.hintText.get()
                    viewModelHintTextGet = viewModelHintText.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.divider.setVisibility(viewModelEnabledGetConfirmEnabledViewGONE);
            this.subtitleText.setVisibility(viewModelEnabledGetConfirmEnabledViewVISIBLEViewGONE);
        }
        // Listeners are set only when 0x20 is on, which happens at construction and through
        // invalidateAll; ordinary observable changes never set them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconLeft.setOnClickListener(mCallback2);
            this.iconRight.setOnClickListener(mCallback1);
            this.actionView.setOnClickListener(mCallback3);
            this.tvConfirm.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // subtitleText takes its text from hintText but its visibility from confirmEnabled, so
            // the hint can change while the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelLabelTextGet);
        }
    }
    /**
     * Copying mHandler to a local means the null check and the call use the same reference even if
     * setHandler runs in between; with a null handler every click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.fennovo.jizhang.assets.update.AssetsUpdateView handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            // Source ids 3 and 4, from iconRight and actionView, both end in onUpdateSuccess.
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    handler.onUpdateSuccess();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    handler.onUpdateFailed();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    handler.onUpdateSuccess();
                }
                break;
            }
            // An id outside 1 to 4 matches no case and does nothing.
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    handler.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.labelText
        flag 1 (0x2L): viewModel.confirmEnabled
        flag 2 (0x4L): viewModel.hintText
        flag 3 (0x8L): handler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.confirmEnabled.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.confirmEnabled.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.confirmEnabled.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.confirmEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
