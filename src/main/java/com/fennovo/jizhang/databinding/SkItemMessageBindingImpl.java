/*
 * Concrete binding for the message-entry row. It fills an icon, a name and a count text from the
 * message whenever its dirty bits are set. setMessage stores the message and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes the bits, reads the
 * three values from the message and writes them all together. A null message still reaches the
 * write step, with icon 0 and null texts.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Binds sk_item_message: the message's icon, name and count (binding_1 to binding_3).
 */
public class SkItemMessageBindingImpl extends SkItemMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No id lookup is needed; every slot is found through the tags the layout assigns.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  private long mDirtyFlags = -1L;

  public SkItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0, the icon at 1, the name at 2 and the count at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // tvCount is a superclass field, so its tag is cleared only after super has stored it.
    this.tvCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2, which falls inside the 0x3 mask, so the next pass rewrites all three views.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id; the message reaches this binding only through setMessage.
    return false;
  }

  @Override
  public void setMessage(@Nullable com.fennovo.jizhang.module.message.model.MessageItem message) {
    // Only schedules a rebind; no property-change notification is sent for message.
    this.mMessage = message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once into a local, so all three values come from the same message even if
    // setMessage runs during the pass.
    com.fennovo.jizhang.module.message.model.MessageItem message = mMessage;
    int messageIcon = 0;
    java.lang.String messageName = null;
    java.lang.String messageCountStr = null;

    // The defaults stay in place when message is null: icon 0, and name and count null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (message != null) {
        // read message.icon
        messageIcon = message.getIcon();
        // read message.name
        messageName = message.getName();
        // read message.countStr()
        messageCountStr = message.countStr();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      this.mboundView1.setImageResource(messageIcon);
      // TextViewBindingAdapter.setText skips the write when the text is unchanged, so repeated
      // passes with the same name do not reset the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageName);
      // The count shown is whatever countStr() returns; its format is decided in MessageItem, not
      // here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, messageCountStr);
    }
  }
  /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
