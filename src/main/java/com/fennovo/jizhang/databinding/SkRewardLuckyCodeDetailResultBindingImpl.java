/*
 * Binds a LuckyCodeDetailItem.Result to a layout that includes the result item layout. The title
 * goes to the first TextView, showRecords decides whether the records view is visible or gone, and
 * the same Result is handed to the nested binding. setResult, or setVariable with id 8, stores the
 * item and sets bit 0x2; invalidateAll sets 0x4 and also invalidates the nested binding.
 * executeBindings clears the bits under the lock, updates these views, and then always runs the
 * nested binding's pending work.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public class SkRewardLuckyCodeDetailResultBindingImpl extends SkRewardLuckyCodeDetailResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four-slot array holds the root at index 0, and the included result item layout is
        // placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"sk_reward_lucky_code_result_item_layout"},
            new int[] {3},
            new int[] { R.layout.sk_reward_lucky_code_result_item_layout});
        // No views need id-only lookup, so there is no id map.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SkRewardLuckyCodeDetailResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkRewardLuckyCodeDetailResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is dispatched in onFieldChange for the nested binding.
        super(bindingComponent, root, 1
            , (com.fennovo.jizhang.databinding.SkRewardLuckyCodeResultItemLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recordsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the nested binding is invalidated too so that
                // both redraw on the next pass.
                bitflag = 0x4L;
        }
        resultItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bitflag != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // bits are clear.
        if (resultItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable accepted; any other id returns false.
        if (8 == variableId) {
            setResult((LuckyCodeDetailItem.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable LuckyCodeDetailItem.Result Result) {
        this.mResult = Result;
        synchronized(this) {
                // 0x2 marks the result as changed, and property 8 is then announced.
                bitflag |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is forwarded so that the nested binding observes under the same
        // lifecycle.
        resultItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultItemBinding((com.fennovo.jizhang.databinding.SkRewardLuckyCodeResultItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultItemBinding(com.fennovo.jizhang.databinding.SkRewardLuckyCodeResultItemLayoutBinding ResultItemBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the nested binding sets bit 0x1; any other id is ignored and
            // returns false.
            case 0 :
            synchronized(this) {
                bitflag |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = bitflag;
            bitflag = 0;
        }
        final LuckyCodeDetailItem.Result result = mResult;

        java.lang.String resultTitle = null;
        boolean resultShowRecords = false;

        // The 0x6 mask is the result bit plus the full-rebind bit. Bit 0x1 alone skips this block,
        // and then only executeBindingsOn runs.
        if ((dirtyFlags & 0x6L) != 0L) {
            // is result != null
            if (result != null) {
                resultTitle = result.title();
                resultShowRecords = result.showRecords();
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(resultShowRecords) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A null result leaves the title null and showRecords false. For example, before any
        // setResult the title is cleared, the records view is GONE, and the nested binding
        // receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.resultItemBinding.setResult(result);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultTitle);
            this.recordsView.setVisibility(((resultShowRecords) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // This runs on every pass so that the nested binding's own pending changes are applied
        // together with this one.
        executeBindingsOn(resultItemBinding);
    }
    // dirty flag
    private  long bitflag = -1L;
    /* flag mapping
        flag 0 (0x1L): resultItemBinding
        flag 1 (0x2L): result
        flag 2 (0x4L): null
        flag 3 (0x8L): !result.showRecords()
        flag 4 (0x10L): result.showRecords()
    flag mapping end*/
}
