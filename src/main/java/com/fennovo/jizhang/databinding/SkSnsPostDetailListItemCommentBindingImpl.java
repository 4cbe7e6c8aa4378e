/*
 * Comment row binding that finds its views through mapBindings and gives them to the base class.
 * It stores the item set through setVariable or setItem and updates no view from it. Construction
 * sets the single dirty bit, and the pending pass clears it.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.sns.common.ItemDetailComment;

public class SkSnsPostDetailListItemCommentBindingImpl extends SkSnsPostDetailListItemCommentBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The fourteen views found by id fill slots 2 to 15. Slot 0 is the root and slot 1 an inner
     * LinearLayout, neither of which has an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131300419, 2);
        sViewsWithIds.put(R.id.userAvatar, 3);
        sViewsWithIds.put(2131300367, 4);
        sViewsWithIds.put(2131300374, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(2131299880, 7);
        sViewsWithIds.put(2131297244, 8);
        sViewsWithIds.put(2131297243, 9);
        sViewsWithIds.put(2131297242, 10);
        sViewsWithIds.put(2131299102, 11);
        sViewsWithIds.put(2131297250, 12);
        sViewsWithIds.put(2131299247, 13);
        sViewsWithIds.put(2131297745, 14);
        sViewsWithIds.put(2131299698, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Zero local fields are passed to the base class, so no observable is registered to call this.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    // nothing in this layout is bound to the item; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * 16 is the slot count, covering the root, the inner layout and the fourteen views found by
     * id.
     */
    public SkSnsPostDetailListItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkSnsPostDetailListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in parameter order, not slot order. For example likeCount comes from slot
        // 10, likeIcon from slot 9 and contentText from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x2 is the only flag here. Setting it schedules one pass, which just clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * 15 is the item's variable id; any other id returns false so the caller knows this layout
     * lacks it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((ItemDetailComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item, with no dirty bit and no rebind, so views stay as inflated.
     */
    @Override
    public void setItem(@Nullable ItemDetailComment Item) {
        this.mItem = Item;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
