/*
 * Binds an InvoiceInfo to one list row in two stages. Setting the variable only records a dirty
 * bit and requests a rebind; executeBindings later copies the company name and tax ID into the two
 * TextViews. mDirtyFlags holds two bits: 0x1 means invoiceInfo changed, and 0x2 means everything
 * must be rebound. The constructor ends with invalidateAll, so the first pass writes both texts
 * even if no invoice was ever set, and a null invoice leaves both texts null.
 */
package com.fennovo.invoice.helper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.invoice.helper.R;

/**
 * Binds invoice_list_item: the root carries the tag layout/invoice_list_item_0; the title (binding_1) and the tax
 * number (binding_2) show invoiceInfo's companyName and taxID.
 */
public class InvoiceListItemBindingImpl extends InvoiceListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The map stays empty, so mapBindings reaches the three views only through their binding tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Starting with every bit set makes hasPendingBindings true until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public InvoiceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the number of tagged views, so mapBindings fills bindings[0] to bindings[2].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private InvoiceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked (count 0), which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags once the views are mapped leaves the view tags free for other
    // uses.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns 0x2 rather than OR-ing it in, so any pending 0x1 is dropped; the full rebind
      // covers it anyway.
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
    boolean variableSet = true;
    // Any other id returns false and changes nothing. An object of the wrong class throws
    // ClassCastException in the cast.
    if (BR.invoiceInfo == variableId) {
      setInvoiceInfo((com.fennovo.invoice.helper.data.InvoiceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInvoiceInfo(@Nullable com.fennovo.invoice.helper.data.InvoiceInfo invoiceInfo) {
    this.mInvoiceInfo = invoiceInfo;
    synchronized(this) {
      // The bit is OR-ed in so that a pending 0x2 from invalidateAll survives until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.invoiceInfo);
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
      // Flags are read and cleared under the lock, so a setter that runs during this pass marks a
      // new bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.invoice.helper.data.InvoiceInfo invoiceInfo = mInvoiceInfo;
    java.lang.String invoiceInfoGetCompanyName = null;
    java.lang.String invoiceInfoGetTaxID = null;

    // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2, 0x2
    // & 0x3 = 2, and so both texts are written.
    if ((dirtyFlags & 0x3L) != 0) {
      if (invoiceInfo != null) {
        // read invoiceInfo.getCompanyName()
        invoiceInfoGetCompanyName = invoiceInfo.getCompanyName();
        // read invoiceInfo.getTaxID()
        invoiceInfoGetTaxID = invoiceInfo.getTaxID();
      }
      // TextViewBindingAdapter.setText leaves the view alone when the characters are unchanged, so
      // rebinding the same invoice does not reset the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, invoiceInfoGetCompanyName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invoiceInfoGetTaxID);
    }
  }
}
