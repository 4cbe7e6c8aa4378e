/*
 * Maps each name to a fixed positive int and holds no state or behaviour beyond those values.
 * Every field is a compile-time constant, so code that reads one takes the literal number at
 * compile time, and reading a field does not load or initialize this class. Going down the file
 * the values rise strictly while the names run in character-code order, so no two names share a
 * value and any mix of them can appear together as switch labels. Gaps between neighbouring values
 * mean a value cannot be worked out from where its name sits.
 */
package com.fennovo.appconver;

/**
 * Reading code keeps the number it saw when it was compiled, so a value changed here reaches other
 * classes only after they are recompiled. Because the type is final, no subclass can add to or
 * shadow these names.
 */
public final class R$id {
  /**
   * This is the smallest value in the type, 2131296260, and every later field is larger, which
   * keeps the whole set free of duplicates. BOTTOM_START follows at exactly one more, 2131296261.
   */
  public static final int BOTTOM_END = 2131296260;
  
  public static final int BOTTOM_START = 2131296261;
  
  /**
   * The step from BOTTOM_START (2131296261) to here is 151, so consecutive names need not have
   * consecutive values. Code must look a value up by its name and never compute it by adding an
   * offset to a neighbour.
   */
  public static final int NO_DEBUG = 2131296412;
  
  /**
   * It sits between NO_DEBUG and SHOW_ALL because ordering is by character code, and the first
   * letters already decide it: 'P' falls between 'N' and 'S'. Every capital letter sorts before
   * every lowercase one, which is why all capitalised names come before accelerate.
   */
  public static final int PasswordLogin = 2131296460;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold three consecutive values, 2131296497 to 2131296499,
   * in the order "ALL" < "PATH" < "PROGRESS".
   */
  public static final int SHOW_ALL = 2131296497;
  
  public static final int SHOW_PATH = 2131296498;
  
  public static final int SHOW_PROGRESS = 2131296499;
  
  /**
   * TOP_END (2131296521) and TOP_START (2131296522) close the capitalised names, and "END" sorts
   * before "START" just as it does for the BOTTOM pair above.
   */
  public static final int TOP_END = 2131296521;
  
  public static final int TOP_START = 2131296522;
  
  /**
   * This is the first name that starts with a lowercase letter. Its value, 2131296707, is 185
   * above TOP_START, so the capitalised and lowercase names do not form one unbroken run of
   * numbers.
   */
  public static final int accelerate = 2131296707;
  
  /**
   * It sorts ahead of accessibility_custom_action_0 because comparing "action_clickable" with
   * "custom_action" stops at the first letters, where 'a' comes before 'c'. Its value, 2131296708,
   * is one lower than that block's first.
   */
  public static final int accessibility_action_clickable_span = 2131296708;
  
  /**
   * This starts a block of 32 constants with suffixes 0 to 31, whose values fill 2131296709 to
   * 2131296740 with no gap. The suffixes are ordered as text, not as numbers, so _1 (2131296710)
   * is followed by _10 (2131296711) through _19 (2131296720) before _2 appears. A value therefore
   * cannot be found as 2131296709 plus the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131296709;
  
  public static final int accessibility_custom_action_1 = 2131296710;
  
  public static final int accessibility_custom_action_10 = 2131296711;
  
  public static final int accessibility_custom_action_11 = 2131296712;
  
  public static final int accessibility_custom_action_12 = 2131296713;
  
  public static final int accessibility_custom_action_13 = 2131296714;
  
  public static final int accessibility_custom_action_14 = 2131296715;
  
  public static final int accessibility_custom_action_15 = 2131296716;
  
  public static final int accessibility_custom_action_16 = 2131296717;
  
  public static final int accessibility_custom_action_17 = 2131296718;
  
  public static final int accessibility_custom_action_18 = 2131296719;
  
  public static final int accessibility_custom_action_19 = 2131296720;
  
  /**
   * A worked case of the text ordering: a base-plus-suffix rule would give 2131296711 here, but
   * that is the value of _10. This field holds 2131296721 because "2" sorts after every suffix
   * that begins with "1".
   */
  public static final int accessibility_custom_action_2 = 2131296721;
  
  public static final int accessibility_custom_action_20 = 2131296722;
  
  public static final int accessibility_custom_action_21 = 2131296723;
  
  public static final int accessibility_custom_action_22 = 2131296724;
  
  public static final int accessibility_custom_action_23 = 2131296725;
  
  public static final int accessibility_custom_action_24 = 2131296726;
  
  public static final int accessibility_custom_action_25 = 2131296727;
  
  public static final int accessibility_custom_action_26 = 2131296728;
  
  public static final int accessibility_custom_action_27 = 2131296729;
  
  public static final int accessibility_custom_action_28 = 2131296730;
  
  public static final int accessibility_custom_action_29 = 2131296731;
  
  public static final int accessibility_custom_action_3 = 2131296732;
  
  public static final int accessibility_custom_action_30 = 2131296733;
  
  public static final int accessibility_custom_action_31 = 2131296734;
  
  public static final int accessibility_custom_action_4 = 2131296735;
  
  public static final int accessibility_custom_action_5 = 2131296736;
  
  public static final int accessibility_custom_action_6 = 2131296737;
  
  public static final int accessibility_custom_action_7 = 2131296738;
  
  public static final int accessibility_custom_action_8 = 2131296739;
  
