/*
 * Resolves data-binding requests for five currency-converter layouts. getDataBinder turns a
 * resource layout id into a local constant from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against that layout's one expected tag before building the matching
 * BindingImpl. getLayoutId runs the reverse lookup, from tag string to resource id. InnerBrLookup
 * turns variable ids into names, and collectDependencies returns two further mappers.
 */
package com.fennovo.currency.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.databinding.SkcActivityMainBindingImpl;
import com.fennovo.currency.app.databinding.SkcActivityMoreBindingImpl;
import com.fennovo.currency.app.databinding.SkcFragmentSelectBindingImpl;
import com.fennovo.currency.app.databinding.SkcSubviewMoreListItemBindingImpl;
import com.fennovo.currency.app.databinding.SkcSubviewSelectCurrencyListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the currency converter's layout ids and root-view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for "not a layout of this mapper".
   */
  private static final int LAYOUT_SKCACTIVITYMAIN = 1;

  private static final int LAYOUT_SKCACTIVITYMORE = 2;

  private static final int LAYOUT_SKCFRAGMENTSELECT = 3;

  private static final int LAYOUT_SKCSUBVIEWMORELISTITEM = 4;

  private static final int LAYOUT_SKCSUBVIEWSELECTCURRENCYLISTITEM = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skc_activity_main, LAYOUT_SKCACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skc_activity_more, LAYOUT_SKCACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skc_fragment_select, LAYOUT_SKCFRAGMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skc_subview_more_list_item, LAYOUT_SKCSUBVIEWMORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skc_subview_select_currency_list_item, LAYOUT_SKCSUBVIEWSELECTCURRENCYLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that is not among the five put below gives 0, skips the switch and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a binding, so this fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_SKCACTIVITYMAIN: {
          // Only this exact string is accepted; any other tag on a known layout ends in the
          // IllegalArgumentException below.
          if("layout/skc_activity_main_0".equals(tag)) {
            return new SkcActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skc_activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_SKCACTIVITYMORE: {
          if("layout/skc_activity_more_0".equals(tag)) {
            return new SkcActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skc_activity_more is invalid. Received: " + tag);
        }
        case LAYOUT_SKCFRAGMENTSELECT: {
          if("layout/skc_fragment_select_0".equals(tag)) {
            return new SkcFragmentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skc_fragment_select is invalid. Received: " + tag);
        }
        case LAYOUT_SKCSUBVIEWMORELISTITEM: {
          if("layout/skc_subview_more_list_item_0".equals(tag)) {
            return new SkcSubviewMoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skc_subview_more_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_SKCSUBVIEWSELECTCURRENCYLISTITEM: {
          if("layout/skc_subview_select_currency_list_item_0".equals(tag)) {
            return new SkcSubviewSelectCurrencyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skc_subview_select_currency_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding over several root views: every layout id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as a tag missing from InnerLayoutIdLookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not put in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennovo.jizhang.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps the variable ids that this mapper knows to their names; other ids have no entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "currencyEntry");
      sKeys.put(15, "item");
      sKeys.put(26, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // These keys are the same strings that getDataBinder compares against, so a tag that
      // getLayoutId accepts also passes getDataBinder's check.
      sKeys.put("layout/skc_activity_main_0", R.layout.skc_activity_main);
      sKeys.put("layout/skc_activity_more_0", R.layout.skc_activity_more);
      sKeys.put("layout/skc_fragment_select_0", R.layout.skc_fragment_select);
      sKeys.put("layout/skc_subview_more_list_item_0", R.layout.skc_subview_more_list_item);
      sKeys.put("layout/skc_subview_select_currency_list_item_0", R.layout.skc_subview_select_currency_list_item);
    }
  }
}
