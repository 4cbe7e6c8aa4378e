/*
 * Binds the user header row of the mine list from a MineUserState. executeBindings copies the
 * nickname, day counts, tally and avatar URL into views, and shows vipEntry only when the user is
 * logged in. Nine views get PositionClickListeners with ids 1 to 9, and _internalCallbackOnClick
 * maps each id to a MineItemListener method, passing the current item. The setters store values
 * and set dirty bits under the object lock. executeBindings takes those bits and clears them,
 * redraws item-derived views on bit 0x1 or 0x4, and attaches listeners only on 0x4.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkMineListItemMeBindingImpl extends SkMineListItemMeBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.current_user_head_divider, 15);
        sViewsWithIds.put(2131298832, 16);
        sViewsWithIds.put(R.id.record_days, 17);
        sViewsWithIds.put(R.id.login, 18);
        sViewsWithIds.put(R.id.vip_guide_sub_layout, 19);
        sViewsWithIds.put(R.id.vip_ImageView, 20);
        sViewsWithIds.put(R.id.vip_TextView, 21);
        sViewsWithIds.put(R.id.vip_subtitle_TextView, 22);
        sViewsWithIds.put(R.id.vip_frame, 23);
        sViewsWithIds.put(R.id.qr_code, 24);
        sViewsWithIds.put(R.id.current_user_head_reminder, 25);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView12;

    public SkMineListItemMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 26 slots, indices 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SkMineListItemMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the SkMineListItemMeBinding constructor's
        // parameter order; slots 1 and 12 are not passed here and are kept only in the private
        // fields set below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fennovo.jizhang.module.skin.widget.SkThemeTextView) bindings[7]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.fennovo.jizhang.module.skin.widget.SkThemeTextView) bindings[8]
            , (com.fennovo.jizhang.module.skin.widget.SkThemeTextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[24]
            );
        this.currentUserHeader.setTag(null);
        this.signInEntry.setTag(null);
        this.currentUserHeaderLayout.setTag(null);
        this.currentUserHeaderBadge.setTag(null);
        this.userName.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.feedbackEntry.setTag(null);
        this.loginEntry.setTag(null);
        this.vipLayout.setTag(null);
        this.signDays.setTag(null);
        this.qrCode.setTag(null);
        this.sign.setTag(null);
        this.setting.setTag(null);
        this.vipEntry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new PositionClickListener(this, 7);
        mCallback22 = new PositionClickListener(this, 5);
        mCallback20 = new PositionClickListener(this, 3);
        mCallback18 = new PositionClickListener(this, 1);
        mCallback25 = new PositionClickListener(this, 8);
        mCallback23 = new PositionClickListener(this, 6);
        mCallback21 = new PositionClickListener(this, 4);
        mCallback19 = new PositionClickListener(this, 2);
        mCallback26 = new PositionClickListener(this, 9);
        // Only bit 0x4 is set, and it falls inside the 0x5 mask, so the first pass also runs the
        // item branch. With a still-null item that branch yields null strings, loggedIn false and
        // vipEntry GONE.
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
                // Overwrites pending bits with 0x4, and every check in executeBindings includes
                // 0x4, so a full pass still redraws the item views and the listeners.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 15 and 17 select item and itemListener; any other id returns false and stores
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            // 15: item
            if (15 == variableId) {
                setItem((com.fennovo.jizhang.module.me.mine2.MineUserState) variable);
                return true;
            }
            // 17: itemListener
            else if (17 == variableId) {
                setItemListener((com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewMe.MineItemListener) variable);
                return true;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.me.mine2.MineUserState Item) {
        // Bit 0x1 falls in the 0x5 mask, so the next pass calls every getter of the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewMe.MineItemListener ItemListener) {
        // Bit 0x2 matches no check in executeBindings, because the listener is read fresh in
        // _internalCallbackOnClick when a click happens.
        this.mItemListener = ItemListener;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter running meanwhile marks the
            // next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false and 0 are what the views receive when the item is null.
        com.fennovo.jizhang.module.me.mine2.MineUserState item = mItem;
        boolean itemLoggedIn = false;
        java.lang.String itemAvatarUrl = null;
        java.lang.String itemTotalDays = null;
        java.lang.String itemSignDays = null;
        java.lang.String itemTotalTally = null;
        java.lang.String itemNickname = null;
        int itemLoggedInVISIBLEGONE = 0;

        // Mask 0x5 means the item changed (0x1) or a full rebind was requested (0x4); a
        // listener-only change (0x2) skips every getter.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.totalTally
                    itemTotalTally = item.getTotalTally();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.totalDays
                    itemTotalDays = item.getTotalDays();
                    // read item.signDays
                    itemSignDays = item.getSignDays();
                    // read item.avatarUrl
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.loggedIn
                    itemLoggedIn = item.getLoggedIn();
                }
            // Records the loggedIn branch as bit 0x10 or 0x8 in the local copy only, since
            // mDirtyFlags was already cleared above.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemLoggedIn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.loggedIn ? View.VISIBLE : View.GONE
                itemLoggedInVISIBLEGONE = ((itemLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind, because the listener objects are final.
        if ((dirtyFlags & 0x4L) != 0) {

            this.currentUserHeader.setOnClickListener(mCallback21);
            this.signInEntry.setOnClickListener(mCallback25);
            this.userName.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView12.setOnClickListener(mCallback24);
            this.feedbackEntry.setOnClickListener(mCallback22);
            this.loginEntry.setOnClickListener(mCallback23);
            this.vipLayout.setOnClickListener(mCallback20);
            this.setting.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar URL goes through MineBindingAdapters.loadLoginAvatar, and totalDays is
            // shown in qrCode while totalTally is shown in sign.
            com.fennovo.jizhang.module.me.mine2.MineBindingAdapters.loadLoginAvatar(this.currentUserHeaderBadge, itemAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signDays, itemSignDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrCode, itemTotalDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sign, itemTotalTally);
            this.vipEntry.setVisibility(itemLoggedInVISIBLEGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.fennovo.jizhang.module.me.mine2.MineUserState item = mItem;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewMe.MineItemListener itemListener = mItemListener;

        // A null listener makes every click a no-op, while a null item is still passed through.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        // sourceId is the id of the PositionClickListener that fired; an unknown id matches no
        // case.
        switch(sourceId) {
            case 7: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onBookClick(item);
                }
                break;
            }
            case 5: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onFeedbackClick(item);
                }
                break;
            }
            case 3: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onVipClick(item);
                }
                break;
            }
            case 1: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onShareClick(item);
                }
                break;
            }
            case 8: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onSignInClick(item);
                }
                break;
            }
            case 6: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onLoginClick(item);
                }
                break;
            }
            case 4: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onAvatarClick(item);
                }
                break;
            }
            case 2: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onAvatarClick(item);
                }
                break;
            }
            case 9: {
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onSignInClick(item);
                }
                break;
            }
        }
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): null
        flag 3 (0x8L): item.loggedIn ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.loggedIn ? View.VISIBLE : View.GONE
    flag mapping end*/
}