  /**
   * This is the last of the 32-entry block, at 2131296740. _9 comes after _31 because the
   * character '9' is greater than '3', whatever the numbers say.
   */
  public static final int accessibility_custom_action_9 = 2131296740;
  
  /**
   * It is placed before action_bar because the digit '0' has a lower character code than '_'. The
   * step from 2131296740 to 2131296754 is another gap, of 14.
   */
  public static final int action0 = 2131296754;
  
  public static final int action_bar = 2131296755;
  
  public static final int action_bar_activity_content = 2131296756;
  
  public static final int action_bar_container = 2131296757;
  
  public static final int action_bar_root = 2131296758;
  
  public static final int action_bar_spinner = 2131296759;
  
  public static final int action_bar_subtitle = 2131296760;
  
  public static final int action_bar_title = 2131296761;
  
  /**
   * A gap of one lies between action_bar_title (2131296761) and this field (2131296763). No field
   * in this type holds 2131296762, so a value derived by arithmetic from a neighbour can match no
   * name here.
   */
  public static final int action_close = 2131296763;
  
  public static final int action_container = 2131296764;
  
  public static final int action_context_bar = 2131296765;
  
  public static final int action_divider = 2131296766;
  
  public static final int action_image = 2131296767;
  
  public static final int action_menu_divider = 2131296768;
  
  public static final int action_menu_presenter = 2131296769;
  
  public static final int action_mode_bar = 2131296770;
  
  public static final int action_mode_bar_stub = 2131296771;
  
  public static final int action_mode_close_button = 2131296772;
  
  public static final int action_text = 2131296773;
  
  public static final int actions = 2131296774;
  
  public static final int activity_chooser_view_content = 2131296776;
  
  /**
   * A name that is a prefix of another sorts first, which is why add (2131296796) precedes
   * addEditText (2131296800). The four-step gap between them again shows that the spacing is not
   * uniform.
   */
  public static final int add = 2131296796;
  
  public static final int addEditText = 2131296800;
  
  public static final int alertTitle = 2131296823;
  
  public static final int aligned = 2131296844;
  
  /**
   * always (2131296848) follows aligned because the third letters differ, 'i' before 'w'. Names
   * are compared one character at a time and never by length.
   */
  public static final int always = 2131296848;
  
  public static final int animateToEnd = 2131296852;
  
  public static final int animateToStart = 2131296853;
  
  public static final int appBarLayout = 2131296856;
  
  public static final int asConfigured = 2131296867;
  
  public static final int async = 2131296912;
  
  public static final int auto = 2131296934;
  
  public static final int autoComplete = 2131296935;
  
  public static final int autoCompleteToEnd = 2131296936;
  
  public static final int autoCompleteToStart = 2131296937;
  
  public static final int barrier = 2131296975;
  
  public static final int baseline = 2131296977;
  
  public static final int beginning = 2131296982;
  
  public static final int blocking = 2131297014;
  
  public static final int bottom = 2131297019;
  
  public static final int bounce = 2131297035;
  
  public static final int btn_cancel = 2131297042;
  
  public static final int btn_commit = 2131297044;
  
  public static final int buttonPanel = 2131297070;
  
  public static final int camera = 2131297099;
  
  public static final int cancelBtn = 2131297100;
  
  public static final int cancel_action = 2131297102;
  
  public static final int cancel_button = 2131297103;
  
  public static final int captchaCode = 2131297105;
  
  public static final int captchaCount = 2131297106;
  
  public static final int captchaLayout = 2131297107;
  
  public static final int center = 2131297137;
  
  public static final int centerCrop = 2131297138;
  
  public static final int centerInside = 2131297139;
  
  public static final int chain = 2131297144;
  
  /**
   * check, checkbox and checked are ordered by the letter after "check": the bare prefix first,
   * then 'b' before 'e'. That gives 2131297165, 2131297167 and 2131297168.
   */
  public static final int check = 2131297165;
  
  public static final int checkbox = 2131297167;
  
  public static final int checked = 2131297168;
  
  public static final int chip = 2131297178;
  
  /**
   * chip1 to chip3 hold consecutive values, 2131297179 to 2131297181. They come before chip_group
   * (2131297182) because digits sort below the underscore, the same rule that puts action0 before
   * action_bar.
   */
  public static final int chip1 = 2131297179;
  
  public static final int chip2 = 2131297180;
  
  public static final int chip3 = 2131297181;
  
  public static final int chip_group = 2131297182;
  
  public static final int choiceFromCamera = 2131297183;
  
  public static final int chronometer = 2131297184;
  
  public static final int circle_center = 2131297187;
  
  public static final int clear_text = 2131297203;
  
  public static final int clockwise = 2131297208;
  
  public static final int closeBtn = 2131297209;
  
  public static final int codeLogin = 2131297222;
  
  public static final int collapseActionView = 2131297224;
  
  public static final int confirm_button = 2131297257;
  
  public static final int container = 2131297259;
  
  public static final int content = 2131297261;
  
  public static final int contentPanel = 2131297263;
  
  public static final int contiguous = 2131297268;
  
  public static final int continueUseCurrentAccountBtn = 2131297269;
  
  public static final int coordinator = 2131297271;
  
  public static final int copy_link = 2131297273;
  
