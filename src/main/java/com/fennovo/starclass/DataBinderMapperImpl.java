/*
 * Resolves Android data-binding objects for this module's layouts: given a layout resource id and
 * its inflated root view, it returns the matching binding class, or null when the layout is not
 * one of its 82. The resource id is first turned into a dense internal number from 1 to 82 by
 * layoutIds. getDataBinder then requires the view to carry a tag and picks one of two create
 * methods by blocks of 50. That method builds the binding only if the tag equals the exact string
 * for that layout, and throws otherwise. getLayoutId runs the other way, from a tag string back to
 * a resource id through InnerLayoutIdLookup, and convertBrIdToString turns an integer id into a
 * name through InnerBrLookup. All tables are static, filled once during class initialization and
 * only read afterwards, so the internal numbers, case labels and tag strings have to agree with
 * one another.
 */
package com.fennovo.starclass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.databinding.ScArticleListItemBindingImpl;
import com.fennovo.starclass.databinding.ScClassFreeListItemBindingImpl;
import com.fennovo.starclass.databinding.ScClassFreeListSubItemBindingImpl;
import com.fennovo.starclass.databinding.ScClassMasterItemViewBindingImpl;
import com.fennovo.starclass.databinding.ScClassMasterListBaseItemBindingImpl;
import com.fennovo.starclass.databinding.ScClassMasterListItemBindingImpl;
import com.fennovo.starclass.databinding.ScClassMasterListSubItemBindingImpl;
import com.fennovo.starclass.databinding.ScCourseMineFragmentBindingImpl;
import com.fennovo.starclass.databinding.ScDetailClassItemBaseTitleBindingImpl;
import com.fennovo.starclass.databinding.ScDetailClassItemCatalogueItemBindingImpl;
import com.fennovo.starclass.databinding.ScDetailClassItemCataloguesBindingImpl;
import com.fennovo.starclass.databinding.ScDetailClassItemOtherBindingImpl;
import com.fennovo.starclass.databinding.ScDetailClassItemShareBindingImpl;
import com.fennovo.starclass.databinding.ScDetailClassItemTopBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentAudioLockPlayViewBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentAudioPlayViewBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentAuthorArticleListBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentAuthorClassListBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentAuthorProfileBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentBuyClassBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentDetailClassBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentFreeClassBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentHomeBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentMainBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentMasterClassBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentMyClassBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentPayingBindingImpl;
import com.fennovo.starclass.databinding.ScFragmentWalletBindingImpl;
import com.fennovo.starclass.databinding.ScMasterClassNoDataViewBindingImpl;
import com.fennovo.starclass.databinding.ScMyClassListItemBindingImpl;
import com.fennovo.starclass.databinding.ScMyClassListItemTitleBindingImpl;
import com.fennovo.starclass.databinding.ScMyClassListSubItemBindingImpl;
import com.fennovo.starclass.databinding.ScMyClassNoDataViewBindingImpl;
import com.fennovo.starclass.databinding.ScPayingLayoutBindingImpl;
import com.fennovo.starclass.databinding.ScPayingResultLayoutBindingImpl;
import com.fennovo.starclass.databinding.SkAchievementFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkBanbanInfoFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkBoughtListSubItemBindingImpl;
import com.fennovo.starclass.databinding.SkCalendarChildItemBindingImpl;
import com.fennovo.starclass.databinding.SkCourseAskFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseBoughtFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseBuyFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseCalendarFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseCalendarListSubItemBindingImpl;
import com.fennovo.starclass.databinding.SkCourseContentFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseCourseFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseFragmentAudioLockPlayViewBindingImpl;
import com.fennovo.starclass.databinding.SkCourseFragmentAudioPlayViewBindingImpl;
import com.fennovo.starclass.databinding.SkCourseHomeFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseMainActivityBindingImpl;
import com.fennovo.starclass.databinding.SkCourseMyOrderFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseMyQuestionFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCoursePlusFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCoursePlusListFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCoursePlusScheduleItemBindingImpl;
import com.fennovo.starclass.databinding.SkCoursePlusUnexpandedListFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCoursePlusWebviewFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkCourseQuestionAndAnswerItemBindingImpl;
import com.fennovo.starclass.databinding.SkCourseQuestionAndAnswerTopBindingImpl;
import com.fennovo.starclass.databinding.SkCourseQuestionListFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkDiplomaFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkExamAnalysisFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkExamAnalysisItemBindingImpl;
import com.fennovo.starclass.databinding.SkExamAnalysisiHeaderItemBindingImpl;
import com.fennovo.starclass.databinding.SkExamFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkExercisesFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkExercisesSingleChoiceBindingImpl;
import com.fennovo.starclass.databinding.SkExercisesSubjectiveBindingImpl;
import com.fennovo.starclass.databinding.SkExercisesSubmitBindingImpl;
import com.fennovo.starclass.databinding.SkGraduateResultFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkHomeListSubItemBindingImpl;
import com.fennovo.starclass.databinding.SkOrderConfirmFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkOrderListSubItemBindingImpl;
import com.fennovo.starclass.databinding.SkPlusChildItemBindingImpl;
import com.fennovo.starclass.databinding.SkPlusListUnexpandedSubItemBindingImpl;
import com.fennovo.starclass.databinding.SkQuestionListSubItemBindingImpl;
import com.fennovo.starclass.databinding.SkQuestionnaireActivityBindingImpl;
import com.fennovo.starclass.databinding.SkQuestionnaireFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkQuestionnaireFragmentClassBindingImpl;
import com.fennovo.starclass.databinding.SkQuestionnaireFragmentStartBindingImpl;
import com.fennovo.starclass.databinding.SkReadBookFragmentBindingImpl;
import com.fennovo.starclass.databinding.SkXiaobaiChildItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups of a layout, tag or id this mapper does not know return null or 0 instead of throwing.
 * Apart from a null view or array element, exceptions come only from a known layout whose root
 * view has no tag or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout resource id to an internal number from 1 to 82. Numbering starts at 1
   * because SparseIntArray.get returns 0 for an absent key, so 0 can mean "not handled here". The
   * grouping in getDataBinder divides by 50 and relies on these numbers being dense.
   * SparseIntArray keeps its keys sorted and finds them by binary search, and the capacity of 82
   * matches the number of puts below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(82);

  static {
    // Each number here has to equal the case label that builds the same layout's binding, and the
    // resource id has to equal the value InnerLayoutIdLookup stores for that layout's tag. A
    // mismatch would either build the wrong class or reject a correct tag. Adding a layout means
    // three changes: a new number here, a matching case in the create method for its block of 50,
    // and a tag entry in InnerLayoutIdLookup.
    layoutIds.put(R.layout.sc_article_list_item, 1);
    layoutIds.put(R.layout.sc_class_free_list_item, 2);
    layoutIds.put(R.layout.sc_class_free_list_sub_item, 3);
    layoutIds.put(R.layout.sc_class_master_item_view, 4);
    layoutIds.put(R.layout.sc_class_master_list_base_item, 5);
    layoutIds.put(R.layout.sc_class_master_list_item, 6);
    layoutIds.put(R.layout.sc_class_master_list_sub_item, 7);
    layoutIds.put(R.layout.sc_course_mine_fragment, 8);
    layoutIds.put(R.layout.sc_detail_class_item_base_title, 9);
    layoutIds.put(R.layout.sc_detail_class_item_catalogue_item, 10);
    layoutIds.put(R.layout.sc_detail_class_item_catalogues, 11);
    layoutIds.put(R.layout.sc_detail_class_item_other, 12);
    layoutIds.put(R.layout.sc_detail_class_item_share, 13);
    layoutIds.put(R.layout.sc_detail_class_item_top, 14);
    layoutIds.put(R.layout.sc_fragment_audio_lock_play_view, 15);
    layoutIds.put(R.layout.sc_fragment_audio_play_view, 16);
    layoutIds.put(R.layout.sc_fragment_author_article_list, 17);
    layoutIds.put(R.layout.sc_fragment_author_class_list, 18);
    layoutIds.put(R.layout.sc_fragment_author_profile, 19);
    layoutIds.put(R.layout.sc_fragment_buy_class, 20);
    layoutIds.put(R.layout.sc_fragment_detail_class, 21);
    layoutIds.put(R.layout.sc_fragment_free_class, 22);
    layoutIds.put(R.layout.sc_fragment_home, 23);
    layoutIds.put(R.layout.sc_fragment_main, 24);
    layoutIds.put(R.layout.sc_fragment_master_class, 25);
    layoutIds.put(R.layout.sc_fragment_my_class, 26);
    layoutIds.put(R.layout.sc_fragment_paying, 27);
    layoutIds.put(R.layout.sc_fragment_wallet, 28);
    layoutIds.put(R.layout.sc_master_class_no_data_view, 29);
    layoutIds.put(R.layout.sc_my_class_list_item, 30);
    layoutIds.put(R.layout.sc_my_class_list_item_title, 31);
    layoutIds.put(R.layout.sc_my_class_list_sub_item, 32);
    layoutIds.put(R.layout.sc_my_class_no_data_view, 33);
    layoutIds.put(R.layout.sc_paying_layout, 34);
    layoutIds.put(R.layout.sc_paying_result_layout, 35);
    // The sk_ layouts continue the same numbering with no gap after the sc_ ones, so the prefixes
    // play no part in routing; only the blocks of 50 do.
    layoutIds.put(R.layout.sk_achievement_fragment, 36);
    layoutIds.put(R.layout.sk_banban_info_fragment, 37);
    layoutIds.put(R.layout.sk_bought_list_sub_item, 38);
    layoutIds.put(R.layout.sk_calendar_child_item, 39);
    layoutIds.put(R.layout.sk_course_ask_fragment, 40);
    layoutIds.put(R.layout.sk_course_bought_fragment, 41);
    layoutIds.put(R.layout.sk_course_buy_fragment, 42);
    layoutIds.put(R.layout.sk_course_calendar_fragment, 43);
    layoutIds.put(R.layout.sk_course_calendar_list_sub_item, 44);
    layoutIds.put(R.layout.sk_course_content_fragment, 45);
    layoutIds.put(R.layout.sk_course_course_fragment, 46);
    layoutIds.put(R.layout.sk_course_fragment_audio_lock_play_view, 47);
    layoutIds.put(R.layout.sk_course_fragment_audio_play_view, 48);
    layoutIds.put(R.layout.sk_course_home_fragment, 49);
    // Number 50 is the highest one routed to createFirstGroupBinding, since (50 - 1) / 50 = 0.
    layoutIds.put(R.layout.sk_course_main_activity, 50);
    // Number 51 starts the second block: (51 - 1) / 50 = 1, so createSecondGroupBinding builds it.
    layoutIds.put(R.layout.sk_course_my_order_fragment, 51);
    layoutIds.put(R.layout.sk_course_my_question_fragment, 52);
    layoutIds.put(R.layout.sk_course_plus_fragment, 53);
    layoutIds.put(R.layout.sk_course_plus_list_fragment, 54);
    layoutIds.put(R.layout.sk_course_plus_schedule_item, 55);
    layoutIds.put(R.layout.sk_course_plus_unexpanded_list_fragment, 56);
    layoutIds.put(R.layout.sk_course_plus_webview_fragment, 57);
    layoutIds.put(R.layout.sk_course_question_and_answer_item, 58);
    layoutIds.put(R.layout.sk_course_question_and_answer_top, 59);
    layoutIds.put(R.layout.sk_course_question_list_fragment, 60);
    layoutIds.put(R.layout.sk_diploma_fragment, 61);
    layoutIds.put(R.layout.sk_exam_analysis_fragment, 62);
    layoutIds.put(R.layout.sk_exam_analysis_item, 63);
    layoutIds.put(R.layout.sk_exam_analysisi_header_item, 64);
    layoutIds.put(R.layout.sk_exam_fragment, 65);
    layoutIds.put(R.layout.sk_exercises_fragment, 66);
    layoutIds.put(R.layout.sk_exercises_single_choice, 67);
    layoutIds.put(R.layout.sk_exercises_subjective, 68);
    layoutIds.put(R.layout.sk_exercises_submit, 69);
    layoutIds.put(R.layout.sk_graduate_result_fragment, 70);
    layoutIds.put(R.layout.sk_home_list_sub_item, 71);
    layoutIds.put(R.layout.sk_order_confirm_fragment, 72);
    layoutIds.put(R.layout.sk_order_list_sub_item, 73);
    layoutIds.put(R.layout.sk_plus_child_item, 74);
    layoutIds.put(R.layout.sk_plus_list_unexpanded_sub_item, 75);
    layoutIds.put(R.layout.sk_question_list_sub_item, 76);
    layoutIds.put(R.layout.sk_questionnaire_activity, 77);
    layoutIds.put(R.layout.sk_questionnaire_fragment, 78);
    layoutIds.put(R.layout.sk_questionnaire_fragment_class, 79);
    layoutIds.put(R.layout.sk_questionnaire_fragment_start, 80);
    layoutIds.put(R.layout.sk_read_book_fragment, 81);
    // The highest number is 82, and (82 - 1) / 50 = 1, so only group indices 0 and 1 occur. A
    // number of 101 or more would give group 2, which getDataBinder has no case for, so the call
    // would return null.
    layoutIds.put(R.layout.sk_xiaobai_child_item, 82);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The number picks the case, and the tag then
   * has to be the exact string for that layout. A matching tag returns a new binding built from
   * the component and the root view. A wrong tag throws IllegalArgumentException with the received
   * value. A number with no case here falls out of the switch and returns null.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the dense internal number rather than the resource id, so the case labels are
    // fixed small integers that do not depend on the values in R.
    switch (internalId) {
      // Every case takes the same two steps: check the tag, then construct. equals is called on
      // the string literal, so the comparison itself never dereferences the tag. A view inflated
      // from a different layout but passed with this layout's resource id fails here instead of
      // receiving a binding class meant for another layout.
      case  1: {
        if ("layout/sc_article_list_item_0".equals(tag)) {
          return new ScArticleListItemBindingImpl(component, view);
        }
        // For example, suppose getDataBinder is called with R.layout.sc_article_list_item but the
        // view's tag is the string for sc_class_free_list_item. The message then names
        // sc_article_list_item and ends with that received string. The tag is not null here
        // because getDataBinder rejects a null tag first.
        throw new IllegalArgumentException("The tag for sc_article_list_item is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/sc_class_free_list_item_0".equals(tag)) {
          return new ScClassFreeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_class_free_list_item is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/sc_class_free_list_sub_item_0".equals(tag)) {
          return new ScClassFreeListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_class_free_list_sub_item is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/sc_class_master_item_view_0".equals(tag)) {
          return new ScClassMasterItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_class_master_item_view is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/sc_class_master_list_base_item_0".equals(tag)) {
          return new ScClassMasterListBaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_class_master_list_base_item is invalid. Received: " + tag);
      }
      // Cases 4 to 7 cover layouts whose names share a long prefix. equals compares the whole
      // string, so a tag from one of them never satisfies another.
      case  6: {
        if ("layout/sc_class_master_list_item_0".equals(tag)) {
          return new ScClassMasterListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_class_master_list_item is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/sc_class_master_list_sub_item_0".equals(tag)) {
          return new ScClassMasterListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_class_master_list_sub_item is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/sc_course_mine_fragment_0".equals(tag)) {
          return new ScCourseMineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_course_mine_fragment is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/sc_detail_class_item_base_title_0".equals(tag)) {
          return new ScDetailClassItemBaseTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_detail_class_item_base_title is invalid. Received: " + tag);
      }
      // The tags for numbers 10 and 11 differ only after a shared prefix, and whole-string
      // equality keeps them apart.
      case  10: {
        if ("layout/sc_detail_class_item_catalogue_item_0".equals(tag)) {
          return new ScDetailClassItemCatalogueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_detail_class_item_catalogue_item is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/sc_detail_class_item_catalogues_0".equals(tag)) {
          return new ScDetailClassItemCataloguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_detail_class_item_catalogues is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/sc_detail_class_item_other_0".equals(tag)) {
          return new ScDetailClassItemOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_detail_class_item_other is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/sc_detail_class_item_share_0".equals(tag)) {
          return new ScDetailClassItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_detail_class_item_share is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/sc_detail_class_item_top_0".equals(tag)) {
          return new ScDetailClassItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_detail_class_item_top is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/sc_fragment_audio_lock_play_view_0".equals(tag)) {
          return new ScFragmentAudioLockPlayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_audio_lock_play_view is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/sc_fragment_audio_play_view_0".equals(tag)) {
          return new ScFragmentAudioPlayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_audio_play_view is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/sc_fragment_author_article_list_0".equals(tag)) {
          return new ScFragmentAuthorArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_author_article_list is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/sc_fragment_author_class_list_0".equals(tag)) {
          return new ScFragmentAuthorClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_author_class_list is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/sc_fragment_author_profile_0".equals(tag)) {
          return new ScFragmentAuthorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_author_profile is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/sc_fragment_buy_class_0".equals(tag)) {
          return new ScFragmentBuyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_buy_class is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/sc_fragment_detail_class_0".equals(tag)) {
          return new ScFragmentDetailClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_detail_class is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/sc_fragment_free_class_0".equals(tag)) {
          return new ScFragmentFreeClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_free_class is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/sc_fragment_home_0".equals(tag)) {
          return new ScFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_home is invalid. Received: " + tag);
      }
      // Trace: R.layout.sc_fragment_main maps to 24 in layoutIds, and (24 - 1) / 50 = 0, so
      // getDataBinder sends it here. A view tagged with the literal below then gets a new
      // ScFragmentMainBindingImpl.
      case  24: {
        if ("layout/sc_fragment_main_0".equals(tag)) {
          return new ScFragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_main is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/sc_fragment_master_class_0".equals(tag)) {
          return new ScFragmentMasterClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_master_class is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/sc_fragment_my_class_0".equals(tag)) {
          return new ScFragmentMyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_my_class is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/sc_fragment_paying_0".equals(tag)) {
          return new ScFragmentPayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_paying is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/sc_fragment_wallet_0".equals(tag)) {
          return new ScFragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_fragment_wallet is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/sc_master_class_no_data_view_0".equals(tag)) {
          return new ScMasterClassNoDataViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_master_class_no_data_view is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/sc_my_class_list_item_0".equals(tag)) {
          return new ScMyClassListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_my_class_list_item is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/sc_my_class_list_item_title_0".equals(tag)) {
          return new ScMyClassListItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_my_class_list_item_title is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/sc_my_class_list_sub_item_0".equals(tag)) {
          return new ScMyClassListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_my_class_list_sub_item is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/sc_my_class_no_data_view_0".equals(tag)) {
          return new ScMyClassNoDataViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_my_class_no_data_view is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/sc_paying_layout_0".equals(tag)) {
          return new ScPayingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_paying_layout is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/sc_paying_result_layout_0".equals(tag)) {
          return new ScPayingResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_paying_result_layout is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/sk_achievement_fragment_0".equals(tag)) {
          return new SkAchievementFragmentBindingImpl(component, view);
        }
        // The received tag is concatenated into the message, so a tag that is not a String shows
        // its toString() value.
        throw new IllegalArgumentException("The tag for sk_achievement_fragment is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/sk_banban_info_fragment_0".equals(tag)) {
          return new SkBanbanInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_banban_info_fragment is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/sk_bought_list_sub_item_0".equals(tag)) {
          return new SkBoughtListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bought_list_sub_item is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/sk_calendar_child_item_0".equals(tag)) {
          return new SkCalendarChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_calendar_child_item is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/sk_course_ask_fragment_0".equals(tag)) {
          return new SkCourseAskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_ask_fragment is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/sk_course_bought_fragment_0".equals(tag)) {
          return new SkCourseBoughtFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_bought_fragment is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/sk_course_buy_fragment_0".equals(tag)) {
          return new SkCourseBuyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_buy_fragment is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/sk_course_calendar_fragment_0".equals(tag)) {
          return new SkCourseCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_calendar_fragment is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/sk_course_calendar_list_sub_item_0".equals(tag)) {
          return new SkCourseCalendarListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_calendar_list_sub_item is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/sk_course_content_fragment_0".equals(tag)) {
          return new SkCourseContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_content_fragment is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/sk_course_course_fragment_0".equals(tag)) {
          return new SkCourseCourseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_course_fragment is invalid. Received: " + tag);
      }
      // This layout and number 15 have similar names under different prefixes. Each tag includes
      // its own prefix, so they are separate entries with different numbers and binding classes.
      case  47: {
        if ("layout/sk_course_fragment_audio_lock_play_view_0".equals(tag)) {
          return new SkCourseFragmentAudioLockPlayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_fragment_audio_lock_play_view is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/sk_course_fragment_audio_play_view_0".equals(tag)) {
          return new SkCourseFragmentAudioPlayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_fragment_audio_play_view is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/sk_course_home_fragment_0".equals(tag)) {
          return new SkCourseHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_home_fragment is invalid. Received: " + tag);
      }
      // This is the last case in this method; number 51 belongs to the second block.
      case  50: {
        if ("layout/sk_course_main_activity_0".equals(tag)) {
          return new SkCourseMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_main_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. getDataBinder routes only 1 to 50 to this
    // method, so that path always ends at one of the cases above.
    return null;
  }

  /**
   * Works like createFirstGroupBinding, but for numbers 51 to 82. Numbers outside that range fall
   * through to null.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // Group index 1 from getDataBinder starts at this label.
      case  51: {
        if ("layout/sk_course_my_order_fragment_0".equals(tag)) {
          return new SkCourseMyOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_my_order_fragment is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/sk_course_my_question_fragment_0".equals(tag)) {
          return new SkCourseMyQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_my_question_fragment is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/sk_course_plus_fragment_0".equals(tag)) {
          return new SkCoursePlusFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_plus_fragment is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/sk_course_plus_list_fragment_0".equals(tag)) {
          return new SkCoursePlusListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_plus_list_fragment is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/sk_course_plus_schedule_item_0".equals(tag)) {
          return new SkCoursePlusScheduleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_plus_schedule_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/sk_course_plus_unexpanded_list_fragment_0".equals(tag)) {
          return new SkCoursePlusUnexpandedListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_plus_unexpanded_list_fragment is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/sk_course_plus_webview_fragment_0".equals(tag)) {
          return new SkCoursePlusWebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_plus_webview_fragment is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/sk_course_question_and_answer_item_0".equals(tag)) {
          return new SkCourseQuestionAndAnswerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_question_and_answer_item is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/sk_course_question_and_answer_top_0".equals(tag)) {
          return new SkCourseQuestionAndAnswerTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_question_and_answer_top is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/sk_course_question_list_fragment_0".equals(tag)) {
          return new SkCourseQuestionListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_course_question_list_fragment is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/sk_diploma_fragment_0".equals(tag)) {
          return new SkDiplomaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_diploma_fragment is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/sk_exam_analysis_fragment_0".equals(tag)) {
          return new SkExamAnalysisFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exam_analysis_fragment is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/sk_exam_analysis_item_0".equals(tag)) {
          return new SkExamAnalysisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exam_analysis_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/sk_exam_analysisi_header_item_0".equals(tag)) {
          return new SkExamAnalysisiHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exam_analysisi_header_item is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/sk_exam_fragment_0".equals(tag)) {
          return new SkExamFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exam_fragment is invalid. Received: " + tag);
      }
      // Trace: R.layout.sk_exercises_fragment maps to 66, and (66 - 1) / 50 = 1, so it is routed
      // here. The four exercises layouts, numbers 66 to 69, each need their own exact tag.
      case  66: {
        if ("layout/sk_exercises_fragment_0".equals(tag)) {
          return new SkExercisesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exercises_fragment is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/sk_exercises_single_choice_0".equals(tag)) {
          return new SkExercisesSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exercises_single_choice is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/sk_exercises_subjective_0".equals(tag)) {
          return new SkExercisesSubjectiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exercises_subjective is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/sk_exercises_submit_0".equals(tag)) {
          return new SkExercisesSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_exercises_submit is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/sk_graduate_result_fragment_0".equals(tag)) {
          return new SkGraduateResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_graduate_result_fragment is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/sk_home_list_sub_item_0".equals(tag)) {
          return new SkHomeListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_home_list_sub_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/sk_order_confirm_fragment_0".equals(tag)) {
          return new SkOrderConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_order_confirm_fragment is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/sk_order_list_sub_item_0".equals(tag)) {
          return new SkOrderListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_order_list_sub_item is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/sk_plus_child_item_0".equals(tag)) {
          return new SkPlusChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_plus_child_item is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/sk_plus_list_unexpanded_sub_item_0".equals(tag)) {
          return new SkPlusListUnexpandedSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_plus_list_unexpanded_sub_item is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/sk_question_list_sub_item_0".equals(tag)) {
          return new SkQuestionListSubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_question_list_sub_item is invalid. Received: " + tag);
      }
      // Numbers 77 to 80 share the questionnaire prefix. Each tag check still admits only its own
      // layout, so each one gets its own binding class.
      case  77: {
        if ("layout/sk_questionnaire_activity_0".equals(tag)) {
          return new SkQuestionnaireActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_questionnaire_activity is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/sk_questionnaire_fragment_0".equals(tag)) {
          return new SkQuestionnaireFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_questionnaire_fragment is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/sk_questionnaire_fragment_class_0".equals(tag)) {
          return new SkQuestionnaireFragmentClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_questionnaire_fragment_class is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/sk_questionnaire_fragment_start_0".equals(tag)) {
          return new SkQuestionnaireFragmentStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_questionnaire_fragment_start is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/sk_read_book_fragment_0".equals(tag)) {
          return new SkReadBookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_read_book_fragment is invalid. Received: " + tag);
      }
      // This is the highest number. A layout added after it would take 83 and still fall in this
      // block, because (83 - 1) / 50 = 1; that holds up to number 100.
      case  82: {
        if ("layout/sk_xiaobai_child_item_0".equals(tag)) {
          return new SkXiaobaiChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_xiaobai_child_item is invalid. Received: " + tag);
      }
    }
    // Returned only for numbers without a case in this method.
    return null;
  }

  /**
   * Returns the binding for a single root view. The resource id is translated through layoutIds,
   * and an id this mapper does not know returns null. For a known id the view must carry a tag,
   * and the create method for the number's block of 50 checks that tag before building. view must
   * not be null, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any resource id that the static block did not put, including 0 itself.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers belong to this mapper. The tag check runs after this test, so an
    // untagged view of an unknown layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // getTag returns the view's untyped tag object, and the create methods compare it against
      // string literals.
      final Object tag = view.getTag();
      // Only a null tag is rejected here. A non-null tag of any type goes on to the equals check,
      // which fails for anything but the exact String.
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked, so this fails before any
        // binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of 50, so 1 to 50 give 0 and 51 to 100 give 1. Examples: 1
      // gives 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 82 gives 81 / 50 = 1. Integer
      // division truncates, and subtracting 1 first keeps 50 in the first block.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Passes the number unchanged, so the case labels use the same numbering as layoutIds.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Handles numbers 51 to 82 and, like the first block, gets the already validated
          // non-null tag.
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids that are not in layoutIds, and for any number whose block has no
    // case.
    return null;
  }

  /**
   * Overload for a binding built over several root views. A null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // Translates the id and checks for a positive number in the same way as the single-view
    // overload.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other views in the array are not read here. A null
      // first element would throw NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws.
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Works in reverse of the tag check, turning a tag string into the R.layout id stored for it.
   * For example, "layout/sk_exam_fragment_0" gives R.layout.sk_exam_fragment, while
   * "layout/sk_exam_fragment" without the suffix gives 0 because matching is exact. Null tags and
   * unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled up front. HashMap.get(null) would also return null here because no null key is put,
    // so either way the result is 0; this check also skips loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The value is kept boxed so that a missing key shows up as null. Unboxing it directly into an
    // int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns an integer id into its name through InnerBrLookup and returns null for any id not put
   * there. For example, 15 gives "item", while 9 gives null because the table skips from 8 to 12.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup, which runs its static block. SparseArray.get
    // returns null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list holding two new mapper
   * instances, and nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Written with its fully qualified name because this mapper has the same simple name as this
    // class.
    result.add(new com.fennovo.jizhang.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table. As a nested static class it is initialized on the first access to
   * sKeys. The table is therefore built on the first convertBrIdToString call, not when this
   * mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys are integer ids with gaps, which SparseArray stores sorted and finds by binary search.
     * The capacity of 10 equals the number of puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Keys must be unique, because a second put with the same key would replace the earlier
      // name.
      sKeys.put(0, "_all");
      sKeys.put(8, "data");
      sKeys.put(12, "freeItem");
      sKeys.put(15, "item");
      sKeys.put(16, "itemData");
      sKeys.put(17, "listener");
      sKeys.put(18, "mainItem");
      sKeys.put(19, "myClassItemData");
      sKeys.put(25, "view");
      // This is the highest id in the table. convertBrIdToString returns null for anything above
      // 26, as well as for the gaps between keys.
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. Like InnerBrLookup it is built on
   * first access, here on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The OpenJDK HashMap rounds the initial capacity of 82 up to a 128-slot table with a resize
     * threshold of 96 (128 × 0.75). The 82 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // com.fennovo.starclass.R is the same R used unqualified in layoutIds, because this class
      // lives in that package. Each value here must equal the key that layoutIds holds for the
      // same layout.
      sKeys.put("layout/sc_article_list_item_0", com.fennovo.starclass.R.layout.sc_article_list_item);
      // Each key must match, character for character, the literal that the corresponding case in
      // the create methods compares against. Otherwise getLayoutId and getDataBinder would
      // disagree about the same view.
      sKeys.put("layout/sc_class_free_list_item_0", com.fennovo.starclass.R.layout.sc_class_free_list_item);
      sKeys.put("layout/sc_class_free_list_sub_item_0", com.fennovo.starclass.R.layout.sc_class_free_list_sub_item);
      sKeys.put("layout/sc_class_master_item_view_0", com.fennovo.starclass.R.layout.sc_class_master_item_view);
      sKeys.put("layout/sc_class_master_list_base_item_0", com.fennovo.starclass.R.layout.sc_class_master_list_base_item);
      sKeys.put("layout/sc_class_master_list_item_0", com.fennovo.starclass.R.layout.sc_class_master_list_item);
      sKeys.put("layout/sc_class_master_list_sub_item_0", com.fennovo.starclass.R.layout.sc_class_master_list_sub_item);
      sKeys.put("layout/sc_course_mine_fragment_0", com.fennovo.starclass.R.layout.sc_course_mine_fragment);
      sKeys.put("layout/sc_detail_class_item_base_title_0", com.fennovo.starclass.R.layout.sc_detail_class_item_base_title);
      sKeys.put("layout/sc_detail_class_item_catalogue_item_0", com.fennovo.starclass.R.layout.sc_detail_class_item_catalogue_item);
      sKeys.put("layout/sc_detail_class_item_catalogues_0", com.fennovo.starclass.R.layout.sc_detail_class_item_catalogues);
      sKeys.put("layout/sc_detail_class_item_other_0", com.fennovo.starclass.R.layout.sc_detail_class_item_other);
      sKeys.put("layout/sc_detail_class_item_share_0", com.fennovo.starclass.R.layout.sc_detail_class_item_share);
      sKeys.put("layout/sc_detail_class_item_top_0", com.fennovo.starclass.R.layout.sc_detail_class_item_top);
      sKeys.put("layout/sc_fragment_audio_lock_play_view_0", com.fennovo.starclass.R.layout.sc_fragment_audio_lock_play_view);
      sKeys.put("layout/sc_fragment_audio_play_view_0", com.fennovo.starclass.R.layout.sc_fragment_audio_play_view);
      sKeys.put("layout/sc_fragment_author_article_list_0", com.fennovo.starclass.R.layout.sc_fragment_author_article_list);
      sKeys.put("layout/sc_fragment_author_class_list_0", com.fennovo.starclass.R.layout.sc_fragment_author_class_list);
      sKeys.put("layout/sc_fragment_author_profile_0", com.fennovo.starclass.R.layout.sc_fragment_author_profile);
      sKeys.put("layout/sc_fragment_buy_class_0", com.fennovo.starclass.R.layout.sc_fragment_buy_class);
      sKeys.put("layout/sc_fragment_detail_class_0", com.fennovo.starclass.R.layout.sc_fragment_detail_class);
      sKeys.put("layout/sc_fragment_free_class_0", com.fennovo.starclass.R.layout.sc_fragment_free_class);
      sKeys.put("layout/sc_fragment_home_0", com.fennovo.starclass.R.layout.sc_fragment_home);
      // Example: the tag on an sc_fragment_main root view maps here to R.layout.sc_fragment_main,
      // and layoutIds turns that id into 24. This closes the loop between the two tables.
      sKeys.put("layout/sc_fragment_main_0", com.fennovo.starclass.R.layout.sc_fragment_main);
      sKeys.put("layout/sc_fragment_master_class_0", com.fennovo.starclass.R.layout.sc_fragment_master_class);
      sKeys.put("layout/sc_fragment_my_class_0", com.fennovo.starclass.R.layout.sc_fragment_my_class);
      sKeys.put("layout/sc_fragment_paying_0", com.fennovo.starclass.R.layout.sc_fragment_paying);
      sKeys.put("layout/sc_fragment_wallet_0", com.fennovo.starclass.R.layout.sc_fragment_wallet);
      sKeys.put("layout/sc_master_class_no_data_view_0", com.fennovo.starclass.R.layout.sc_master_class_no_data_view);
      sKeys.put("layout/sc_my_class_list_item_0", com.fennovo.starclass.R.layout.sc_my_class_list_item);
      sKeys.put("layout/sc_my_class_list_item_title_0", com.fennovo.starclass.R.layout.sc_my_class_list_item_title);
      sKeys.put("layout/sc_my_class_list_sub_item_0", com.fennovo.starclass.R.layout.sc_my_class_list_sub_item);
      sKeys.put("layout/sc_my_class_no_data_view_0", com.fennovo.starclass.R.layout.sc_my_class_no_data_view);
      sKeys.put("layout/sc_paying_layout_0", com.fennovo.starclass.R.layout.sc_paying_layout);
      sKeys.put("layout/sc_paying_result_layout_0", com.fennovo.starclass.R.layout.sc_paying_result_layout);
      sKeys.put("layout/sk_achievement_fragment_0", com.fennovo.starclass.R.layout.sk_achievement_fragment);
      sKeys.put("layout/sk_banban_info_fragment_0", com.fennovo.starclass.R.layout.sk_banban_info_fragment);
      sKeys.put("layout/sk_bought_list_sub_item_0", com.fennovo.starclass.R.layout.sk_bought_list_sub_item);
      sKeys.put("layout/sk_calendar_child_item_0", com.fennovo.starclass.R.layout.sk_calendar_child_item);
      sKeys.put("layout/sk_course_ask_fragment_0", com.fennovo.starclass.R.layout.sk_course_ask_fragment);
      sKeys.put("layout/sk_course_bought_fragment_0", com.fennovo.starclass.R.layout.sk_course_bought_fragment);
      sKeys.put("layout/sk_course_buy_fragment_0", com.fennovo.starclass.R.layout.sk_course_buy_fragment);
      sKeys.put("layout/sk_course_calendar_fragment_0", com.fennovo.starclass.R.layout.sk_course_calendar_fragment);
      sKeys.put("layout/sk_course_calendar_list_sub_item_0", com.fennovo.starclass.R.layout.sk_course_calendar_list_sub_item);
      sKeys.put("layout/sk_course_content_fragment_0", com.fennovo.starclass.R.layout.sk_course_content_fragment);
      sKeys.put("layout/sk_course_course_fragment_0", com.fennovo.starclass.R.layout.sk_course_course_fragment);
      sKeys.put("layout/sk_course_fragment_audio_lock_play_view_0", com.fennovo.starclass.R.layout.sk_course_fragment_audio_lock_play_view);
      sKeys.put("layout/sk_course_fragment_audio_play_view_0", com.fennovo.starclass.R.layout.sk_course_fragment_audio_play_view);
      sKeys.put("layout/sk_course_home_fragment_0", com.fennovo.starclass.R.layout.sk_course_home_fragment);
      sKeys.put("layout/sk_course_main_activity_0", com.fennovo.starclass.R.layout.sk_course_main_activity);
      // Entry order does not matter in a HashMap. The split into blocks of 50 exists only in
      // layoutIds, and the tags for both blocks share this one map.
      sKeys.put("layout/sk_course_my_order_fragment_0", com.fennovo.starclass.R.layout.sk_course_my_order_fragment);
      sKeys.put("layout/sk_course_my_question_fragment_0", com.fennovo.starclass.R.layout.sk_course_my_question_fragment);
      sKeys.put("layout/sk_course_plus_fragment_0", com.fennovo.starclass.R.layout.sk_course_plus_fragment);
      sKeys.put("layout/sk_course_plus_list_fragment_0", com.fennovo.starclass.R.layout.sk_course_plus_list_fragment);
      sKeys.put("layout/sk_course_plus_schedule_item_0", com.fennovo.starclass.R.layout.sk_course_plus_schedule_item);
      sKeys.put("layout/sk_course_plus_unexpanded_list_fragment_0", com.fennovo.starclass.R.layout.sk_course_plus_unexpanded_list_fragment);
      sKeys.put("layout/sk_course_plus_webview_fragment_0", com.fennovo.starclass.R.layout.sk_course_plus_webview_fragment);
      sKeys.put("layout/sk_course_question_and_answer_item_0", com.fennovo.starclass.R.layout.sk_course_question_and_answer_item);
      sKeys.put("layout/sk_course_question_and_answer_top_0", com.fennovo.starclass.R.layout.sk_course_question_and_answer_top);
      sKeys.put("layout/sk_course_question_list_fragment_0", com.fennovo.starclass.R.layout.sk_course_question_list_fragment);
      sKeys.put("layout/sk_diploma_fragment_0", com.fennovo.starclass.R.layout.sk_diploma_fragment);
      sKeys.put("layout/sk_exam_analysis_fragment_0", com.fennovo.starclass.R.layout.sk_exam_analysis_fragment);
      sKeys.put("layout/sk_exam_analysis_item_0", com.fennovo.starclass.R.layout.sk_exam_analysis_item);
      sKeys.put("layout/sk_exam_analysisi_header_item_0", com.fennovo.starclass.R.layout.sk_exam_analysisi_header_item);
      sKeys.put("layout/sk_exam_fragment_0", com.fennovo.starclass.R.layout.sk_exam_fragment);
      sKeys.put("layout/sk_exercises_fragment_0", com.fennovo.starclass.R.layout.sk_exercises_fragment);
      sKeys.put("layout/sk_exercises_single_choice_0", com.fennovo.starclass.R.layout.sk_exercises_single_choice);
      sKeys.put("layout/sk_exercises_subjective_0", com.fennovo.starclass.R.layout.sk_exercises_subjective);
      sKeys.put("layout/sk_exercises_submit_0", com.fennovo.starclass.R.layout.sk_exercises_submit);
      sKeys.put("layout/sk_graduate_result_fragment_0", com.fennovo.starclass.R.layout.sk_graduate_result_fragment);
      sKeys.put("layout/sk_home_list_sub_item_0", com.fennovo.starclass.R.layout.sk_home_list_sub_item);
      sKeys.put("layout/sk_order_confirm_fragment_0", com.fennovo.starclass.R.layout.sk_order_confirm_fragment);
      sKeys.put("layout/sk_order_list_sub_item_0", com.fennovo.starclass.R.layout.sk_order_list_sub_item);
      sKeys.put("layout/sk_plus_child_item_0", com.fennovo.starclass.R.layout.sk_plus_child_item);
      sKeys.put("layout/sk_plus_list_unexpanded_sub_item_0", com.fennovo.starclass.R.layout.sk_plus_list_unexpanded_sub_item);
      sKeys.put("layout/sk_question_list_sub_item_0", com.fennovo.starclass.R.layout.sk_question_list_sub_item);
      // Keys are unique strings, so putting a duplicate key would silently replace the earlier
      // resource id.
      sKeys.put("layout/sk_questionnaire_activity_0", com.fennovo.starclass.R.layout.sk_questionnaire_activity);
      sKeys.put("layout/sk_questionnaire_fragment_0", com.fennovo.starclass.R.layout.sk_questionnaire_fragment);
      sKeys.put("layout/sk_questionnaire_fragment_class_0", com.fennovo.starclass.R.layout.sk_questionnaire_fragment_class);
      sKeys.put("layout/sk_questionnaire_fragment_start_0", com.fennovo.starclass.R.layout.sk_questionnaire_fragment_start);
      sKeys.put("layout/sk_read_book_fragment_0", com.fennovo.starclass.R.layout.sk_read_book_fragment);
      // This is the last of 82 entries, one for each number in layoutIds.
      sKeys.put("layout/sk_xiaobai_child_item_0", com.fennovo.starclass.R.layout.sk_xiaobai_child_item);
    }
  }
}
