/*
 * Maps inflated layout views to their generated binding classes for this module's sixteen layouts.
 * A layout resource id is first translated through layoutIds into a local index from 1 to 16. The
 * root view's tag is then compared with the expected "layout/<name>_0" string before the matching
 * binding class is constructed. getLayoutId runs the reverse lookup from tag string to resource id
 * through InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids through
 * InnerBrLookup. collectDependencies supplies the mappers of two other modules for layouts and ids
 * not registered here.
 */
package com.fennovo.assets.manager.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; the static tables are filled once when their classes load, and the
 * methods here only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an R.layout id to a local index for the switch in getDataBinder; SparseIntArray.get
   * returns 0 for an absent key, which is why indices start at 1 and a result of 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Indices 1 to 16 must match the case numbers below; adding a layout needs an entry here, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_add_detail_fragment, 1);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_add_detail_item, 2);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_add_list_fragment, 3);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_category_item_assets_total, 4);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_category_item_base_title, 5);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_category_item_default, 6);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_category_sub_item, 7);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_category_sub_item_default, 8);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_chart_fragment, 9);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_chart_sub_fragment, 10);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_detail_fragment, 11);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_detail_item_history, 12);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_detail_item_title, 13);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_home_fragment, 14);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_home_group_fragment, 15);
    layoutIds.put(com.fennovo.assets.manager.app.R.layout.shark_assets_mine_fragment, 16);
  }

  /**
   * Expects view to be the inflated root of layoutId, carrying its layout tag; the result is a new
   * binding, null when layoutId is not registered, or an exception when the tag is missing or does
   * not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.shark_assets_chart_fragment gives 9 and reaches case 9, while an
    // unregistered id gives 0 and skips straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored index lies from 1 to 16, so this test only separates registered ids from
    // unregistered ones.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be confirmed, so a registered layout with a
      // tagless root fails here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag, such as one
      // belonging to a different layout, raises IllegalArgumentException naming the layout and the
      // tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/shark_assets_add_detail_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsAddDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_add_detail_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/shark_assets_add_detail_item_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsAddDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_add_detail_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/shark_assets_add_list_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsAddListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_add_list_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/shark_assets_category_item_assets_total_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemAssetsTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_category_item_assets_total is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/shark_assets_category_item_base_title_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemBaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_category_item_base_title is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/shark_assets_category_item_default_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_category_item_default is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/shark_assets_category_sub_item_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsCategorySubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_category_sub_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/shark_assets_category_sub_item_default_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsCategorySubItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_category_sub_item_default is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/shark_assets_chart_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsChartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_chart_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/shark_assets_chart_sub_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsChartSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_chart_sub_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/shark_assets_detail_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_detail_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/shark_assets_detail_item_history_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsDetailItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_detail_item_history is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/shark_assets_detail_item_title_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsDetailItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_detail_item_title is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/shark_assets_home_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_home_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/shark_assets_home_group_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsHomeGroupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_home_group_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/shark_assets_mine_fragment_0".equals(tag)) {
            return new com.fennovo.assets.manager.app.databinding.SharkAssetsMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shark_assets_mine_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId; null tells the caller that this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * Covers bindings rooted in several views; it checks the first view's tag for registered layouts
   * but constructs no binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding first keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two apart
    // from the result.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/shark_assets_home_fragment_0" returns
    // R.layout.shark_assets_home_fragment, while a string with another suffix such as "_1" is
    // absent, comes back null and becomes 0 through the check below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not one of this module's variables.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call, the base-adapters mapper first
    // and then the com.fennovo.jizhang.common mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennovo.jizhang.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps this module's binding property ids, the BR values, to their names. Index 0 is "_all".
   */
  private static class InnerBrLookup {
    /**
     * Keys are sparse; for instance 3, 7 and 11 have no entry, so convertBrIdToString returns null
     * for them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addDetailItem");
      sKeys.put(2, "addItem");
      sKeys.put(4, "assetsTotal");
      sKeys.put(5, "category");
      sKeys.put(6, "categorySub");
      sKeys.put(10, "defaultCategorySub");
      sKeys.put(13, "history");
      sKeys.put(17, "listener");
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each key must equal, character for character, the
   * literal compared in the matching switch case, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // The sixteen keys pair with the sixteen layoutIds entries, so every resource id returned
      // here has a local index in layoutIds.
      sKeys.put("layout/shark_assets_add_detail_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_add_detail_fragment);
      sKeys.put("layout/shark_assets_add_detail_item_0", com.fennovo.assets.manager.app.R.layout.shark_assets_add_detail_item);
      sKeys.put("layout/shark_assets_add_list_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_add_list_fragment);
      sKeys.put("layout/shark_assets_category_item_assets_total_0", com.fennovo.assets.manager.app.R.layout.shark_assets_category_item_assets_total);
      sKeys.put("layout/shark_assets_category_item_base_title_0", com.fennovo.assets.manager.app.R.layout.shark_assets_category_item_base_title);
      sKeys.put("layout/shark_assets_category_item_default_0", com.fennovo.assets.manager.app.R.layout.shark_assets_category_item_default);
      sKeys.put("layout/shark_assets_category_sub_item_0", com.fennovo.assets.manager.app.R.layout.shark_assets_category_sub_item);
      sKeys.put("layout/shark_assets_category_sub_item_default_0", com.fennovo.assets.manager.app.R.layout.shark_assets_category_sub_item_default);
      sKeys.put("layout/shark_assets_chart_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_chart_fragment);
      sKeys.put("layout/shark_assets_chart_sub_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_chart_sub_fragment);
      sKeys.put("layout/shark_assets_detail_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_detail_fragment);
      sKeys.put("layout/shark_assets_detail_item_history_0", com.fennovo.assets.manager.app.R.layout.shark_assets_detail_item_history);
      sKeys.put("layout/shark_assets_detail_item_title_0", com.fennovo.assets.manager.app.R.layout.shark_assets_detail_item_title);
      sKeys.put("layout/shark_assets_home_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_home_fragment);
      sKeys.put("layout/shark_assets_home_group_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_home_group_fragment);
      sKeys.put("layout/shark_assets_mine_fragment_0", com.fennovo.assets.manager.app.R.layout.shark_assets_mine_fragment);
    }
  }
}