  /**
   * cos (2131297274) sits after copy_link and before counterclockwise because 'p' < 's' < 'u' at
   * the third letter. It does not sit beside sin, which appears much later at 2131299562.
   */
  public static final int cos = 2131297274;
  
  public static final int counterclockwise = 2131297278;
  
  public static final int custom = 2131297291;
  
  public static final int customPanel = 2131297292;
  
  public static final int cut = 2131297295;
  
  public static final int dataBinding = 2131297298;
  
  public static final int date_picker_actions = 2131297321;
  
  public static final int decelerate = 2131297328;
  
  public static final int decelerateAndComplete = 2131297329;
  
  public static final int decor_content_parent = 2131297330;
  
  public static final int default_activity_button = 2131297332;
  
  public static final int deltaRelative = 2131297336;
  
  public static final int design_bottom_sheet = 2131297338;
  
  public static final int design_menu_item_action_area = 2131297339;
  
  public static final int design_menu_item_action_area_stub = 2131297340;
  
  public static final int design_menu_item_text = 2131297341;
  
  public static final int design_navigation_view = 2131297342;
  
  /**
   * It comes before dialog_button because the capital 'L' has a lower code than '_', and '_' is in
   * turn lower than any lowercase letter. That three-way rule decides most placements in this
   * file.
   */
  public static final int dialogListContainer = 2131297375;
  
  public static final int dialog_button = 2131297377;
  
  public static final int dialog_dashboard_date_accept = 2131297378;
  
  public static final int dialog_dashboard_date_cancel = 2131297379;
  
  public static final int dialog_dashboard_date_datePicker = 2131297380;
  
  public static final int dialog_date_title = 2131297381;
  
  public static final int disableHome = 2131297388;
  
  public static final int disjoint = 2131297398;
  
  public static final int dragDown = 2131297410;
  
  public static final int dragEnd = 2131297411;
  
  public static final int dragLeft = 2131297413;
  
  public static final int dragRight = 2131297414;
  
  public static final int dragStart = 2131297415;
  
  public static final int dragUp = 2131297416;
  
  public static final int dropdown_menu = 2131297421;
  
  public static final int easeIn = 2131297423;
  
  public static final int easeInOut = 2131297424;
  
  public static final int easeOut = 2131297425;
  
  public static final int editOperation = 2131297428;
  
  public static final int edit_query = 2131297429;
  
  public static final int elastic = 2131297431;
  
  public static final int email = 2131297432;
  
  public static final int emailLayout = 2131297434;
  
  public static final int enable_service_text = 2131297438;
  
  public static final int end = 2131297439;
  
  public static final int endToStart = 2131297442;
  
  public static final int end_padder = 2131297443;
  
  public static final int errorImageView = 2131297446;
  
  public static final int errorTextView = 2131297447;
  
  /**
   * etp_pwd (2131297461) and etp_sms (2131297462) share a prefix and differ first at 'p' versus
   * 's', which gives them adjacent values.
   */
  public static final int etp_pwd = 2131297461;
  
  public static final int etp_sms = 2131297462;
  
  public static final int expand_activities_button = 2131297489;
  
  public static final int expanded_menu = 2131297492;
  
  public static final int expenses = 2131297493;
  
  public static final int fade = 2131297511;
  
  public static final int female = 2131297514;
  
  public static final int fill = 2131297515;
  
  public static final int filled = 2131297518;
  
  public static final int findLayout = 2131297520;
  
  public static final int findPassword = 2131297521;
  
  public static final int finish = 2131297528;
  
  public static final int first_image = 2131297537;
  
  public static final int fitBottomStart = 2131297539;
  
  public static final int fitCenter = 2131297540;
  
  public static final int fitEnd = 2131297541;
  
  public static final int fitStart = 2131297542;
  
  public static final int fitXY = 2131297544;
  
  public static final int fixed = 2131297550;
  
  /**
   * fl_content and fl_edit come before flip and the other names that start with "fl" plus a
   * letter, because '_' sorts below 'i', 'o' and every other lowercase letter.
   */
  public static final int fl_content = 2131297564;
  
  public static final int fl_edit = 2131297570;
  
  public static final int flip = 2131297613;
  
  public static final int floating = 2131297617;
  
  public static final int focusCrop = 2131297618;
  
  public static final int folder_list = 2131297619;
  
  public static final int forever = 2131297627;
  
  public static final int fragment_container = 2131297634;
  
  public static final int gender = 2131297640;
  
  public static final int genderLayout = 2131297641;
  
  public static final int ghost_view = 2131297645;
  
  public static final int ghost_view_holder = 2131297646;
  
  public static final int glide_custom_view_target_tag = 2131297647;
  
  public static final int gone = 2131297651;
  
  public static final int group_divider = 2131297667;
  
  public static final int guideline = 2131297671;
  
  public static final int header_title = 2131297676;
  
  public static final int helpView = 2131297677;
  
  /**
   * home (2131297681) and homeAsUp (2131297682) show the prefix-first rule again, with values one
   * apart.
   */
  public static final int home = 2131297681;
  
  public static final int homeAsUp = 2131297682;
  
  public static final int honorRequest = 2131297691;
  
  public static final int icon = 2131297707;
  
  public static final int icon_group = 2131297708;
  
  public static final int id_ll_ok = 2131297710;
  
  public static final int id_ll_root = 2131297711;
  
  public static final int id_titleBar = 2131297712;
  
