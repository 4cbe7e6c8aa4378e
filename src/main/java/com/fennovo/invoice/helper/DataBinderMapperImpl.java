/*
 * Resolves data bindings for four layouts of this module. getDataBinder maps an Android layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks the view's tag and creates the
 * matching binding class. getLayoutId runs the other way, from tag to layout id, and
 * convertBrIdToString turns a BR id into its variable name. collectDependencies names two further
 * mappers.
 */
package com.fennovo.invoice.helper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.databinding.InvoiceListItemBindingImpl;
import com.fennovo.invoice.helper.databinding.SharkInvoiceAddFragmentBindingImpl;
import com.fennovo.invoice.helper.databinding.SharkInvoiceDetailFragmentBindingImpl;
import com.fennovo.invoice.helper.databinding.SharkInvoiceHomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INVOICELISTITEM = 1;

  private static final int LAYOUT_SHARKINVOICEADDFRAGMENT = 2;

  private static final int LAYOUT_SHARKINVOICEDETAILFRAGMENT = 3;

  private static final int LAYOUT_SHARKINVOICEHOMEFRAGMENT = 4;

  /**
   * Maps R.layout ids to the local constants 1 to 4. Because 0 means "absent" in a SparseIntArray,
   * the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovo.invoice.helper.R.layout.invoice_list_item, LAYOUT_INVOICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovo.invoice.helper.R.layout.shark_invoice_add_fragment, LAYOUT_SHARKINVOICEADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovo.invoice.helper.R.layout.shark_invoice_detail_fragment, LAYOUT_SHARKINVOICEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovo.invoice.helper.R.layout.shark_invoice_home_fragment, LAYOUT_SHARKINVOICEHOMEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts not in the table give 0. The method then returns null, leaving the layout to other
    // mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout root carries a tag, so a missing tag is an error rather than a reason to
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INVOICELISTITEM: {
          // The tag must match the expected layout name, including the "_0" suffix; any other tag,
          // such as one for a different layout variant, throws.
          if ("layout/invoice_list_item_0".equals(tag)) {
            return new InvoiceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARKINVOICEADDFRAGMENT: {
          if ("layout/shark_invoice_add_fragment_0".equals(tag)) {
            return new SharkInvoiceAddFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_invoice_add_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARKINVOICEDETAILFRAGMENT: {
          if ("layout/shark_invoice_detail_fragment_0".equals(tag)) {
            return new SharkInvoiceDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_invoice_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARKINVOICEHOMEFRAGMENT: {
          if ("layout/shark_invoice_home_fragment_0".equals(tag)) {
            return new SharkInvoiceHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_invoice_home_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts inflated into several root views. After the first view's tag is checked, it
   * returns null for every layout, since none of the four layouts is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennovo.jizhang.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by the BR values of this module's variables, the ids convertBrIdToString is given.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These ids equal BR._all, BR.invoiceInfo, BR.listener and BR.viewModel.
      sKeys.put(0, "_all");
      sKeys.put(14, "invoiceInfo");
      sKeys.put(17, "listener");
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: view tags to layout ids, used by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/invoice_list_item_0", com.fennovo.invoice.helper.R.layout.invoice_list_item);
      sKeys.put("layout/shark_invoice_add_fragment_0", com.fennovo.invoice.helper.R.layout.shark_invoice_add_fragment);
      sKeys.put("layout/shark_invoice_detail_fragment_0", com.fennovo.invoice.helper.R.layout.shark_invoice_detail_fragment);
      sKeys.put("layout/shark_invoice_home_fragment_0", com.fennovo.invoice.helper.R.layout.shark_invoice_home_fragment);
    }
  }
}
