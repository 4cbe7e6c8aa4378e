/*
 * Gives each view identifier name its own fixed int, so code can use a compile-time number for
 * that name. The class holds only public static final int fields and no methods, so there is no
 * shared state, call order or control flow to follow. Names run in ascending character-code order:
 * uppercase letters sort before the underscore, and the underscore sorts before lowercase letters.
 * The values start at 0x7f090985 and rise by exactly one per field up to 0x7f090b4e, giving 458
 * constants with no gaps and no repeats.
 */
package com.fennovo.jizhang;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * default one, but an instance would carry nothing because every field is static. The '$' is a
 * legal identifier character and is simply part of this class's own name.
 */
public final class R$id {
  /**
   * First and lowest value, 0x7f090985, which is 2131298693 in decimal. Each later field adds one
   * to the field before it, so a field's value is 0x7f090985 plus its zero-based position. For
   * ll_year, at position 43, that gives 0x7f090985 + 43 = 0x7f0909b0, which matches its literal.
   * The top byte 0x7f leaves the sign bit clear, so every value here is a positive int.
   */
  public static final int ll_privacy_protocol=0x7f090985;

  public static final int ll_privacy_withdraw=0x7f090986;

  public static final int ll_question=0x7f090987;

  public static final int ll_root=0x7f090988;

  public static final int ll_sdk_detail_list=0x7f090989;

  public static final int ll_search_bar=0x7f09098a;

  public static final int ll_select_category=0x7f09098b;

  public static final int ll_select_date=0x7f09098c;

  public static final int ll_select_type=0x7f09098d;

  public static final int ll_selected_code=0x7f09098e;

  public static final int ll_set_avatar=0x7f09098f;

  public static final int ll_settings=0x7f090990;

  public static final int ll_sms=0x7f090991;

  public static final int ll_sort=0x7f090992;

  public static final int ll_surplus_percent=0x7f090993;

  public static final int ll_switch=0x7f090994;

  public static final int ll_tab=0x7f090995;

  public static final int ll_tap=0x7f090996;

  /**
   * The five numbered template fields hold the consecutive values 0x7f090997 through 0x7f09099b.
   * They sort ahead of ll_template_list because the digits '1' to '5' (0x31 to 0x35) are below 'l'
   * (0x6c).
   */
  public static final int ll_template_1=0x7f090997;

  public static final int ll_template_2=0x7f090998;

  public static final int ll_template_3=0x7f090999;

  public static final int ll_template_4=0x7f09099a;

  public static final int ll_template_5=0x7f09099b;

  public static final int ll_template_list=0x7f09099c;

  public static final int ll_title=0x7f09099d;

  public static final int ll_today=0x7f09099e;

  public static final int ll_tomorrow=0x7f09099f;

  public static final int ll_top_bar=0x7f0909a0;

  public static final int ll_top_container=0x7f0909a1;

  public static final int ll_top_info=0x7f0909a2;

  public static final int ll_total_bar=0x7f0909a3;

  public static final int ll_trade=0x7f0909a4;

  public static final int ll_two_btn=0x7f0909a5;

  public static final int ll_type=0x7f0909a6;

  public static final int ll_type_container=0x7f0909a7;

  public static final int ll_user=0x7f0909a8;

  public static final int ll_video=0x7f0909a9;

  public static final int ll_vip_feature=0x7f0909aa;

  public static final int ll_vipbtn=0x7f0909ab;

  public static final int ll_wechat_info=0x7f0909ac;

  public static final int ll_week=0x7f0909ad;

  public static final int ll_wx=0x7f0909ae;

  public static final int ll_wx_circle=0x7f0909af;

  /**
   * This is the last ll_ field, at 0x7f0909b0. The next name group starts at 0x7f0909b1 rather
   * than restarting, so a value's range tells nothing about which name prefix it belongs to.
   */
  public static final int ll_year=0x7f0909b0;

  public static final int loadErrorLayout=0x7f0909b1;

  /**
   * loadErrorView (0x7f0909b2) and load_error_view (0x7f0909b9) are separate constants with
   * different values, not aliases. An id compared against one of them never equals the other.
   */
  public static final int loadErrorView=0x7f0909b2;

  public static final int loadHeader=0x7f0909b3;

  public static final int loadMoreContainer=0x7f0909b4;

  public static final int loadMoreFooter=0x7f0909b5;

