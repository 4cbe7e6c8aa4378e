/*
 * Binds one news row. The constructor finds the root, the item sub view, an image view and a title
 * text view, creates one click listener, and schedules a first bind. On a full rebind,
 * executeBindings attaches that listener to the root. When the item changed or a full rebind is
 * pending, it sends the item's cover to NewsBindingAdapters.setNewsImage and its title to the text
 * view. A tap goes through _internalCallbackOnClick, which reads the listener and item at tap
 * time. Dirty bits: 0x1 listener, 0x2 item, 0x4 full rebind.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_news_list_item: the root carries the tag layout/sk_news_list_item_0, the
 * other views are found by their ids. A tap on the root calls listener.onItemClick with the bound
 * news item and the tapped view.
 */
public class SkNewsListItemBindingImpl extends SkNewsListItemBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only itemSubView has an id here. The image and title views in slots 2 and 3 are found
    // without one, and the lookup size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemSubView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * All bits are set until invalidateAll narrows the value to 0x4, so hasPendingBindings is true
   * from the start.
   */
  private long mDirtyFlags = -1L;

  public SkNewsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkNewsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Only the listener can be set this way. Any other id, including newsItem, reaches the else
    // branch and returns false, so callers must use setNewsItem.
    if (BR.listener == variableId) {
      setListener((com.fennovo.jizhang.module.news.NewsListAdapter.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.fennovo.jizhang.module.news.NewsListAdapter.OnItemClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // Bit 0x1 causes no view update in executeBindings, because the click path reads mListener
      // when the row is tapped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setNewsItem(@Nullable com.fennovo.jizhang.dbsub.NewsCacheItem newsItem) {
    // Unlike setListener, this fires no notifyPropertyChanged. It only sets 0x2 and schedules a
    // rebind.
    this.mNewsItem = newsItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // The listener instance never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    com.fennovo.jizhang.dbsub.NewsCacheItem newsItem = mNewsItem;
    java.lang.String newsItemCover = null;
    java.lang.String newsItemTitle = null;
    // 0x6 matches an item change (0x2) or a full rebind (0x4). A listener-only change, with flags
    // 0x1, skips both the reads and the writes.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null item leaves cover and title null, so both adapters receive null.
        if (newsItem != null) {
          // read newsItem.cover
          newsItemCover = newsItem.getCover();
          // read newsItem.title
          newsItemTitle = newsItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.fennovo.jizhang.module.news.NewsBindingAdapters.setNewsImage(this.mboundView2, newsItemCover);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsItemTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.fennovo.jizhang.dbsub.NewsCacheItem newsItem = mNewsItem;
    com.fennovo.jizhang.module.news.NewsListAdapter.OnItemClickListener listener = mListener;

    // onItemClick takes a non-null item, so a row not yet bound ignores the tap.
    if (listener != null && newsItem != null) {
      listener.onItemClick(newsItem, callbackArg_0);
    }
  }
}
