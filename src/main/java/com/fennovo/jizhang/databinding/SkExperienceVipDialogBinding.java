/*
 * Declares the abstract binding for the experience VIP dialog. Its constructor takes eleven views
 * in a fixed order, passes only the component, root and field count to ViewDataBinding, and keeps
 * none of the views as fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkExperienceVipDialogBinding extends ViewDataBinding {
  /**
   * The implementing class passes views by position, so this parameter order must stay in step
   * with its casts.
   */
  protected SkExperienceVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonPanelSpacer, FrameLayout content, View customPanel, ImageView image,
      ImageView ivClose, LinearLayout layContent, LinearLayout layContentBottom, View leftSpacer,
      TextView subtitleText, TextView titleText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
