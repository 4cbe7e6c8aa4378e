/*
 * Drives the detail layout from a LedgerDetailViewModel and a DetailOperationListener. mapBindings
 * locates 23 views. setViewModel, invalidateAll and the hideAmount callback set bits in
 * mDirtyFlags and request a rebind; executeBindings clears the bits, moves the hideAmount observer
 * when needed, and writes rcDetail's visibility and the two click listeners. setListener marks a
 * bit that no view depends on, because _internalCallbackOnClick reads mListener only when a tap
 * arrives.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;

/**
 * Binds LedgerDetailViewModel.hideAmount to the visibility of rcDetail. Header and edit clicks are
 * routed to DetailOperationListener through _internalCallbackOnClick.
 */
public class SkAppletLedgerDetailFragmentBindingImpl extends SkAppletLedgerDetailFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eighteen ids resolve the views for slots 5 to 22; slots 0 to 4 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297368, 5);
        sViewsWithIds.put(2131297317, 6);
        sViewsWithIds.put(2131299817, 7);
        sViewsWithIds.put(2131298682, 8);
        sViewsWithIds.put(2131300139, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(2131300015, 11);
        sViewsWithIds.put(2131297841, 12);
        sViewsWithIds.put(2131297584, 13);
        sViewsWithIds.put(2131296969, 14);
        sViewsWithIds.put(2131298998, 15);
        sViewsWithIds.put(2131299196, 16);
        sViewsWithIds.put(2131296746, 17);
        sViewsWithIds.put(2131296750, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.tv_desc, 20);
        sViewsWithIds.put(2131299966, 21);
        sViewsWithIds.put(2131297832, 22);
    }

    /**
     * The view in binding slot 2; it has no public field and serves as the target of the header
     * click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mEditClickListener;
    @Nullable
    private final android.view.View.OnClickListener mHeaderClickListener;
    /**
     * Bits: 0x1 hideAmount changed, 0x2 listener replaced, 0x4 view model replaced, 0x8 full
     * refresh. -1 keeps everything pending until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public SkAppletLedgerDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 to 4 from tagged views, 5 to 22 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SkAppletLedgerDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 watches viewModel.hideAmount.
        super(bindingComponent, root, 1
                , (com.fennovo.jizhang.module.subviews.account.AccountDetailLayout) bindings[17]
                , (android.view.View) bindings[18]
                , (com.fennovo.jizhang.ledger.notice.LedgerNoticeBanner) bindings[14]
                , (com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (com.fennovo.jizhang.module.detail.DetailOperationLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[10]
        );
        // Clears the binding tags on the five tagged views (slots 0 to 4) once mapBindings has
        // used them.
        this.mainLayout.setTag(null);
        this.mianEdit.setTag(null);
        this.mianTopSelectLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.rcDetail.setTag(null);
        setRootTag(root);
        // listeners
        mHeaderClickListener = new PositionClickListener(this, 1);
        mEditClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the visibility mask 0xd and alone gates the click listeners, so a full
                // refresh rewrites both.
                mDirtyFlags = 8L;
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
            setListener((com.fennovo.jizhang.ledger.detail.DetailOperationListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.detail.LedgerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.jizhang.ledger.detail.DetailOperationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in no mask read by executeBindings; the new listener is used from the next
            // click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.detail.LedgerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd, so a new view model re-reads hideAmount and moves the observer, but
            // the click listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideAmount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHideAmount(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHideAmount, int fieldId) {
        // Only fieldId 0 counts as a change; returning true asks the base class to rebind.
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
        // Snapshot and reset under the lock, so changes that arrive during this pass set new bits
        // and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHideAmountViewVISIBLEViewGONE = 0;
        com.fennovo.jizhang.ledger.detail.LedgerDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHideAmount = null;
        boolean safeUnboxViewModelHideAmountGet = false;
        java.lang.Boolean viewModelHideAmountGet = null;

        // 0xd = hideAmount changed (0x1) | view model replaced (0x4) | full refresh (0x8); the
        // inner check repeats the same mask.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideAmount
                        viewModelHideAmount = viewModel.getHideAmount();
                    }
                    // Null, when there is no view model or field, removes the old observer from
                    // slot 0.
                    updateRegistration(0, viewModelHideAmount);


                    // Trace: hideAmount holds Boolean.TRUE → safeUnbox true → View.VISIBLE; FALSE,
                    // an unset value or no view model → false → View.GONE.
                    if (viewModelHideAmount != null) {
                        // read viewModel.hideAmount.get()
                        viewModelHideAmountGet = viewModelHideAmount.get();
                    }
                // read ViewModel.hideAmount.get()
                safeUnboxViewModelHideAmountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideAmountGet);
                // 0x20 and 0x10 record the branch only in the local copy; mDirtyFlags was already
                // cleared.
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelHideAmountGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.hideAmount.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideAmountViewVISIBLEViewGONE = ((safeUnboxViewModelHideAmountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The click listeners depend on no variable, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mianEdit.setOnClickListener(mEditClickListener);
            this.mboundView0.setOnClickListener(mHeaderClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is written only on a mask match, so a listener-only change leaves
            // rcDetail as it is.
            this.rcDetail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHideAmountViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fennovo.jizhang.ledger.detail.DetailOperationListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        // Source ids other than 1 and 2 fall through and do nothing; with a null listener a tap is
        // ignored.
        switch(sourceId) {
            case 2: {
                // listener.onOperationRefresh
                listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Reached from the edit icon mianEdit (source 2).
                    listener.onOperationRefresh();
                }
                break;
            }
            case 1: {
                // listener.onOperationSelected
                listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Reached from the header view in slot 2 (source 1).
                    listener.onOperationSelected();
                }
                break;
            }
        }
    }
}
