/*
 * Holds a fixed table of named int constants, all between 0x7f090000 and 0x7f091090 and sharing
 * the upper 16 bits 0x7f09. Values rise strictly from first field to last, and the names follow
 * character-code order: uppercase names first, then names where an underscore sorts after
 * uppercase letters and before lowercase ones. Nothing here computes or changes a value; other
 * code reads the fields statically. Each field is a compile-time constant, so its value is copied
 * into every class that uses it, and those classes must be recompiled whenever a value here
 * changes.
 */
package com.fennovo.currency.app;

/**
 * The dollar sign is part of this top-level class's own name, so fields are reached as R$id.NAME;
 * the spelling R.id would denote a member type named id inside some class R, which is a different
 * type from this one.
 */
public final class R$id {
  /**
   * In decimal, 0x7f090000 is 2131296256. Its top byte 0x7f leaves the sign bit clear, and every
   * later field shares that top byte, so all values in the table are positive and none of them
   * equals 0 or any negative sentinel a caller might compare against.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Values are not contiguous. ALT takes low offset 0x0000 and BOTTOM_END takes 0x0004, so offsets
   * 0x0001 to 0x0003 belong to no field here, and an int in such a gap matches no constant in this
   * class.
   */
  public static final int BOTTOM_END = 0x7f090004;

  public static final int BOTTOM_START = 0x7f090005;

  /**
   * BOTTOM_START ends at offset 0x0005 and CTRL takes 0x000a, leaving four unused offsets. Gaps
   * like this occur throughout the table, so the count of fields is far smaller than the spread of
   * values.
   */
  public static final int CTRL = 0x7f09000a;

  /**
   * Each field is declared static final and initialised with a constant expression, which is why
   * the fields can appear as case labels in a switch statement; a non-constant initialiser here
   * would stop every such switch from compiling.
   */
  public static final int FUNCTION = 0x7f090035;

  public static final int META = 0x7f09008c;

  public static final int NO_DEBUG = 0x7f09009c;

  /**
   * PasswordLogin sits among the all-uppercase names because ordering is by character code. 'P'
   * (0x50) falls between the 'N' of NO_DEBUG and the 'S' of SHIFT, and mixed case does not move a
   * name into the lowercase block.
   */
  public static final int PasswordLogin = 0x7f0900cc;

  public static final int SHIFT = 0x7f0900f0;

  public static final int SHOW_ALL = 0x7f0900f1;

  public static final int SHOW_PATH = 0x7f0900f2;

  public static final int SHOW_PROGRESS = 0x7f0900f3;

  public static final int SYM = 0x7f0900f5;

  public static final int TOP_END = 0x7f090109;

  /**
   * TOP_START is the last name starting with an uppercase letter. Every uppercase letter sorts
   * before every lowercase one, so all later fields begin in lowercase and take higher values,
   * starting at aboutBtn.
   */
  public static final int TOP_START = 0x7f09010a;

  /**
   * The step from TOP_START at offset 0x010a to aboutBtn at 0x01c2 is 0xb8, that is 184, so 183
   * offsets in between belong to no field.
   */
  public static final int aboutBtn = 0x7f0901c2;

  public static final int accelerate = 0x7f0901c3;

  public static final int accessibility_action_clickable_span = 0x7f0901c4;

  /**
   * This series runs from 0 to 31 and is ordered as text, not as numbers: _1 is 0x7f0901c6, _10 is
   * 0x7f0901c7 and _2 is 0x7f0901d1. Finding the nth entry by adding n to _0 therefore picks the
   * wrong field. For example, _0 plus 2 gives 0x7f0901c7, which is _10, so a mapping from index to
   * field has to name each field.
   */
  public static final int accessibility_custom_action_0 = 0x7f0901c5;

  public static final int accessibility_custom_action_1 = 0x7f0901c6;

  public static final int accessibility_custom_action_10 = 0x7f0901c7;

  public static final int accessibility_custom_action_11 = 0x7f0901c8;

  public static final int accessibility_custom_action_12 = 0x7f0901c9;

  public static final int accessibility_custom_action_13 = 0x7f0901ca;

  public static final int accessibility_custom_action_14 = 0x7f0901cb;

  public static final int accessibility_custom_action_15 = 0x7f0901cc;

  public static final int accessibility_custom_action_16 = 0x7f0901cd;

  public static final int accessibility_custom_action_17 = 0x7f0901ce;

  public static final int accessibility_custom_action_18 = 0x7f0901cf;

  public static final int accessibility_custom_action_19 = 0x7f0901d0;

  /**
   * _2 comes right after _19 (0x7f0901d0), because the text "2" sorts above every string beginning
   * with "1". The 32 entries fill offsets 0x01c5 through 0x01e4 with no gap, since 0x01e4 minus
   * 0x01c5 is 31.
   */
  public static final int accessibility_custom_action_2 = 0x7f0901d1;

  public static final int accessibility_custom_action_20 = 0x7f0901d2;

  public static final int accessibility_custom_action_21 = 0x7f0901d3;

  public static final int accessibility_custom_action_22 = 0x7f0901d4;

  public static final int accessibility_custom_action_23 = 0x7f0901d5;

  public static final int accessibility_custom_action_24 = 0x7f0901d6;

  public static final int accessibility_custom_action_25 = 0x7f0901d7;

  public static final int accessibility_custom_action_26 = 0x7f0901d8;

  public static final int accessibility_custom_action_27 = 0x7f0901d9;

  public static final int accessibility_custom_action_28 = 0x7f0901da;

  public static final int accessibility_custom_action_29 = 0x7f0901db;

  public static final int accessibility_custom_action_3 = 0x7f0901dc;

  public static final int accessibility_custom_action_30 = 0x7f0901dd;

  public static final int accessibility_custom_action_31 = 0x7f0901de;

  public static final int accessibility_custom_action_4 = 0x7f0901df;

  public static final int accessibility_custom_action_5 = 0x7f0901e0;

  public static final int accessibility_custom_action_6 = 0x7f0901e1;

  public static final int accessibility_custom_action_7 = 0x7f0901e2;

  public static final int accessibility_custom_action_8 = 0x7f0901e3;

