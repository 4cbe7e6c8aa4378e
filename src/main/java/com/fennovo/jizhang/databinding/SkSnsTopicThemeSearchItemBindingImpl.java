/*
 * Implements the theme search row binding: the row's text view shows the name of the theme info
 * held in itemListener. A click on the row's root frame passes that same theme info to the item
 * click listener. Setters set dirty bits and request a rebind, and executeBindings applies only
 * the parts whose bits are set. No observable fields are tracked, so the row updates only when the
 * theme info object itself is replaced.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeSearchItemView;

public class SkSnsTopicThemeSearchItemBindingImpl extends SkSnsTopicThemeSearchItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because the row needs no lookup by id; its two bound views are found
        // through their binding tags.
        sViewsWithIds = null;
    }

    @Nullable
    private final View.OnClickListener mCallback0;
    @NonNull
    private final FrameLayout mboundView0;
    // bit 0: itemListener, bit 1: listener, bit 2: click listener
    private long mDirtyFlags = -1L;

    public SkSnsTopicThemeSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: index 0 is the root frame and index 1 is the item text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private SkSnsTopicThemeSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so no observed object ever drives onFieldChange here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.item.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 remains after the reset. Since 0x4 is inside the 0x5 mask, the first pass
            // both sets the text and attaches the click listener.
            mDirtyFlags = 0x4L;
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
        if (17 == variableId) {
            setListener((SnsTopicThemeSearchItemView.ItemClickListener) variable);
        } else if (15 == variableId) {
            setItemListener((com.fennovo.jizhang.module.sns.theme.ThemeItem.ThemeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SnsTopicThemeSearchItemView.ItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings, so a new listener causes no view work. The
            // listener is read fresh in _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setItemListener(@Nullable com.fennovo.jizhang.module.sns.theme.ThemeItem.ThemeInfo ItemListener) {
        this.itemListener = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        com.fennovo.jizhang.module.sns.theme.ThemeItem.ThemeInfo itemListener = this.itemListener;
        java.lang.String itemListenerName = null;
        // 0x5 means bits 0 and 2, so either new theme info or a full invalidation refreshes the
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemListener != null) {
                    // read itemListener.name
                    itemListenerName = itemListener.getName();
                }

                // With null theme info the name stays null and setText is still called, so a
                // reused row is overwritten instead of keeping the previous name.
                TextViewBindingAdapter.setText(this.item, itemListenerName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fennovo.jizhang.module.sns.theme.ThemeItem.ThemeInfo itemListener = this.itemListener;
        SnsTopicThemeSearchItemView.ItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Both values are read at click time. Null theme info is still delivered when a listener
        // is present, and a null listener ignores the click.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(itemListener);
        }
    }
}
