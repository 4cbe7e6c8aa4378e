/*
 * Binds the search screen to a SkSearchViewModel and a SearchListener. The view model's five
 * observables (totalText, loading, filterTagVisible, emptyState and items) are registered as local
 * fields 0 to 4, and a change in any one sets only its own dirty bit through onFieldChange.
 * setViewModel sets bit 0x40, setPresenter sets 0x20 and invalidateAll sets 0x80. executeBindings
 * snapshots the bits, then re-reads and re-registers only the observables whose masks match. It
 * turns boolean flags into VISIBLE or GONE and writes the loading indicator, empty view, result
 * list, hint text and hint visibility.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkAppletAssetsSearchFragmentBindingImpl extends SkAppletAssetsSearchFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 6 to 18. Slots 0 to 5 are found through binding tags, which
        // makes up the 19 slots that mapBindings is asked for.
        sViewsWithIds.put(2131298720, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(2131297598, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.sappMenuLayout, 10);
        sViewsWithIds.put(R.id.sappMenu, 11);
        sViewsWithIds.put(R.id.sappMenuIcon, 12);
        sViewsWithIds.put(R.id.sappHome, 13);
        sViewsWithIds.put(R.id.sappHomeIcon, 14);
        sViewsWithIds.put(2131298698, 15);
        sViewsWithIds.put(2131300013, 16);
        sViewsWithIds.put(2131297460, 17);
        sViewsWithIds.put(2131299503, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SkAppletAssetsSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves one registration slot for each observable read from the
        // view model. The casts below must stay in the same order as the parent constructor's
        // parameters.
        super(bindingComponent, root, 5
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.fennovo.jizhang.module.search.SkSearchSelectorLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[1]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[9]
            );
        this.loadingIndicator.setTag(null);
        this.noDataView.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSearchResult.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 still runs every section, because each mask in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) includes that bit. The back-button listener is
                // also attached, and only this bit guards that step.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x20, even though that
            // bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 maps to presenter and 26 maps to viewModel; any other id returns false.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.module.search.SearchListener) variable);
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
    public void setPresenter(@Nullable com.fennovo.jizhang.module.search.SearchListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 lies outside the 0xdf mask in executeBindings, so a new presenter triggers no
            // view updates. It matters only when the back button is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.search.SkSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in every observable mask, so a new view model causes all five
            // observables to be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the index given to updateRegistration in executeBindings: 0 is
        // totalText, 1 loading, 2 filterTagVisible, 3 emptyState and 4 items. An unknown index
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLoadingFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onHintFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNoDataFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult>) object, fieldId);
        }
        return false;
    }
    private boolean onKeywordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalText, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value changes. Bit 0x1 makes
        // the next pass rerun only the hint-text section, whose mask is 0xc1. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        // Bit 0x2 reruns only the loading-indicator section, whose mask is 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterTagVisible, int fieldId) {
        // Bit 0x4 reruns only the hint-visibility section, whose mask is 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoDataFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoDataFlag, int fieldId) {
        // Bit 0x8 reruns only the no-data view section, whose mask is 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> ViewModelItems, int fieldId) {
        // Bit 0x10 reruns the items section, whose mask is 0xd0, handing the list to
        // SearchBindingAdapter.setItems again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The bits are copied and cleared under the lock; changes that arrive during the pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalText = null;
        boolean viewModelLoadingFlag = false;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> viewModelItems = null;
        boolean viewModelNoDataFlag = false;
        int viewModelLoadingFlagViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelNoDataFlagGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterTagVisible = null;
        boolean viewModelFilterTagVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingFlag1 = null;
        int viewModelNoDataFlagViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelFilterTagVisibleGet1 = null;
        java.lang.Boolean viewModelLoadingFlagGet = null;
        int viewModelFilterTagVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoDataFlag1 = null;
        com.fennovo.jizhang.module.search.SkSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalTextGet = null;

        // 0xdf covers every reading section. Bit 0x20 is left out because nothing rendered depends
        // on the presenter.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalText
                        viewModelTotalText = viewModel.getTotalText();
                    }
                    // Registering in slot 0 replaces whatever observable was there before, so a
                    // swapped view model stops notifying through its old field. A null field
                    // clears the slot.
                    updateRegistration(0, viewModelTotalText);


                    // With no view model or no field, the hint text stays null and the view is
                    // cleared.
                    if ((viewModelTotalText) != (null)) {
                        // read viewModel.totalText.get()
                        viewModelTotalTextGet = viewModelTotalText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFlag
                        viewModelLoadingFlag1 = viewModel.getLoading();
                    }
                    updateRegistration(1, viewModelLoadingFlag1);


                    // The safeUnbox below turns a null Boolean into false, so an unset flag or a
                    // missing view model hides the indicator. For example, a stored true gives
                    // VISIBLE and null gives GONE.
                    if ((viewModelLoadingFlag1) != (null)) {
                        // read viewModel.loadingFlag.get()
                        viewModelLoadingFlagGet = viewModelLoadingFlag1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.get())
                    viewModelLoadingFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFlagGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelLoadingFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelLoadingFlagViewVISIBLEViewGONE = ((viewModelLoadingFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // filterTagVisible follows the same pattern but drives the hint text's visibility
            // rather than its content.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterTagVisible
                        viewModelFilterTagVisible = viewModel.getFilterTagVisible();
                    }
                    updateRegistration(2, viewModelFilterTagVisible);


                    if ((viewModelFilterTagVisible) != (null)) {
                        // read viewModel.filterTagVisible.get()
                        viewModelFilterTagVisibleGet1 = viewModelFilterTagVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterTagVisible.get())
                    viewModelFilterTagVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterTagVisibleGet1);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelFilterTagVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterTagVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelFilterTagVisibleViewVISIBLEViewGONE = ((viewModelFilterTagVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // emptyState drives the no-data view the same way: true shows it, while false or null
            // gives GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataFlag
                        viewModelNoDataFlag1 = viewModel.getEmptyState();
                    }
                    updateRegistration(3, viewModelNoDataFlag1);


                    if ((viewModelNoDataFlag1) != (null)) {
                        // read viewModel.noDataFlag.get()
                        viewModelNoDataFlagGet = viewModelNoDataFlag1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noDataFlag.get())
                    viewModelNoDataFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataFlagGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelNoDataFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noDataFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelNoDataFlagViewVISIBLEViewGONE = ((viewModelNoDataFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the list reference is read here. Changes to the list's contents arrive through
            // onChangeViewModelItems and bit 0x10, which reruns this section with the same list.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(4, viewModelItems);
            }
        }
        // All writes come after all reads. Each write is guarded by the same mask as the section
        // that computed its value, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.loadingIndicator.setVisibility(viewModelLoadingFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.noDataView.setVisibility(viewModelNoDataFlagViewVISIBLEViewGONE);
        }
        // Only the 0x80 pass from invalidateAll attaches the listener; the callback itself looks
        // up mPresenter on every click.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // viewModelItems is null when there is no view model, and that null is passed on to
            // the adapter.
            com.fennovo.jizhang.module.search.SearchBindingAdapter.setItems(this.rvSearchResult, viewModelItems);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // hintText gets its content from totalText here and its visibility from
            // filterTagVisible below, and the two update independently through bits 0x1 and 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelTotalTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.hintText.setVisibility(viewModelFilterTagVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback8;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fennovo.jizhang.module.search.SearchListener presenter = mPresenter;



        // mPresenter is read at click time, so the presenter set last is the one used; with none
        // set, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalText
        flag 1 (0x2L): viewModel.loadingFlag
        flag 2 (0x4L): viewModel.filterTagVisible
        flag 3 (0x8L): viewModel.noDataFlag
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): presenter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noDataFlag.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noDataFlag.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterTagVisible.get()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterTagVisible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