  public static final int accessibility_custom_action_9 = 0x7f0901e4;

  /**
   * action0 sorts before action_bar because '0' (0x30) is below '_' (0x5f). Its offset 0x01f2 sits
   * 14 above the last accessibility entry at 0x01e4, leaving 13 unused offsets.
   */
  public static final int action0 = 0x7f0901f2;

  public static final int action_bar = 0x7f0901f3;

  public static final int action_bar_activity_content = 0x7f0901f4;

  public static final int action_bar_container = 0x7f0901f5;

  public static final int action_bar_root = 0x7f0901f6;

  public static final int action_bar_spinner = 0x7f0901f7;

  public static final int action_bar_subtitle = 0x7f0901f8;

  public static final int action_bar_title = 0x7f0901f9;

  /**
   * action_bar_title is 0x7f0901f9 and action_close is 0x7f0901fb, so 0x7f0901fa belongs to no
   * field even within this closely packed run.
   */
  public static final int action_close = 0x7f0901fb;

  public static final int action_container = 0x7f0901fc;

  public static final int action_context_bar = 0x7f0901fd;

  public static final int action_divider = 0x7f0901fe;

  public static final int action_image = 0x7f0901ff;

  public static final int action_menu_divider = 0x7f090200;

  public static final int action_menu_presenter = 0x7f090201;

  public static final int action_mode_bar = 0x7f090202;

  public static final int action_mode_bar_stub = 0x7f090203;

  public static final int action_mode_close_button = 0x7f090204;

  public static final int action_text = 0x7f090205;

  public static final int actions = 0x7f090206;

  /**
   * activity_chooser_view_content follows actions because "actio" is below "activ" ('o' before
   * 'v'), not because of any meaning of the names.
   */
  public static final int activity_chooser_view_content = 0x7f090208;

  public static final int add = 0x7f09021c;

  public static final int addEditText = 0x7f090220;

  public static final int addToDesk = 0x7f090227;

  public static final int alertTitle = 0x7f090237;

  public static final int aligned = 0x7f09024c;

  public static final int all = 0x7f09024d;

  public static final int always = 0x7f090250;

  public static final int animateToEnd = 0x7f090254;

  public static final int animateToStart = 0x7f090255;

  public static final int appBarLayout = 0x7f090258;

  public static final int asConfigured = 0x7f090263;

  /**
   * asConfigured (0x7f090263) comes before async (0x7f090290) because 'C' (0x43) is below 'y'
   * (0x79); a capital letter inside a name shifts its place just as a leading one does.
   */
  public static final int async = 0x7f090290;

  public static final int auto = 0x7f0902a6;

  public static final int autoComplete = 0x7f0902a7;

  public static final int autoCompleteToEnd = 0x7f0902a8;

  public static final int autoCompleteToStart = 0x7f0902a9;

  public static final int backspace = 0x7f0902b8;

  public static final int barrier = 0x7f0902cf;

  public static final int baseline = 0x7f0902d1;

  public static final int beginning = 0x7f0902d6;

  public static final int blocking = 0x7f0902f6;

  public static final int bottom = 0x7f0902fb;

  public static final int bounce = 0x7f09030b;

  public static final int btn_cancel = 0x7f090312;

  public static final int btn_commit = 0x7f090314;

  public static final int buttonPanel = 0x7f09032e;

  public static final int camera = 0x7f09034b;

  public static final int cancelBtn = 0x7f09034c;

  public static final int cancel_action = 0x7f09034e;

  public static final int cancel_button = 0x7f09034f;

  public static final int captchaCode = 0x7f090351;

  public static final int captchaCount = 0x7f090352;

  public static final int captchaLayout = 0x7f090353;

  /**
   * Because values rise strictly from each field to the next, no two fields share a value. A
   * lookup from an int back to a field name therefore finds at most one match, and a new field
   * must take an offset not used anywhere else in the table.
   */
  public static final int center = 0x7f090371;

  public static final int centerCrop = 0x7f090372;

  public static final int centerInside = 0x7f090373;

  public static final int center_horizontal = 0x7f090375;

  public static final int center_vertical = 0x7f090377;

  public static final int chain = 0x7f090378;

  public static final int chatDate = 0x7f09038b;

  public static final int chatListView = 0x7f09038c;

  public static final int check = 0x7f09038d;

  public static final int checkbox = 0x7f09038f;

  public static final int checked = 0x7f090390;

  public static final int chip = 0x7f09039a;

  /**
   * chip, chip1, chip2, chip3 and chip_group take the consecutive offsets 0x039a through 0x039e.
   * Here chip1 plus one is chip2, but the next numbered run below shows that this does not hold in
   * general.
   */
  public static final int chip1 = 0x7f09039b;

  public static final int chip2 = 0x7f09039c;

  public static final int chip3 = 0x7f09039d;

  public static final int chip_group = 0x7f09039e;

  public static final int choiceFromCamera = 0x7f09039f;

  public static final int chronometer = 0x7f0903a0;

  public static final int circle_center = 0x7f0903a3;

  public static final int clear_text = 0x7f0903b3;

  public static final int clip_horizontal = 0x7f0903b6;

  public static final int clip_vertical = 0x7f0903b7;

  public static final int clockwise = 0x7f0903b8;

  public static final int closeBtn = 0x7f0903b9;

  public static final int codeLogin = 0x7f0903c6;

  public static final int collapseActionView = 0x7f0903c8;

  public static final int confirm_button = 0x7f0903e9;

  public static final int container = 0x7f0903eb;

  public static final int content = 0x7f0903ed;

  public static final int contentPanel = 0x7f0903ef;

  public static final int contiguous = 0x7f0903f4;

  public static final int continueUseCurrentAccountBtn = 0x7f0903f5;

  public static final int converterView = 0x7f0903f6;

  public static final int coordinator = 0x7f0903f7;

  public static final int copy_link = 0x7f0903f9;

  public static final int cos = 0x7f0903fa;

  public static final int counterclockwise = 0x7f0903fe;

  public static final int currencyConverterListView = 0x7f090405;

  public static final int currencyIcon = 0x7f090406;