  public static final int loadMoreText=0x7f0909b6;

  public static final int loadMoreView=0x7f0909b7;

  /**
   * loadRateEdit sorts before load_error_view because 'R' (0x52) is below '_' (0x5F). In the same
   * way, loading comes after load_error_view because '_' is below 'i' (0x69).
   */
  public static final int loadRateEdit=0x7f0909b8;

  public static final int load_error_view=0x7f0909b9;

  public static final int loading=0x7f0909ba;

  public static final int loadingProgressBar=0x7f0909bb;

  public static final int loanAmountEdit=0x7f0909bc;

  public static final int loanLayout=0x7f0909bd;

  public static final int loanYearsEdit=0x7f0909be;

  public static final int lockPatterIndicator=0x7f0909bf;

  public static final int lockPatternView=0x7f0909c0;

  public static final int lockSettingLl=0x7f0909c1;

  public static final int login=0x7f0909c2;

  public static final int loginAvatar=0x7f0909c3;

  public static final int loginLastAccountBtn=0x7f0909c4;

  public static final int loginState=0x7f0909c5;

  public static final int loginText=0x7f0909c6;

  public static final int loginType=0x7f0909c7;

  public static final int logout=0x7f0909c8;

  public static final int logoutLayout=0x7f0909c9;

  public static final int longImg=0x7f0909ca;

  public static final int lookAll=0x7f0909cb;

  public static final int lookMyClass=0x7f0909cc;

  public static final int lottieAnimationView=0x7f0909cd;

  public static final int lottie_layer_name=0x7f0909ce;

  public static final int luckResultImg=0x7f0909cf;

  public static final int luckResultTxt=0x7f0909d0;

  public static final int luckyDrawHistory=0x7f0909d1;

  public static final int lv_top=0x7f0909d2;

  /**
   * The m-prefixed camel-case names sort ahead of mainNavigationLayout because 'F' (0x46) and 'S'
   * (0x53) are below 'a' (0x61). They occupy 0x7f0909d3 to 0x7f0909d8, directly after lv_top at
   * 0x7f0909d2.
   */
  public static final int mFirstOpt=0x7f0909d3;

  public static final int mFirstSelector=0x7f0909d4;

  public static final int mFirstTv=0x7f0909d5;

  public static final int mSencondOpt=0x7f0909d6;

  public static final int mSencondSelector=0x7f0909d7;

  public static final int mSencondTv=0x7f0909d8;

  public static final int mainNavigationLayout=0x7f0909d9;

  public static final int mainTopBgFl=0x7f0909da;

  /**
   * main_menu follows mainTopBgFl because 'T' (0x54) sorts before '_' (0x5F), so it takes
   * 0x7f0909db, one above 0x7f0909da.
   */
  public static final int main_menu=0x7f0909db;

  public static final int male=0x7f0909dc;

  public static final int mark_guide_view=0x7f0909dd;

  public static final int mark_view=0x7f0909de;

  public static final int maskCloseIv=0x7f0909df;

  public static final int maskFl=0x7f0909e0;

  public static final int maskTv=0x7f0909e1;

  public static final int maskView=0x7f0909e2;

  /**
   * masked comes after maskCloseIv, maskFl, maskTv and maskView because each of their uppercase
   * letters is below 'e'. That puts it at 0x7f0909e3, right after maskView at 0x7f0909e2.
   */
  public static final int masked=0x7f0909e3;

  public static final int masterClassListView=0x7f0909e4;

  public static final int material_clock_display=0x7f0909e5;

  public static final int material_clock_face=0x7f0909e6;

  public static final int material_clock_hand=0x7f0909e7;

  public static final int material_clock_period_am_button=0x7f0909e8;

  public static final int material_clock_period_pm_button=0x7f0909e9;

  public static final int material_clock_period_toggle=0x7f0909ea;

  public static final int material_hour_text_input=0x7f0909eb;

  public static final int material_hour_tv=0x7f0909ec;

  public static final int material_label=0x7f0909ed;

  public static final int material_minute_text_input=0x7f0909ee;

  public static final int material_minute_tv=0x7f0909ef;

  public static final int material_textinput_timepicker=0x7f0909f0;

  public static final int material_timepicker_cancel_button=0x7f0909f1;

  public static final int material_timepicker_container=0x7f0909f2;

  public static final int material_timepicker_edit_text=0x7f0909f3;