  public static final int ifRoom = 2131297713;
  
  public static final int ignore = 2131297714;
  
  public static final int ignoreRequest = 2131297715;
  
  public static final int image = 2131297716;
  
  public static final int image_num = 2131297723;
  
  public static final int image_view_crop = 2131297724;
  
  public static final int image_view_state_aspect_ratio = 2131297725;
  
  public static final int image_view_state_rotate = 2131297726;
  
  public static final int image_view_state_scale = 2131297727;
  
  public static final int income = 2131297733;
  
  public static final int info = 2131297744;
  
  public static final int inputEditLayout = 2131297747;
  
  public static final int inputEditText = 2131297748;
  
  public static final int inputTipEditText = 2131297751;
  
  public static final int invisible = 2131297752;
  
  public static final int inward = 2131297773;
  
  public static final int italic = 2131297777;
  
  public static final int itemText = 2131297799;
  
  public static final int item_touch_helper_previous_elevation = 2131297812;
  
  public static final int iv_agreement_select = 2131297828;
  
  public static final int iv_delete = 2131297855;
  
  public static final int iv_dot = 2131297861;
  
  public static final int iv_photo = 2131297903;
  
  public static final int iv_picture = 2131297904;
  
  public static final int iv_play = 2131297905;
  
  public static final int jumpToEnd = 2131297946;
  
  public static final int jumpToStart = 2131297947;
  
  /**
   * The step from jumpToStart (2131297947) to this field (2131298560) is 613, the widest in the
   * file. Any table or range check built on these values must allow for holes of that size.
   */
  public static final int labelGroup = 2131298560;
  
  public static final int labeled = 2131298577;
  
  public static final int largeLabel = 2131298578;
  
  public static final int lastLoginType = 2131298579;
  
  public static final int layout = 2131298584;
  
  public static final int layout_aspect_ratio = 2131298586;
  
  public static final int layout_rotate_wheel = 2131298588;
  
  public static final int layout_scale_wheel = 2131298589;
  
  public static final int left = 2131298596;
  
  /**
   * leftToRight (2131298601) precedes left_back (2131298602) because the capital 'T' sorts below
   * '_'. Swapping their values would break the rising order that the rest of the file keeps.
   */
  public static final int leftToRight = 2131298601;
  
  public static final int left_back = 2131298602;
  
  /**
   * line1 and line3 hold adjacent values, 2131298611 and 2131298612, so a digit in a name says
   * nothing about how far apart the values are.
   */
  public static final int line1 = 2131298611;
  
  public static final int line3 = 2131298612;
  
  public static final int linear = 2131298617;
  
  public static final int listMode = 2131298620;
  
  public static final int list_item = 2131298621;
  
  public static final int ll_agreement = 2131298629;
  
  public static final int ll_check = 2131298647;
  
  public static final int ll_login = 2131298678;
  
  public static final int ll_root = 2131298696;
  
  public static final int ll_sms = 2131298705;
  
  public static final int loadErrorLayout = 2131298737;
  
  public static final int loading = 2131298746;
  
  public static final int login = 2131298754;
  
  public static final int loginLastAccountBtn = 2131298756;
  
  public static final int loginType = 2131298759;
  
  public static final int logout = 2131298760;
  
  public static final int logoutLayout = 2131298761;
  
  public static final int longImg = 2131298762;
  
  public static final int male = 2131298780;
  
  public static final int masked = 2131298787;
  
  /**
   * This opens a run of 19 material_ names whose values fill 2131298789 to 2131298807 without a
   * gap. No value between those bounds is free, so a new name placed inside the run could not keep
   * the rising order.
   */
  public static final int material_clock_display = 2131298789;
  
  public static final int material_clock_face = 2131298790;
  
  public static final int material_clock_hand = 2131298791;
  
  public static final int material_clock_period_am_button = 2131298792;
  
  public static final int material_clock_period_pm_button = 2131298793;
  
  public static final int material_clock_period_toggle = 2131298794;
  
  public static final int material_hour_text_input = 2131298795;
  
  public static final int material_hour_tv = 2131298796;
  
  public static final int material_label = 2131298797;
  
  public static final int material_minute_text_input = 2131298798;
  
  public static final int material_minute_tv = 2131298799;
  
  public static final int material_textinput_timepicker = 2131298800;
  
  public static final int material_timepicker_cancel_button = 2131298801;
  
  public static final int material_timepicker_container = 2131298802;
  
  public static final int material_timepicker_edit_text = 2131298803;
  
  public static final int material_timepicker_mode_button = 2131298804;
  
  public static final int material_timepicker_ok_button = 2131298805;
  
  public static final int material_timepicker_view = 2131298806;
  
  public static final int material_value_index = 2131298807;
  
  public static final int media_actions = 2131298810;
  
  public static final int menu_crop = 2131298815;
  
  public static final int menu_loader = 2131298819;
  
  public static final int message = 2131298822;
  
  public static final int middle = 2131298826;
  
  public static final int mini = 2131298840;
  
  public static final int month_grid = 2131298869;
  
  public static final int month_navigation_bar = 2131298870;
  
  public static final int month_navigation_fragment_toggle = 2131298871;
  
  public static final int month_navigation_next = 2131298872;
  
  public static final int month_navigation_previous = 2131298873;
  
  public static final int month_title = 2131298874;
  
  public static final int moreLogin = 2131298877;
  
