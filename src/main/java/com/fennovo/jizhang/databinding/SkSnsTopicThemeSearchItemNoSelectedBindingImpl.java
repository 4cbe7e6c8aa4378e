/*
 * Implements the no-theme row binding: tapping the root layout calls onNoSelected on the stored
 * listener. The setter stores the listener and requests a rebind. executeBindings attaches the
 * click listener only during a full invalidation, so a changed listener takes effect through the
 * value read at click time.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeItemSearchNoSelectedView;

public class SkSnsTopicThemeSearchItemNoSelectedBindingImpl extends SkSnsTopicThemeSearchItemNoSelectedBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view is found by resource id into slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.text, 1);
    }

    @Nullable
    private final View.OnClickListener mCallback0;
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: listener, bit 1: click listener
    private long mDirtyFlags = -1L;

    public SkSnsTopicThemeSearchItemNoSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private SkSnsTopicThemeSearchItemNoSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing is observed and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings tests, so after construction the single
            // pass attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; any other id returns false.
        if (17 == variableId) {
            setListener((SnsTopicThemeItemSearchNoSelectedView.NoSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SnsTopicThemeItemSearchNoSelectedView.NoSelectedListener Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0 is never tested in executeBindings, so a new listener causes no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The same listener object is re-attached on every full invalidation.
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SnsTopicThemeItemSearchNoSelectedView.NoSelectedListener listener = this.item;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A null listener turns the tap into a no-op. The source id is ignored, and only one view
        // in this binding gets this listener.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onNoSelected();
        }
    }
}