  public static final int currencyLayout = 0x7f090407;

  public static final int currencyListView = 0x7f090408;

  public static final int currencyName = 0x7f090409;

  public static final int custom = 0x7f09040b;

  public static final int customPanel = 0x7f09040c;

  public static final int cut = 0x7f09040f;

  /**
   * dataBinding (0x7f090412) precedes date_picker_actions (0x7f090429) because the two names
   * differ first at 'a' against 'e'; the underscore later in the second name plays no part.
   */
  public static final int dataBinding = 0x7f090412;

  public static final int date_picker_actions = 0x7f090429;

  public static final int decelerate = 0x7f090430;

  public static final int decelerateAndComplete = 0x7f090431;

  public static final int decor_content_parent = 0x7f090432;

  public static final int default_activity_button = 0x7f090434;

  public static final int deltaRelative = 0x7f090438;

  public static final int design_bottom_sheet = 0x7f09043a;

  public static final int design_menu_item_action_area = 0x7f09043b;

  public static final int design_menu_item_action_area_stub = 0x7f09043c;

  public static final int design_menu_item_text = 0x7f09043d;

  public static final int design_navigation_view = 0x7f09043e;

  /**
   * dialogListContainer sorts before dialog_button because 'L' (0x4c) is below '_' (0x5f), the
   * same rule that places uppercase-continued names ahead of underscore-continued ones all through
   * the table.
   */
  public static final int dialogListContainer = 0x7f09045f;

  public static final int dialog_button = 0x7f090461;

  public static final int dialog_dashboard_date_accept = 0x7f090462;

  public static final int dialog_dashboard_date_cancel = 0x7f090463;

  public static final int dialog_dashboard_date_datePicker = 0x7f090464;

  public static final int dialog_date_title = 0x7f090465;

  public static final int disableHome = 0x7f09046c;

  public static final int disjoint = 0x7f090476;

  public static final int dot = 0x7f09047d;

  public static final int dragDown = 0x7f090482;

  public static final int dragEnd = 0x7f090483;

  public static final int dragLeft = 0x7f090485;

  public static final int dragRight = 0x7f090486;

  public static final int dragStart = 0x7f090487;

  public static final int dragUp = 0x7f090488;

  public static final int dropdown_menu = 0x7f09048d;

  public static final int easeIn = 0x7f09048f;

  public static final int easeInOut = 0x7f090490;

  public static final int easeOut = 0x7f090491;

  public static final int editCursor = 0x7f090493;

  public static final int editOperation = 0x7f090494;

  public static final int edit_query = 0x7f090495;

  /**
   * Number-word names are scattered by spelling: eight is 0x7f090496, five 0x7f09050d, four
   * 0x7f090560, nine 0x7f090a7c, one 0x7f090aa5, seven 0x7f090cbf, six 0x7f090ced, three
   * 0x7f090de4, two 0x7f090fdf and zero 0x7f09108f. Their values carry no numeric order, so a
   * digit cannot be turned into one of these fields by arithmetic.
   */
  public static final int eight = 0x7f090496;

  public static final int elastic = 0x7f090497;

  public static final int email = 0x7f090498;

  public static final int emailLayout = 0x7f09049a;

  public static final int enable_service_text = 0x7f09049e;

  public static final int end = 0x7f09049f;

  public static final int endToStart = 0x7f0904a2;

  public static final int end_padder = 0x7f0904a3;

  public static final int enterAlways = 0x7f0904a4;

  public static final int enterAlwaysCollapsed = 0x7f0904a5;

  public static final int errorImageView = 0x7f0904a6;

  public static final int errorTextView = 0x7f0904a7;

  public static final int etp_pwd = 0x7f0904b5;

  public static final int etp_sms = 0x7f0904b6;

  public static final int exitUntilCollapsed = 0x7f0904b8;

  public static final int expand_activities_button = 0x7f0904d1;

  public static final int expanded_menu = 0x7f0904d4;

  public static final int expenses = 0x7f0904d5;

  public static final int fade = 0x7f0904e7;

  public static final int female = 0x7f0904ea;

  public static final int fill = 0x7f0904eb;

  public static final int fill_horizontal = 0x7f0904ec;

  public static final int fill_vertical = 0x7f0904ed;

  public static final int filled = 0x7f0904ee;

  public static final int findLayout = 0x7f0904f0;

  public static final int findPassword = 0x7f0904f1;

  public static final int finish = 0x7f0904f8;

  public static final int first_image = 0x7f090501;

  public static final int fitBottomStart = 0x7f090503;

  public static final int fitCenter = 0x7f090504;

  public static final int fitEnd = 0x7f090505;

  public static final int fitStart = 0x7f090506;

  public static final int fitXY = 0x7f090508;

  public static final int five = 0x7f09050d;

  public static final int fixed = 0x7f09050e;

  public static final int fl_content = 0x7f09051c;

  public static final int fl_edit = 0x7f090522;

  public static final int flip = 0x7f09054d;

  public static final int floating = 0x7f090551;

  public static final int focusCrop = 0x7f090552;

  public static final int folder_list = 0x7f090553;

  public static final int forever = 0x7f09055b;

  public static final int forward = 0x7f09055d;

  public static final int four = 0x7f090560;

  public static final int fragment_container = 0x7f090562;

  public static final int gender = 0x7f090568;

  public static final int genderLayout = 0x7f090569;

  public static final int ghost_view = 0x7f09056d;

  public static final int ghost_view_holder = 0x7f09056e;

  /**
   * Some names contain several underscores, but comparison still works character by character from
   * the left, so glide_custom_view_target_tag follows ghost_view_holder because 'l' is greater
   * than 'h'.
   */
  public static final int glide_custom_view_target_tag = 0x7f09056f;

  public static final int gone = 0x7f090573;

  public static final int group_divider = 0x7f090583;

  public static final int guideline = 0x7f090587;

  public static final int header_title = 0x7f09058c;

  public static final int helpView = 0x7f09058d;

  public static final int hierarchy = 0x7f09058f;

  public static final int home = 0x7f090591;

  public static final int homeAsUp = 0x7f090592;

