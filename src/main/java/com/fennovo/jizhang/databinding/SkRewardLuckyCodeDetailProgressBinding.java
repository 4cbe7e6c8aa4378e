/*
 * Base type for the progress row of the lucky code detail view. It exposes the custom progress
 * view and its RelativeLayout container as final fields and holds the bound
 * LuckyCodeDetailItem.Progress. A subclass implements setProgress and writes the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeProgressView;

public abstract class SkRewardLuckyCodeDetailProgressBinding extends ViewDataBinding {
  @NonNull
  public final LuckyCodeProgressView progressView;

  @NonNull
  public final RelativeLayout progressContainer;

  @Bindable
  protected LuckyCodeDetailItem.Progress mProgress;

  protected SkRewardLuckyCodeDetailProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LuckyCodeProgressView progressView, RelativeLayout progressContainer) {
    // The local field count sizes the superclass's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.progressContainer = progressContainer;
  }

  public abstract void setProgress(@Nullable LuckyCodeDetailItem.Progress progress);

  @Nullable
  public LuckyCodeDetailItem.Progress getProgress() {
    return mProgress;
  }
}
