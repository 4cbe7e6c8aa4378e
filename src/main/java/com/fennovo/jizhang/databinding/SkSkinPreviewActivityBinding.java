/*
 * Base binding for the skin preview screen. It holds a SkinPreviewItemView inside a
 * NestedScrollView, an action TextView, and the @Bindable SkinItem being previewed. Subclasses
 * pass the three views to the constructor in order and implement setSkin. getSkin returns the last
 * item set, or null before one is set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.skin.SkinPreviewItemView;
import com.fennovo.jizhang.net.resp.NetRespSkin;

public abstract class SkSkinPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final SkinPreviewItemView previewView;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected NetRespSkin.SkinItem mSkin;

  @NonNull
  public final TextView tvAction;

  /**
   * Each parameter has a distinct type, so passing them out of order fails to compile.
   */
  protected SkSkinPreviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinPreviewItemView previewView, NestedScrollView scrollView,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.scrollView = scrollView;
    this.tvAction = tvAction;
  }

  @Nullable
  public NetRespSkin.SkinItem getSkin() {
    return mSkin;
  }

  /**
   * Implementations must assign mSkin, because getSkin reads only that field.
   */
  public abstract void setSkin(@Nullable NetRespSkin.SkinItem skinItem);
}