  public static final int motion_base = 2131298880;
  
  /**
   * This opens an unbroken run of 23 constants with this prefix, from 2131298882 to 2131298904.
   * Within the run, mtrl_calendar_frame sits after mtrl_calendar_days_of_week because "da" < "fr".
   */
  public static final int mtrl_anchor_parent = 2131298882;
  
  public static final int mtrl_calendar_day_selector_frame = 2131298883;
  
  public static final int mtrl_calendar_days_of_week = 2131298884;
  
  public static final int mtrl_calendar_frame = 2131298885;
  
  public static final int mtrl_calendar_main_pane = 2131298886;
  
  public static final int mtrl_calendar_months = 2131298887;
  
  public static final int mtrl_calendar_selection_frame = 2131298888;
  
  public static final int mtrl_calendar_text_input_frame = 2131298889;
  
  public static final int mtrl_calendar_year_selector_frame = 2131298890;
  
  public static final int mtrl_card_checked_layer_id = 2131298891;
  
  public static final int mtrl_child_content_container = 2131298892;
  
  public static final int mtrl_internal_children_alpha_tag = 2131298893;
  
  public static final int mtrl_motion_snapshot_view = 2131298894;
  
  public static final int mtrl_picker_fullscreen = 2131298895;
  
  public static final int mtrl_picker_header = 2131298896;
  
  public static final int mtrl_picker_header_selection_text = 2131298897;
  
  public static final int mtrl_picker_header_title_and_selection = 2131298898;
  
  public static final int mtrl_picker_header_toggle = 2131298899;
  
  public static final int mtrl_picker_text_input_date = 2131298900;
  
  public static final int mtrl_picker_text_input_range_end = 2131298901;
  
  public static final int mtrl_picker_text_input_range_start = 2131298902;
  
  public static final int mtrl_picker_title_text = 2131298903;
  
  public static final int mtrl_view_tag_bottom_padding = 2131298904;
  
  public static final int multiply = 2131298906;
  
  public static final int musicSeekBar = 2131298907;
  
  public static final int navigation_header_container = 2131298922;
  
  public static final int navigation_view = 2131298923;
  
  public static final int never = 2131298929;
  
  /**
   * newPassword (2131298932) and newPasswordConfirm (2131298933) follow the prefix-first rule,
   * with values one apart.
   */
  public static final int newPassword = 2131298932;
  
  public static final int newPasswordConfirm = 2131298933;
  
  public static final int nextStep = 2131298937;
  
  public static final int nickNameLayout = 2131298939;
  
  public static final int none = 2131298949;
  
  public static final int normal = 2131298950;
  
  public static final int notification_background = 2131298963;
  
  public static final int notification_main_column = 2131298965;
  
  public static final int notification_main_column_container = 2131298966;
  
  public static final int off = 2131298975;
  
  public static final int oldPassword = 2131298977;
  
  public static final int on = 2131298978;
  
  public static final int onAttachStateChangeListener = 2131298979;
  
  public static final int onDateChanged = 2131298980;
  
  public static final int open_browser = 2131298996;
  
  public static final int otherLogin = 2131299008;
  
  public static final int outline = 2131299010;
  
  public static final int outward = 2131299011;
  
  public static final int packed = 2131299015;
  
  public static final int parallax = 2131299017;
  
  public static final int parent = 2131299018;
  
  public static final int parentPanel = 2131299019;
  
  public static final int parentRelative = 2131299020;
  
  public static final int parent_matrix = 2131299021;
  
  public static final int passwordLayout = 2131299022;
  
  public static final int passwordVisible = 2131299024;
  
  public static final int password_toggle = 2131299025;
  
  public static final int path = 2131299026;
  
  public static final int pathRelative = 2131299027;
  
  public static final int percent = 2131299038;
  
  /**
   * The seven names beginning with "phone" take 2131299042 to 2131299048 with no gap. For
   * phoneLayout, phoneLl and phoneLogin, the order comes from "La" < "Ll" < "Lo".
   */
  public static final int phone = 2131299042;
  
  public static final int phoneLayout = 2131299043;
  
  public static final int phoneLl = 2131299044;
  
  public static final int phoneLogin = 2131299045;
  
  public static final int phoneNumber = 2131299046;
  
  public static final int phoneNumberEv = 2131299047;
  
  public static final int phonePassword = 2131299048;
  
  public static final int pickFromGallery = 2131299052;
  
  /**
   * This is the first of 10 picture_ names, which fill 2131299061 to 2131299070 with no gap. The
   * five with "tv_" after the prefix come last because 't' is the highest of their first differing
   * letters.
   */
  public static final int picture_id_preview = 2131299061;
  
  public static final int picture_left_back = 2131299062;
  
  public static final int picture_recycler = 2131299063;
  
  public static final int picture_right = 2131299064;
  
  public static final int picture_title = 2131299065;
  
  public static final int picture_tv_cancel = 2131299066;
  
  public static final int picture_tv_img_num = 2131299067;
  
  public static final int picture_tv_ok = 2131299068;
  
  public static final int picture_tv_photo = 2131299069;
  
  public static final int picture_tv_video = 2131299070;
  
  public static final int pin = 2131299081;
  
  public static final int position = 2131299099;
  
  public static final int postLayout = 2131299105;
  
  public static final int preview_image = 2131299116;
  
  public static final int preview_pager = 2131299117;
  
