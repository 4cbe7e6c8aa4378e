/*
 * Data binding calls getDataBinder with a layout id and an inflated root view. The method turns
 * the id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root's tag names
 * the matching layout, and builds that layout's Impl class. getLayoutId maps a tag string back to
 * its layout id, and convertBrIdToString maps a variable id to its name. collectDependencies
 * returns the library's base-adapters mapper and the common module's mapper, so layouts outside
 * this module can be resolved through them.
 */
package com.fennovo.mortgage.calculator.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentBusinessLoanBindingImpl;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentCombinedLoanBindingImpl;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentHousingProvidentFundLoanBindingImpl;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentMainBindingImpl;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentResultBindingImpl;
import com.fennovo.mortgage.calculator.app.databinding.SmcResultShareLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the mortgage calculator's layout ids and root-view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants are all positive because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_SMCFRAGMENTBUSINESSLOAN = 1;

  private static final int LAYOUT_SMCFRAGMENTCOMBINEDLOAN = 2;

  private static final int LAYOUT_SMCFRAGMENTHOUSINGPROVIDENTFUNDLOAN = 3;

  private static final int LAYOUT_SMCFRAGMENTMAIN = 4;

  private static final int LAYOUT_SMCFRAGMENTRESULT = 5;

  private static final int LAYOUT_SMCRESULTSHARELAYOUT = 6;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 6 matches the
   * six layouts put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smc_fragment_business_loan, LAYOUT_SMCFRAGMENTBUSINESSLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smc_fragment_combined_loan, LAYOUT_SMCFRAGMENTCOMBINEDLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smc_fragment_housing_provident_fund_loan, LAYOUT_SMCFRAGMENTHOUSINGPROVIDENTFUNDLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smc_fragment_main, LAYOUT_SMCFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smc_fragment_result, LAYOUT_SMCFRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smc_result_share_layout, LAYOUT_SMCRESULTSHARELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module yields 0 here, so the call falls through to return null and the
    // dependency mappers handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which variant of the layout was inflated. A root inflated without data
      // binding has no tag, and that is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_SMCFRAGMENTBUSINESSLOAN: {
          // Only the "_0" tag is accepted for each layout. Any other tag throws instead of binding
          // views that might not match the Impl's fields.
          if("layout/smc_fragment_business_loan_0".equals(tag)) {
            return new SmcFragmentBusinessLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smc_fragment_business_loan is invalid. Received: " + tag);
        }
        case LAYOUT_SMCFRAGMENTCOMBINEDLOAN: {
          if("layout/smc_fragment_combined_loan_0".equals(tag)) {
            return new SmcFragmentCombinedLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smc_fragment_combined_loan is invalid. Received: " + tag);
        }
        case LAYOUT_SMCFRAGMENTHOUSINGPROVIDENTFUNDLOAN: {
          if("layout/smc_fragment_housing_provident_fund_loan_0".equals(tag)) {
            return new SmcFragmentHousingProvidentFundLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smc_fragment_housing_provident_fund_loan is invalid. Received: " + tag);
        }
        case LAYOUT_SMCFRAGMENTMAIN: {
          if("layout/smc_fragment_main_0".equals(tag)) {
            return new SmcFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smc_fragment_main is invalid. Received: " + tag);
        }
        case LAYOUT_SMCFRAGMENTRESULT: {
          if("layout/smc_fragment_result_0".equals(tag)) {
            return new SmcFragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smc_fragment_result is invalid. Received: " + tag);
        }
        case LAYOUT_SMCRESULTSHARELAYOUT: {
          if("layout/smc_result_share_layout_0".equals(tag)) {
            return new SmcResultShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smc_result_share_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings over several root views are not mapped here, so every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/smc_fragment_main_0" gives R.layout.smc_fragment_main, while any tag
    // not listed gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed in InnerBrLookup.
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

  /**
   * Both tables sit in nested holder classes, so they are built only on first use, when Java
   * initialises the holder class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(30, "callback");
      sKeys.put(26, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/smc_fragment_business_loan_0", R.layout.smc_fragment_business_loan);
      sKeys.put("layout/smc_fragment_combined_loan_0", R.layout.smc_fragment_combined_loan);
      sKeys.put("layout/smc_fragment_housing_provident_fund_loan_0", R.layout.smc_fragment_housing_provident_fund_loan);
      sKeys.put("layout/smc_fragment_main_0", R.layout.smc_fragment_main);
      sKeys.put("layout/smc_fragment_result_0", R.layout.smc_fragment_result);
      sKeys.put("layout/smc_result_share_layout_0", R.layout.smc_result_share_layout);
    }
  }
}
