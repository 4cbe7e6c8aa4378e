/*
 * Drives the search screen from an SkSearchViewModel. Each of ten observable properties of the
 * model is registered in its own local field slot n, and a change there sets dirty bit 1<<n. The
 * next executeBindings rereads only the properties whose own bit is set, or all of them when the
 * view model bit 0x800 or the full invalidate bit 0x1000 is set. It then pushes text, visibility
 * and the result list into the views. The search and cancel buttons get fixed callbacks that route
 * through _internalCallbackOnClick to the listener that is current when the click happens.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.search.SkSearchViewModel;
import com.fennovo.jizhang.module.search.SearchBindingAdapter;
import com.fennovo.jizhang.module.search.SkSearchResult;

public class SkSearchFragmentBindingImpl extends SkSearchFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by literal id fill slots 10 to 22 of the 23-entry bindings array; slots 0 to
        // 9 hold the root and the views this class writes to.
        sViewsWithIds.put(2131297601, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.toolBarTitle, 12);
        sViewsWithIds.put(2131298698, 13);
        sViewsWithIds.put(2131298667, 14);
        sViewsWithIds.put(2131300388, 15);
        sViewsWithIds.put(2131300082, 16);
        sViewsWithIds.put(2131297868, 17);
        sViewsWithIds.put(2131297460, 18);
        sViewsWithIds.put(2131300392, 19);
        sViewsWithIds.put(2131298942, 20);
        sViewsWithIds.put(2131298943, 21);
        sViewsWithIds.put(2131299503, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x200 stand for local field slots 0 to 9, 0x400 for the listener, 0x800 for the
     * view model and 0x1000 for a full invalidation. Starting at -1 keeps hasPendingBindings true
     * until the constructor's invalidateAll replaces it with 0x1000.
     */
    private  long mDirtyFlags = -1L;

    public SkSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SkSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local field slots that updateRegistration may use, matching
        // slots 0 to 9 handled in onFieldChange.
        super(bindingComponent, root, 10
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[18]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.fennovo.jizhang.module.search.SkRecyclerView) bindings[8]
            , (com.fennovo.jizhang.module.search.SkSearchSelectorLayout) bindings[22]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            );
        // Clears the tags that mapBindings used to find each bound view once it has been located.
        this.loadingView.setTag(null);
        this.containerLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.searchButton.setTag(null);
        this.resultLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.cancelButton.setTag(null);
        this.keywordText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Callback ids 1 and 2 match the cases in _internalCallbackOnClick: 1 runs onSearchClick
        // and 2 runs onCancelClick. Both objects are made once and never replaced.
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; bit 0x1000 is in every mask that
                // executeBindings tests, so it forces every property to be reread and every view
                // to be set.
                mDirtyFlags = 0x1000L;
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
        // Variable id 17 routes to setListener and 26 to setViewModel; a value of the wrong type
        // fails the cast with ClassCastException, and any other id returns false.
        if (17 == variableId) {
            setListener((com.fennovo.jizhang.module.search.SearchListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.search.SkSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.jizhang.module.search.SearchListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x400 is outside every mask in executeBindings because no view reads the
            // listener; it only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.search.SkSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every property mask, so a new view model rereads all ten properties
            // and re-registers each slot on the new model's observables.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // lands in the handler that sets bit 1<<n. Returning true tells ViewDataBinding to request
        // a rebind; a slot outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEditingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult>) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSelectorShownChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onHintVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onEmptyStateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onKeywordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only fieldId 0, the id ObservableField reports when its value is set, marks the slot
        // dirty; any other id returns false. Slot 0 holds getTotalText, so bit 0x1 reruns the
        // keywordText text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCategoryVisible, int fieldId) {
        // Slot 1 holds getCategoryVisible; bit 0x2 reruns the visibility of mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Slot 2 holds getFilterTagVisible; bit 0x4 reruns the visibility of keywordText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterTagVisible, int fieldId) {
        // Slot 3 holds getTotalVisible; bit 0x8 reruns the visibility of resultLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> ViewModelItems, int fieldId) {
        // Slot 4 holds getItems; bit 0x10 passes the list to SearchBindingAdapter.setItems again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalText, int fieldId) {
        // Slot 5 holds getLabelText; bit 0x20 reruns the text of mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalVisible, int fieldId) {
        // Slot 6 holds getRemarkText; bit 0x40 reruns the text of mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectorShownChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelText, int fieldId) {
        // Slot 7 holds getLoading; bit 0x80 reruns the visibility of loadingView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemarkText, int fieldId) {
        // Slot 8 holds getRemarkVisible; bit 0x100 reruns the visibility of mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyStateChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemarkVisible, int fieldId) {
        // Slot 9 holds getEmptyState; bit 0x200 reruns the visibility of emptyLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps any bit set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one instance even if setViewModel
        // runs meanwhile.
        SkSearchViewModel viewModel = mViewModel;
        String viewModelTotalTextGet = null;
        // The visibility locals start at 0, but each is only used under the same mask that assigns
        // it, so the default never reaches a view.
        int viewModelCategoryVisibleViewVISIBLEViewGONE = 0;
        int viewModelFilterTagVisibleViewVISIBLEViewGONE = 0;
        int viewModelTotalVisibleViewVISIBLEViewGONE = 0;
        ObservableArrayList<SkSearchResult> viewModelItems = null;
        String viewModelLabelTextGet = null;
        String viewModelRemarkTextGet = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelRemarkVisibleViewVISIBLEViewGONE = 0;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;

        // 0x1bff covers the ten slot bits, 0x800 and 0x1000 but not 0x400, so a listener change
        // alone skips every read. Example: if only slot 5 fired, dirtyFlags is 0x20, and only the
        // 0x1820 block below runs.
        if ((dirtyFlags & 0x1bffL) != 0) {
                if ((dirtyFlags & 0x1801L) != 0) {
                        ObservableField<String> viewModelTotalText = null;
                        if (viewModel != null) {
                            viewModelTotalText = viewModel.getTotalText();
                        }
                        // updateRegistration moves slot 0 onto this observable and drops any
                        // earlier one; with a null view model it registers null, leaving the slot
                        // unobserved.
                        updateRegistration(0, viewModelTotalText);
                        if (viewModelTotalText != null) {
                            viewModelTotalTextGet = viewModelTotalText.get();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        ObservableField<Boolean> viewModelCategoryVisible = null;
                        if (viewModel != null) {
                            viewModelCategoryVisible = viewModel.getCategoryVisible();
                        }
                        updateRegistration(1, viewModelCategoryVisible);
                        // safeUnbox turns a null observable or a null value into false, so for
                        // example a null from getCategoryVisible gives View.GONE.
                        boolean categoryVisible = ViewDataBinding.safeUnbox(viewModelCategoryVisible != null ? viewModelCategoryVisible.get() : null);
                        dirtyFlags |= categoryVisible ? 0x4000L : 0x2000L;
                        viewModelCategoryVisibleViewVISIBLEViewGONE = categoryVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        ObservableField<Boolean> viewModelFilterTagVisible = null;
                        if (viewModel != null) {
                            viewModelFilterTagVisible = viewModel.getFilterTagVisible();
                        }
                        updateRegistration(2, viewModelFilterTagVisible);
                        boolean filterTagVisible = ViewDataBinding.safeUnbox(viewModelFilterTagVisible != null ? viewModelFilterTagVisible.get() : null);
                        dirtyFlags |= filterTagVisible ? 0x40000L : 0x20000L;
                        viewModelFilterTagVisibleViewVISIBLEViewGONE = filterTagVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        ObservableField<Boolean> viewModelTotalVisible = null;
                        if (viewModel != null) {
                            viewModelTotalVisible = viewModel.getTotalVisible();
                        }
                        updateRegistration(3, viewModelTotalVisible);
                        boolean totalVisible = ViewDataBinding.safeUnbox(viewModelTotalVisible != null ? viewModelTotalVisible.get() : null);
                        dirtyFlags |= totalVisible ? 0x100000L : 0x80000L;
                        viewModelTotalVisibleViewVISIBLEViewGONE = totalVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                        if (viewModel != null) {
                            viewModelItems = viewModel.getItems();
                        }
                        // Only the list reference is passed on; no element is read here.
                        updateRegistration(4, viewModelItems);
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        ObservableField<String> viewModelLabelText = null;
                        if (viewModel != null) {
                            viewModelLabelText = viewModel.getLabelText();
                        }
                        updateRegistration(5, viewModelLabelText);
                        if (viewModelLabelText != null) {
                            viewModelLabelTextGet = viewModelLabelText.get();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        ObservableField<String> viewModelRemarkText = null;
                        if (viewModel != null) {
                            viewModelRemarkText = viewModel.getRemarkText();
                        }
                        updateRegistration(6, viewModelRemarkText);
                        if (viewModelRemarkText != null) {
                            viewModelRemarkTextGet = viewModelRemarkText.get();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        ObservableField<Boolean> viewModelLoading = null;
                        if (viewModel != null) {
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(7, viewModelLoading);
                        boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                        dirtyFlags |= loading ? 0x400000L : 0x200000L;
                        viewModelLoadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        ObservableField<Boolean> viewModelRemarkVisible = null;
                        if (viewModel != null) {
                            viewModelRemarkVisible = viewModel.getRemarkVisible();
                        }
                        updateRegistration(8, viewModelRemarkVisible);
                        boolean remarkVisible = ViewDataBinding.safeUnbox(viewModelRemarkVisible != null ? viewModelRemarkVisible.get() : null);
                        dirtyFlags |= remarkVisible ? 0x1000000L : 0x800000L;
                        viewModelRemarkVisibleViewVISIBLEViewGONE = remarkVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                        ObservableField<Boolean> viewModelEmptyState = null;
                        if (viewModel != null) {
                            viewModelEmptyState = viewModel.getEmptyState();
                        }
                        updateRegistration(9, viewModelEmptyState);
                        boolean emptyState = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.get() : null);
                        dirtyFlags |= emptyState ? 0x10000L : 0x8000L;
                        viewModelEmptyStateViewVISIBLEViewGONE = emptyState ? View.VISIBLE : View.GONE;
                }
        }
        // Each view is set only under the mask of the property that feeds it, so a pass started by
        // one slot leaves the other views as they were.
        if ((dirtyFlags & 0x1880L) != 0) {
            this.loadingView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.emptyLayout.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches the click callbacks; they are final, so later passes
        // have nothing new to set.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.searchButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.resultLayout.setVisibility(viewModelTotalVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelLabelTextGet);
        }
        // Text and visibility of mboundView5 come from slots 5 and 1 under separate masks, so each
        // can change without the other.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.mboundView5.setVisibility(viewModelCategoryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelRemarkTextGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.mboundView6.setVisibility(viewModelRemarkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Receives null when the view model is null or its getItems returns null.
            SearchBindingAdapter.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // keywordText takes its text from slot 0 and its visibility from slot 2, each under
            // its own mask.
            TextViewBindingAdapter.setText(this.keywordText, viewModelTotalTextGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.keywordText.setVisibility(viewModelFilterTagVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 serves cancelButton's callback and case 1 searchButton's, following the ids given
        // to PositionClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.fennovo.jizhang.module.search.SearchListener listener = mListener;

                // mListener is copied to a local first so the null check and the call use the same
                // reference even if setListener runs on another thread; with no listener the click
                // does nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCancelClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.fennovo.jizhang.module.search.SearchListener listener = mListener;

                // Same pattern for the search button: a null listener drops the click.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onSearchClick();
                }
            }
            break;
        }
    }
}
