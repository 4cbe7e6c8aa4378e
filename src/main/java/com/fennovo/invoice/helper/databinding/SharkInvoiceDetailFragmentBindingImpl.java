/*
 * Shows one invoice on a detail screen and routes taps on it to a listener. The six rows each
 * display one invoice field: company name, tax ID, address, phone, bank name and bank account.
 * Three more text views trigger share, edit and delete. The setters store the listener or the
 * invoice, set a dirty bit under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and touches only the views whose bits were set. Each tappable view gets a
 * wrapper that carries a numeric source id, and the two _internalCallback methods switch on that
 * id to call the listener with values read at tap time.
 */
package com.fennovo.invoice.helper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.BR;
import com.fennovo.invoice.helper.R;

public class SharkInvoiceDetailFragmentBindingImpl extends SharkInvoiceDetailFragmentBinding implements com.fennovo.invoice.helper.generated.callback.OnClickListener.Listener, com.fennovo.invoice.helper.generated.callback.OnLongClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * baseTitle has an id but no binding expression, so it is mapped to slot 16 of the bindings
     * array, and the constructor passes that slot to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseTitle, 16);
    }
    /**
     * Bit 0x1 means the listener changed, 0x2 the invoice changed and 0x8 a full rebind. The value
     * starts at -1 (all bits set) and the constructor's invalidateAll narrows it to 0x8. Reads and
     * writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each odd-numbered TableRow from 1 to 11 pairs with the next even-numbered view that shows
     * its field: 1/2 company name, 3/4 tax ID, 5/6 address, 7/8 phone, 9/10 bank name, 11/12 bank
     * account.
     */
    @NonNull
    private final android.widget.TableRow mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TableRow mboundView11;
    /**
     * Receives the bank account through TextViewBindingAdapter.setText, so this widget must be a
     * TextView subclass.
     */
    @NonNull
    private final com.fennovo.invoice.helper.widget.BandCardTextView mboundView12;
    /**
     * Views 13, 14 and 15 carry the share, edit and delete click wrappers, with source ids 13, 14
     * and 15.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TableRow mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TableRow mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TableRow mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TableRow mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Only the source id inside each wrapper decides which switch branch handles an event. Row
     * clicks use odd ids 1 to 11, row long clicks use even ids 2 to 12, and share, edit and delete
     * use 13 to 15.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback20;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback16;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback14;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback12;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;

    /**
     * mapBindings walks the root's view tree into a 17-slot array, indices 0 to 16, using the view
     * tags and the sViewsWithIds map.
     */
    public SharkInvoiceDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to the superclass because this binding observes no observable fields.
     */
    private SharkInvoiceDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag no longer holds
        // binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.fennovo.invoice.helper.widget.BandCardTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TableRow) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TableRow) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TableRow) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 9);
        mCallback15 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 15);
        mCallback13 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 13);
        mCallback11 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 11);
        mCallback20 = new com.fennovo.invoice.helper.generated.callback.OnLongClickListener(this, 12);
        mCallback16 = new com.fennovo.invoice.helper.generated.callback.OnLongClickListener(this, 8);
        mCallback14 = new com.fennovo.invoice.helper.generated.callback.OnLongClickListener(this, 6);
        mCallback12 = new com.fennovo.invoice.helper.generated.callback.OnLongClickListener(this, 4);
        mCallback10 = new com.fennovo.invoice.helper.generated.callback.OnLongClickListener(this, 2);
        mCallback22 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 14);
        mCallback9 = new com.fennovo.invoice.helper.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.fennovo.invoice.helper.generated.callback.OnLongClickListener(this, 10);
        // Schedules the first full bind. The listener fields above are final and already assigned,
        // so that bind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Pending 0x1 or 0x2 bits are dropped, but every
                // mask that executeBindings tests includes 0x8, so nothing is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use. A value of the wrong type fails on the
        // cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener) variable);
        }
        else if (BR.invoiceInfo == variableId) {
            setInvoiceInfo((com.fennovo.invoice.helper.data.InvoiceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.invoice.helper.module.detail.InvoiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener Listener) {
        // Sets 0x1, which no mask in executeBindings tests, so this rebind changes no view. The
        // click handlers read mListener at event time instead.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setInvoiceInfo(@Nullable com.fennovo.invoice.helper.data.InvoiceInfo InvoiceInfo) {
        // Example: with no other bits pending, flags become 0x2. Then 0x2 & 0xa is nonzero, so the
        // six texts refresh, while 0x2 & 0x8 is 0, so the listeners are not attached again.
        this.mInvoiceInfo = InvoiceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invoiceInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.invoice.helper.module.detail.InvoiceDetailViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with the superclass (local field count 0), so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it in one locked step. A setter that runs during binding
        // then sets fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invoiceInfo
        com.fennovo.invoice.helper.data.InvoiceInfo invoiceInfo = mInvoiceInfo;
        // invoiceInfo.getBankName()
        java.lang.String invoiceInfoGetBankName = null;
        // invoiceInfo.getAddress()
        java.lang.String invoiceInfoGetAddress = null;
        // invoiceInfo.getTaxID()
        java.lang.String invoiceInfoGetTaxID = null;
        // invoiceInfo.getBankAccount()
        java.lang.String invoiceInfoGetBankAccount = null;
        // invoiceInfo.getTel()
        java.lang.String invoiceInfoGetTel = null;
        // invoiceInfo.getCompanyName()
        java.lang.String invoiceInfoGetCompanyName = null;

        // 0xa is the invoice bit 0x2 together with the full-rebind bit 0x8. When invoiceInfo is
        // null, all six strings stay null and are still passed to the text views below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (invoiceInfo != null) {
                    // read invoiceInfo.getBankName()
                    invoiceInfoGetBankName = invoiceInfo.getBankName();
                    // read invoiceInfo.getAddress()
                    invoiceInfoGetAddress = invoiceInfo.getAddress();
                    // read invoiceInfo.getTaxID()
                    invoiceInfoGetTaxID = invoiceInfo.getTaxID();
                    // read invoiceInfo.getBankAccount()
                    invoiceInfoGetBankAccount = invoiceInfo.getBankAccount();
                    // read invoiceInfo.getTel()
                    invoiceInfoGetTel = invoiceInfo.getTel();
                    // read invoiceInfo.getCompanyName()
                    invoiceInfoGetCompanyName = invoiceInfo.getCompanyName();
                }
        }
        // Runs only when 0x8 is set, as on the first bind or after invalidateAll. The wrappers are
        // final, so attaching them once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView1.setOnLongClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback19);
            this.mboundView11.setOnLongClickListener(mCallback20);
            this.mboundView13.setOnClickListener(mCallback21);
            this.mboundView14.setOnClickListener(mCallback22);
            this.mboundView15.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView3.setOnLongClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView5.setOnLongClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback15);
            this.mboundView7.setOnLongClickListener(mCallback16);
            this.mboundView9.setOnClickListener(mCallback17);
            this.mboundView9.setOnLongClickListener(mCallback18);
        }
        // Uses the same 0xa mask as the reads above, so only values read in this pass are written.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, invoiceInfoGetBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, invoiceInfoGetBankAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invoiceInfoGetCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invoiceInfoGetTaxID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, invoiceInfoGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, invoiceInfoGetTel);
        }
    }
    /**
     * Reads mInvoiceInfo and mListener when the tap happens, not the values from the last
     * executeBindings. A change not yet rebound is therefore already used here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // invoiceInfo.getBankName()
        java.lang.String invoiceInfoGetBankName = null;
        // invoiceInfo
        com.fennovo.invoice.helper.data.InvoiceInfo invoiceInfo = mInvoiceInfo;
        // invoiceInfo.getAddress()
        java.lang.String invoiceInfoGetAddress = null;
        // invoiceInfo != null
        boolean invoiceInfoJavaLangObjectNull = false;

        boolean isMListenerTrue = false;
        // invoiceInfo.getTaxID()
        java.lang.String invoiceInfoGetTaxID = null;
        // invoiceInfo.getBankAccount()
        java.lang.String invoiceInfoGetBankAccount = null;
        // invoiceInfo.getTel()
        java.lang.String invoiceInfoGetTel = null;
        // invoiceInfo.getCompanyName()
        java.lang.String invoiceInfoGetCompanyName = null;
        com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener mListener = this.mListener;

        switch(sourceId) {
            // Each copy branch needs both a listener and an invoice, otherwise the tap does
            // nothing. Example: tapping row 3 sends source id 3, which calls
            // onCopyClick(invoiceInfo.getTaxID(), row view).
            case 1: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        // invoiceInfo.getCompanyName()
                        invoiceInfoGetCompanyName = invoiceInfo.getCompanyName();


                        mListener.onCopyClick(invoiceInfoGetCompanyName, callbackArg_0);
                    }
                }
                break;
            }
            case 3: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        // invoiceInfo.getTaxID()
                        invoiceInfoGetTaxID = invoiceInfo.getTaxID();


                        mListener.onCopyClick(invoiceInfoGetTaxID, callbackArg_0);
                    }
                }
                break;
            }
            case 5: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        invoiceInfoGetAddress = invoiceInfo.getAddress();

                        mListener.onCopyClick(invoiceInfoGetAddress, callbackArg_0);
                    }
                }
                break;
            }
            case 7: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        invoiceInfoGetTel = invoiceInfo.getTel();

                        mListener.onCopyClick(invoiceInfoGetTel, callbackArg_0);
                    }
                }
                break;
            }
            case 9: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        invoiceInfoGetBankName = invoiceInfo.getBankName();

                        mListener.onCopyClick(invoiceInfoGetBankName, callbackArg_0);
                    }
                }
                break;
            }
            case 11: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        // invoiceInfo.getBankAccount()
                        invoiceInfoGetBankAccount = invoiceInfo.getBankAccount();


                        mListener.onCopyClick(invoiceInfoGetBankAccount, callbackArg_0);
                    }
                }
                break;
            }
            // Share, edit and delete check only the listener, so mInvoiceInfo is passed even when
            // it is null.
            case 13: {
                com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener mListenerOnShareMInvoiceInfo = mListener;
                // mListener != null
                boolean mListenerOnShareMInvoiceInfoJavaLangObjectNull = false;
                mListenerOnShareMInvoiceInfoJavaLangObjectNull = (mListenerOnShareMInvoiceInfo) != (null);
                if (mListenerOnShareMInvoiceInfoJavaLangObjectNull) {

                        mListenerOnShareMInvoiceInfo.onShare(mInvoiceInfo);
                }
                break;
            }
            case 14: {
                com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener mListenerOnEditClickMInvoiceInfoCallbackArg_0 = mListener;
                // mListener != null
                boolean mListenerOnEditClickMInvoiceInfoCallbackArg_0JavaLangObjectNull = false;
                mListenerOnEditClickMInvoiceInfoCallbackArg_0JavaLangObjectNull = (mListenerOnEditClickMInvoiceInfoCallbackArg_0) != (null);
                if (mListenerOnEditClickMInvoiceInfoCallbackArg_0JavaLangObjectNull) {

                        mListenerOnEditClickMInvoiceInfoCallbackArg_0.onEditClick(mInvoiceInfo, callbackArg_0);
                }
                break;
            }
            case 15: {
                com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener mListenerOnDelClickMInvoiceInfoCallbackArg_0 = mListener;
                // mListener != null
                boolean mListenerOnDelClickMInvoiceInfoCallbackArg_0JavaLangObjectNull = false;
                mListenerOnDelClickMInvoiceInfoCallbackArg_0JavaLangObjectNull = (mListenerOnDelClickMInvoiceInfoCallbackArg_0) != (null);
                if (mListenerOnDelClickMInvoiceInfoCallbackArg_0JavaLangObjectNull) {

                        mListenerOnDelClickMInvoiceInfoCallbackArg_0.onDelClick(mInvoiceInfo, callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Returns the listener's boolean, where true tells Android the long press was consumed. A null
     * listener, a null invoice or an unmatched id falls through to false.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // invoiceInfo.getBankName()
        java.lang.String invoiceInfoGetBankName = null;
        // invoiceInfo
        com.fennovo.invoice.helper.data.InvoiceInfo invoiceInfo = mInvoiceInfo;
        // invoiceInfo != null
        boolean invoiceInfoJavaLangObjectNull = false;
        // invoiceInfo.getAddress()
        java.lang.String invoiceInfoGetAddress = null;
        // invoiceInfo.getBankAccount()
        java.lang.String invoiceInfoGetBankAccount = null;

        // invoiceInfo.getTaxID()
        java.lang.String invoiceInfoGetTaxID = null;
        boolean isMListenerTrue = false;
        // invoiceInfo.getTel()
        java.lang.String invoiceInfoGetTel = null;
        com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener mListener = this.mListener;
        // invoiceInfo.getCompanyName()
        java.lang.String invoiceInfoGetCompanyName = null;

        switch(sourceId) {
            // Example: long-pressing row 1 sends id 2, which returns
            // onCopyLongClick(invoiceInfo.getCompanyName(), row view).
            case 2: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        // invoiceInfo.getCompanyName()
                        invoiceInfoGetCompanyName = invoiceInfo.getCompanyName();
                        // mListener != null ? mListener.onCopyLongClick(invoiceInfo.getCompanyName(), callbackArg_0) : false
                        boolean mListenerOnCopyLongClickInvoiceInfoGetCompanyNameCallbackArg_0 = false;
                        mListenerOnCopyLongClickInvoiceInfoGetCompanyNameCallbackArg_0 = mListener.onCopyLongClick(invoiceInfoGetCompanyName, callbackArg_0);



                        return mListenerOnCopyLongClickInvoiceInfoGetCompanyNameCallbackArg_0;
                    }
                }
                break;
            }
            case 4: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        // invoiceInfo.getTaxID()
                        invoiceInfoGetTaxID = invoiceInfo.getTaxID();
                        // mListener != null ? mListener.onCopyLongClick(invoiceInfo.getTaxID(), callbackArg_0) : false
                        boolean mListenerOnCopyLongClickInvoiceInfoGetTaxIDCallbackArg_0 = false;
                        mListenerOnCopyLongClickInvoiceInfoGetTaxIDCallbackArg_0 = mListener.onCopyLongClick(invoiceInfoGetTaxID, callbackArg_0);



                        return mListenerOnCopyLongClickInvoiceInfoGetTaxIDCallbackArg_0;
                    }
                }
                break;
            }
            case 6: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        invoiceInfoGetAddress = invoiceInfo.getAddress();

                        return mListener.onCopyLongClick(invoiceInfoGetAddress, callbackArg_0);
                    }
                }
                break;
            }
            case 8: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        invoiceInfoGetTel = invoiceInfo.getTel();

                        return mListener.onCopyLongClick(invoiceInfoGetTel, callbackArg_0);
                    }
                }
                break;
            }
            case 10: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        invoiceInfoGetBankName = invoiceInfo.getBankName();

                        return mListener.onCopyLongClick(invoiceInfoGetBankName, callbackArg_0);
                    }
                }
                break;
            }
            case 12: {

                invoiceInfoJavaLangObjectNull = (invoiceInfo) != (null);
                isMListenerTrue = (mListener != null);
                if (isMListenerTrue) {




                    if (invoiceInfoJavaLangObjectNull) {


                        // invoiceInfo.getBankAccount()
                        invoiceInfoGetBankAccount = invoiceInfo.getBankAccount();
                        // mListener != null ? mListener.onCopyLongClick(invoiceInfo.getBankAccount(), callbackArg_0) : false
                        boolean mListenerOnCopyLongClickInvoiceInfoGetBankAccountCallbackArg_0 = false;
                        mListenerOnCopyLongClickInvoiceInfoGetBankAccountCallbackArg_0 = mListener.onCopyLongClick(invoiceInfoGetBankAccount, callbackArg_0);



                        return mListenerOnCopyLongClickInvoiceInfoGetBankAccountCallbackArg_0;
                    }
                }
                break;
            }
        }
        // Reached when no branch returned, so the long press is reported as unhandled.
        return false;
    }
}
