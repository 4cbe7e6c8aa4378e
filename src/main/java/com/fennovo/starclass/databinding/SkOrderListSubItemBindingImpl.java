/*
 * Fills an order row's five text views from the bound order. setOrder stores the order and sets
 * bit 0x1, and invalidateAll sets 0x2. On either bit, executeBindings calls the order's getters
 * and formatters and writes each result, so a null order clears all five texts. Nothing inside the
 * order is observed, so changes to it show only after setOrder or invalidateAll is called again.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Binds sk_order_list_sub_item: an order's course name, price, status, time and number.
 */
public class SkOrderListSubItemBindingImpl extends SkOrderListSubItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because none of the views here is looked up by id; all six are bound views.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  private long mDirtyFlags = -1L;

  public SkOrderListSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root LinearLayout and five text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkOrderListSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the texts are filled even if setOrder is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. executeBindings tests 0x3, so either bit alone is enough to
      // run the update.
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
    // No variable id is accepted, so the order can only be set through setOrder, never by id.
    return false;
  }

  @Override
  public void setOrder(@Nullable com.fennovo.course.data.bean.OrderBean order) {
    this.mOrder = order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observables to react to, since the constructor passes 0 to the base class.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.OrderBean order = mOrder;
    java.lang.String orderCourseName = null;
    java.lang.String orderFormatPrice = null;
    java.lang.String orderStatus = null;
    java.lang.String orderFormatOrderTime = null;
    java.lang.String orderFormatOrderNo = null;
    // For example, after setOrder dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so all five getters run
    // even if only one of their values differs.
    if ((dirtyFlags & 0x3L) != 0) {
      if (order != null) {
        // read order.course_name, order.formatPrice(), order.status, order.formatOrderTime(), order.formatOrderNo()
        orderCourseName = order.getCourse_name();
        // The format methods belong to OrderBean; this class only shows what they return.
        orderFormatPrice = order.formatPrice();
        orderStatus = order.getStatus();
        orderFormatOrderTime = order.formatOrderTime();
        orderFormatOrderNo = order.formatOrderNo();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // All five setText calls run together under the same test, so the row never shows fields
      // from two different orders.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderFormatPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderFormatOrderTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderFormatOrderNo);
    }
  }
}