  public static final int honorRequest = 0x7f09059b;

  public static final int icon = 0x7f0905ab;

  public static final int icon_group = 0x7f0905ac;

  public static final int id_ll_ok = 0x7f0905ae;

  public static final int id_ll_root = 0x7f0905af;

  public static final int id_titleBar = 0x7f0905b0;

  public static final int ifRoom = 0x7f0905b1;

  public static final int ignore = 0x7f0905b2;

  public static final int ignoreRequest = 0x7f0905b3;

  public static final int image = 0x7f0905b4;

  public static final int image_num = 0x7f0905bb;

  public static final int image_view_crop = 0x7f0905bc;

  public static final int image_view_state_aspect_ratio = 0x7f0905bd;

  public static final int image_view_state_rotate = 0x7f0905be;

  public static final int image_view_state_scale = 0x7f0905bf;

  public static final int income = 0x7f0905c5;

  public static final int indexName = 0x7f0905cc;

  public static final int info = 0x7f0905d0;

  public static final int inputEditLayout = 0x7f0905d3;

  public static final int inputEditText = 0x7f0905d4;

  public static final int inputTipEditText = 0x7f0905d7;

  public static final int invisible = 0x7f0905d8;

  public static final int inward = 0x7f0905ed;

  /**
   * isexpand (0x7f0905f0) comes after inward (0x7f0905ed) because "in" sorts below "is".
   * Lowercase-only names follow plain alphabetical order.
   */
  public static final int isexpand = 0x7f0905f0;

  public static final int italic = 0x7f0905f1;

  public static final int itemText = 0x7f090607;

  public static final int item_touch_helper_previous_elevation = 0x7f090614;

  public static final int iv_agreement_select = 0x7f090624;

  public static final int iv_delete = 0x7f09063f;

  public static final int iv_dot = 0x7f090645;

  public static final int iv_photo = 0x7f09066f;

  public static final int iv_picture = 0x7f090670;

  public static final int iv_play = 0x7f090671;

  public static final int jumpToEnd = 0x7f09069a;

  public static final int jumpToStart = 0x7f09069b;

  /**
   * labelGroup at offset 0x0900 follows jumpToStart at 0x069b, a difference of 0x0265, that is
   * 613, so 612 offsets between them belong to no field.
   */
  public static final int labelGroup = 0x7f090900;

  public static final int labeled = 0x7f090911;

  public static final int largeLabel = 0x7f090912;

  public static final int lastLoginType = 0x7f090913;

  public static final int layout = 0x7f090918;

  public static final int layout_aspect_ratio = 0x7f09091a;

  public static final int layout_rotate_wheel = 0x7f09091c;

  public static final int layout_scale_wheel = 0x7f09091d;

  public static final int left = 0x7f090924;

  public static final int leftChatText = 0x7f090926;

  public static final int leftLayout = 0x7f090927;

  public static final int leftToRight = 0x7f090929;

  public static final int left_back = 0x7f09092a;

  /**
   * line1 and line3 hold the adjacent values 0x7f090933 and 0x7f090934, and there is no line2
   * field. A numeric suffix therefore says nothing about which neighbours exist or how far apart
   * they are.
   */
  public static final int line1 = 0x7f090933;

  public static final int line3 = 0x7f090934;

  public static final int linear = 0x7f090939;

  public static final int listMode = 0x7f09093c;

  public static final int list_item = 0x7f09093d;

  public static final int ll_agreement = 0x7f090945;

  public static final int ll_check = 0x7f090957;

  public static final int ll_login = 0x7f090976;

  public static final int ll_root = 0x7f090988;

  public static final int ll_sms = 0x7f090991;

  public static final int loadErrorLayout = 0x7f0909b1;

  public static final int loading = 0x7f0909ba;

  public static final int login = 0x7f0909c2;

  public static final int loginLastAccountBtn = 0x7f0909c4;

  public static final int loginType = 0x7f0909c7;

  public static final int logout = 0x7f0909c8;

  public static final int logoutLayout = 0x7f0909c9;

  public static final int longImg = 0x7f0909ca;

  public static final int main_menu = 0x7f0909db;

  public static final int male = 0x7f0909dc;

  public static final int masked = 0x7f0909e3;

  /**
   * The run of names beginning material_ fills offsets 0x09e5 through 0x09f7 without a gap,
   * nineteen fields in a row. Adjacent values like these make a mistyped field name compile
   * silently to a neighbouring value.
   */
  public static final int material_clock_display = 0x7f0909e5;

  public static final int material_clock_face = 0x7f0909e6;

  public static final int material_clock_hand = 0x7f0909e7;

  public static final int material_clock_period_am_button = 0x7f0909e8;

  public static final int material_clock_period_pm_button = 0x7f0909e9;

  public static final int material_clock_period_toggle = 0x7f0909ea;

  public static final int material_hour_text_input = 0x7f0909eb;

  public static final int material_hour_tv = 0x7f0909ec;

  public static final int material_label = 0x7f0909ed;

  public static final int material_minute_text_input = 0x7f0909ee;

  public static final int material_minute_tv = 0x7f0909ef;

  public static final int material_textinput_timepicker = 0x7f0909f0;

  public static final int material_timepicker_cancel_button = 0x7f0909f1;

  public static final int material_timepicker_container = 0x7f0909f2;

  public static final int material_timepicker_edit_text = 0x7f0909f3;

  public static final int material_timepicker_mode_button = 0x7f0909f4;

  public static final int material_timepicker_ok_button = 0x7f0909f5;

  public static final int material_timepicker_view = 0x7f0909f6;

  public static final int material_value_index = 0x7f0909f7;

  public static final int media_actions = 0x7f0909fa;

  public static final int menu_crop = 0x7f0909ff;

  public static final int menu_loader = 0x7f090a03;

  public static final int message = 0x7f090a06;

  public static final int middle = 0x7f090a0a;

  public static final int mini = 0x7f090a18;

  public static final int month_grid = 0x7f090a35;

  public static final int month_navigation_bar = 0x7f090a36;

  public static final int month_navigation_fragment_toggle = 0x7f090a37;

  public static final int month_navigation_next = 0x7f090a38;

