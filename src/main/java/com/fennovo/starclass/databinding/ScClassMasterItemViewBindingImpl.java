/*
 * Concrete binding for a master-class item: it reads a MasterClassItem from the view model's
 * ObservableField and fills the image, title, description, buy count, price and lesson text, plus
 * the visibility of two labels. The field is watched through local slot 0, so putting a new item
 * into it sets dirty bit 0x1 and schedules a rebind without setting the view model again. Bit 0x2
 * marks a new view model and 0x4 invalidate-all, and executeBindings does its full work when any
 * of the three is set. Bits 0x8 to 0x40 record which isBought branch was taken.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;
import com.fennovo.starclass.module.item.SharkStarClassItemViewModel;

public class ScClassMasterItemViewBindingImpl extends ScClassMasterItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id: the sub frame goes to slot 8 and the price frame to slot 9. Slots 0
        // to 7 are tagged views, with 0 the LinearLayout root.
        sViewsWithIds.put(R.id.sc_class_master_item_view_sub, 8);
        sViewsWithIds.put(R.id.classPriceLayout, 9);
    }
    // views

    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ScClassMasterItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root, 1 image, 2 title, 3 subtitle, 4 to 7 text labels, 8 and 9 the frames.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScClassMasterItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the view model's ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        masterItemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SharkStarClassItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the registered field; a change from any other slot reports false.
                return onChangeField((androidx.databinding.ObservableField<com.fennovo.starclass.module.master.MasterClassItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(androidx.databinding.ObservableField<com.fennovo.starclass.module.master.MasterClassItem> Field, int fieldId) {
        // Only a change to the field's value, sent with the catch-all id, marks the row dirty;
        // other property ids are ignored and report false.
        if (fieldId == BindingVariables._all || fieldId == BindingVariables.fieldValue) {
            synchronized(this) {
                    // Bit 0x1 is inside the 0x7 mask, so replacing the item refreshes every bound
                    // view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SharkStarClassItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also leads to re-registering on the new view model's field in the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fennovo.starclass.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when any link in the chain is null. With no view model, no field or no
        // item, the texts stay null and isBought stays false, so the price shows and the label
        // hides.
        int vipPriceLabelViewVISIBLEViewGONE = 0;
        final SharkStarClassItemViewModel ViewModel = mViewModel;
        java.lang.String masterClassItemTitle = null;
        java.lang.String fieldGetBuyCountText = null;
        java.lang.String masterClassItemDescription = null;
        java.lang.String fieldGetLessonText = null;
        int priceViewINVISIBLEPriceViewGONE = 0;
        com.fennovo.starclass.module.master.MasterClassItem fieldGet = null;
        java.lang.String fieldGetListPagePic = null;
        boolean fieldGetIsBought = false;
        java.lang.String fieldGetPriceText = null;
        androidx.databinding.ObservableField<com.fennovo.starclass.module.master.MasterClassItem> field = null;

        // Mask 0x7 covers field change, new view model and invalidate-all; any one of them causes
        // the whole chain to be read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {
                // read ViewModel.field
                field = ViewModel.getField();
            }
            // Re-registering on every pass moves the watch to the current field. A null field
            // drops the watch, so a replaced view model's field no longer marks this binding
            // dirty.
            updateRegistration(0, field);


            if (field != null) {
                // read ViewModel.field.get()
                fieldGet = field.get();
            }


            if (fieldGet != null) {
                // read ViewModel.field.get().title
                masterClassItemTitle = fieldGet.getTitle();
                // read ViewModel.field.get().buyCountText
                fieldGetBuyCountText = fieldGet.getBuyCountText();
                // read ViewModel.field.get().description
                masterClassItemDescription = fieldGet.getDescription();
                // read ViewModel.field.get().lessonText
                fieldGetLessonText = fieldGet.getLessonText();
                // read ViewModel.field.get().listPagePic
                fieldGetListPagePic = fieldGet.getListPagePic();
                // read ViewModel.field.get().priceText
                fieldGetPriceText = fieldGet.getPriceText();
                // read ViewModel.field.get().isBought()
                fieldGetIsBought = fieldGet.isBought();
            }
            // These bits are set only on the local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(fieldGetIsBought) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // A bought item hides the price and shows the label. For example, isBought true gives
            // price GONE (8) and label VISIBLE (0), and false gives the reverse.
            priceViewINVISIBLEPriceViewGONE = ((fieldGetIsBought) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            vipPriceLabelViewVISIBLEViewGONE = ((fieldGetIsBought) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, masterClassItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, masterClassItemDescription);
            // The list-page picture URL goes through the app's loadDraweeUrl adapter and can be
            // null when no item is set.
            com.fennovo.starclass.image.BindingAdapters.loadDraweeUrl(this.mboundView1, fieldGetListPagePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fieldGetBuyCountText);
            // mboundView5 is the label shown for bought items, and mboundView6 carries both the
            // price text and its visibility.
            this.mboundView5.setVisibility(vipPriceLabelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fieldGetPriceText);
            this.mboundView6.setVisibility(priceViewINVISIBLEPriceViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, fieldGetLessonText);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): ViewModel.field
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewModel.field.get().isBought() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ViewModel.field.get().isBought() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewModel.field.get().isBought() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): ViewModel.field.get().isBought() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
