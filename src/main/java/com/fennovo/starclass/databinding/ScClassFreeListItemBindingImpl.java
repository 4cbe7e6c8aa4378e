/*
 * Concrete binding for the section row: it forwards the HomeSection to the included base-item
 * binding and runs that binding's pass inside its own. In mDirtyFlags, bit 0x1 marks a change
 * reported by the included binding, 0x2 marks a new item and 0x4 marks invalidate-all.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on baseItem, so the two
 * bindings stay in step.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;
import com.fennovo.starclass.module.home.HomeSection;

public class ScClassFreeListItemBindingImpl extends ScClassFreeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the LinearLayout root, 1 the included base item and 2 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0 and is stored at binding index 1 using layout
        // sc_class_master_list_base_item.
        sIncludes.setIncludes(0
            , new String[] {"sc_class_master_list_base_item"}
            , new int[] {1}
            , new int[] {R.layout.sc_class_master_list_base_item});
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1;
    static {
        // Static blocks run in textual order, so the array already exists when the RecyclerView id
        // is given slot 2.
        sViewsWithIds.put(R.id.homeFreeClassListView, 2);
    }

    public ScClassFreeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScClassFreeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the included binding.
        super(bindingComponent, root, 1
            , (com.fennovo.starclass.databinding.ScClassMasterListBaseItemBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes its views.
        baseItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (baseItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((HomeSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        baseItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding; changes from any other slot are ignored.
                return onChangeBaseItem((com.fennovo.starclass.databinding.ScClassMasterListBaseItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseItem(ScClassMasterListBaseItemBinding BaseItem, int fieldId) {
        // Only fieldValue changes from the included binding set bit 0x1; any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == BindingVariables.fieldValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HomeSection Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fennovo.starclass.BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomeSection Item = mItem;


        // Mask 0x6 is item or invalidate-all. Bit 0x1 alone does not push the item again: 0x1 &
        // 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.baseItem.setItem(Item);
        }
        // Runs the included binding's pending pass now, inside this pass, whether or not the item
        // was pushed.
        executeBindingsOn(baseItem);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): baseItem
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