  public static final int month_navigation_previous = 0x7f090a39;

  public static final int month_title = 0x7f090a3a;

  public static final int moreListView = 0x7f090a3c;

  public static final int moreLogin = 0x7f090a3d;

  public static final int motion_base = 0x7f090a40;

  /**
   * The names beginning mtrl_ occupy the consecutive offsets 0x0a42 through 0x0a58. The next
   * field, multiply, takes 0x0a5a, which leaves 0x0a59 unused.
   */
  public static final int mtrl_anchor_parent = 0x7f090a42;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090a43;

  public static final int mtrl_calendar_days_of_week = 0x7f090a44;

  public static final int mtrl_calendar_frame = 0x7f090a45;

  public static final int mtrl_calendar_main_pane = 0x7f090a46;

  public static final int mtrl_calendar_months = 0x7f090a47;

  public static final int mtrl_calendar_selection_frame = 0x7f090a48;

  public static final int mtrl_calendar_text_input_frame = 0x7f090a49;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090a4a;

  public static final int mtrl_card_checked_layer_id = 0x7f090a4b;

  public static final int mtrl_child_content_container = 0x7f090a4c;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090a4d;

  public static final int mtrl_motion_snapshot_view = 0x7f090a4e;

  public static final int mtrl_picker_fullscreen = 0x7f090a4f;

  public static final int mtrl_picker_header = 0x7f090a50;

  public static final int mtrl_picker_header_selection_text = 0x7f090a51;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090a52;

  public static final int mtrl_picker_header_toggle = 0x7f090a53;

  public static final int mtrl_picker_text_input_date = 0x7f090a54;

  public static final int mtrl_picker_text_input_range_end = 0x7f090a55;

  public static final int mtrl_picker_text_input_range_start = 0x7f090a56;

  public static final int mtrl_picker_title_text = 0x7f090a57;

  public static final int mtrl_view_tag_bottom_padding = 0x7f090a58;

  public static final int multiply = 0x7f090a5a;

  public static final int musicSeekBar = 0x7f090a5b;

  public static final int navigation_header_container = 0x7f090a6a;

  public static final int navigation_view = 0x7f090a6b;

  public static final int never = 0x7f090a71;

  public static final int newPassword = 0x7f090a74;

  public static final int newPasswordConfirm = 0x7f090a75;

  public static final int nextStep = 0x7f090a79;

  public static final int nickNameLayout = 0x7f090a7b;

  public static final int nine = 0x7f090a7c;

  public static final int none = 0x7f090a85;

  public static final int normal = 0x7f090a86;

  public static final int notSendIcon = 0x7f090a89;

  public static final int notification_background = 0x7f090a93;

  public static final int notification_main_column = 0x7f090a95;

  public static final int notification_main_column_container = 0x7f090a96;

  public static final int numericKeyboardView = 0x7f090a9e;

  public static final int off = 0x7f090a9f;

  public static final int oldPassword = 0x7f090aa1;

  public static final int on = 0x7f090aa2;

  public static final int onAttachStateChangeListener = 0x7f090aa3;

  public static final int onDateChanged = 0x7f090aa4;

  public static final int one = 0x7f090aa5;

  public static final int open_browser = 0x7f090ab4;

  public static final int otherLogin = 0x7f090ac0;

  public static final int outline = 0x7f090ac2;

  public static final int outward = 0x7f090ac3;

  public static final int packed = 0x7f090ac7;

  public static final int parallax = 0x7f090ac9;

  public static final int parent = 0x7f090aca;

  public static final int parentPanel = 0x7f090acb;

  public static final int parentRelative = 0x7f090acc;

  public static final int parent_matrix = 0x7f090acd;

  public static final int passwordLayout = 0x7f090ace;

  public static final int passwordVisible = 0x7f090ad0;

  public static final int password_toggle = 0x7f090ad1;

  public static final int path = 0x7f090ad2;

  public static final int pathRelative = 0x7f090ad3;

  public static final int percent = 0x7f090ade;

  public static final int phone = 0x7f090ae2;

  public static final int phoneLayout = 0x7f090ae3;

  public static final int phoneLl = 0x7f090ae4;

  public static final int phoneLogin = 0x7f090ae5;

  public static final int phoneNumber = 0x7f090ae6;

  public static final int phoneNumberEv = 0x7f090ae7;

  public static final int phonePassword = 0x7f090ae8;

  public static final int pickFromGallery = 0x7f090aec;

  public static final int picture_id_preview = 0x7f090af5;

  public static final int picture_left_back = 0x7f090af6;

  public static final int picture_recycler = 0x7f090af7;

  public static final int picture_right = 0x7f090af8;

  public static final int picture_title = 0x7f090af9;

  public static final int picture_tv_cancel = 0x7f090afa;

  public static final int picture_tv_img_num = 0x7f090afb;

  public static final int picture_tv_ok = 0x7f090afc;

  public static final int picture_tv_photo = 0x7f090afd;

  public static final int picture_tv_video = 0x7f090afe;

  public static final int pin = 0x7f090b09;

  public static final int position = 0x7f090b1b;

  public static final int postLayout = 0x7f090b21;

  public static final int preview_image = 0x7f090b2c;

  public static final int preview_pager = 0x7f090b2d;

  public static final int progressBar = 0x7f090b4d;

  public static final int progress_bar_parent = 0x7f090b54;

  public static final int progress_circular = 0x7f090b55;

  public static final int progress_horizontal = 0x7f090b56;

  /**
   * ptrClassicFrameLayout (0x7f090b5d) comes before the ptr_classic_header entries starting at
   * 0x7f090b5e, because 'C' (0x43) is below '_' (0x5f), even though both spellings share the same
   * letters.
   */
  public static final int ptrClassicFrameLayout = 0x7f090b5d;

  public static final int ptr_classic_header_rotate_view = 0x7f090b5e;

  public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f090b5f;

  public static final int ptr_classic_header_rotate_view_header_text = 0x7f090b60;

  public static final int ptr_classic_header_rotate_view_header_title = 0x7f090b61;

  public static final int ptr_classic_header_rotate_view_progressbar = 0x7f090b62;

