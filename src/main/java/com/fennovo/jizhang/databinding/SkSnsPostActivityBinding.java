/*
 * Abstract base for the post screen's binding. It keeps typed references to the content and
 * options frames, scroll view, hint text, emoji-capable edit text, image list and topic theme
 * layout. It also declares bindable view model and presenter variables whose setters subclasses
 * implement, and getViewModel returns the stored view model.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.post.PostStateListener;
import com.fennovo.jizhang.module.sns.post.SnsPostActivityViewModel;
import com.fennovo.jizhang.module.sns.post.SnsPostTopicThemeLayout;

public abstract class SkSnsPostActivityBinding extends ViewDataBinding {
  /**
   * This is the bindable presenter. Unlike mViewModel, it has no getter in this class.
   */
  @Bindable
  protected com.fennovo.jizhang.module.sns.post.PostStateListener mPresenter;


  @Bindable
  protected SnsPostActivityViewModel mViewModel;
  /**
   * Set through setPresenter. There is no getter, so only subclasses and this package can
   * read it.
   */
  @Bindable
  protected PostStateListener mListener;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout optionsFrame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EmojiAppCompatEditText contentEdit;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final SnsPostTopicThemeLayout topicThemeLayout;

  /** Label of the post button inside optionsFrame, found by id. */
  @NonNull
  public final TextView postBtnText;

  /**
   * postBtnText is looked up by id after the other views are stored. findViewById searches the
   * whole tree under _root and returns null when no view has that id.
   */
  protected SkSnsPostActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, NestedScrollView scrollView,
      FrameLayout optionsFrame, TextView hintText, EmojiAppCompatEditText contentEdit,
      RecyclerView imageList, SnsPostTopicThemeLayout topicThemeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.optionsFrame = optionsFrame;
    this.hintText = hintText;
    this.contentEdit = contentEdit;
    this.imageList = imageList;
    this.topicThemeLayout = topicThemeLayout;
    this.postBtnText = _root.findViewById(com.fennovo.jizhang.R.id.postBtnText);
  }

  /**
   * The subclass decides whether setting the view model schedules a rebind; getViewModel returns
   * whatever was last stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable SnsPostActivityViewModel viewModel);

  @Nullable
  public SnsPostActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This takes a PostStateListener, and no getter pairs with it in this class.
   */
  public abstract void setPresenter(@Nullable PostStateListener presenter);
}
