/*
 * Fills a book row's name from the bound book. setBook stores the book, marks bit 0x1 and requests
 * a rebind, and invalidateAll marks 0x2. On either bit, executeBindings sets tvBookName to
 * book.getFullName(), or to null text when no book is set. A recycled row whose book is cleared
 * therefore shows no name.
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
 * Finds the views of sk_applet_ledger_widget_config_book_item: the root carries the tag
 * layout/sk_applet_ledger_widget_config_book_item_0, the other views are found by their ids. The
 * name view shows the book's full name.
 */
public class SkAppletLedgerWidgetConfigBookItemBindingImpl extends SkAppletLedgerWidgetConfigBookItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_select, 1);
    sViewsWithIds.put(R.id.tv_book_name, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkAppletLedgerWidgetConfigBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, iv_select and tv_book_name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkAppletLedgerWidgetConfigBookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: the book itself is not observed, so changes inside a Book show only after
    // setBook or invalidateAll.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone still passes the 0x3 check in executeBindings, so the first pass writes the
      // name.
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
    return false;
  }

  @Override
  public void setBook(@Nullable com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel.Book book) {
    this.mBook = book;
    synchronized(this) {
      // OR keeps a pending 0x2, giving 0x3. One pass then handles both.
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
      // Clearing under the lock lets a setBook during the pass schedule a fresh one.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel.Book book = mBook;
    // 0x3 covers both bits. For example, flags of 0x1 from setBook alone still refresh the text.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvBookName.setText(book != null ? book.getFullName() : null);
    }
  }
}
