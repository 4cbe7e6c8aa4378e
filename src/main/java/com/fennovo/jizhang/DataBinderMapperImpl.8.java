package com.fennovo.jizhang;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkMyVipFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemAdPrivilegeLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemAskQuestionLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemCardLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPriceItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPriceLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeDetailLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemUserEvaluateLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipPriceListDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkNewsListActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkNewsListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkPreviewPicActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkProductDetailItemBindingImpl;
import com.fennovo.jizhang.databinding.SkProductDetailTopBindingImpl;
import com.fennovo.jizhang.databinding.SkQuestionnaireLuckActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardClassExchangeActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardDetailItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemGroupDividerBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemLotteryGroupBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemLotteryItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemMarkItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemProductBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTaskBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTextBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailBuyCodeBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailBuyTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailDescriptionBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailImgPriceBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailProgressBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailResultBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeHistoryFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodePageItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodePageTopItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeResultItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardTradeRecordItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardWinningRecordActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardWinningRecordItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemBottomGapBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemDividerBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemTopBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchResultDayTotalItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchResultDetailItemLayoutBindingImpl;

/**
 * Maps a layout id and the tag on an inflated root view to the binding class that belongs to that
 * layout. Each case pairs one id with exactly one tag string and one binding type, so adding,
 * renaming or removing a layout means changing all three together, along with the matching import
 * above.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Covers only the contiguous ids 301 to 350, one layout per id. The tag is the root view's tag.
   * It must be the exact string for the layout that the id names, or the call throws. Returns null
   * for any id outside this range instead of throwing, so callers must check the result for null
   * before using it.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case checks the tag before constructing anything, so a view is never wrapped in a
    // binding class written for a different view hierarchy. Without this check, the binding
    // constructor would look up child views the layout does not have.
    switch(layoutId) {
      // Case bodies are braced and always end in either a return or a throw, so no case falls
      // through into the next one. Keep that shape when adding cases. A case that neither returns
      // nor throws would run the next case's check against the wrong tag.
      case  301: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore reaches the throw below and reports
        // "Received: null". Tags are compared as whole strings, so a tag that differs only in its
        // suffix also fails.
        if ("layout/sk_my_vip_fragment_0".equals(tag)) {
          return new SkMyVipFragmentBindingImpl(component, view);
        }
        // Fails loudly when the id and tag disagree, for example when id 301 arrives with the tag
        // of another layout. The message names the expected layout and echoes the tag received,
        // which is enough to see which side is wrong.
        throw new IllegalArgumentException("The tag for sk_my_vip_fragment is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/sk_my_vip_item_ad_privilege_layout_0".equals(tag)) {
          return new SkMyVipItemAdPrivilegeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_ad_privilege_layout is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/sk_my_vip_item_ask_question_layout_0".equals(tag)) {
          return new SkMyVipItemAskQuestionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_ask_question_layout is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/sk_my_vip_item_card_layout_0".equals(tag)) {
          return new SkMyVipItemCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_card_layout is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/sk_my_vip_item_price_item_layout_0".equals(tag)) {
          return new SkMyVipItemPriceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_price_item_layout is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/sk_my_vip_item_price_layout_0".equals(tag)) {
          return new SkMyVipItemPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_price_layout is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/sk_my_vip_item_privilege_detail_layout_0".equals(tag)) {
          return new SkMyVipItemPrivilegeDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_privilege_detail_layout is invalid. Received: " + tag);
      }
      // Ids 307, 308 and 309 have similar names, and so do 305 and 306. Each id still accepts only
      // its own exact tag, so swapping two ids here would make every view of those layouts throw.
      case  308: {
        if ("layout/sk_my_vip_item_privilege_item_layout_0".equals(tag)) {
          return new SkMyVipItemPrivilegeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_privilege_item_layout is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/sk_my_vip_item_privilege_layout_0".equals(tag)) {
          return new SkMyVipItemPrivilegeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_privilege_layout is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/sk_my_vip_item_user_evaluate_layout_0".equals(tag)) {
          return new SkMyVipItemUserEvaluateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_user_evaluate_layout is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/sk_my_vip_price_list_dialog_0".equals(tag)) {
          return new SkMyVipPriceListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_price_list_dialog is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/sk_news_list_activity_0".equals(tag)) {
          return new SkNewsListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_news_list_activity is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/sk_news_list_item_0".equals(tag)) {
          return new SkNewsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_news_list_item is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/sk_preview_pic_activity_0".equals(tag)) {
          return new SkPreviewPicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_preview_pic_activity is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/sk_product_detail_item_0".equals(tag)) {
          return new SkProductDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_product_detail_item is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/sk_product_detail_top_0".equals(tag)) {
          return new SkProductDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_product_detail_top is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/sk_questionnaire_luck_activity_0".equals(tag)) {
          return new SkQuestionnaireLuckActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_questionnaire_luck_activity is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/sk_reward_class_exchange_activity_0".equals(tag)) {
          return new SkRewardClassExchangeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_class_exchange_activity is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/sk_reward_detail_item_0".equals(tag)) {
          return new SkRewardDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_detail_item is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/sk_reward_item_group_divider_0".equals(tag)) {
          return new SkRewardItemGroupDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_group_divider is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/sk_reward_item_lottery_group_0".equals(tag)) {
          return new SkRewardItemLotteryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_lottery_group is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/sk_reward_item_lottery_item_0".equals(tag)) {
          return new SkRewardItemLotteryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_lottery_item is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/sk_reward_item_mark_item_0".equals(tag)) {
          return new SkRewardItemMarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_mark_item is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/sk_reward_item_product_0".equals(tag)) {
          return new SkRewardItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_product is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/sk_reward_item_task_0".equals(tag)) {
          return new SkRewardItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_task is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/sk_reward_item_text_0".equals(tag)) {
          return new SkRewardItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_text is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/sk_reward_item_title_0".equals(tag)) {
          return new SkRewardItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_title is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/sk_reward_item_total_and_mark_0".equals(tag)) {
          return new SkRewardItemTotalAndMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_total_and_mark is invalid. Received: " + tag);
      }
      // Ids 329 through 340 all share the sk_reward_lucky_code prefix. The full tag string, not
      // the prefix, decides the match, so adding a layout with the same prefix needs its own id
      // and its own case.
      case  329: {
        if ("layout/sk_reward_lucky_code_detail_buy_code_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailBuyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_buy_code is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/sk_reward_lucky_code_detail_buy_title_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailBuyTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_buy_title is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/sk_reward_lucky_code_detail_description_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_description is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/sk_reward_lucky_code_detail_fragment_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_fragment is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/sk_reward_lucky_code_detail_img_price_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailImgPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_img_price is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/sk_reward_lucky_code_detail_progress_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_progress is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/sk_reward_lucky_code_detail_result_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_result is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/sk_reward_lucky_code_fragment_0".equals(tag)) {
          return new SkRewardLuckyCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_fragment is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/sk_reward_lucky_code_history_fragment_0".equals(tag)) {
          return new SkRewardLuckyCodeHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_history_fragment is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/sk_reward_lucky_code_page_item_0".equals(tag)) {
          return new SkRewardLuckyCodePageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_page_item is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/sk_reward_lucky_code_page_top_item_0".equals(tag)) {
          return new SkRewardLuckyCodePageTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_page_top_item is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/sk_reward_lucky_code_result_item_layout_0".equals(tag)) {
          return new SkRewardLuckyCodeResultItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_result_item_layout is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/sk_reward_trade_record_item_0".equals(tag)) {
          return new SkRewardTradeRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_trade_record_item is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/sk_reward_winning_record_activity_0".equals(tag)) {
          return new SkRewardWinningRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_winning_record_activity is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/sk_reward_winning_record_item_0".equals(tag)) {
          return new SkRewardWinningRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_winning_record_item is invalid. Received: " + tag);
      }
      // Ids 344 to 347 are four separate list item layouts with four separate binding classes.
      // Each one must be inflated with its own tag, and they cannot share a case.
      case  344: {
        if ("layout/sk_safe_list_item_bottom_gap_0".equals(tag)) {
          return new SkSafeListItemBottomGapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_bottom_gap is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/sk_safe_list_item_divider_0".equals(tag)) {
          return new SkSafeListItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_divider is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/sk_safe_list_item_normal_0".equals(tag)) {
          return new SkSafeListItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_normal is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/sk_safe_list_item_top_0".equals(tag)) {
          return new SkSafeListItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_top is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/sk_search_fragment_0".equals(tag)) {
          return new SkSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_fragment is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/sk_search_result_day_total_item_layout_0".equals(tag)) {
          return new SkSearchResultDayTotalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_result_day_total_item_layout is invalid. Received: " + tag);
      }
      // 350 is the highest id handled here. An id of 351 or above falls past the switch to the
      // null return below, as does an id under 301.
      case  350: {
        if ("layout/sk_search_result_detail_item_layout_0".equals(tag)) {
          return new SkSearchResultDetailItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_result_detail_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case. A known id with a bad tag never gets here,
    // because that case throws first. So null means "id not handled here", never "tag mismatch".
    return null;
  }

}
