package com.fennovo.jizhang;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkSearchSelectorLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSelectLabelFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSendLogDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkSettingChartBottomDialogFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSettingListItemFamilyBillBindingImpl;
import com.fennovo.jizhang.databinding.SkSkinActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSkinGridViewItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSkinPreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageBudgetItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageRightItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageTagBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsCommentDetailActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsCommentDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsCommentDetailItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsFavoriteTopicListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsItemSearchTagBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemAdBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemAdExpressBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicPromotionBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicRecommendThemeBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextExpandedImageBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextImageBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTopBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsMainFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsMyProfileActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsMyTopicListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailActivity2BindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailCommentLoadMoreItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemAdBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentErrorBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailRecommendTopicTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostPictureSelectPreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostPictureSelectPreviewImageIndicatorItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostThemeListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostThemeListSubFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsProfileHomeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemCreateBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemNoSelectedBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileAchievementBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileEditActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemEmptyBindingImpl;

/**
 * Turns an internal layout id plus the root view's tag into the matching binding instance. In
 * every case the id, the tag literal and the Impl class must stay paired. If one changes without
 * the others, inflating that layout either throws or builds a binding for the wrong layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 351 to 400 after checking the view's tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // The ids here run consecutively from 351 to 400 and follow the alphabetical order of the
    // layout names, from sk_search_selector_layout to sk_sns_user_profile_list_item_empty. Java
    // rejects two cases with the same id at compile time. It does not catch two cases whose tags
    // or classes are swapped.
    switch(internalId) {
      // 351 is the lowest id handled here. An id of 350 matches no case and returns null without
      // the tag being checked.
      case  351: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException. A tag that is not a String also
        // compares false. The match is exact and case-sensitive, and it covers the "layout/"
        // prefix and the "_0" suffix as well as the name.
        if ("layout/sk_search_selector_layout_0".equals(tag)) {
          // Reached only after the exact tag match. The binding is built on the view and component
          // passed in; nothing else is looked up.
          return new SkSearchSelectorLayoutBindingImpl(component, view);
        }
        // A view whose tag is absent or names another layout is rejected here rather than bound
        // with the wrong class. String concatenation prints a missing tag as "null", so the
        // message still shows what was found on the view.
        throw new IllegalArgumentException("The tag for sk_search_selector_layout is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/sk_select_label_fragment_0".equals(tag)) {
          // Each constructor call is unconditional once the tag matches. A view carrying the right
          // tag but a different structure still reaches this constructor, so the tag is the only
          // check this method makes.
          return new SkSelectLabelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_select_label_fragment is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/sk_send_log_dialog_0".equals(tag)) {
          return new SkSendLogDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_send_log_dialog is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/sk_setting_chart_bottom_dialog_fragment_0".equals(tag)) {
          return new SkSettingChartBottomDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_setting_chart_bottom_dialog_fragment is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/sk_setting_list_item_family_bill_0".equals(tag)) {
          return new SkSettingListItemFamilyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_setting_list_item_family_bill is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/sk_skin_activity_0".equals(tag)) {
          return new SkSkinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_skin_activity is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/sk_skin_grid_view_item_0".equals(tag)) {
          return new SkSkinGridViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_skin_grid_view_item is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/sk_skin_preview_activity_0".equals(tag)) {
          return new SkSkinPreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_skin_preview_activity is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/sk_smart_message_budget_item_0".equals(tag)) {
          return new SkSmartMessageBudgetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_budget_item is invalid. Received: " + tag);
      }
      // Worked example: id 360 with tag "layout/sk_smart_message_item_0" returns an
      // SkSmartMessageItemBindingImpl. Id 360 with "layout/sk_smart_message_right_item_0" throws,
      // because that tag is only accepted under id 361.
      case  360: {
        if ("layout/sk_smart_message_item_0".equals(tag)) {
          return new SkSmartMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_item is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/sk_smart_message_right_item_0".equals(tag)) {
          return new SkSmartMessageRightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_right_item is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/sk_smart_message_tag_0".equals(tag)) {
          return new SkSmartMessageTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_tag is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/sk_sns_comment_detail_activity_0".equals(tag)) {
          return new SkSnsCommentDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_comment_detail_activity is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/sk_sns_comment_detail_fragment_0".equals(tag)) {
          return new SkSnsCommentDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_comment_detail_fragment is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/sk_sns_comment_detail_item_empty_0".equals(tag)) {
          return new SkSnsCommentDetailItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_comment_detail_item_empty is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/sk_sns_favorite_topic_list_fragment_0".equals(tag)) {
          return new SkSnsFavoriteTopicListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_favorite_topic_list_fragment is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/sk_sns_item_search_tag_0".equals(tag)) {
          return new SkSnsItemSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_item_search_tag is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/sk_sns_list_fragment_0".equals(tag)) {
          return new SkSnsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_fragment is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/sk_sns_list_item_ad_0".equals(tag)) {
          return new SkSnsListItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_ad is invalid. Received: " + tag);
      }
      // The names sk_sns_list_item_ad and sk_sns_list_item_ad_express share a prefix but have
      // separate ids (369 and 370) and separate classes. Because the comparison is exact, a view
      // tagged "layout/sk_sns_list_item_ad_express_0" passed with id 369 throws instead of being
      // bound as the plain ad item.
      case  370: {
        if ("layout/sk_sns_list_item_ad_express_0".equals(tag)) {
          return new SkSnsListItemAdExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_ad_express is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/sk_sns_list_item_topic_promotion_0".equals(tag)) {
          return new SkSnsListItemTopicPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_promotion is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/sk_sns_list_item_topic_recommend_theme_0".equals(tag)) {
          return new SkSnsListItemTopicRecommendThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_recommend_theme is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/sk_sns_list_item_topic_text_expanded_image_0".equals(tag)) {
          return new SkSnsListItemTopicTextExpandedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_text_expanded_image is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/sk_sns_list_item_topic_text_image_0".equals(tag)) {
          return new SkSnsListItemTopicTextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_text_image is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/sk_sns_list_item_topic_top_0".equals(tag)) {
          return new SkSnsListItemTopicTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_top is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/sk_sns_main_fragment_0".equals(tag)) {
          return new SkSnsMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_main_fragment is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/sk_sns_my_profile_activity_0".equals(tag)) {
          return new SkSnsMyProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_my_profile_activity is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/sk_sns_my_topic_list_fragment_0".equals(tag)) {
          return new SkSnsMyTopicListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_my_topic_list_fragment is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/sk_sns_post_activity_0".equals(tag)) {
          return new SkSnsPostActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_activity is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/sk_sns_post_detail_activity2_0".equals(tag)) {
          // The trailing 2 is part of the layout name, so the accepted tag is
          // "layout/sk_sns_post_detail_activity2_0" and the class keeps the same 2 in its name.
          return new SkSnsPostDetailActivity2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_activity2 is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/sk_sns_post_detail_comment_load_more_item_0".equals(tag)) {
          return new SkSnsPostDetailCommentLoadMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_comment_load_more_item is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/sk_sns_post_detail_fragment_0".equals(tag)) {
          return new SkSnsPostDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_fragment is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/sk_sns_post_detail_list_item_ad_0".equals(tag)) {
          return new SkSnsPostDetailListItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_ad is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/sk_sns_post_detail_list_item_comment_0".equals(tag)) {
          return new SkSnsPostDetailListItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_comment is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/sk_sns_post_detail_list_item_comment_empty_0".equals(tag)) {
          return new SkSnsPostDetailListItemCommentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_comment_empty is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/sk_sns_post_detail_list_item_comment_error_0".equals(tag)) {
          return new SkSnsPostDetailListItemCommentErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_comment_error is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/sk_sns_post_detail_recommend_topic_title_0".equals(tag)) {
          return new SkSnsPostDetailRecommendTopicTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_recommend_topic_title is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/sk_sns_post_picture_select_preview_activity_0".equals(tag)) {
          return new SkSnsPostPictureSelectPreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_picture_select_preview_activity is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/sk_sns_post_picture_select_preview_image_indicator_item_0".equals(tag)) {
          return new SkSnsPostPictureSelectPreviewImageIndicatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_picture_select_preview_image_indicator_item is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/sk_sns_post_theme_list_fragment_0".equals(tag)) {
          return new SkSnsPostThemeListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_theme_list_fragment is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/sk_sns_post_theme_list_sub_fragment_0".equals(tag)) {
          return new SkSnsPostThemeListSubFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_theme_list_sub_fragment is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/sk_sns_profile_home_fragment_0".equals(tag)) {
          return new SkSnsProfileHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_profile_home_fragment is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/sk_sns_topic_theme_search_fragment_0".equals(tag)) {
          return new SkSnsTopicThemeSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_fragment is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/sk_sns_topic_theme_search_item_0".equals(tag)) {
          return new SkSnsTopicThemeSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_item is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/sk_sns_topic_theme_search_item_create_0".equals(tag)) {
          return new SkSnsTopicThemeSearchItemCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_item_create is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/sk_sns_topic_theme_search_item_no_selected_0".equals(tag)) {
          return new SkSnsTopicThemeSearchItemNoSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_item_no_selected is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/sk_sns_user_profile_achievement_0".equals(tag)) {
          return new SkSnsUserProfileAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_achievement is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/sk_sns_user_profile_edit_activity_0".equals(tag)) {
          return new SkSnsUserProfileEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_edit_activity is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/sk_sns_user_profile_info_layout_0".equals(tag)) {
          return new SkSnsUserProfileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_info_layout is invalid. Received: " + tag);
      }
      // 400 is the highest id handled here. An id of 401 matches no case and falls through to the
      // null return.
      case  400: {
        if ("layout/sk_sns_user_profile_list_item_empty_0".equals(tag)) {
          return new SkSnsUserProfileListItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_list_item_empty is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 351 to 400. Every id inside that range either returns a binding
    // or throws, so a null result here means the id is not handled by this method. It never means
    // the tag was wrong.
    return null;
  }

}
