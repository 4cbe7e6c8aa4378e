/*
 * Holds the typed view references and bindable variables for the ledger detail fragment layout,
 * plus the inflate entry points. The concrete subclass maps the layout's views to the constructor
 * arguments and implements the two setters. Callers reach child views through the public final
 * fields and read the current view model through getViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.ledger.detail.DetailOperationListener;
import com.fennovo.jizhang.ledger.detail.LedgerDetailViewModel;
import com.fennovo.jizhang.ledger.notice.LedgerNoticeBanner;
import com.fennovo.jizhang.module.detail.DetailOperationLayout;
import com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary;
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout;

public abstract class SkAppletLedgerDetailFragmentBinding extends ViewDataBinding {
    @Bindable
    protected LedgerDetailViewModel mViewModel;
    /**
     * Set only through setListener; protected so that the subclass's click callback can read it
     * when a tap arrives.
     */
    @Bindable
    protected DetailOperationListener mListener;

    /**
     * Views arrive in the order the subclass passes them, and some are stored under other names,
     * for example accountDetail as accountDetailLayout and layoutSelector as
     * dateSelectorAndExpensesIncomeSummary.
     */
    protected SkAppletLedgerDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AccountDetailLayout accountDetail
        , View dividerLine
        , LedgerNoticeBanner layoutNoticeBanner
        , DateSelectorAndExpensesIncomeSummary layoutSelector
        , RelativeLayout mainLayout
        , SimpleDraweeView mainSelectImg
        , FrameLayout mainSelectLayout
        , ImageView mainSelectMore
        , ImageView mainSelectTip
        , ImageView mianEdit
        , LinearLayout mianTopSelectLayout
        , LinearLayout menuLayout
        , DetailOperationLayout operationLayout
        , LinearLayout pbImg
        , RelativeLayout rcDetail
        , FrameLayout tolBtn
        , TextView tvComment
        , TextView tvNone
        , TextView tvPayment
        , TextView tvTotal
        , TextView tvTotalTitle
        , View viewGrey
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDetailLayout = accountDetail;
        this.dividerLine = dividerLine;
        this.layoutNoticeBanner = layoutNoticeBanner;
        this.dateSelectorAndExpensesIncomeSummary = layoutSelector;
        this.mainLayout = mainLayout;
        this.mainSelectImg = mainSelectImg;
        this.mainSelectLayout = mainSelectLayout;
        this.mainSelectMore = mainSelectMore;
        this.mainSelectTip = mainSelectTip;
        this.mianEdit = mianEdit;
        this.mianTopSelectLayout = mianTopSelectLayout;
        this.menuLayout = menuLayout;
        this.operationLayout = operationLayout;
        this.pbImg = pbImg;
        this.rcDetail = rcDetail;
        this.tolBtn = tolBtn;
        this.tvNone = tvNone;
        this.tvTotal = tvTotal;
        this.viewGrey = viewGrey;
    }

    @Deprecated
    @NonNull
    public static SkAppletLedgerDetailFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id and passes the component on to the new binding.
        return ViewDataBinding.<SkAppletLedgerDetailFragmentBinding>inflateInternal(inflater, 2131493529, root, attachToRoot, component);
    }

    @NonNull
    public static SkAppletLedgerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same as inflateWithComponent, using DataBindingUtil's default component, which is null
        // unless one has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This class declares no getter for the listener; only the subclass reads mListener.
     */
    public abstract void setListener(@Nullable DetailOperationListener listener);

    public abstract void setViewModel(@Nullable LedgerDetailViewModel viewModel);

    @Nullable
    public LedgerDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final AccountDetailLayout accountDetailLayout;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LedgerNoticeBanner layoutNoticeBanner;
    @NonNull
    public final DateSelectorAndExpensesIncomeSummary dateSelectorAndExpensesIncomeSummary;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final SimpleDraweeView mainSelectImg;
    @NonNull
    public final FrameLayout mainSelectLayout;
    @NonNull
    public final ImageView mainSelectMore;
    @NonNull
    public final ImageView mainSelectTip;
    /**
     * Edit icon; the subclass attaches a click listener that calls the operation listener's
     * refresh method.
     */
    @NonNull
    public final ImageView mianEdit;
    @NonNull
    public final LinearLayout mianTopSelectLayout;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final DetailOperationLayout operationLayout;
    @NonNull
    public final LinearLayout pbImg;
    /**
     * The subclass sets its visibility from the view model's hideAmount value.
     */
    @NonNull
    public final RelativeLayout rcDetail;
    @NonNull
    public final FrameLayout tolBtn;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final View viewGrey;
}