  public static final int radio = 0x7f090b80;

  public static final int rateEdit = 0x7f090b83;

  public static final int readUserAgreement = 0x7f090b87;

  public static final int rectangles = 0x7f090b90;

  public static final int recyclerView = 0x7f090b91;

  public static final int register = 0x7f090b96;

  public static final int reload = 0x7f090b97;

  public static final int removeBtn = 0x7f090ba7;

  public static final int removeLl = 0x7f090ba9;

  public static final int removeTips = 0x7f090baa;

  public static final int retryBtn = 0x7f090bc1;

  public static final int reverseSawtooth = 0x7f090bc3;

  public static final int right = 0x7f090bc7;

  public static final int rightChatText = 0x7f090bcb;

  public static final int rightLayout = 0x7f090bcc;

  public static final int rightTitleBtn = 0x7f090bce;

  public static final int rightTitleBtnImage = 0x7f090bcf;

  public static final int rightToLeft = 0x7f090bd0;

  public static final int right_icon = 0x7f090bd2;

  public static final int right_side = 0x7f090bd4;

  public static final int rl_bottom = 0x7f090bda;

  public static final int rl_first_image = 0x7f090bde;

  public static final int rl_picture_title = 0x7f090be0;

  public static final int rl_title = 0x7f090be3;

  /**
   * root precedes rootCl, rootLayout, rootLl and rootView because a name that is a prefix of
   * another sorts first. Their values 0x0beb, 0x0bec, 0x0bf1, 0x0bf2 and 0x0bf4 are not evenly
   * spaced.
   */
  public static final int root = 0x7f090beb;

  public static final int rootCl = 0x7f090bec;

  public static final int rootLayout = 0x7f090bf1;

  public static final int rootLl = 0x7f090bf2;

  public static final int rootView = 0x7f090bf4;

  public static final int rotate_scroll_wheel = 0x7f090bf5;

  public static final int rounded = 0x7f090bf7;

  public static final int row_index_key = 0x7f090bfe;

  /**
   * sappAboutIcon at offset 0x0c34 follows row_index_key at 0x0bfe, a step of 0x36, that is 54, so
   * 53 offsets go unused. The twelve names beginning sapp then take 0x0c34 through 0x0c3f in a
   * row.
   */
  public static final int sappAboutIcon = 0x7f090c34;

  public static final int sappAboutText = 0x7f090c35;

  public static final int sappEnterBtn = 0x7f090c36;

  public static final int sappHome = 0x7f090c37;

  public static final int sappHomeIcon = 0x7f090c38;

  public static final int sappMenu = 0x7f090c39;

  public static final int sappMenuIcon = 0x7f090c3a;

  public static final int sappMenuLayout = 0x7f090c3b;

  public static final int sappName = 0x7f090c3c;

  public static final int sappShareBtn = 0x7f090c3d;

  public static final int sappTitle = 0x7f090c3e;

  public static final int sappTitleCancelBtn = 0x7f090c3f;

  public static final int save_non_transition_alpha = 0x7f090c44;

  public static final int save_overlay_view = 0x7f090c45;

  public static final int sawtooth = 0x7f090c46;

  public static final int scale = 0x7f090c4d;

  public static final int scale_scroll_wheel = 0x7f090c4e;

  public static final int screen = 0x7f090c54;

  public static final int scroll = 0x7f090c55;

  public static final int scrollIndicatorDown = 0x7f090c56;

  public static final int scrollIndicatorUp = 0x7f090c57;

  public static final int scrollView = 0x7f090c58;

  public static final int scrollable = 0x7f090c59;

  public static final int sdv_avatar = 0x7f090c63;

  public static final int searchClickLayout = 0x7f090c77;

  public static final int searchEditText = 0x7f090c79;

  public static final int searchLayout = 0x7f090c7a;

  public static final int searchResultList = 0x7f090c7b;

  public static final int search_badge = 0x7f090c7e;

  public static final int search_bar = 0x7f090c7f;

  public static final int search_button = 0x7f090c81;

  public static final int search_close_btn = 0x7f090c82;

  public static final int search_edit_frame = 0x7f090c83;

  public static final int search_go_btn = 0x7f090c84;

  public static final int search_mag_icon = 0x7f090c85;

  public static final int search_plate = 0x7f090c86;

  public static final int search_src_text = 0x7f090c87;

  public static final int search_voice_btn = 0x7f090c89;

  /**
   * selectCurIv (0x0c8e) precedes selectCurNameIv (0x0c8f) because 'I' is below 'N' at the first
   * differing character. Names that look alike still map to distinct, neighbouring values.
   */
  public static final int selectCurIv = 0x7f090c8e;

  public static final int selectCurNameIv = 0x7f090c8f;

  public static final int selectCurTipIv = 0x7f090c90;

  public static final int selectHelpTip1Tv = 0x7f090c92;

  public static final int selectHelpTip2Tv = 0x7f090c93;

  public static final int selectHelpTip3Tv = 0x7f090c94;

  public static final int selectHelpTip4Tv = 0x7f090c95;

  public static final int selectHelpTip5Tv = 0x7f090c96;

  public static final int selectHelpTitleTv = 0x7f090c97;

  public static final int selectJumpTv = 0x7f090c99;

  public static final int selectLastIv = 0x7f090c9b;

  public static final int selectLastNameTv = 0x7f090c9c;

  public static final int selectLastTipTv = 0x7f090c9d;

  public static final int selectTip1Tv = 0x7f090ca0;

  public static final int selectTip2Tv = 0x7f090ca1;

  public static final int selectTitleLl = 0x7f090ca2;

  public static final int selectTitleTv = 0x7f090ca3;

  public static final int selectTopLl = 0x7f090ca4;

  /**
   * selectView (0x0ca6), selectWxLoginTv (0x0ca7), select_bar_layout (0x0ca8) and selected
   * (0x0cab) show the three-way order: uppercase after "select", then underscore, then lowercase.
   */
  public static final int selectView = 0x7f090ca6;

  public static final int selectWxLoginTv = 0x7f090ca7;

  public static final int select_bar_layout = 0x7f090ca8;

