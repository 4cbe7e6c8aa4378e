/*
 * Binds the detail-class screen's views to a DetailClassActivityViewModel and sends two clicks to
 * a DetailView handler. Setters and observable callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings copies and clears those bits, re-reads only the matching view model
 * values, moves its observable listeners to them, and updates visibility, text and the item list.
 * Click listeners call _internalCallbackOnClick with a source id, and that method reads the
 * handler at click time.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;
import com.fennovo.starclass.callback.ItemClickListener;
import com.fennovo.starclass.module.detail.DetailBindingAdaptersKt;
import com.fennovo.starclass.module.detail.DetailClassActivityViewModel;
import com.fennovo.starclass.module.detail.DetailItemData;
import com.fennovo.starclass.module.detail.DetailTopRecyclerView;
import com.fennovo.starclass.module.detail.DetailView;

public class ScFragmentDetailClassBindingImpl extends ScFragmentDetailClassBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // dataLayout and detailListLayout are looked up by id at slots 7 and 8; they reach the
        // base class as listContainer and detailListLayout, and executeBindings never writes to
        // them.
        sViewsWithIds.put(R.id.dataLayout, 7);
        sViewsWithIds.put(R.id.detailListLayout, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final TextView descriptionText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ScFragmentDetailClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScFragmentDetailClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots are used; bindings slot 2 becomes contentLayout, slot 1 itemList,
        // slot 5 headerText and slot 0 the root rootLayout.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[2]
            , (DetailTopRecyclerView) bindings[1]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        this.itemList.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // descriptionText, from slot 6, exists only here and shows the getPriceText value.
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone forces a full pass, because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x100L;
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
        // The handler is bound under the presenter variable id, so callers set it with
        // BR.presenter.
        if (BR.presenter == variableId) {
            setHandler((DetailView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DetailClassActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable DetailView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 is not in the 0x1bf mask, so a new handler rebinds no view; clicks read
            // mHandler when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DetailClassActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every 0x18x, 0x19x and 0x1ax mask, so a new view model re-reads all
            // six observables and moves their registrations.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n; for example, slot 5, the item list, sets 0x20. Trace by slot,
        // since each slot's helper sets its bit only for BR._all and returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowOriginalPrice((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPriceText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSeriesVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOriginalPriceText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((ObservableArrayList<DetailItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollected(ObservableBoolean ViewModelCollected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOriginalPrice(ObservableBoolean ViewModelShowOriginalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(ObservableField<String> ViewModelPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeriesVisible(ObservableBoolean ViewModelSeriesVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalPriceText(ObservableField<String> ViewModelOriginalPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<DetailItemData> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
            // Clearing under the lock keeps a change made during binding as a new bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        DetailClassActivityViewModel viewModel = mViewModel;
        int viewModelCollectedViewVISIBLEViewGONE = 0;
        int viewModelShowOriginalPriceViewVISIBLEViewGONE = 0;
        int viewModelSeriesVisibleViewGONEViewVISIBLE = 0;
        boolean ViewModelCollected = false;
        boolean ViewModelShowOriginalPriceGetValue = false;
        boolean ViewModelSeriesVisibleGetValue = false;
        String ViewModelPriceText = null;
        String ViewModelOriginalPriceText = null;
        ObservableBoolean viewModelCollected = null;
        ObservableBoolean viewModelShowOriginalPrice = null;
        ObservableField<String> viewModelPriceText = null;
        ObservableBoolean viewModelSeriesVisible = null;
        ObservableField<String> viewModelOriginalPriceText = null;
        ObservableArrayList<DetailItemData> viewModelItems = null;

        // 0x1bf covers the field bits 0x1 to 0x20 plus 0x80 and 0x100, but not 0x40. For example,
        // a price text change sets 0x4, so only 0x184 matches, and only descriptionText is
        // rewritten.
        if ((dirtyFlags & 0x1bfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelCollected = viewModel.getCollected();
                }
                updateRegistration(0, viewModelCollected);
                if (viewModelCollected != null) {
                    ViewModelCollected = viewModelCollected.get();
                }
                if (ViewModelCollected) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // A true getCollected value shows mboundView3 (the share view); false or a missing
                // value hides it with GONE.
                viewModelCollectedViewVISIBLEViewGONE = ViewModelCollected ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelShowOriginalPrice = viewModel.getShowOriginalPrice();
                }
                updateRegistration(1, viewModelShowOriginalPrice);
                if (viewModelShowOriginalPrice != null) {
                    ViewModelShowOriginalPriceGetValue = viewModelShowOriginalPrice.get();
                }
                if (ViewModelShowOriginalPriceGetValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                // This visibility applies to headerText, whose text comes separately from slot 4,
                // so either one can change without the other.
                viewModelShowOriginalPriceViewVISIBLEViewGONE = ViewModelShowOriginalPriceGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelPriceText = viewModel.getPriceText();
                }
                updateRegistration(2, viewModelPriceText);
                if (viewModelPriceText != null) {
                    ViewModelPriceText = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelSeriesVisible = viewModel.getSeriesVisible();
                }
                updateRegistration(3, viewModelSeriesVisible);
                if (viewModelSeriesVisible != null) {
                    ViewModelSeriesVisibleGetValue = viewModelSeriesVisible.get();
                }
                if (ViewModelSeriesVisibleGetValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                // the content layout is hidden while the series is shown
                viewModelSeriesVisibleViewGONEViewVISIBLE = ViewModelSeriesVisibleGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelOriginalPriceText = viewModel.getOriginalPriceText();
                }
                updateRegistration(4, viewModelOriginalPriceText);
                if (viewModelOriginalPriceText != null) {
                    ViewModelOriginalPriceText = viewModelOriginalPriceText.get();
                }
            }
            // The list is only registered, not read; the list object itself is handed to
            // bindBuyClassItems, and with a null view model that call receives null.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(5, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.contentLayout.setVisibility(viewModelSeriesVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Runs on bit 0x20 or on a new view model or full rebind, letting the adapter code
            // refresh the RecyclerView from the list.
            DetailBindingAdaptersKt.bindBuyClassItems(this.itemList, viewModelItems);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full rebind; they look up mHandler per click, so a
            // new handler needs no reattach.
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView3.setVisibility(viewModelCollectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, ViewModelPriceText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, ViewModelOriginalPriceText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.headerText.setVisibility(viewModelShowOriginalPriceViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 comes from mboundView3 and passes the clicked view to onShareClick; source 2
        // comes from mboundView4 and passes it to onBuyButtonClick. A null handler turns the click
        // into a no-op.
        switch(sourceId) {
            case 1: {
                boolean HandlerJavaLangObjectNull = false;
                DetailView Handler = mHandler;
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onShareClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean HandlerJavaLangObjectNull = false;
                DetailView Handler = mHandler;
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    Handler.onBuyButtonClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Bits 0-5 mark the observable view model fields, 0x40 the handler,
    // 0x80 the view model and 0x100 a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