  public static final int material_timepicker_mode_button=0x7f0909f4;

  public static final int material_timepicker_ok_button=0x7f0909f5;

  public static final int material_timepicker_view=0x7f0909f6;

  public static final int material_value_index=0x7f0909f7;

  public static final int matrix=0x7f0909f8;

  public static final int mcvCalendar=0x7f0909f9;

  public static final int media_actions=0x7f0909fa;

  public static final int memberFl=0x7f0909fb;

  public static final int memberHeadIv=0x7f0909fc;

  public static final int memberHeadTv=0x7f0909fd;

  public static final int memberListView=0x7f0909fe;

  /**
   * menu_crop holds 0x7f0909ff, the last value before the low byte wraps. The step to menu_delete
   * is still plain addition of one, so ordering and uniqueness carry across the byte boundary
   * unchanged.
   */
  public static final int menu_crop=0x7f0909ff;

  public static final int menu_delete=0x7f090a00;

  /**
   * menu_deleteOneDay follows menu_delete because a name that is a prefix of another sorts first.
   * Their values are 0x7f090a00 and 0x7f090a01.
   */
  public static final int menu_deleteOneDay=0x7f090a01;

  public static final int menu_detail=0x7f090a02;

  public static final int menu_loader=0x7f090a03;

  public static final int menu_modify=0x7f090a04;

  public static final int menu_recovery=0x7f090a05;

  /**
   * message, messageTv and message_tv are three distinct ints: 0x7f090a06, 0x7f090a07 and
   * 0x7f090a08. 'T' sorts before '_', so the camel-case spelling comes in the middle.
   */
  public static final int message=0x7f090a06;

  public static final int messageTv=0x7f090a07;

  public static final int message_tv=0x7f090a08;

  public static final int mid_pro=0x7f090a09;

  public static final int middle=0x7f090a0a;

  public static final int middleLl=0x7f090a0b;

  public static final int middleText=0x7f090a0c;

  public static final int milliSecond=0x7f090a0d;

  public static final int mineGuideLl=0x7f090a0e;

  public static final int mineListView=0x7f090a0f;

  public static final int mineMeLl=0x7f090a10;

  public static final int mineNormalRl=0x7f090a11;

  public static final int mineRootView=0x7f090a12;

  public static final int mineTab=0x7f090a13;

  public static final int mineTabIndicator=0x7f090a14;

  public static final int mineToolbarLayout=0x7f090a15;

  public static final int mineToolbarTitle=0x7f090a16;

  public static final int mine_badge_btn=0x7f090a17;

  public static final int mini=0x7f090a18;

  public static final int minus=0x7f090a19;

  public static final int minusTv=0x7f090a1a;

  public static final int minute=0x7f090a1b;

  public static final int mirror=0x7f090a1c;

  public static final int missTipBtnTv=0x7f090a1d;

  public static final int missTipCloseIv=0x7f090a1e;

  public static final int missTipLl=0x7f090a1f;

  public static final int missTipTv=0x7f090a20;

  public static final int mode_all=0x7f090a21;

  public static final int mode_fix=0x7f090a22;

  public static final int mode_only_current=0x7f090a23;

  public static final int modifyBtn=0x7f090a24;

  public static final int mon=0x7f090a25;

  public static final int moneyLl=0x7f090a26;

  public static final int monospace=0x7f090a27;

  public static final int month=0x7f090a28;

  public static final int monthAverage=0x7f090a29;

  public static final int monthBillListView=0x7f090a2a;

  public static final int monthCategoryLayout=0x7f090a2b;

  public static final int monthCategoryTopTitle=0x7f090a2c;

  public static final int monthExpensesHorizontalBar=0x7f090a2d;

  public static final int monthIncomeHorizontalBar=0x7f090a2e;

  public static final int monthLayout=0x7f090a2f;

  public static final int monthLl=0x7f090a30;

  public static final int monthRound=0x7f090a31;

  public static final int monthSurplusText=0x7f090a32;

  public static final int monthTip=0x7f090a33;

  public static final int monthTotal=0x7f090a34;

  /**
   * month_grid and the month_navigation_ and month_title fields follow monthTotal (0x7f090a34)
   * because '_' is above every uppercase letter. That puts them at 0x7f090a35 to 0x7f090a3a.
   */
  public static final int month_grid=0x7f090a35;

