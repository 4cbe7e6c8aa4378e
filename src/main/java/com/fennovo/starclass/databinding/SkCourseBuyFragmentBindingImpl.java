/*
 * Implements the course purchase binding: it maps the layout into twelve slots, watches six
 * observables of CourseBuyViewModel and forwards clicks on clickLayout to the handler's onConfirm.
 * Each observable has a local id from 0 to 5 and a dirty bit from 0x1 to 0x20; setHandler,
 * setViewModel and invalidateAll add 0x40, 0x80 and 0x100. executeBindings takes and clears the
 * bits, then for each observable whose bit, 0x80 or 0x100 is set it re-reads the value,
 * re-registers the listener and updates the views that depend on it. The click listener is
 * attached only on a full rebind.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.coursebuy.CourseBuyViewModel;
import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;

/**
 * The binding acts as the ItemClickCallback for its own click listener, which is how clicks on
 * clickLayout reach _internalCallbackOnClick.
 */
public class SkCourseBuyFragmentBindingImpl extends SkCourseBuyFragmentBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avLoading, 8);
        sViewsWithIds.put(R.id.bottomFl, 9);
        sViewsWithIds.put(R.id.countDownTextView, 10);
        sViewsWithIds.put(R.id.sharkCommonLoadErrorView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.LinearLayout clickLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public SkCourseBuyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve slots are: 0 for the root, 1 to 7 for views bound by expressions or the
        // listener, and 8 to 11 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SkCourseBuyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches local ids 0 to 5 in onFieldChange. View arguments follow the base
        // parameter order, so slot 5 becomes classOriPrice and slot 7 becomes actionText.
        super(bindingComponent, root, 6
            , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.classOriPrice.setTag(null);
        this.dataLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[6];
        this.clickLayout.setTag(null);
        this.buyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
        // This sets only 0x100, and every mask in executeBindings includes 0x100, so the first
        // pass sets all texts, visibilities and the list, and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingVariables.handler == variableId) {
            setHandler((com.fennovo.course.module.coursebuy.CoursePurchaseCallback) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((CourseBuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fennovo.course.module.coursebuy.CoursePurchaseCallback Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x40 (0x1bf leaves it out), so a new handler
            // leads to a pass that changes no view; the click path reads this.handler directly.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CourseBuyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every per-field mask includes 0x80, so a new view model makes the next pass re-read
            // and re-register all six observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls: 0 loaded, 1 price visibility, 2 origin
        // price, 3 status text, 4 sale price and 5 items. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBuyVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.ImageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
        // Only a change reported under BindingVariables.all sets this observable's bit. The five
        // handlers below follow the same pattern with bits 0x2 to 0x20.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyVisible(androidx.databinding.ObservableBoolean ViewModelBuyVisible, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAction(androidx.databinding.ObservableField<java.lang.String> ViewModelAction, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.ImageBean> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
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
            // Because the flags are cleared under the lock, a change that arrives mid-pass sets
            // fresh bits and is handled by a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAction = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelActionGet = null;
        int viewModelBuyVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelContentVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelContentVisible = null;
        androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.ImageBean> viewModelItems = null;
        androidx.databinding.ObservableBoolean viewModelBuyVisible = null;
        int viewModelBuyVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelBuyVisibleGet = false;
        boolean viewModelContentVisibleGet = false;
        com.fennovo.course.module.coursebuy.CourseBuyViewModel viewModel = this.viewModel;

        // 0x1bf covers all field bits plus 0x80 and 0x100 but not 0x40, so a pass caused only by
        // setHandler skips this whole block.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // For example, if only loaded changes, dirtyFlags is 0x1, so only this block and the
            // dataLayout update run. The other locals stay null, but their setters are skipped
            // because their masks miss.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModelContentVisible = viewModel.getLoaded();
                    }
                    updateRegistration(0, viewModelContentVisible);


                    // A missing view model or observable leaves the value false, so dataLayout is
                    // hidden with GONE.
                    if (viewModelContentVisible != null) {
                        viewModelContentVisibleGet = viewModelContentVisible.get();
                    }
                // These extra bits are ORed into the local dirtyFlags, never into mDirtyFlags, so
                // they last only for this pass.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelContentVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    viewModelContentVisibleViewVISIBLEViewGONE = ((viewModelContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        viewModelBuyVisible = viewModel.getPriceVisible();
                    }
                    updateRegistration(1, viewModelBuyVisible);


                    if (viewModelBuyVisible != null) {
                        viewModelBuyVisibleGet = viewModelBuyVisible.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelBuyVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelBuyVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // The two visibilities are opposite. True shows actionText and hides buyLayout
                    // with GONE; false, including the case with no view model, shows buyLayout and
                    // hides actionText.
                    viewModelBuyVisibleViewGONEViewVISIBLE = ((viewModelBuyVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelBuyVisibleViewVISIBLEViewGONE = ((viewModelBuyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // Despite the local's name, classOriPrice shows the view model's origin price.
                        viewModelTitle = viewModel.getOriginPrice();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // The local names do not match the getters: viewModelAction holds
                        // getStatusText for actionText, and viewModelName below holds getSalePrice
                        // for nameText.
                        viewModelAction = viewModel.getStatusText();
                    }
                    updateRegistration(3, viewModelAction);


                    if (viewModelAction != null) {
                        viewModelActionGet = viewModelAction.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        viewModelName = viewModel.getSalePrice();
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // The list is registered for change events but not read here. It goes whole to
                    // CourseBuyBindingAdapter.setItems, and null is passed when there is no view
                    // model.
                    updateRegistration(5, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classOriPrice, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.dataLayout.setVisibility(viewModelContentVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener object never changes, so it is attached only on the first pass and
            // after invalidateAll.
            this.clickLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.buyLayout.setVisibility(viewModelBuyVisibleViewGONEViewVISIBLE);
            this.actionText.setVisibility(viewModelBuyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.fennovo.course.module.coursebuy.CourseBuyBindingAdapter.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelActionGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        com.fennovo.course.module.coursebuy.CoursePurchaseCallback handler = this.handler;



        // The handler is read when the click happens, so a handler set after the last rebind still
        // receives it; with no handler the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onConfirm();
        }
    }
    // dirty flag: 0x1-0x20 observable fields changed, 0x40 handler set, 0x80 view model set,
    // 0x100 full rebind, higher bits record which visibility branch was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
