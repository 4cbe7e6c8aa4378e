/*
 * Declares the view references and bindable variables for the ledger delete-confirmation layout,
 * plus the static entry points that inflate it. A concrete subclass implements the two setters and
 * the binding logic. The view model and refresh listener sit in protected fields that the subclass
 * assigns and the getters return.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel;
import com.fennovo.jizhang.ledger.add.RefreshListener;

public abstract class SkAppletLedgerDelConfirmFragmentBinding extends ViewDataBinding {
    @Bindable
    protected LedgerDelConfirmViewModel mViewModel;
    @Bindable
    protected RefreshListener mListener;

    /**
     * Parameters are named for their role and stored under the layout's field names: confirmButton
     * becomes llDel and itemList becomes rvAccount.
     */
    protected SkAppletLedgerDelConfirmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , LinearLayout confirmButton
        , RecyclerView itemList
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llDel = confirmButton;
        this.rvAccount = itemList;
        this.messageText = messageText;
    }

    @Deprecated
    @NonNull
    public static SkAppletLedgerDelConfirmFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its resource id and passes the component on to the new binding.
        return ViewDataBinding.<SkAppletLedgerDelConfirmFragmentBinding>inflateInternal(inflater, 2131493528, root, attachToRoot, component);
    }

    @NonNull
    public static SkAppletLedgerDelConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(@Nullable RefreshListener listener);

    @Nullable
    public RefreshListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable LedgerDelConfirmViewModel viewModel);

    @Nullable
    public LedgerDelConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final LinearLayout container;
    /**
     * Confirm button; the subclass attaches its click handler here.
     */
    @NonNull
    public final LinearLayout llDel;
    @NonNull
    public final RecyclerView rvAccount;
    @NonNull
    public final TextView messageText;
}
