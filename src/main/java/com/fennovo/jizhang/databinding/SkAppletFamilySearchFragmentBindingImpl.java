/*
 * Implements the family search binding: it copies observable values from the view model into the
 * views and routes clicks on the clear icon to the presenter. State flows through one long,
 * dirtyFlags, guarded by the object lock: bits 0 to 7 are set when a registered observable in
 * slots 0 to 7 changes, bit 8 by setPresenter, bit 9 by setViewModel and bit 10 by invalidateAll.
 * Each change requests a rebind; executeBindings takes and clears the bits, re-reads and
 * re-registers only the observables whose masks match, and updates the matching views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkAppletFamilySearchFragmentBindingImpl
        extends SkAppletFamilySearchFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // Views found by id fill slots 8 to 26; slots 0 to 7 are absent here and are the tagged
        // views whose tags the constructor clears.
        VIEWS_WITH_IDS.put(R.id.search_container, 8);
        VIEWS_WITH_IDS.put(R.id.toolbar, 9);
        VIEWS_WITH_IDS.put(R.id.back_btn, 10);
        VIEWS_WITH_IDS.put(R.id.tv_title, 11);
        VIEWS_WITH_IDS.put(R.id.sappMenuLayout, 12);
        VIEWS_WITH_IDS.put(R.id.sappMenu, 13);
        VIEWS_WITH_IDS.put(R.id.sappMenuIcon, 14);
        VIEWS_WITH_IDS.put(R.id.sappHome, 15);
        VIEWS_WITH_IDS.put(R.id.sappHomeIcon, 16);
        VIEWS_WITH_IDS.put(R.id.filter_layout, 17);
        VIEWS_WITH_IDS.put(R.id.category_layout, 18);
        VIEWS_WITH_IDS.put(R.id.toolbar_title, 19);
        VIEWS_WITH_IDS.put(R.id.tv_summary, 20);
        VIEWS_WITH_IDS.put(R.id.clear_btn, 21);
        VIEWS_WITH_IDS.put(R.id.search_icon, 22);
        VIEWS_WITH_IDS.put(R.id.hash_tag, 23);
        VIEWS_WITH_IDS.put(R.id.na_detail_no_data_img, 24);
        VIEWS_WITH_IDS.put(R.id.na_detail_no_data_tips, 25);
        VIEWS_WITH_IDS.put(R.id.sk_family_selector, 26);
    }
    /**
     * countText and summaryText are held only in this class, at slots 4 and 5, because the base
     * class has no fields for them.
     */
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView summaryText;
    /**
     * One listener kept for the binding's lifetime; its callback id 1 is the sourceId passed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bits 0-7: view model fields, bit 8: presenter, bit 9: view model, bit 10: full rebind
    private long dirtyFlags = -1;

    public SkAppletFamilySearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the eight tagged views 0 to 7 and the nineteen id-mapped views 8 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_WITH_IDS));
    }
    private SkAppletFamilySearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the eight cases in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[22]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.fennovo.jizhang.module.search.SkRecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.fennovo.jizhang.module.search.SkSearchSelectorLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            );
        this.rootLayout.setTag(null);
        this.emptyStateLayout.setTag(null);
        this.ivClear.setTag(null);
        this.resultLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[4];
        this.countText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[5];
        this.summaryText.setTag(null);
        this.rvSearchResult.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first full pass has
        // a listener to install.
        clickCallback = new PositionClickListener(this, 1);
        // Narrows dirtyFlags from its initial -1 to the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask checked in executeBindings includes 0x400, so this one bit re-reads
                // all eight observables, refreshes every view and installs the click listener.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the presenter's variable id and 26 the view model's; other ids return false, and a
        // value of the wrong type makes the cast throw.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.module.search.SearchListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.family.search.FamilySearchViewModel) variable);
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
            // Bit 0x100 lies outside 0x6ff and every view mask, so a new presenter re-reads
            // nothing; the click callback reads mPresenter at click time, so the new presenter is
            // used anyway.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.family.search.FamilySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every view-model mask, so a new model re-reads and re-registers all
            // eight observables.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number, not the handler name, decides which bit is set: slot 0 is registered
        // with getTotalText(), slot 1 with getCategoryVisible() and slot 2 with getTotalVisible().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMenuVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectorVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult>) object, fieldId);
            case 4 :
                return onChangeViewModelLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRemarkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRemarkVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only fieldId 0, the whole-object change an observable sends, marks the bit, and
        // returning true makes the base class request a rebind; bit 0x1 is tested through mask
        // 0x601, which refreshes titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMenuVisible, int fieldId) {
        // Bit 0x2 is tested through mask 0x602, which refreshes countText's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectorVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelectorVisible, int fieldId) {
        // Bit 0x4 is tested through mask 0x604, which refreshes resultLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> ViewModelItems, int fieldId) {
        // For the list in slot 3, an add, remove or replace also arrives with fieldId 0, so bit
        // 0x8 and mask 0x608 hand the whole list to the adapter again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        // Bit 0x10 is tested through mask 0x610, which refreshes countText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkText(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkText, int fieldId) {
        // Bit 0x20 is tested through mask 0x620, which refreshes summaryText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemarkVisible, int fieldId) {
        // Bit 0x40 is tested through mask 0x640, which refreshes summaryText's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Bit 0x80 is tested through mask 0x680, which refreshes emptyStateLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fennovo.jizhang.module.search.SkSearchViewModel viewModel = mViewModel;
        boolean viewModelCategoryVisibleGet = false;
        int viewModelTotalVisibleViewVISIBLEViewGONE = 0;
        int viewModelCategoryVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelEmptyStateGet = false;
        java.lang.String viewModelTotalTextGet = null;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        int viewModelRemarkVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCategoryVisible = null;
        java.lang.String viewModelRemarkTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.String viewModelLabelTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRemarkVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTotalVisible = null;
        boolean viewModelTotalVisibleGet = false;
        boolean viewModelRemarkVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;

        // 0x6ff is slots 0 to 7 plus the view-model and full-rebind bits, so a presenter-only
        // change (0x100) skips every read; a change in slot 4 alone gives 0x10, which passes here
        // and then only the 0x610 block.
        if ((dirtyFlags & 0x6ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.totalText
                        viewModelTotalText = viewModel.getTotalText();
                    }
                    // Re-registering each pass moves the listener to the current model's field; a
                    // null model or field registers null and drops the old listener, so a replaced
                    // model stops triggering rebinds.
                    updateRegistration(0, viewModelTotalText);


                    if (viewModelTotalText != null) {
                        // read Viewmodel.totalText.get()
                        viewModelTotalTextGet = viewModelTotalText.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.categoryVisible
                        viewModelCategoryVisible = viewModel.getCategoryVisible();
                    }
                    updateRegistration(1, viewModelCategoryVisible);


                    if (viewModelCategoryVisible != null) {
                        // read Viewmodel.categoryVisible.get()
                        viewModelCategoryVisibleGet = ViewDataBinding.safeUnbox(viewModelCategoryVisible.get());
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelCategoryVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read Viewmodel.categoryVisible.get() ? View.VISIBLE : View.GONE
                    viewModelCategoryVisibleViewVISIBLEViewGONE = ((viewModelCategoryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.totalVisible
                        viewModelTotalVisible = viewModel.getTotalVisible();
                    }
                    updateRegistration(2, viewModelTotalVisible);


                    if (viewModelTotalVisible != null) {
                        // read Viewmodel.totalVisible.get()
                        viewModelTotalVisibleGet = ViewDataBinding.safeUnbox(viewModelTotalVisible.get());
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelTotalVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read Viewmodel.totalVisible.get() ? View.VISIBLE : View.GONE
                    viewModelTotalVisibleViewVISIBLEViewGONE = ((viewModelTotalVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list is only registered here, not read; the list object itself is passed to the
            // adapter.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.labelText
                        viewModelLabelText = viewModel.getLabelText();
                    }
                    updateRegistration(4, viewModelLabelText);


                    if (viewModelLabelText != null) {
                        // read Viewmodel.labelText.get()
                        viewModelLabelTextGet = viewModelLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.remarkText
                        viewModelRemarkText = viewModel.getRemarkText();
                    }
                    updateRegistration(5, viewModelRemarkText);


                    if (viewModelRemarkText != null) {
                        // read Viewmodel.remarkText.get()
                        viewModelRemarkTextGet = viewModelRemarkText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.remarkVisible
                        viewModelRemarkVisible = viewModel.getRemarkVisible();
                    }
                    updateRegistration(6, viewModelRemarkVisible);


                    if (viewModelRemarkVisible != null) {
                        // read Viewmodel.remarkVisible.get()
                        viewModelRemarkVisibleGet = ViewDataBinding.safeUnbox(viewModelRemarkVisible.get());
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelRemarkVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read Viewmodel.remarkVisible.get() ? View.VISIBLE : View.GONE
                    viewModelRemarkVisibleViewVISIBLEViewGONE = ((viewModelRemarkVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read Viewmodel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateRegistration(7, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read Viewmodel.emptyState.get()
                        viewModelEmptyStateGet = ViewDataBinding.safeUnbox(viewModelEmptyState.get());
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelEmptyStateGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read Viewmodel.emptyState.get() ? View.VISIBLE : View.GONE
                    viewModelEmptyStateViewVISIBLEViewGONE = ((viewModelEmptyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // only touched when that value was recomputed in this pass.
        if ((dirtyFlags & 0x680L) != 0) {

            this.emptyStateLayout.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
        // Only a full rebind installs the listener; the listener object never changes, so later
        // passes leave it in place.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ivClear.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.resultLayout.setVisibility(viewModelTotalVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.countText.setVisibility(viewModelCategoryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelRemarkTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.summaryText.setVisibility(viewModelRemarkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // A null model or list passes null to SearchBindingAdapter.setItems.
            com.fennovo.jizhang.module.search.SearchBindingAdapter.setItems(this.rvSearchResult, viewModelItems);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTotalTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so setPresenter needs no rebind to take effect;
        // with no presenter the click does nothing, and sourceId is not checked because 1 is the
        // only listener id.
        com.fennovo.jizhang.module.search.SearchListener presenter = mPresenter;
        if (presenter != null) {
            // presenter.onClearClick()
            presenter.onClearClick();
        }
    }
}