  public static final int month_navigation_bar=0x7f090a36;

  public static final int month_navigation_fragment_toggle=0x7f090a37;

  public static final int month_navigation_next=0x7f090a38;

  public static final int month_navigation_previous=0x7f090a39;

  public static final int month_title=0x7f090a3a;

  public static final int moreListBtn=0x7f090a3b;

  public static final int moreListView=0x7f090a3c;

  public static final int moreLogin=0x7f090a3d;

  public static final int more_select_item_image=0x7f090a3e;

  public static final int more_select_item_text=0x7f090a3f;

  public static final int motion_base=0x7f090a40;

  public static final int msgNumberTv=0x7f090a41;

  public static final int mtrl_anchor_parent=0x7f090a42;

  public static final int mtrl_calendar_day_selector_frame=0x7f090a43;

  public static final int mtrl_calendar_days_of_week=0x7f090a44;

  public static final int mtrl_calendar_frame=0x7f090a45;

  public static final int mtrl_calendar_main_pane=0x7f090a46;

  public static final int mtrl_calendar_months=0x7f090a47;

  public static final int mtrl_calendar_selection_frame=0x7f090a48;

  public static final int mtrl_calendar_text_input_frame=0x7f090a49;

  public static final int mtrl_calendar_year_selector_frame=0x7f090a4a;

  public static final int mtrl_card_checked_layer_id=0x7f090a4b;

  public static final int mtrl_child_content_container=0x7f090a4c;

  public static final int mtrl_internal_children_alpha_tag=0x7f090a4d;

  public static final int mtrl_motion_snapshot_view=0x7f090a4e;

  public static final int mtrl_picker_fullscreen=0x7f090a4f;

  public static final int mtrl_picker_header=0x7f090a50;

  public static final int mtrl_picker_header_selection_text=0x7f090a51;

  public static final int mtrl_picker_header_title_and_selection=0x7f090a52;

  public static final int mtrl_picker_header_toggle=0x7f090a53;

  public static final int mtrl_picker_text_input_date=0x7f090a54;

  public static final int mtrl_picker_text_input_range_end=0x7f090a55;

  public static final int mtrl_picker_text_input_range_start=0x7f090a56;

  public static final int mtrl_picker_title_text=0x7f090a57;

  public static final int mtrl_view_tag_bottom_padding=0x7f090a58;

  public static final int multi_mode=0x7f090a59;

  public static final int multiply=0x7f090a5a;

  public static final int musicSeekBar=0x7f090a5b;

  public static final int myClassListView=0x7f090a5c;

  public static final int myClassSubListView=0x7f090a5d;

  public static final int myProfileTab=0x7f090a5e;

  public static final int myViewFlipper=0x7f090a5f;

  public static final int myVip=0x7f090a60;

  public static final int myVipSl=0x7f090a61;

  public static final int myVipTip=0x7f090a62;

  /**
   * Each initializer is a constant expression, so a class compiled against one of these fields
   * takes its number at compile time. If a value here were edited, callers built earlier would
   * keep the old number until they are recompiled.
   */
  public static final int name=0x7f090a63;

  public static final int nameClickView=0x7f090a64;

  public static final int nameEdit=0x7f090a65;

  public static final int nameLl=0x7f090a66;

  public static final int nameText=0x7f090a67;

  public static final int navigationBottomLayout=0x7f090a68;

  public static final int navigationLayout=0x7f090a69;

  public static final int navigation_header_container=0x7f090a6a;

  public static final int navigation_view=0x7f090a6b;

  public static final int nestedScrollView=0x7f090a6c;

  public static final int netAssets=0x7f090a6d;

  public static final int netAssetsName=0x7f090a6e;

  public static final int netErrorView=0x7f090a6f;

  public static final int net_error=0x7f090a70;

  public static final int never=0x7f090a71;

  public static final int neverRepeat=0x7f090a72;

  public static final int neverSelectedIcon=0x7f090a73;

  public static final int newPassword=0x7f090a74;

  public static final int newPasswordConfirm=0x7f090a75;

  public static final int newsItemImg=0x7f090a76;

  public static final int newsItemText=0x7f090a77;

  public static final int newsListView=0x7f090a78;

  public static final int nextStep=0x7f090a79;

  public static final int next_btn_tv=0x7f090a7a;

  public static final int nickNameLayout=0x7f090a7b;

