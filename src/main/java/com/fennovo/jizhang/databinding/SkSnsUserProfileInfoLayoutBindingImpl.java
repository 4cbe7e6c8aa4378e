/*
 * Fills the profile info header from a ProfileInfo item. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads every property once, turns the flags into
 * visibilities, drawables and a color, and writes them to the views. The dirty bits are copied and
 * cleared under the lock, so a setItem that arrives during a pass is kept for the next one. A null
 * item leaves the texts null and the booleans false. That hides the gender icon, ident views,
 * relation frame and vip icon, and shows the follow icon.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkSnsUserProfileInfoLayoutBindingImpl extends SkSnsUserProfileInfoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views that get no bound values are registered by id, and each id indexes directly
        // into the binding array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298683, 13);
        sViewsWithIds.put(2131300370, 14);
        sViewsWithIds.put(2131300369, 15);
        sViewsWithIds.put(2131297624, 16);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.emptyButton, 17);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.avatarImage, 18);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.itemLayout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout identLayout;

    public SkSnsUserProfileInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, tagged views at 1 to 12, id-mapped views at 13 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SkSnsUserProfileInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: fansText comes from slot 9, userHeader from
        // slot 1 and the vip container from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Tags are cleared on slots 0 to 12, which hold the views that receive values. Views found
        // only by id keep their tags.
        this.fansText.setTag(null);
        this.followIcon.setTag(null);
        this.relationText.setTag(null);
        this.relationLayout.setTag(null);
        this.followText.setTag(null);
        this.genderIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The ident row is held privately because only its visibility is bound.
        this.identLayout = (android.widget.LinearLayout) bindings[6];
        this.identLayout.setTag(null);
        this.vipIcon.setTag(null);
        this.identText.setTag(null);
        this.userHeader.setTag(null);
        this.identIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, not 0x1, but executeBindings tests the mask 0x3, so either
                // bit causes a full pass.
                mDirtyFlags = 0x2L;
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
        // binding variable id of the item
        if (24 == variableId) {
            setItem((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo) variable);
        }
        else {
            // Only id 24 is accepted. Passing something other than a ProfileInfo under that id
            // fails the cast with a ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 24 changed before scheduling executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means bits set by a concurrent setItem
        // after this point start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the item is null and nothing below overwrites them.
        java.lang.String itemFansText = null;
        java.lang.String itemUserHeader = null;
        java.lang.String itemUserName = null;
        int itemIdentIcon = 0;
        int itemHasIdentInfoIdentLayout1Identlayout0 = 0;
        int itemHasGenderGenderIconVISIBLEGenderIconGONE = 0;
        android.graphics.drawable.Drawable itemIsMaleGenderIconDrawable = null;
        android.graphics.drawable.Drawable itemIsFollowedRelationLayoutBackground = null;
        int itemIsFollowedRelationTextColor = 0;
        int itemIsFollowedFollowIconVISIBLEFollowIconGONE = 0;
        int itemHasRelationTextVISIBLERelationLayoutGONE = 0;
        java.lang.String itemFollowText = null;
        java.lang.String itemRelationText = null;
        boolean itemIsVip = false;
        java.lang.String itemFormatIdentTextItemIdentTextContext = null;
        // Reading mItem once into a local keeps every read in this pass on the same object, even
        // if setItem runs meanwhile.
        com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo item = mItem;
        java.lang.Boolean itemIsVipItem = null;
        boolean itemHasIdentInfo = false;
        boolean itemIsMale = false;
        boolean itemHasRelationText = false;
        boolean itemIsFollowed = false;
        boolean itemHasGender = false;
        int itemVipVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read item != null
                    boolean itemNotNull = item != null;
            // With a null item every read is skipped, so, for example, getIdentIcon's result stays
            // 0 and userName stays null.
            if (itemNotNull) {

                    // read item.userHeader
                    itemUserHeader = item.getUserHeader();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.isVip
                    itemIsVipItem = item.isVip();
                    // read item.identIcon
                    itemIdentIcon = item.getIdentIcon();
                    // read item.hasGender
                    itemHasGender = item.hasGender();
                    // read item.fansText
                    itemFansText = item.getFansText();
                    // read item.hasIdentInfo
                    itemHasIdentInfo = item.hasIdentInfo();
                    // read item.formatIdentText(context)
                    itemFormatIdentTextItemIdentTextContext = item.getFormatIdentText(getRoot().getContext());
                    // read item.relationText
                    itemRelationText = item.getRelationText();
                    // read item.isMale
                    itemIsMale = item.isMale();
                    // read item.hasRelationText
                    itemHasRelationText = item.hasRelationText();
                    // read item.followText
                    itemFollowText = item.getFollowText();
                    // read item.isFollowed
                    itemIsFollowed = item.isFollowed();
                }

            // Each condition ORs a branch bit into the local copy; for example, hasGender true
            // adds 0x80 and false adds 0x40. The write step further down still tests only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasGender) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasIdentInfo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsMale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasRelationText) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // isFollowed sets three bits at once because three values depend on it: the relation
            // background, the relation text color and the follow icon visibility.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsFollowed) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read item.isVip()
                itemIsVip = androidx.databinding.ViewDataBinding.safeUnbox(itemIsVipItem);
                // read item.hasGender ? View.VISIBLE : View.GONE
                itemHasGenderGenderIconVISIBLEGenderIconGONE = itemHasGender ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.hasIdentInfo ? View.VISIBLE : View.GONE
                itemHasIdentInfoIdentLayout1Identlayout0 = itemHasIdentInfo ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isMale ? male drawable : female drawable
                itemIsMaleGenderIconDrawable = itemIsMale ? androidx.appcompat.content.res.AppCompatResources.getDrawable(genderIcon.getContext(), 2131233667) : androidx.appcompat.content.res.AppCompatResources.getDrawable(genderIcon.getContext(), 2131233666);
                // read item.hasRelationText ? View.VISIBLE : View.GONE
                itemHasRelationTextVISIBLERelationLayoutGONE = itemHasRelationText ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isFollowed ? followed background : not followed background
                itemIsFollowedRelationLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(relationLayout.getContext(), itemIsFollowed ? 2131233423 : 2131233421);
                // read item.isFollowed ? followed color : not followed color
                itemIsFollowedRelationTextColor = getColorFromResource(relationText, itemIsFollowed ? 2131100229 : 2131100216);
                // read item.isFollowed ? View.GONE : View.VISIBLE
                itemIsFollowedFollowIconVISIBLEFollowIconGONE = itemIsFollowed ? android.view.View.GONE : android.view.View.VISIBLE;
            // By this point safeUnbox has turned a null isVip Boolean into false, so a null item
            // or a null flag hides the vip icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.isVip ? View.VISIBLE : View.GONE
                itemVipVISIBLEGONE = itemIsVip ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked case: for a followed item with relation text, relationLayout becomes VISIBLE with
        // the followed background and text color, and followIcon becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, itemFansText);
            this.followIcon.setVisibility(itemIsFollowedFollowIconVISIBLEFollowIconGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relationText, itemRelationText);
            this.relationText.setTextColor(itemIsFollowedRelationTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relationLayout, itemIsFollowedRelationLayoutBackground);
            this.relationLayout.setVisibility(itemHasRelationTextVISIBLERelationLayoutGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, itemFollowText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, itemIsMaleGenderIconDrawable);
            this.genderIcon.setVisibility(itemHasGenderGenderIconVISIBLEGenderIconGONE);
            // identLayout and identIcon use the same visibility value, so they show or hide
            // together according to hasIdentInfo.
            this.identLayout.setVisibility(itemHasIdentInfoIdentLayout1Identlayout0);
            this.vipIcon.setVisibility(itemVipVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identText, itemFormatIdentTextItemIdentTextContext);
            // The avatar URL string, which may be null, is handed to a project binding adapter
            // that loads it into the drawee view.
            com.fennovo.jizhang.module.me.mine2.MineBindingAdapters.loadLoginAvatar(this.userHeader, itemUserHeader);
            // The icon resource value is 0 when the item is null.
            com.fennovo.assets.manager.app.module.ImageBindingKt.setImageSrc(this.identIcon, itemIdentIcon);
            this.identIcon.setVisibility(itemHasIdentInfoIdentLayout1Identlayout0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, itemUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
