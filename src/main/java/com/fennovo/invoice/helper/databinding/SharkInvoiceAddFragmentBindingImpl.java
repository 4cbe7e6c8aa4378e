/*
 * Connects the add-invoice form's views to three variables: a listener, an InvoiceInfo and a view
 * model. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits. When the info bit is set, it copies six
 * InvoiceInfo strings into the edit fields. On a full invalidate, it also attaches the focus and
 * click callbacks. Those callbacks return here with a source id, and the two _internalCallback
 * methods pass each event to whichever listener or view model is current at that moment.
 */
package com.fennovo.invoice.helper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.BR;
import com.fennovo.invoice.helper.R;

public class SharkInvoiceAddFragmentBindingImpl extends SharkInvoiceAddFragmentBinding implements com.fennovo.invoice.helper.generated.callback.OnClickListener.Listener, com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view has an id but no bound expression; mapping it to slot 8 makes mapBindings
        // put it in bindings[8] so the base class can expose it.
        sViewsWithIds.put(R.id.baseTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback6;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback4;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback7;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback3;

    public SharkInvoiceAddFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 9-slot array; slot 0 is the root
        // LinearLayout and slots 1–7 are the bound fields and save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SharkInvoiceAddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.fennovo.invoice.helper.widget.BandCardEditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
        this.address.setTag(null);
        this.bankAccount.setTag(null);
        this.bankName.setTag(null);
        this.companyName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        this.taxID.setTag(null);
        this.tel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 7);
        // The id given to each callback comes back as sourceId: companyName 1, taxID 2, address 3,
        // tel 4, bankName 5, bankAccount 6, and the save button 7.
        mCallback6 = new com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener(this, 5);
        mCallback4 = new com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener(this, 3);
        mCallback2 = new com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener(this, 1);
        mCallback7 = new com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener(this, 6);
        mCallback5 = new com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener(this, 4);
        mCallback3 = new com.fennovo.invoice.helper.generated.callback.OnFocusChangeListener(this, 2);
        // This replaces the all-ones starting value of mDirtyFlags with 0x8, so the first
        // executeBindings both fills the text fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not OR-ed; 0x8 alone is enough because both the
                // text mask 0xa (0x8|0x2) and the listener mask 0x8 contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the layout has no child bindings.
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
            setListener((com.fennovo.invoice.helper.module.add.SharkInvoiceAddListener) variable);
        }
        else if (BR.invoiceInfo == variableId) {
            setInvoiceInfo((com.fennovo.invoice.helper.data.InvoiceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.invoice.helper.module.add.SharkInvoiceAddViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.fennovo.invoice.helper.module.add.SharkInvoiceAddListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; the click callback reads mListener at
            // click time, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setInvoiceInfo(@Nullable com.fennovo.invoice.helper.data.InvoiceInfo InvoiceInfo) {
        this.mInvoiceInfo = InvoiceInfo;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so a new InvoiceInfo refills all six fields on the
            // next pass, for example flags 0x2 & 0xa = 0x2, which is non-zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invoiceInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fennovo.invoice.helper.module.add.SharkInvoiceAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the listener bit, 0x4 triggers no binding work; focus events read mViewModel
            // when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceInfoBankName = null;
        java.lang.String invoiceInfoAddress = null;
        java.lang.String invoiceInfoTaxID = null;
        java.lang.String invoiceInfoBankAccount = null;
        java.lang.String invoiceInfoTel = null;
        java.lang.String invoiceInfoCompanyName = null;
        // The field is read once, so all six getters come from the same object even if
        // setInvoiceInfo runs concurrently.
        com.fennovo.invoice.helper.data.InvoiceInfo invoiceInfo = mInvoiceInfo;

        if ((dirtyFlags & 0xaL) != 0) {



                // When the info is null, all six strings stay null and each text view is given
                // null.
                if (invoiceInfo != null) {
                    // read invoiceInfo.bankName
                    invoiceInfoBankName = invoiceInfo.getBankName();
                    // read invoiceInfo.address
                    invoiceInfoAddress = invoiceInfo.getAddress();
                    // read invoiceInfo.taxID
                    invoiceInfoTaxID = invoiceInfo.getTaxID();
                    // read invoiceInfo.bankAccount
                    invoiceInfoBankAccount = invoiceInfo.getBankAccount();
                    // read invoiceInfo.tel
                    invoiceInfoTel = invoiceInfo.getTel();
                    // read invoiceInfo.companyName
                    invoiceInfoCompanyName = invoiceInfo.getCompanyName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, invoiceInfoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccount, invoiceInfoBankAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, invoiceInfoBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, invoiceInfoCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxID, invoiceInfoTaxID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tel, invoiceInfoTel);
        }
        // Listeners are attached only when 0x8 is set, that is after invalidateAll; setting any
        // variable leaves them as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            this.address.setOnFocusChangeListener(mCallback4);
            this.bankAccount.setOnFocusChangeListener(mCallback7);
            this.bankName.setOnFocusChangeListener(mCallback6);
            this.companyName.setOnFocusChangeListener(mCallback2);
            this.saveBtn.setOnClickListener(mCallback8);
            this.taxID.setOnFocusChangeListener(mCallback3);
            this.tel.setOnFocusChangeListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerSaveInvoiceJavaLangObjectNull = false;
        // listener
        com.fennovo.invoice.helper.module.add.SharkInvoiceAddListener listener = mListener;



        // sourceId is not checked because the save button is the only click source; if no listener
        // is set, the click does nothing.
        listenerSaveInvoiceJavaLangObjectNull = (listener) != (null);
        if (listenerSaveInvoiceJavaLangObjectNull) {


            listener.saveInvoice(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.fennovo.invoice.helper.module.add.SharkInvoiceAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // All six cases make the same call; an id outside 1–6 does nothing. Example: tel gains
        // focus, mCallback5 (id 4) fires, case 4 runs, and viewModel.onFocusChange(tel, true) is
        // called.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFocusChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