  public static final int nine=0x7f090a7c;

  /**
   * noDataLayout (0x7f090a7d) and no_data_layout (0x7f090a83) are different constants.
   * noInviteListData and noScroll sit between them because 'I' and 'S' sort below '_'.
   */
  public static final int noDataLayout=0x7f090a7d;

  public static final int noDataResView=0x7f090a7e;

  public static final int noDataText=0x7f090a7f;

  public static final int noDataView=0x7f090a80;

  public static final int noInviteListData=0x7f090a81;

  public static final int noScroll=0x7f090a82;

  public static final int no_data_layout=0x7f090a83;

  /**
   * nonExistent follows no_data_layout because '_' (0x5F) is below 'n' (0x6E). It therefore takes
   * 0x7f090a84, just after 0x7f090a83.
   */
  public static final int nonExistent=0x7f090a84;

  public static final int none=0x7f090a85;

  public static final int normal=0x7f090a86;

  public static final int normalSyncLayout=0x7f090a87;

  public static final int notSelectedBtn=0x7f090a88;

  public static final int notSendIcon=0x7f090a89;

  public static final int noticeBigView=0x7f090a8a;

  public static final int noticeBtn=0x7f090a8b;

  public static final int noticeClose=0x7f090a8c;

  public static final int noticeDesc=0x7f090a8d;

  public static final int noticeIcon=0x7f090a8e;

  public static final int noticeLayoutContainer=0x7f090a8f;

  public static final int noticeLayoutRoot=0x7f090a90;

  public static final int noticeText=0x7f090a91;

  public static final int noticeTitle=0x7f090a92;

  public static final int notification_background=0x7f090a93;

  public static final int notification_container=0x7f090a94;

  public static final int notification_main_column=0x7f090a95;

  public static final int notification_main_column_container=0x7f090a96;

  public static final int notification_title=0x7f090a97;

  public static final int nowrap=0x7f090a98;

  public static final int nsv_content=0x7f090a99;

  public static final int numIndicator=0x7f090a9a;

  public static final int numIndicatorInside=0x7f090a9b;

  public static final int number=0x7f090a9c;

  public static final int number_tag=0x7f090a9d;

  public static final int numericKeyboardView=0x7f090a9e;

  public static final int off=0x7f090a9f;

  public static final int officialAccountTitle=0x7f090aa0;

  public static final int oldPassword=0x7f090aa1;

  public static final int on=0x7f090aa2;

  public static final int onAttachStateChangeListener=0x7f090aa3;

  public static final int onDateChanged=0x7f090aa4;

  /**
   * one sorts after the onAttach and onDate names because lowercase 'e' (0x65) is above 'A' (0x41)
   * and 'D' (0x44). That places it at 0x7f090aa5.
   */
  public static final int one=0x7f090aa5;

  public static final int oneDayExpensesTop=0x7f090aa6;

  public static final int oneDayExpensesTopDate=0x7f090aa7;

  public static final int only_month_view=0x7f090aa8;

  public static final int only_week_view=0x7f090aa9;

  public static final int opLayout=0x7f090aaa;

  public static final int openAudioPlayViewBtn=0x7f090aab;

  public static final int openNum=0x7f090aac;

  public static final int openTime=0x7f090aad;

  /**
   * The six open_auth_ fields follow openTime because 'T' sorts before '_'. They run from
   * 0x7f090aae to 0x7f090ab3, and open_browser comes next at 0x7f090ab4 because 'a' is below 'b'.
   */
  public static final int open_auth_btn_cancel=0x7f090aae;

  public static final int open_auth_btn_close=0x7f090aaf;

  public static final int open_auth_btn_grant=0x7f090ab0;

  public static final int open_auth_desc=0x7f090ab1;

  public static final int open_auth_rl=0x7f090ab2;

  public static final int open_auth_title=0x7f090ab3;

  public static final int open_browser=0x7f090ab4;

  public static final int operate_btn=0x7f090ab5;

  public static final int operation_layout=0x7f090ab6;

  public static final int orderBtn=0x7f090ab7;

  public static final int orderEmptyRl=0x7f090ab8;

  public static final int orderLayout=0x7f090ab9;

  public static final int orderTabLayout=0x7f090aba;

  public static final int orderViewPager=0x7f090abb;

  public static final int oriPrice=0x7f090abc;

  public static final int origin_price_view=0x7f090abd;

