/*
 * Implements the create-theme row binding: a click on the inner linear layout passes the current
 * text to the create listener's onCreateTheme. Setters store their value, set a dirty bit and
 * request a rebind. executeBindings attaches the click listener only during a full invalidation,
 * and the text and listener are read when the click arrives.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeItemSearchCreateView;

public class SkSnsTopicThemeSearchItemCreateBindingImpl extends SkSnsTopicThemeSearchItemCreateBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view is looked up by resource id into slot 2. Slots 0 and 1 are the root frame
        // and the clickable inner layout.
        sViewsWithIds.put(R.id.textView, 2);
    }

    @Nullable
    private final View.OnClickListener mCallback0;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // bit 0: listener, bit 1: text, bit 2: click listener
    private long mDirtyFlags = -1L;

    public SkSnsTopicThemeSearchItemCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private SkSnsTopicThemeSearchItemCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, so the first pass attaches the click listener and does nothing
            // else.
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
            setListener((SnsTopicThemeItemSearchCreateView.CreateListener) variable);
        } else if (21 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SnsTopicThemeItemSearchCreateView.CreateListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // executeBindings tests only bit 2, so setting the listener or the text schedules a
            // pass that changes no views. Their values matter only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached to the inner layout, not the root frame, so only taps on
            // that layout trigger creation.
            this.mboundView1.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SnsTopicThemeItemSearchCreateView.CreateListener listener = this.listener;
        // Because the text is read at click time, the latest setText value is sent even if no
        // rebind has run since. A null listener drops the click, while a null text is still passed
        // on.
        java.lang.String text = this.text;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onCreateTheme(text);
        }
    }
}
