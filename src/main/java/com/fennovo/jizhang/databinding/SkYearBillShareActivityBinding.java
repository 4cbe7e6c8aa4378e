/*
 * Abstract base for the year-bill share screen binding. It exposes a frame container, an image
 * view and a bold title view as public final fields. Subclasses cast each looked-up view and pass
 * it to the protected constructor, which keeps these three.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontBoldTextView;
import com.fennovo.jizhang.share.ShareHorizontalPanel;

public abstract class SkYearBillShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final YearBillFontBoldTextView titleView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The subclass passes 0, meaning there are no
   * observed fields.
   */
  protected SkYearBillShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, FrameLayout frameLayout3, ImageView imageView,
      RoundedImageView roundedImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout,
      ShareHorizontalPanel shareHorizontalPanel, YearBillFontBoldTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
