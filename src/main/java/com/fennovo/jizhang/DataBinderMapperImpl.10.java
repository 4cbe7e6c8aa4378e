package com.fennovo.jizhang;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemTopBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemTopicCountBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileStockRecordBindingImpl;
import com.fennovo.jizhang.databinding.SkSoundManagerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkStarClassLandingPageActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSubSelectSettingFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSubSettingSelectItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkTemplateAddActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkThemeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkThemeGridViewItemBindingImpl;
import com.fennovo.jizhang.databinding.SkThemePreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkVipActivityPunchInCashBackGuideActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkVipGuideDialogV2BindingImpl;
import com.fennovo.jizhang.databinding.SkVipSpecialOfferFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkVipSpecialOfferPriceItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkVipSpecialOfferPriceLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkWithdrawDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkWxSubscribeItemSwitchBindingImpl;
import com.fennovo.jizhang.databinding.SkWxSubscribeListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareAchievementLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareBeginLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesDetailLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesTopLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesTrendLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareIncomeTrendLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareKeywordLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareTotalDetailLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareTotalLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root-view tags to their binding classes. Layouts from
 * other modules are resolved through the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 429. SparseIntArray.get returns 0 for an
   * id that is not present, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(429);

  /**
   * Handles internal ids 401 to 429, the ninth block of 50. The root view's tag must be exactly
   * "layout/<name>_0" for the matching layout. Any other tag throws, so a view inflated from a
   * different layout is never bound to the wrong class. An id outside 401 to 429 returns null.
   */
  private final ViewDataBinding createBindingFromCase(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case 401: {
        if ("layout/sk_sns_user_profile_list_item_top_0".equals(tag)) {
          return new SkSnsUserProfileListItemTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_list_item_top is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/sk_sns_user_profile_list_item_topic_count_0".equals(tag)) {
          return new SkSnsUserProfileListItemTopicCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_list_item_topic_count is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/sk_sns_user_profile_stock_record_0".equals(tag)) {
          return new SkSnsUserProfileStockRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_stock_record is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/sk_sound_manager_fragment_0".equals(tag)) {
          return new SkSoundManagerFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sound_manager_fragment is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/sk_star_class_landing_page_activity_0".equals(tag)) {
          return new SkStarClassLandingPageActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_star_class_landing_page_activity is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/sk_sub_select_setting_fragment_0".equals(tag)) {
          return new SkSubSelectSettingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sub_select_setting_fragment is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/sk_sub_setting_select_item_layout_0".equals(tag)) {
          return new SkSubSettingSelectItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sub_setting_select_item_layout is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/sk_template_add_activity_0".equals(tag)) {
          return new SkTemplateAddActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_template_add_activity is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/sk_theme_fragment_0".equals(tag)) {
          return new SkThemeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_theme_fragment is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/sk_theme_grid_view_item_0".equals(tag)) {
          return new SkThemeGridViewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_theme_grid_view_item is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/sk_theme_preview_activity_0".equals(tag)) {
          return new SkThemePreviewActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_theme_preview_activity is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/sk_vip_activity_punch_in_cash_back_guide_activity_0".equals(tag)) {
          return new SkVipActivityPunchInCashBackGuideActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_activity_punch_in_cash_back_guide_activity is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/sk_vip_guide_dialog_v2_0".equals(tag)) {
          return new SkVipGuideDialogV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_guide_dialog_v2 is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/sk_vip_special_offer_fragment_0".equals(tag)) {
          return new SkVipSpecialOfferFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_special_offer_fragment is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/sk_vip_special_offer_price_item_layout_0".equals(tag)) {
          return new SkVipSpecialOfferPriceItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_special_offer_price_item_layout is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/sk_vip_special_offer_price_layout_0".equals(tag)) {
          return new SkVipSpecialOfferPriceLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_special_offer_price_layout is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/sk_withdraw_dialog_0".equals(tag)) {
          return new SkWithdrawDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_withdraw_dialog is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/sk_wx_subscribe_item_switch_0".equals(tag)) {
          return new SkWxSubscribeItemSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_wx_subscribe_item_switch is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/sk_wx_subscribe_list_fragment_0".equals(tag)) {
          return new SkWxSubscribeListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_wx_subscribe_list_fragment is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/sk_year_bill_share_achievement_layout_0".equals(tag)) {
          return new SkYearBillShareAchievementLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_achievement_layout is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/sk_year_bill_share_activity_0".equals(tag)) {
          return new SkYearBillShareActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_activity is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/sk_year_bill_share_begin_layout_0".equals(tag)) {
          return new SkYearBillShareBeginLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_begin_layout is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/sk_year_bill_share_expenses_detail_layout_0".equals(tag)) {
          return new SkYearBillShareExpensesDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_expenses_detail_layout is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/sk_year_bill_share_expenses_top_layout_0".equals(tag)) {
          return new SkYearBillShareExpensesTopLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_expenses_top_layout is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/sk_year_bill_share_expenses_trend_layout_0".equals(tag)) {
          return new SkYearBillShareExpensesTrendLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_expenses_trend_layout is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/sk_year_bill_share_income_trend_layout_0".equals(tag)) {
          return new SkYearBillShareIncomeTrendLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_income_trend_layout is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/sk_year_bill_share_keyword_layout_0".equals(tag)) {
          return new SkYearBillShareKeywordLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_keyword_layout is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/sk_year_bill_share_total_detail_layout_0".equals(tag)) {
          return new SkYearBillShareTotalDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_total_detail_layout is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/sk_year_bill_share_total_layout_0".equals(tag)) {
          return new SkYearBillShareTotalLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_total_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennovo.assets.manager.app.DataBinderMapperImpl());
    result.add(new com.fennovo.currency.app.DataBinderMapperImpl());
    result.add(new com.fennovo.invoice.helper.DataBinderMapperImpl());
    result.add(new com.fennovo.jizhang.common.DataBinderMapperImpl());
    result.add(new com.fennovo.mortgage.calculator.app.DataBinderMapperImpl());
    result.add(new com.fennovo.starclass.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id this module does not know gives 0, so the method falls through and returns null rather
    // than throwing.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag is an error here, because every
      // creator method checks the tag before it builds a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each creator method handles one block of 50 internal layout ids
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return createBindingByLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBindingForLayout2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingByLayoutId2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 7: {
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 8: {
          return createBindingFromCase(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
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
    // The null check comes before unboxing. Returning tmpVal directly would throw a
    // NullPointerException for any tag that is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId, sized for the 429 layouts of this
   * module.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(429);
  }
}
