/*
 * Binds the home screen: a RecyclerView shows the view model's observable invoice list, and a
 * FrameLayout starts adding an invoice. The setters set dirty bits under the object lock and
 * request a rebind, and executeBindings consumes those bits. The items list is registered as local
 * field 0, so changes it reports come back through onFieldChange, set bit 0x1 and cause the list
 * to be set again. A click on the FrameLayout arrives with source id 1 and calls addInvoice on the
 * current listener.
 */
package com.fennovo.invoice.helper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.BR;
import com.fennovo.invoice.helper.R;

public class SharkInvoiceHomeFragmentBindingImpl extends SharkInvoiceHomeFragmentBinding implements com.fennovo.invoice.helper.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // baseTitle has an id but no binding expression, so it sits in slot 3 and goes to the
        // superclass.
        sViewsWithIds.put(R.id.baseTitle, 3);
    }
    /**
     * Bit 0x1 means the items list changed, 0x2 the listener, 0x4 the view model and 0x8 a full
     * rebind. The value starts at -1 until invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SharkInvoiceHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3: the root, the list, the add button and baseTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SharkInvoiceHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, reserved for the view model's items list.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.invoiceListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches mCallback1 and sets the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.listener == variableId) {
            setListener((com.fennovo.invoice.helper.module.home.InvoiceHomeActionsListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.invoice.helper.module.home.InvoiceHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.invoice.helper.module.home.InvoiceHomeActionsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in neither 0xd nor 0x8, so this rebind changes no view; the click handler
            // reads mListener at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.invoice.helper.module.home.InvoiceHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags become 0x4. Then 0x4 & 0xd is nonzero, so items are read again,
            // re-registered and passed to setItems.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other id returns false.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.invoice.helper.data.InvoiceInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.invoice.helper.data.InvoiceInfo> ViewModelItems, int fieldId) {
        // Only a change reported as BR._all marks the list dirty. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // viewModel.items
        androidx.databinding.ObservableArrayList<com.fennovo.invoice.helper.data.InvoiceInfo> viewModelItems = null;
        // viewModel
        com.fennovo.invoice.helper.module.home.InvoiceHomeViewModel viewModel = mViewModel;

        // 0xd is items 0x1, view model 0x4 and full 0x8 together. A null view model leaves
        // viewModelItems null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the observer in slot 0 to the list just read, or removes it when that list
                // is null. Only the list now held by the view model can then trigger
                // onFieldChange.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setItems receives null when there is no view model or it has no list.
            com.fennovo.invoice.helper.module.home.InvoiceListViewBindings.setItems(this.invoiceListView, viewModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, because mCallback1 is final.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.fennovo.invoice.helper.module.home.InvoiceHomeActionsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.addInvoice();
        }
    }
}