  public static final int select_dialog_listview = 0x7f090ca9;

  public static final int selected = 0x7f090cab;

  public static final int selectedIcon = 0x7f090cad;

  public static final int selection_type = 0x7f090cae;

  public static final int sendBtn = 0x7f090cb3;

  public static final int sendText = 0x7f090cb4;

  public static final int sendingIcon = 0x7f090cb5;

  public static final int seven = 0x7f090cbf;

  /**
   * shareList, shareList1 and shareList2 take the consecutive offsets 0x0ccb, 0x0ccc and 0x0ccd,
   * so in this run a suffix of n does sit n steps above the unsuffixed name.
   */
  public static final int shareList = 0x7f090ccb;

  public static final int shareList1 = 0x7f090ccc;

  public static final int shareList2 = 0x7f090ccd;

  public static final int sharkHorizontalPanelTwoLine = 0x7f090cd6;

  public static final int shortcut = 0x7f090cd9;

  public static final int showCustom = 0x7f090cda;

  public static final int showHome = 0x7f090cdb;

  public static final int showTitle = 0x7f090cdc;

  public static final int simple_drawee_view = 0x7f090ce9;

  public static final int sin = 0x7f090cea;

  public static final int six = 0x7f090ced;

  public static final int slide = 0x7f090cfd;

  public static final int smallLabel = 0x7f090cfe;

  public static final int smsCaptchaBtn = 0x7f090d01;

  public static final int snackbar_action = 0x7f090d02;

  public static final int snackbar_text = 0x7f090d03;

  public static final int snap = 0x7f090d04;

  public static final int socialize_image_view = 0x7f090d10;

  public static final int socialize_text_view = 0x7f090d13;

  public static final int space_view = 0x7f090d2b;

  public static final int spacer = 0x7f090d2c;

  public static final int spline = 0x7f090d37;

  public static final int split_action_bar = 0x7f090d3a;

  public static final int spread = 0x7f090d3b;

  public static final int spread_inside = 0x7f090d3c;

  public static final int square = 0x7f090d3d;

  public static final int src_atop = 0x7f090d40;

  public static final int src_in = 0x7f090d41;

  public static final int src_over = 0x7f090d42;

  public static final int standard = 0x7f090d48;

  public static final int start = 0x7f090d50;

  public static final int startHorizontal = 0x7f090d51;

  public static final int startToEnd = 0x7f090d52;

  public static final int startVertical = 0x7f090d53;

  public static final int state_aspect_ratio = 0x7f090d55;

  public static final int state_rotate = 0x7f090d56;

  public static final int state_scale = 0x7f090d57;

  public static final int staticLayout = 0x7f090d58;

  public static final int staticPostLayout = 0x7f090d59;

  public static final int status_bar_latest_event_content = 0x7f090d5c;

  public static final int status_view = 0x7f090d5d;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090d5e;

  public static final int statusbarutil_translucent_view = 0x7f090d5f;

  public static final int stop = 0x7f090d66;

  public static final int stretch = 0x7f090d6b;

  public static final int submenuarrow = 0x7f090d74;

  public static final int submit_area = 0x7f090d75;

  public static final int tabMode = 0x7f090d90;

  public static final int tag_accessibility_actions = 0x7f090da0;

  public static final int tag_accessibility_clickable_spans = 0x7f090da1;

  public static final int tag_accessibility_heading = 0x7f090da2;

  public static final int tag_accessibility_pane_title = 0x7f090da3;

  public static final int tag_screen_reader_focusable = 0x7f090da4;

  public static final int tag_transition_group = 0x7f090da5;

  public static final int tag_unhandled_key_event_manager = 0x7f090da6;

  public static final int tag_unhandled_key_listeners = 0x7f090da7;

  public static final int test_checkbox_android_button_tint = 0x7f090dae;

  public static final int test_checkbox_app_button_tint = 0x7f090daf;

  public static final int test_radiobutton_android_button_tint = 0x7f090db0;

  public static final int test_radiobutton_app_button_tint = 0x7f090db1;

  /**
   * text (0x0db2) and text2 (0x0db3) are adjacent, and no text1 field exists, so code cannot
   * assume a numbered name has a matching first member.
   */
  public static final int text = 0x7f090db2;

  public static final int text2 = 0x7f090db3;

  public static final int textLeft = 0x7f090db5;

  public static final int textSpacerNoButtons = 0x7f090db8;

  public static final int textSpacerNoTitle = 0x7f090db9;

  public static final int textWatcher = 0x7f090dbc;

  public static final int text_input_end_icon = 0x7f090dbd;

  public static final int text_input_error_icon = 0x7f090dbe;

  public static final int text_input_start_icon = 0x7f090dbf;

  public static final int text_view_rotate = 0x7f090dc0;

  public static final int text_view_scale = 0x7f090dc1;

  /**
   * textinput_counter (0x0dc2) comes after text_input_start_icon (0x0dbf) because '_' (0x5f) is
   * below 'i' (0x69). Names that differ only by an underscore are separate fields with separate
   * values.
   */
  public static final int textinput_counter = 0x7f090dc2;

  public static final int textinput_error = 0x7f090dc3;

  public static final int textinput_helper_text = 0x7f090dc4;

  public static final int textinput_placeholder = 0x7f090dc5;

  public static final int textinput_prefix_text = 0x7f090dc6;

  public static final int textinput_suffix_text = 0x7f090dc7;

  public static final int three = 0x7f090de4;

  public static final int time = 0x7f090de7;

  public static final int title = 0x7f090dec;

  public static final int titleDividerNoCustom = 0x7f090df6;

  public static final int titleTextView = 0x7f090df9;

  public static final int title_template = 0x7f090dff;

  /**
   * toolBarTitle (0x0e0a), toolbar (0x0e0d), toolbarTitle (0x0e0f) and toolbar_title (0x0e11)
   * differ only in case or underscores. Java identifiers are case-sensitive, so each reference
   * must match its spelling exactly to get the intended value.
   */
  public static final int toolBarTitle = 0x7f090e0a;

  public static final int toolbar = 0x7f090e0d;

  public static final int toolbarTitle = 0x7f090e0f;