  public static final int progressBar = 2131299149;
  
  public static final int progress_bar_parent = 2131299156;
  
  public static final int progress_circular = 2131299157;
  
  public static final int progress_horizontal = 2131299158;
  
  public static final int radio = 2131299200;
  
  public static final int readUserAgreement = 2131299207;
  
  public static final int rectangles = 2131299216;
  
  public static final int recyclerView = 2131299217;
  
  public static final int register = 2131299222;
  
  public static final int reload = 2131299223;
  
  public static final int removeBtn = 2131299239;
  
  public static final int removeLl = 2131299241;
  
  public static final int removeTips = 2131299242;
  
  public static final int retryBtn = 2131299265;
  
  public static final int reverseSawtooth = 2131299267;
  
  public static final int right = 2131299271;
  
  public static final int rightTitleBtn = 2131299278;
  
  public static final int rightTitleBtnImage = 2131299279;
  
  public static final int rightToLeft = 2131299280;
  
  public static final int right_icon = 2131299282;
  
  public static final int right_side = 2131299284;
  
  public static final int rl_bottom = 2131299290;
  
  public static final int rl_first_image = 2131299294;
  
  public static final int rl_picture_title = 2131299296;
  
  public static final int rl_title = 2131299299;
  
  public static final int root = 2131299307;
  
  /**
   * rootCl, rootLayout and rootLl are ordered by 'C' < 'L', then by 'a' < 'l'. Their values,
   * 2131299308, 2131299313 and 2131299314, are not evenly spaced.
   */
  public static final int rootCl = 2131299308;
  
  public static final int rootLayout = 2131299313;
  
  public static final int rootLl = 2131299314;
  
  public static final int rotate_scroll_wheel = 2131299317;
  
  public static final int rounded = 2131299319;
  
  public static final int row_index_key = 2131299326;
  
  public static final int save_non_transition_alpha = 2131299396;
  
  public static final int save_overlay_view = 2131299397;
  
  public static final int sawtooth = 2131299398;
  
  public static final int scale = 2131299405;
  
  public static final int scale_scroll_wheel = 2131299406;
  
  public static final int screen = 2131299412;
  
  public static final int scrollIndicatorDown = 2131299414;
  
  public static final int scrollIndicatorUp = 2131299415;
  
  public static final int scrollView = 2131299416;
  
  public static final int scrollable = 2131299417;
  
  public static final int sdv_avatar = 2131299427;
  
  public static final int search_badge = 2131299454;
  
  public static final int search_bar = 2131299455;
  
  public static final int search_button = 2131299457;
  
  public static final int search_close_btn = 2131299458;
  
  public static final int search_edit_frame = 2131299459;
  
  public static final int search_go_btn = 2131299460;
  
  public static final int search_mag_icon = 2131299461;
  
  public static final int search_plate = 2131299462;
  
  public static final int search_src_text = 2131299463;
  
  public static final int search_voice_btn = 2131299465;
  
  /**
   * selectCurIv, selectCurNameIv and selectCurTipIv take 2131299470 to 2131299472, ordered by 'I'
   * < 'N' < 'T' after the shared "selectCur".
   */
  public static final int selectCurIv = 2131299470;
  
  public static final int selectCurNameIv = 2131299471;
  
  public static final int selectCurTipIv = 2131299472;
  
  public static final int selectHelpTip1Tv = 2131299474;
  
  public static final int selectHelpTip2Tv = 2131299475;
  
  public static final int selectHelpTip3Tv = 2131299476;
  
  public static final int selectHelpTip4Tv = 2131299477;
  
  public static final int selectHelpTip5Tv = 2131299478;
  
  public static final int selectHelpTitleTv = 2131299479;
  
  public static final int selectJumpTv = 2131299481;
  
  public static final int selectLastIv = 2131299483;
  
  public static final int selectLastNameTv = 2131299484;
  
  public static final int selectLastTipTv = 2131299485;
  
  public static final int selectTip1Tv = 2131299488;
  
  public static final int selectTip2Tv = 2131299489;
  
  public static final int selectTitleLl = 2131299490;
  
  public static final int selectTitleTv = 2131299491;
  
  public static final int selectTopLl = 2131299492;
  
  public static final int selectView = 2131299494;
  
  public static final int selectWxLoginTv = 2131299495;
  
  /**
   * Every select name with a capital after "select" comes before this field (2131299496), and this
   * field comes before selected (2131299499). Capitals sort below '_', and '_' sorts below 'e'.
   */
  public static final int select_bar_layout = 2131299496;
  
  public static final int select_dialog_listview = 2131299497;
  
  public static final int selected = 2131299499;
  
  /**
   * selection_type (2131299502) comes after selected because the letter after "select" is 'i' here
   * and 'e' there.
   */
  public static final int selection_type = 2131299502;
  
  /**
   * shareList, shareList1 and shareList2 take 2131299531 to 2131299533.
   * sharkHorizontalPanelTwoLine follows at 2131299542 because 'e' < 'k' at the fifth letter.
   */
  public static final int shareList = 2131299531;
  
  public static final int shareList1 = 2131299532;
  
  public static final int shareList2 = 2131299533;
  
  public static final int sharkHorizontalPanelTwoLine = 2131299542;
  
  public static final int shortcut = 2131299545;
  
  public static final int showCustom = 2131299546;
  
