/*
 * Declares handles for eight views of a layout with no bindable variables: a root frame, a tag
 * flow layout, two LinearLayout containers, a spacer, a title and two TextViews exposed as cancel
 * and confirm buttons. inflate returns the generated subclass, whose constructor locates the views
 * and passes them here. The constructor then stores them under field names that differ from its
 * parameter names.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.widget.flowlayout.TagFlowLayout;

public abstract class SkSelectLabelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View spaceView;

  /**
   * Fields are matched by position, not by name: cancelBtn goes to cancelButton, buyerTv to
   * titleView, customLabelIndicator to labelContainer, tagFlowLayout to tagLayout and
   * rightTitleBtn to confirmButton.
   */
  protected SkSelectLabelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, FrameLayout rootFl, TextView buyerTv,
      LinearLayout customLabelIndicator, TagFlowLayout tagFlowLayout,
      TextView rightTitleBtn, LinearLayout contentLl, View spaceView,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelBtn;
    // rootFrame receives the layout root itself, slot 0 in the subclass, not a child view.
    this.rootFrame = rootFl;
    this.titleView = buyerTv;
    this.labelContainer = customLabelIndicator;
    this.tagLayout = tagFlowLayout;
    this.confirmButton = rightTitleBtn;
    this.contentLayout = contentLl;
    this.spaceView = spaceView;
  }

  @NonNull
  public static SkSelectLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSelectLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library and returns the generated subclass, which maps the
    // views and queues an empty first bind.
    return ViewDataBinding.<SkSelectLabelFragmentBinding>inflateInternal(inflater, 2131494024, root, attachToRoot, component);
  }
}