  public static final int otherContent=0x7f090abe;

  public static final int otherImg=0x7f090abf;

  public static final int otherLogin=0x7f090ac0;

  public static final int otherTxt=0x7f090ac1;

  public static final int outline=0x7f090ac2;

  public static final int outward=0x7f090ac3;

  public static final int overRun=0x7f090ac4;

  public static final int overallYield=0x7f090ac5;

  public static final int overallYieldValue=0x7f090ac6;

  public static final int packed=0x7f090ac7;

  public static final int panel_root=0x7f090ac8;

  public static final int parallax=0x7f090ac9;

  public static final int parent=0x7f090aca;

  public static final int parentPanel=0x7f090acb;

  public static final int parentRelative=0x7f090acc;

  public static final int parent_matrix=0x7f090acd;

  public static final int passwordLayout=0x7f090ace;

  public static final int passwordModify=0x7f090acf;

  public static final int passwordVisible=0x7f090ad0;

  public static final int password_toggle=0x7f090ad1;

  public static final int path=0x7f090ad2;

  public static final int pathRelative=0x7f090ad3;

  public static final int payBottomLayout=0x7f090ad4;

  public static final int payBtn=0x7f090ad5;

  public static final int payLater=0x7f090ad6;

  public static final int payLayoutTitle=0x7f090ad7;

  public static final int payLayoutTitleLine=0x7f090ad8;

  public static final int payResultLayout=0x7f090ad9;

  public static final int payResultTextView=0x7f090ada;

  public static final int payingLayout=0x7f090adb;

  public static final int pb_top=0x7f090adc;

  public static final int peekHeight=0x7f090add;

  public static final int percent=0x7f090ade;

  public static final int percentLayout=0x7f090adf;

  public static final int percentage=0x7f090ae0;

  public static final int permission_list=0x7f090ae1;

  public static final int phone=0x7f090ae2;

  public static final int phoneLayout=0x7f090ae3;

  public static final int phoneLl=0x7f090ae4;

  public static final int phoneLogin=0x7f090ae5;

  public static final int phoneNumber=0x7f090ae6;

  public static final int phoneNumberEv=0x7f090ae7;

  public static final int phonePassword=0x7f090ae8;

  public static final int picLl=0x7f090ae9;

  public static final int pickCancel=0x7f090aea;

  public static final int pickDialogTitle=0x7f090aeb;

  public static final int pickFromGallery=0x7f090aec;

  public static final int pickSure=0x7f090aed;

  /**
   * pickCancel, pickDialogTitle, pickFromGallery and pickSure sort ahead of pickerDay because
   * their uppercase letters are below 'e'. picker_view comes after pickerYear because 'Y' is below
   * '_'.
   */
  public static final int pickerDay=0x7f090aee;

  public static final int pickerMonth=0x7f090aef;

  public static final int pickerYear=0x7f090af0;

  public static final int picker_view=0x7f090af1;

  public static final int pictureCheckbox=0x7f090af2;

  public static final int pictureDoneBtn=0x7f090af3;

  public static final int pictureNextBtn=0x7f090af4;

  public static final int picture_id_preview=0x7f090af5;

  public static final int picture_left_back=0x7f090af6;

  public static final int picture_recycler=0x7f090af7;

  public static final int picture_right=0x7f090af8;

  public static final int picture_title=0x7f090af9;

  public static final int picture_tv_cancel=0x7f090afa;

  public static final int picture_tv_img_num=0x7f090afb;

  public static final int picture_tv_ok=0x7f090afc;

  public static final int picture_tv_photo=0x7f090afd;

  public static final int picture_tv_video=0x7f090afe;

  /**
   * pieBtn holds 0x7f090aff and pieChart holds 0x7f090b00, the second low-byte carry in this run.
   * Here too the step is plain addition of one.
   */
  public static final int pieBtn=0x7f090aff;

  public static final int pieChart=0x7f090b00;

  public static final int pieChartDateTv=0x7f090b01;

  public static final int pieChartEmptyTv=0x7f090b02;

  public static final int pieChartLayout=0x7f090b03;

  public static final int pieChartLl=0x7f090b04;

  public static final int pieItemColor=0x7f090b05;

  public static final int pieItemLayout=0x7f090b06;

  public static final int pieItemName=0x7f090b07;

  public static final int pieView=0x7f090b08;

