/*
 * Binds an about-style settings row. executeBindings copies the SettingItem's name, sub text, end
 * text and visibility into titleView, name, subName and the arrow, and attaches one click listener
 * to the root layout. A click reaches onItemClick with the current item through
 * _internalCallbackOnClick. The setters record dirty bits under the object lock, and
 * executeBindings consumes them, redrawing on bit 0x1 or 0x4 and wiring the listener on 0x4.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkMineListItemNormalAboutBindingImpl extends SkMineListItemNormalAboutBinding
        implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageLayout, 5);
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * All bits start set, until invalidateAll at the end of the constructor reduces them to 4.
     */
    private long mDirtyFlags = -1L;

    public SkMineListItemNormalAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SkMineListItemNormalAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional: slot 2 reaches the name field through the base constructor's
        // title parameter, and slot 4 reaches subName through subtitle.
        super(bindingComponent, root, 0,
                (com.fennovo.jizhang.widget.BadgeLayout) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4]);

        this.arrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.name.setTag(null);
        this.subName.setTag(null);
        setRootTag(root);
        // The only listener, with id 1; _internalCallbackOnClick does not look at sourceId.
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 15: item, 17: itemListener
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.setting.SettingItem) variable);
        } else if (17 == variableId) {
            setItemListener((com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.setting.SettingItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setItemListener(@Nullable com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
        long dirtyFlags = 0L;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a concurrent setter marks the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.fennovo.jizhang.module.setting.SettingItem item = mItem;

        int itemVisibility = 0;
        java.lang.String titleText = null;
        java.lang.String subText = null;
        java.lang.String endText = null;

        // The getters run only on an item change or a full rebind, and only for a non-null item.
        // With a null item, the arrow gets visibility 0 (View.VISIBLE) and all three texts get
        // null.
        if ((dirtyFlags & 5L) != 0L && item != null) {
            // 副标题
            subText = item.getSubItemText();
            // 标题
            titleText = item.getItemName();
            // 箭头visibility
            itemVisibility = item.getVisibility();
            // 尾部文本
            endText = item.getEndItemText();
        }

        if ((dirtyFlags & 5L) != 0L) {
            // 箭头显隐
            this.arrow.setVisibility(itemVisibility);
            // 标题
            TextViewBindingAdapter.setText(this.titleView, titleText);
            // 副标题
            TextViewBindingAdapter.setText(this.name, subText);
            // 尾部文本
            TextViewBindingAdapter.setText(this.subName, endText);
        }

        // The listener object is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.fennovo.jizhang.module.setting.SettingItem item = mItem;
        com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener itemListener = mItemListener;

        // A null listener makes the click a no-op, while a null item is still passed to
        // onItemClick.
        boolean itemListenerNotNull = (itemListener != null);
        if (itemListenerNotNull) {
            itemListener.onItemClick(item);
        }
    }
}
