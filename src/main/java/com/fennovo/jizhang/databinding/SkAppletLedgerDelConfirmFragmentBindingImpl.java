/*
 * Connects a delete-confirmation view model and a refresh listener to the layout. The summary
 * string goes into messageText, the item list goes to LedgerCreateBindingAdapters.bindItems for
 * rvAccount, and taps on llDel call the listener. Setters and observable callbacks set bits in
 * mDirtyFlags, and executeBindings reads and clears them, re-reads only the affected view-model
 * fields and re-registers their observers. The click path reads mListener at tap time, so
 * replacing the listener needs no view update.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.click.PositionClickListener;

public class SkAppletLedgerDelConfirmFragmentBindingImpl extends SkAppletLedgerDelConfirmFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All four views are found through layout tags, so no id map is needed.
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;
    /**
     * Bits: 0x1 summary changed, 0x2 items changed, 0x4 listener replaced, 0x8 view model
     * replaced, 0x10 full refresh. -1 keeps everything pending until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SkAppletLedgerDelConfirmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: container 0, rvAccount 1, llDel 2, messageText 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SkAppletLedgerDelConfirmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.llDel.setTag(null);
        this.rvAccount.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, which appears in every mask in executeBindings, so a full refresh
                // redoes the text, the list and the click listener.
                mDirtyFlags = 16L;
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
        // 17: listener variable id, 26: viewModel variable id
        if (17 == variableId) {
            setListener((com.fennovo.jizhang.ledger.add.RefreshListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.jizhang.ledger.add.RefreshListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is in none of the masks read by executeBindings, so the requested rebind touches
            // no view; the new listener takes effect on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model re-reads summary and items but
            // does not reattach the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds summary and slot 1 holds items, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes that arrive during this pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSummaryGet = null;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem> viewModelItems = null;
        com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummary = null;

        // 0x1b is the union of the summary mask 0x19 (0x1|0x8|0x10) and the items mask 0x1a
        // (0x2|0x8|0x10); a listener-only change skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    // Null here, when there is no view model or summary, removes the previous
                    // observer.
                    updateRegistration(0, viewModelSummary);


                    // With no view model or summary the text stays null, and setText below
                    // receives null.
                    if (viewModelSummary != null) {
                        // read viewModel.summary.get()
                        viewModelSummaryGet = viewModelSummary.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        // The click listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llDel.setOnClickListener(mConfirmClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when there is no view model.
            com.fennovo.jizhang.ledger.add.LedgerCreateBindingAdapters.bindItems(this.rvAccount, viewModelItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelSummaryGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.onRefresh
        com.fennovo.jizhang.ledger.add.RefreshListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked: every click routed here calls onRefresh, and with a null
        // listener a tap does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onRefresh();
        }
    }
}