  public static final int showHome = 2131299547;
  
  public static final int showTitle = 2131299548;
  
  public static final int simple_drawee_view = 2131299561;
  
  public static final int sin = 2131299562;
  
  public static final int slide = 2131299581;
  
  public static final int smallLabel = 2131299582;
  
  public static final int smsCaptchaBtn = 2131299585;
  
  public static final int snackbar_action = 2131299586;
  
  public static final int snackbar_text = 2131299587;
  
  public static final int socialize_image_view = 2131299600;
  
  public static final int socialize_text_view = 2131299603;
  
  public static final int space_view = 2131299627;
  
  public static final int spacer = 2131299628;
  
  public static final int spline = 2131299639;
  
  public static final int split_action_bar = 2131299642;
  
  public static final int spread = 2131299643;
  
  public static final int spread_inside = 2131299644;
  
  public static final int square = 2131299645;
  
  public static final int src_atop = 2131299648;
  
  public static final int src_in = 2131299649;
  
  public static final int src_over = 2131299650;
  
  public static final int standard = 2131299656;
  
  /**
   * start, startHorizontal, startToEnd and startVertical run from 2131299664 to 2131299667,
   * ordered by H < T < V after the shared prefix.
   */
  public static final int start = 2131299664;
  
  public static final int startHorizontal = 2131299665;
  
  public static final int startToEnd = 2131299666;
  
  public static final int startVertical = 2131299667;
  
  public static final int state_aspect_ratio = 2131299669;
  
  public static final int state_rotate = 2131299670;
  
  public static final int state_scale = 2131299671;
  
  /**
   * staticLayout (2131299672) comes before staticPostLayout (2131299673) because 'L' < 'P' at the
   * first differing character.
   */
  public static final int staticLayout = 2131299672;
  
  public static final int staticPostLayout = 2131299673;
  
  public static final int status_bar_latest_event_content = 2131299676;
  
  public static final int status_view = 2131299677;
  
  public static final int stop = 2131299686;
  
  public static final int stretch = 2131299691;
  
  public static final int submenuarrow = 2131299700;
  
  public static final int submit_area = 2131299701;
  
  public static final int tabMode = 2131299728;
  
  /**
   * This opens a run of 8 tag_ constants, 2131299744 to 2131299751, with no gap.
   */
  public static final int tag_accessibility_actions = 2131299744;
  
  public static final int tag_accessibility_clickable_spans = 2131299745;
  
  public static final int tag_accessibility_heading = 2131299746;
  
  public static final int tag_accessibility_pane_title = 2131299747;
  
  public static final int tag_screen_reader_focusable = 2131299748;
  
  public static final int tag_transition_group = 2131299749;
  
  public static final int tag_unhandled_key_event_manager = 2131299750;
  
  public static final int tag_unhandled_key_listeners = 2131299751;
  
  public static final int test_checkbox_android_button_tint = 2131299758;
  
  public static final int test_checkbox_app_button_tint = 2131299759;
  
  public static final int test_radiobutton_android_button_tint = 2131299760;
  
  public static final int test_radiobutton_app_button_tint = 2131299761;
  
  /**
   * The text family shows every ordering rule at once. First comes text (2131299762), then text2,
   * because '2' is the lowest next character. textLeft, textSpacerNoButtons, textSpacerNoTitle and
   * textWatcher follow by their capitals, then the text_input_ and text_view_ names after '_'. The
   * textinput_ names come last, because '_' sorts below 'i'.
   */
  public static final int text = 2131299762;
  
  public static final int text2 = 2131299763;
  
  public static final int textLeft = 2131299765;
  
  public static final int textSpacerNoButtons = 2131299768;
  
  public static final int textSpacerNoTitle = 2131299769;
  
  public static final int textWatcher = 2131299772;
  
  public static final int text_input_end_icon = 2131299773;
  
  public static final int text_input_error_icon = 2131299774;
  
  public static final int text_input_start_icon = 2131299775;
  
  public static final int text_view_rotate = 2131299776;
  
  public static final int text_view_scale = 2131299777;
  
  public static final int textinput_counter = 2131299778;
  
  public static final int textinput_error = 2131299779;
  
  public static final int textinput_helper_text = 2131299780;
  
  public static final int textinput_placeholder = 2131299781;
  
  public static final int textinput_prefix_text = 2131299782;
  
  public static final int textinput_suffix_text = 2131299783;
  
  public static final int time = 2131299815;
  
  public static final int title = 2131299820;
  
  public static final int titleDividerNoCustom = 2131299830;
  
  public static final int title_template = 2131299839;
  
  public static final int toolBarTitle = 2131299850;
  
  /**
   * toolBarTitle (2131299850) sorts before toolbar (2131299853) because the capital 'B' is lower
   * than 'b'. toolbar_title (2131299857) comes after toolbar because the bare prefix sorts first.
   */
  public static final int toolbar = 2131299853;
  
  public static final int toolbar_title = 2131299857;
  
  public static final int top = 2131299859;
  
  public static final int topLogoIv = 2131299865;
  
  public static final int topPanel = 2131299867;
  
  public static final int topTipTv = 2131299869;
  
  public static final int touch_outside = 2131299894;
  
  public static final int transition_current_scene = 2131299910;
  
  public static final int transition_layout_save = 2131299911;
  
  public static final int transition_position = 2131299912;
  