  public static final int toolbar_title = 0x7f090e11;

  public static final int top = 0x7f090e13;

  public static final int topLogoIv = 0x7f090e19;

  public static final int topPanel = 0x7f090e1b;

  public static final int topTipTv = 0x7f090e1d;

  public static final int touch_outside = 0x7f090e36;

  public static final int transition_current_scene = 0x7f090e46;

  public static final int transition_layout_save = 0x7f090e47;

  public static final int transition_position = 0x7f090e48;

  public static final int transition_scene_layoutid_cache = 0x7f090e49;

  public static final int transition_transform = 0x7f090e4a;

  public static final int trialItem = 0x7f090e4c;

  public static final int triangle = 0x7f090e4d;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (0x0e68 to 0x0e6a) come before tv_cancel (0x0ea6) because
   * uppercase letters sort below lowercase ones after the shared "tv_" prefix.
   */
  public static final int tv_PlayPause = 0x7f090e68;

  public static final int tv_Quit = 0x7f090e69;

  public static final int tv_Stop = 0x7f090e6a;

  public static final int tv_cancel = 0x7f090ea6;

  public static final int tv_commit = 0x7f090eb8;

  public static final int tv_content = 0x7f090ebb;

  public static final int tv_duration = 0x7f090ede;

  public static final int tv_empty = 0x7f090ee4;

  public static final int tv_folder_name = 0x7f090ef4;

  public static final int tv_get_sms = 0x7f090ef6;

  public static final int tv_id = 0x7f090f03;

  public static final int tv_isGif = 0x7f090f0d;

  public static final int tv_login = 0x7f090f1e;

  public static final int tv_long_chart = 0x7f090f1f;

  public static final int tv_musicStatus = 0x7f090f32;

  public static final int tv_musicTime = 0x7f090f33;

  public static final int tv_musicTotal = 0x7f090f34;

  public static final int tv_phone_login = 0x7f090f65;

  public static final int tv_read_user_agreement = 0x7f090f72;

  public static final int tv_register = 0x7f090f74;

  public static final int tv_sign = 0x7f090f93;

  public static final int tv_switch_phone = 0x7f090fa6;

  public static final int tv_title = 0x7f090fb4;

  public static final int tv_title_camera = 0x7f090fb5;

  public static final int two = 0x7f090fdf;

  /**
   * ucrop (0x0fe1) comes before ucrop_frame (0x0fe2) because a name that is a prefix of a longer
   * one sorts first, and the fields after it continue in consecutive offsets through 0x0ff2.
   */
  public static final int ucrop = 0x7f090fe1;

  public static final int ucrop_frame = 0x7f090fe2;

  public static final int ucrop_mulit_photobox = 0x7f090fe3;

  public static final int ucrop_photobox = 0x7f090fe4;

  public static final int umeng_back = 0x7f090fe5;

  public static final int umeng_del = 0x7f090fe6;

  public static final int umeng_image_edge = 0x7f090fe7;

  public static final int umeng_share_btn = 0x7f090fe8;

  public static final int umeng_share_icon = 0x7f090fe9;

  public static final int umeng_socialize_follow = 0x7f090fea;

  public static final int umeng_socialize_follow_check = 0x7f090feb;

  public static final int umeng_socialize_share_bottom_area = 0x7f090fec;

  public static final int umeng_socialize_share_edittext = 0x7f090fed;

  public static final int umeng_socialize_share_titlebar = 0x7f090fee;

  public static final int umeng_socialize_share_word_num = 0x7f090fef;

  public static final int umeng_socialize_titlebar = 0x7f090ff0;

  public static final int umeng_title = 0x7f090ff1;

  public static final int umeng_web_title = 0x7f090ff2;

  /**
   * unchecked at 0x0ff5 and uniform at 0x0ff7 leave 0x0ff6 unused. The step is small, but it still
   * means a value lying between two fields matches neither of them.
   */
  public static final int unchecked = 0x7f090ff5;

  public static final int uniform = 0x7f090ff7;

  public static final int unlabeled = 0x7f090ff8;

  public static final int up = 0x7f090ff9;

  public static final int useLogo = 0x7f09100c;

  public static final int userAvatar = 0x7f09100e;

  public static final int userAvatarLayout = 0x7f091010;

  public static final int userId = 0x7f091013;

  public static final int userIdLayout = 0x7f091014;

  public static final int userName = 0x7f091017;

  public static final int video_view = 0x7f09102f;

  public static final int view_mask = 0x7f091034;

  public static final int view_offset_helper = 0x7f091035;

  public static final int view_overlay = 0x7f091036;

  public static final int visible = 0x7f091055;

  public static final int webCloseBtn = 0x7f09105f;

  public static final int webView = 0x7f091061;

  public static final int withText = 0x7f09106e;

  public static final int withinBounds = 0x7f09106f;

  public static final int wrap = 0x7f091071;

  public static final int wrap_content = 0x7f091072;

  public static final int wrapper_controls = 0x7f091074;

  public static final int wrapper_reset_rotate = 0x7f091075;

  public static final int wrapper_rotate_by_angle = 0x7f091076;

  public static final int wrapper_states = 0x7f091077;

  public static final int wxArrow = 0x7f091079;

  public static final int wxLayout = 0x7f09107b;

  public static final int wxLogin = 0x7f09107c;

  public static final int wxNickName = 0x7f09107d;

  public static final int wxPhoneLogin = 0x7f09107f;

  /**
   * zero is the last number-word field. It takes 0x7f09108f, above all the other number words,
   * because 'z' sorts last, not because of any numeric meaning.
   */
  public static final int zero = 0x7f09108f;

  /**
   * This is the highest value in the table, 0x7f091090, that is 2131300496 in decimal. Every field
   * therefore lies between 2131296256 and 2131300496, a span of 4240 with gaps throughout, and a
   * new field placed here in name order would need a higher value to keep the ascent.
   */
  public static final int zero_corner_chip = 0x7f091090;

  /**
   * The private constructor, together with the final class modifier, means no instance or subclass
   * can exist, so the fields are only ever read statically through the class name.
   */
  private R$id() {}
}
