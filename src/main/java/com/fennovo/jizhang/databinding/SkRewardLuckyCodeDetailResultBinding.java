/*
 * Base type for the result section of the lucky code detail view. It holds the nested result item
 * binding, the records TextView and the bound LuckyCodeDetailItem.Result, and leaves setResult to
 * the subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public abstract class SkRewardLuckyCodeDetailResultBinding extends ViewDataBinding {
  @NonNull
  public final SkRewardLuckyCodeResultItemLayoutBinding resultItemBinding;

  @NonNull
  public final TextView recordsView;

  @Bindable
  protected LuckyCodeDetailItem.Result mResult;

  protected SkRewardLuckyCodeDetailResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkRewardLuckyCodeResultItemLayoutBinding resultItemBinding,
      TextView recordsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultItemBinding = resultItemBinding;
    // Linking the nested binding to this one routes its rebind requests through this parent.
    setContainedBinding(this.resultItemBinding);
    this.recordsView = recordsView;
  }

  public abstract void setResult(@Nullable LuckyCodeDetailItem.Result result);

  @Nullable
  public LuckyCodeDetailItem.Result getResult() {
    return mResult;
  }
}