  public static final int transition_scene_layoutid_cache = 2131299913;
  
  public static final int transition_transform = 2131299914;
  
  /**
   * trialItem (2131299916) precedes triangle (2131299917) because 'l' < 'n' at the fifth letter.
   */
  public static final int trialItem = 2131299916;
  
  public static final int triangle = 2131299917;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop (2131299944 to 2131299946) come before tv_cancel because
   * capitals sort below lowercase letters. The next value, 2131300006, is 60 higher.
   */
  public static final int tv_PlayPause = 2131299944;
  
  public static final int tv_Quit = 2131299945;
  
  public static final int tv_Stop = 2131299946;
  
  public static final int tv_cancel = 2131300006;
  
  public static final int tv_commit = 2131300024;
  
  public static final int tv_content = 2131300027;
  
  public static final int tv_duration = 2131300062;
  
  public static final int tv_empty = 2131300068;
  
  public static final int tv_folder_name = 2131300084;
  
  public static final int tv_get_sms = 2131300086;
  
  public static final int tv_id = 2131300099;
  
  public static final int tv_isGif = 2131300109;
  
  public static final int tv_login = 2131300126;
  
  public static final int tv_long_chart = 2131300127;
  
  public static final int tv_musicStatus = 2131300146;
  
  public static final int tv_musicTime = 2131300147;
  
  public static final int tv_musicTotal = 2131300148;
  
  public static final int tv_phone_login = 2131300197;
  
  public static final int tv_read_user_agreement = 2131300210;
  
  public static final int tv_register = 2131300212;
  
  public static final int tv_sign = 2131300243;
  
  public static final int tv_switch_phone = 2131300262;
  
  public static final int tv_title = 2131300276;
  
  public static final int tv_title_camera = 2131300277;
  
  /**
   * This opens a run of 18 consecutive values, 2131300321 to 2131300338, which carries on through
   * the names with the next prefix without a break.
   */
  public static final int ucrop = 2131300321;
  
  public static final int ucrop_frame = 2131300322;
  
  public static final int ucrop_mulit_photobox = 2131300323;
  
  public static final int ucrop_photobox = 2131300324;
  
  public static final int umeng_back = 2131300325;
  
  public static final int umeng_del = 2131300326;
  
  public static final int umeng_image_edge = 2131300327;
  
  public static final int umeng_share_btn = 2131300328;
  
  public static final int umeng_share_icon = 2131300329;
  
  public static final int umeng_socialize_follow = 2131300330;
  
  public static final int umeng_socialize_follow_check = 2131300331;
  
  public static final int umeng_socialize_share_bottom_area = 2131300332;
  
  public static final int umeng_socialize_share_edittext = 2131300333;
  
  public static final int umeng_socialize_share_titlebar = 2131300334;
  
  public static final int umeng_socialize_share_word_num = 2131300335;
  
  public static final int umeng_socialize_titlebar = 2131300336;
  
  public static final int umeng_title = 2131300337;
  
  public static final int umeng_web_title = 2131300338;
  
  /**
   * unchecked, uniform, unlabeled and up take 2131300341, 2131300343, 2131300344 and 2131300345,
   * with one value skipped after the first.
   */
  public static final int unchecked = 2131300341;
  
  public static final int uniform = 2131300343;
  
  public static final int unlabeled = 2131300344;
  
  public static final int up = 2131300345;
  
  public static final int useLogo = 2131300364;
  
  public static final int userAvatar = 2131300366;
  
  public static final int userAvatarLayout = 2131300368;
  
  public static final int userId = 2131300371;
  
  public static final int userIdLayout = 2131300372;
  
  public static final int userName = 2131300375;
  
  public static final int video_view = 2131300399;
  
  public static final int view_mask = 2131300404;
  
  public static final int view_offset_helper = 2131300405;
  
  public static final int view_overlay = 2131300406;
  
  public static final int visible = 2131300437;
  
  public static final int webCloseBtn = 2131300447;
  
  public static final int webView = 2131300449;
  
  /**
   * withText (2131300462) precedes withinBounds (2131300463) because the capital 'T' is lower than
   * 'i'.
   */
  public static final int withText = 2131300462;
  
  public static final int withinBounds = 2131300463;
  
  public static final int wrap = 2131300465;
  
  /**
   * wrap (2131300465) and wrap_content (2131300466) follow the prefix-first rule.
   */
  public static final int wrap_content = 2131300466;
  
  public static final int wrapper_controls = 2131300468;
  
  public static final int wrapper_reset_rotate = 2131300469;
  
  public static final int wrapper_rotate_by_angle = 2131300470;
  
  public static final int wrapper_states = 2131300471;
  
  public static final int wxArrow = 2131300473;
  
  public static final int wxLayout = 2131300475;
  
  public static final int wxLogin = 2131300476;
  
  public static final int wxNickName = 2131300477;
  
  public static final int wxPhoneLogin = 2131300479;
  
  /**
   * This is the largest value in the type, 2131300496, which is 16183151 below Integer.MAX_VALUE
   * (2147483647). Every value here is positive. A field added at the end keeps the rising order
   * only if its value is larger than this one and still fits in an int.
   */
  public static final int zero_corner_chip = 2131300496;
  
  /**
   * Being private and never called here, it leaves ordinary code no way to create an instance, so
   * all access goes through the static fields.
   */
  private R$id() {}
}
