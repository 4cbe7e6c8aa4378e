/*
 * Binds a guide row of the mine list by giving five FrameLayouts click listeners with ids 1 to 5,
 * which route through _internalCallbackOnClick to the matching MineGuideListener method along with
 * the current item. The setters only store the item and listener and set dirty bits, and no view
 * content is drawn from the item. As a result, executeBindings does nothing except attach the
 * listeners when the full-rebind bit 0x4 is set. mDirtyFlags is shared under the object lock by
 * the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkMineListItemGuideBindingImpl extends SkMineListItemGuideBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_frame_layout, 6);
        sViewsWithIds.put(R.id.reward2_ImageView, 7);
        sViewsWithIds.put(R.id.notice_imageView, 8);
        sViewsWithIds.put(R.id.reward_imageView, 9);
        sViewsWithIds.put(R.id.reward_TextView, 10);
        sViewsWithIds.put(R.id.reward_frame, 11);
        sViewsWithIds.put(R.id.settings_TextView, 12);
        sViewsWithIds.put(R.id.badge_reward_layout, 13);
        sViewsWithIds.put(R.id.setting_imageView, 14);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public SkMineListItemGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, indices 0 to 14, which the private constructor then casts to their
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SkMineListItemGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is positional and must follow the parameter order of the
        // SkMineListItemGuideBinding constructor; a wrong index gives a ClassCastException or a
        // field holding the wrong view.
        super(bindingComponent, root, 0
            , (com.fennovo.jizhang.widget.BadgeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[8]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[6]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[11]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[9]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 4);
        mCallback9 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings attaches the listeners.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, dropping pending 0x1 or 0x2 bits, which
                // executeBindings never reads here.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 15 and 17 select item and itemListener; any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            // 15: item
            if (15 == variableId) {
                setItem((com.fennovo.jizhang.module.me.mine2.MineItemGuide) variable);
                return true;
            }
            // 17: itemListener
            else if (17 == variableId) {
                setItemListener((com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewGuide.MineGuideListener) variable);
                return true;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.me.mine2.MineItemGuide Item) {
        // Bit 0x1 only makes hasPendingBindings true, because the item is read at click time
        // rather than during executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewGuide.MineGuideListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running at the same time sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener objects are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.fennovo.jizhang.module.me.mine2.MineItemGuide item = mItem;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewGuide.MineGuideListener itemListener = mItemListener;

        // A null listener makes every click a no-op, while a null item is still passed to the
        // listener.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        // sourceId is the id of the PositionClickListener that fired; an id outside 1 to 5 matches
        // no case.
        switch(sourceId) {
            case 4: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onRewardClick(item);
                }
                break;
            }
            case 5: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onBadgeClick(item);
                }
                break;
            }
            case 2: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onSettingsClick(item);
                }
                break;
            }
            case 3: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onNoticeClick(item);
                }
                break;
            }
            case 1: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onInviteClick(item);
                }
                break;
            }
        }
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): null
    flag mapping end*/
}