  public static final int pin=0x7f090b09;

  public static final int playViewCloseBtn=0x7f090b0a;

  public static final int plus=0x7f090b0b;

  public static final int plusAppbar=0x7f090b0c;

  public static final int plusBottomAddBBTv=0x7f090b0d;

  public static final int plusBottomAddBuyCommitTv=0x7f090b0e;

  public static final int plusBottomBuyRl=0x7f090b0f;

  public static final int plusChildNameTv=0x7f090b10;

  public static final int plusContentFl=0x7f090b11;

  public static final int plusCourseListSrl=0x7f090b12;

  public static final int plusCourseWb=0x7f090b13;

  public static final int plusStatusIv=0x7f090b14;

  public static final int plusTopPicSdv=0x7f090b15;

  public static final int plusViewLl=0x7f090b16;

  public static final int pmsHostEdit=0x7f090b17;

  public static final int pmsHostReleaseText=0x7f090b18;

  public static final int pmsHostSureBtn=0x7f090b19;

  public static final int point=0x7f090b1a;

  public static final int position=0x7f090b1b;

  public static final int postBtn=0x7f090b1c;

  public static final int postBtnText=0x7f090b1d;

  public static final int postCommentTv=0x7f090b1e;

  public static final int postContent=0x7f090b1f;

  public static final int postDetailCommentListView=0x7f090b20;

  public static final int postLayout=0x7f090b21;

  public static final int postText=0x7f090b22;

  public static final int postTheme=0x7f090b23;

  public static final int postTime=0x7f090b24;

  public static final int prePicDelIv=0x7f090b25;

  public static final int prePicDownloadIv=0x7f090b26;

  public static final int previewBgImg=0x7f090b27;

  public static final int previewBottomLayout=0x7f090b28;

  public static final int previewImg=0x7f090b29;

  public static final int previewLl=0x7f090b2a;

  public static final int previewTopLayout=0x7f090b2b;

  public static final int preview_image=0x7f090b2c;

  public static final int preview_pager=0x7f090b2d;

  /**
   * Every value is constant and distinct, so any of these fields can appear together as case
   * labels of one switch without a duplicate-label error. For example, price (0x7f090b2e) and
   * price_view (0x7f090b32) can both be cases.
   */
  public static final int price=0x7f090b2e;

  public static final int priceItemView=0x7f090b2f;

  public static final int priceText=0x7f090b30;

  public static final int priceTitle=0x7f090b31;

  public static final int price_view=0x7f090b32;

  public static final int privacyCancelBtn=0x7f090b33;

  public static final int privacyOkBtn=0x7f090b34;

  public static final int privacyText=0x7f090b35;

  public static final int privacy_webview=0x7f090b36;

  public static final int privilegeIcon=0x7f090b37;

  public static final int privilegeSubTitle=0x7f090b38;

  public static final int privilegeTitle=0x7f090b39;

  public static final int prizeBtn=0x7f090b3a;

  public static final int prizeCloseBtn=0x7f090b3b;

  public static final int prizeContent=0x7f090b3c;

  public static final int prizeContentRedPacket=0x7f090b3d;

  public static final int prizeDate=0x7f090b3e;

  public static final int prizeDesc=0x7f090b3f;

  public static final int prizeDrawBtn=0x7f090b40;

  public static final int prizeDrawImg=0x7f090b41;

  public static final int prizeIc=0x7f090b42;

  public static final int prizeLayout=0x7f090b43;

  public static final int prizeRecordBtn=0x7f090b44;

  public static final int prizeRecordLayout=0x7f090b45;

  public static final int prizeRecordNoDataLayout=0x7f090b46;

  public static final int prizeTip=0x7f090b47;

  public static final int prizeTipLayout=0x7f090b48;

  public static final int prizeTitle=0x7f090b49;

  public static final int profileHomeListView=0x7f090b4a;

  public static final int profileVipIc=0x7f090b4b;

  public static final int progress=0x7f090b4c;

  public static final int progressBar=0x7f090b4d;

  /**
   * Highest value, 0x7f090b4e, which is 2131299150 in decimal. Subtracting the first value,
   * 2131298693, gives 457; adding one gives the 458 fields, which confirms there are no gaps.
   * Adding a name in its sorted place while keeping the run contiguous would mean raising every
   * later value by one.
   */
  public static final int progressIndicator=0x7f090b4e;
}
