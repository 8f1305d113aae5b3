/*
 * Maps names to int identifiers for use wherever Android expects a view id or a tag key, such as
 * View.findViewById or View.setTag(int, Object). Every field is a public static final int set by a
 * constant expression. Each is therefore a compile-time constant, which classes that reference it
 * embed and may use as a switch case label. All values share the high half 0x7f09 and differ only
 * in the low 16 bits. In this class the values rise in step with the ASCII order of the names,
 * with some values skipped. The class keeps no run-time state, has no methods and admits no
 * instances, so no call order applies.
 */
package com.example.module_home;

/**
 * Declared final and given only a private constructor, so the ids are reached solely as static
 * members such as R$id.ALT. No subclass can add or hide names under this type.
 */
public final class R$id {
  /**
   * Lowest value in the class. Under Android's resource id layout, the top byte 0x7f is the
   * package, the next byte 0x09 is the resource type, and the low 16 bits are the entry. So
   * 0x7f090000 is entry 0, and in decimal it equals 2131296256, the form it takes when an int id
   * is printed.
   */
  public static final int ALT = 0x7f090000;

  /**
   * The initializer is a constant expression, so classes compiled against this one hold 0x7f090001
   * itself rather than a field lookup. Changing the number here has no effect on such classes
   * until they are compiled again.
   */
  public static final int BOTTOM_END = 0x7f090001;

  /**
   * Constants like this one can serve as case labels in a switch over a view id. Each value in
   * this class is distinct, so no two of these names can clash as labels in the same switch.
   */
  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Field names keep their mixed case and underscores as declared. Capital letters sort before
   * lower case in ASCII. So these four names, at 0x7f090003 through 0x7f090006, fall between
   * BOTTOM_START and CTRL rather than among the lower-case b names near 0x7f0900ab.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  public static final int CTRL = 0x7f090007;

  public static final int FUNCTION = 0x7f090008;

  public static final int FixedBehind = 0x7f090009;

  public static final int FixedFront = 0x7f09000a;

  public static final int GRAVITY_CENTER = 0x7f09000b;

  public static final int GRAVITY_END = 0x7f09000c;

  public static final int GRAVITY_START = 0x7f09000d;

  /**
   * Java names are case sensitive. HORIZONTAL here is 0x7f09000e, while the lower-case horizontal
   * further down is 0x7f0901d8. Typing one for the other compiles without error yet selects a
   * different id.
   */
  public static final int HORIZONTAL = 0x7f09000e;

  public static final int LINE = 0x7f09000f;

  /**
   * No field in this class holds 0x7f090010, which lies between LINE and META. Stepping from one
   * id to the next by adding 1 can therefore land on a number that none of these names stands for,
   * so ids must be taken from the named fields.
   */
  public static final int META = 0x7f090011;

  public static final int MatchLayout = 0x7f090012;

  /**
   * Another skipped value: MatchLayout is 0x7f090012 and NO_DEBUG is 0x7f090014, which leaves
   * 0x7f090013 without a field.
   */
  public static final int NO_DEBUG = 0x7f090014;

  public static final int OVAL = 0x7f090015;

  public static final int RECTANGLE = 0x7f090016;

  public static final int RING = 0x7f090017;

  public static final int SHIFT = 0x7f090018;

  public static final int SHOW_ALL = 0x7f090019;

  /**
   * SHOW_ALL is 0x7f090019 and SHOW_PATH is 0x7f09001d, so three values between them have no field
   * here. Names that sit next to each other say nothing about whether their values do.
   */
  public static final int SHOW_PATH = 0x7f09001d;

  public static final int SHOW_PROGRESS = 0x7f09001e;

  public static final int SYM = 0x7f090024;

  /**
   * Scale at 0x7f090025 and the lower-case scale at 0x7f0903c3 are separate ids, as are LINE and
   * line.
   */
  public static final int Scale = 0x7f090025;

  public static final int TOP_END = 0x7f090026;

  public static final int TOP_START = 0x7f090027;

  public static final int Translate = 0x7f090028;

  /**
   * VERTICAL (0x7f09002a) and vertical (0x7f090501) are two different ids despite their matching
   * letters.
   */
  public static final int VERTICAL = 0x7f09002a;

  /**
   * A leading underscore is legal in a Java name. The underscore is 0x5f in ASCII, above every
   * capital letter and below every lower-case one. That is why this field's 0x7f09002e lands
   * between VERTICAL at 0x7f09002a and accelerate at 0x7f09002f.
   */
  public static final int _ll_temp = 0x7f09002e;

  public static final int accelerate = 0x7f09002f;

  public static final int accessibility_action_clickable_span = 0x7f090030;

  /**
   * The custom action ids are ordered by their names as text, not by the number at the end. _0 is
   * 0x7f090031 and _1 is 0x7f090032, but _10 is 0x7f090033 and _2 is 0x7f09003d. Code that needs
   * action n must pick the field by name, for example from an array written out in numeric order,
   * rather than compute a base plus n.
   */
  public static final int accessibility_custom_action_0 = 0x7f090031;

  public static final int accessibility_custom_action_1 = 0x7f090032;

  public static final int accessibility_custom_action_10 = 0x7f090033;

  public static final int accessibility_custom_action_11 = 0x7f090034;

  public static final int accessibility_custom_action_12 = 0x7f090035;

  public static final int accessibility_custom_action_13 = 0x7f090036;

  public static final int accessibility_custom_action_14 = 0x7f090037;

  public static final int accessibility_custom_action_15 = 0x7f090038;

  public static final int accessibility_custom_action_16 = 0x7f090039;

  public static final int accessibility_custom_action_17 = 0x7f09003a;

  public static final int accessibility_custom_action_18 = 0x7f09003b;

  public static final int accessibility_custom_action_19 = 0x7f09003c;

  /**
   * Trace of the text ordering: after _1 come _10 through _19 at 0x7f090033 to 0x7f09003c. So _2
   * gets 0x7f09003d, eleven above _1 instead of one.
   */
  public static final int accessibility_custom_action_2 = 0x7f09003d;

  public static final int accessibility_custom_action_20 = 0x7f09003e;

  public static final int accessibility_custom_action_21 = 0x7f09003f;

  public static final int accessibility_custom_action_22 = 0x7f090040;

  public static final int accessibility_custom_action_23 = 0x7f090041;

  public static final int accessibility_custom_action_24 = 0x7f090042;

  public static final int accessibility_custom_action_25 = 0x7f090043;

  public static final int accessibility_custom_action_26 = 0x7f090044;

  public static final int accessibility_custom_action_27 = 0x7f090045;

  public static final int accessibility_custom_action_28 = 0x7f090046;

  public static final int accessibility_custom_action_29 = 0x7f090047;

  /**
   * The same pattern repeats. _20 to _29 take 0x7f09003e to 0x7f090047, which places _3 at
   * 0x7f090048, with _30 and _31 right after it.
   */
  public static final int accessibility_custom_action_3 = 0x7f090048;

  public static final int accessibility_custom_action_30 = 0x7f090049;

  public static final int accessibility_custom_action_31 = 0x7f09004a;

  /**
   * The highest suffix is 31, so from _4 on no two-digit suffix shares the leading digit. As a
   * result _4 to _9 run in plain steps of one, from 0x7f09004b to 0x7f090050.
   */
  public static final int accessibility_custom_action_4 = 0x7f09004b;

  public static final int accessibility_custom_action_5 = 0x7f09004c;

  public static final int accessibility_custom_action_6 = 0x7f09004d;

  public static final int accessibility_custom_action_7 = 0x7f09004e;

  public static final int accessibility_custom_action_8 = 0x7f09004f;

  public static final int accessibility_custom_action_9 = 0x7f090050;

  /**
   * action0 sorts before actionDown because the digit '0' (0x30) is below 'D' (0x44). Both sort
   * before action_bar because '_' (0x5f) is above every capital. This gives 0x7f090051, 0x7f090052
   * and 0x7f090055 in turn.
   */
  public static final int action0 = 0x7f090051;

  public static final int actionDown = 0x7f090052;

  public static final int actionDownUp = 0x7f090053;

  public static final int actionUp = 0x7f090054;

  public static final int action_bar = 0x7f090055;

  public static final int action_bar_activity_content = 0x7f090056;

  public static final int action_bar_container = 0x7f090057;

  public static final int action_bar_root = 0x7f090058;

  public static final int action_bar_spinner = 0x7f090059;

  public static final int action_bar_subtitle = 0x7f09005a;

  public static final int action_bar_title = 0x7f09005b;

  public static final int action_container = 0x7f09005c;

  public static final int action_context_bar = 0x7f09005d;

  public static final int action_divider = 0x7f09005f;

  public static final int action_image = 0x7f090061;

  public static final int action_menu_divider = 0x7f090062;

  public static final int action_menu_presenter = 0x7f090063;

  public static final int action_mode_bar = 0x7f090065;

  public static final int action_mode_bar_stub = 0x7f090066;

  public static final int action_mode_close_button = 0x7f090067;

  public static final int action_text = 0x7f090068;

  /**
   * Seven actionlive_ checkbox ids run from 0x7f09006a to 0x7f090070. Each has a matching _layout
   * field elsewhere, for example blink_layout at 0x7f0900b3 and shake_head_layout at 0x7f0903e9.
   * The two sets are far apart and share no common offset, so code pairing a checkbox with its
   * layout must list the pairs by name.
   */
  public static final int actionlive_blink_checkbox = 0x7f09006a;

  public static final int actionlive_left_turn_checkbox = 0x7f09006b;

  public static final int actionlive_look_up_checkbox = 0x7f09006c;

  public static final int actionlive_nod_checkbox = 0x7f09006d;

  public static final int actionlive_open_mouth_checkbox = 0x7f09006e;

  public static final int actionlive_right_turn_checkbox = 0x7f09006f;

  public static final int actionlive_shake_head_checkbox = 0x7f090070;

  public static final int actions = 0x7f090071;

  public static final int activity_chooser_view_content = 0x7f090073;

  public static final int add = 0x7f090074;

  public static final int add_your_view_here = 0x7f090077;

  public static final int addtemplate = 0x7f090079;

  public static final int alertTitle = 0x7f09007a;

  public static final int aligned = 0x7f09007b;

  public static final int allStates = 0x7f09007d;

  public static final int always = 0x7f09007e;

  public static final int androidx_window_activity_scope = 0x7f09007f;

  public static final int animateToEnd = 0x7f090080;

  public static final int animateToStart = 0x7f090081;

  public static final int antiClockwise = 0x7f090082;

  public static final int anticipate = 0x7f090083;

  public static final int any = 0x7f090084;

  public static final int applog_tag_ignore = 0x7f090085;

  public static final int applog_tag_view_exposure_observe_flag = 0x7f090086;

  public static final int applog_tag_view_id = 0x7f090087;

  public static final int applog_tag_view_name = 0x7f090088;

  public static final int arc = 0x7f09008a;

  public static final int asConfigured = 0x7f09008b;

  public static final int async = 0x7f09008c;

  public static final int attachPopupContainer = 0x7f09008d;

  /**
   * The authsdk_ names share a prefix, so under the name ordering they take eighteen consecutive
   * values, 0x7f09008e through 0x7f09009f. Names inside the group still sort letter by letter:
   * authsdk_progressBar (0x7f090099) precedes authsdk_protocol_view (0x7f09009a) because 'g' comes
   * before 't'.
   */
  public static final int authsdk_back_btn = 0x7f09008e;

  public static final int authsdk_checkbox_view = 0x7f09008f;

  public static final int authsdk_iv_loading = 0x7f090090;

  public static final int authsdk_lly_loading = 0x7f090091;

  public static final int authsdk_login_view = 0x7f090092;

  public static final int authsdk_logorl_view = 0x7f090093;

  public static final int authsdk_nologobg_view = 0x7f090094;

  public static final int authsdk_number_view = 0x7f090095;

  public static final int authsdk_privacy_body_view = 0x7f090096;

  public static final int authsdk_privacy_protocol_view = 0x7f090097;

  public static final int authsdk_privacy_title_view = 0x7f090098;

  public static final int authsdk_progressBar = 0x7f090099;

  public static final int authsdk_protocol_view = 0x7f09009a;

  public static final int authsdk_switch_view = 0x7f09009b;

  public static final int authsdk_title_rl = 0x7f09009c;

  public static final int authsdk_title_tv = 0x7f09009d;

  public static final int authsdk_title_view = 0x7f09009e;

  public static final int authsdk_webview = 0x7f09009f;

  public static final int auto = 0x7f0900a0;

  public static final int autoComplete = 0x7f0900a1;

  public static final int autoCompleteToEnd = 0x7f0900a2;

  public static final int autoCompleteToStart = 0x7f0900a3;

  public static final int back = 0x7f0900a5;

  public static final int back_white = 0x7f0900a6;

  public static final int barrier = 0x7f0900ab;

  public static final int baseline = 0x7f0900ac;

  public static final int bc = 0x7f0900ad;

  public static final int bcBtn = 0x7f0900ae;

  public static final int beginning = 0x7f0900b0;

  public static final int bestChoice = 0x7f0900b1;

  public static final int bindingcollectiondapter_list_id = 0x7f0900b2;

  public static final int blink_layout = 0x7f0900b3;

  public static final int blocking = 0x7f0900b4;

  public static final int both = 0x7f0900b5;

  /**
   * bottom (0x7f0900b6) is separate from BOTTOM_END and BOTTOM_START near the top of the class.
   * The camel-case bottomPopupContainer (0x7f0900b7) still precedes bottom_line (0x7f0900b8)
   * because 'P' is below '_'.
   */
  public static final int bottom = 0x7f0900b6;

  public static final int bottomPopupContainer = 0x7f0900b7;

  public static final int bottom_line = 0x7f0900b8;

  public static final int bottom_nar_bar = 0x7f0900b9;

  public static final int bounce = 0x7f0900ba;

  public static final int browser_actions_header_text = 0x7f0900be;

  public static final int browser_actions_menu_item_icon = 0x7f0900bf;

  public static final int browser_actions_menu_item_text = 0x7f0900c0;

  public static final int browser_actions_menu_items = 0x7f0900c1;

  public static final int browser_actions_menu_view = 0x7f0900c2;

  public static final int btn = 0x7f0900c3;

  /**
   * btn1 to btn5 happen to be consecutive, 0x7f0900c4 to 0x7f0900c8, because single digits sort in
   * numeric order. That pattern breaks once a suffix reaches two digits, as the accessibility
   * action ids show.
   */
  public static final int btn1 = 0x7f0900c4;

  public static final int btn2 = 0x7f0900c5;

  public static final int btn3 = 0x7f0900c6;

  public static final int btn4 = 0x7f0900c7;

  public static final int btn5 = 0x7f0900c8;

  /**
   * btnCancel (0x7f0900c9), btn_cancel (0x7f0900cf), cancel_button (0x7f0900e2) and tv_cancel
   * (0x7f0904ca) are four different ids and are not interchangeable.
   */
  public static final int btnCancel = 0x7f0900c9;

  public static final int btnCheck = 0x7f0900ca;

  public static final int btnOk = 0x7f0900cb;

  public static final int btnOpenFlash = 0x7f0900cc;

  public static final int btnSubmit = 0x7f0900cd;

  public static final int btn_background_update = 0x7f0900ce;

  public static final int btn_cancel = 0x7f0900cf;

  public static final int btn_commit = 0x7f0900d2;

  public static final int btn_dialog_recollect = 0x7f0900d3;

  public static final int btn_dialog_return = 0x7f0900d4;

  public static final int btn_fabu_pl = 0x7f0900d5;

  public static final int btn_update = 0x7f0900d6;

  public static final int bty = 0x7f0900d7;

  public static final int bubbleContainer = 0x7f0900d8;

  public static final int buttonPanel = 0x7f0900d9;

  public static final int buy = 0x7f0900da;

  public static final int callMeasure = 0x7f0900df;

  public static final int camera = 0x7f0900e0;

  public static final int cancel_action = 0x7f0900e1;

  public static final int cancel_button = 0x7f0900e2;

  public static final int cancels = 0x7f0900e3;

  public static final int card_recyclerView = 0x7f0900e4;

  public static final int carryVelocity = 0x7f0900e5;

  public static final int cb_original = 0x7f0900e6;

  public static final int cehui = 0x7f0900e7;

  public static final int center = 0x7f0900e8;

  public static final int centerPopupContainer = 0x7f0900e9;

  public static final int chain = 0x7f0900ed;

  public static final int chain2 = 0x7f0900ee;

  public static final int change_bg = 0x7f0900f0;

  /**
   * Three ids spelled almost alike: checkBox 0x7f0900f2, check_view 0x7f0900f3 and checkbox
   * 0x7f0900f4. They fall in that order because 'B' (0x42) is below '_' (0x5f), which is below 'b'
   * (0x62).
   */
  public static final int checkBox = 0x7f0900f2;

  public static final int check_view = 0x7f0900f3;

  public static final int checkbox = 0x7f0900f4;

  public static final int checked = 0x7f0900f7;

  public static final int chexiao = 0x7f0900fa;

  /**
   * chip is 0x7f0900fb and chip1 to chip3 follow at 0x7f0900fc to 0x7f0900fe. chip_group comes
   * last at 0x7f0900ff because digits sort below the underscore.
   */
  public static final int chip = 0x7f0900fb;

  public static final int chip1 = 0x7f0900fc;

  public static final int chip2 = 0x7f0900fd;

  public static final int chip3 = 0x7f0900fe;

  public static final int chip_group = 0x7f0900ff;

  public static final int chronometer = 0x7f090100;

  public static final int circleProgressBar = 0x7f090101;

  public static final int circle_center = 0x7f090102;

  public static final int circular = 0x7f090103;

  public static final int cjqy = 0x7f090105;

  public static final int ckpz = 0x7f090107;

  public static final int ckyy = 0x7f090109;

  public static final int clear_text = 0x7f09010a;

  public static final int clockwise = 0x7f09010d;

  public static final int close = 0x7f09010e;

  public static final int closest = 0x7f090110;

  public static final int collapseActionView = 0x7f090112;

  public static final int company = 0x7f090113;

  public static final int company_name = 0x7f090115;

  public static final int compatible = 0x7f090116;

  public static final int confirm_button = 0x7f090117;

  public static final int constraint = 0x7f090118;

  public static final int container = 0x7f09011a;

  /**
   * This id is not the platform's android.R.id.content. That one has package byte 0x01, while this
   * value, 0x7f09011b, has 0x7f, so a lookup with one will not match a view tagged with the other.
   */
  public static final int content = 0x7f09011b;

  public static final int contentPanel = 0x7f09011c;

  public static final int content_container = 0x7f09011d;

  public static final int content_item = 0x7f09011e;

  public static final int contiguous = 0x7f09011f;

  public static final int continuousVelocity = 0x7f090120;

  public static final int controls_shadow = 0x7f090124;

  public static final int controls_wrapper = 0x7f090125;

  public static final int coordinator = 0x7f090126;

  public static final int cos = 0x7f090127;

  public static final int counterclockwise = 0x7f090128;

  public static final int currentState = 0x7f09012c;

  public static final int custom = 0x7f09012d;

  public static final int customPanel = 0x7f09012e;

  public static final int customactivityoncrash_error_activity_image = 0x7f09012f;

  public static final int customactivityoncrash_error_activity_more_info_button = 0x7f090130;

  public static final int customactivityoncrash_error_activity_restart_button = 0x7f090131;

  public static final int cut = 0x7f090132;

  public static final int cxfq2 = 0x7f090134;

  public static final int cy = 0x7f090135;

  public static final int cy_cp = 0x7f090136;

  public static final int dataBinding = 0x7f090137;

  public static final int date_picker = 0x7f090138;

  public static final int date_picker_actions = 0x7f090139;

  public static final int day = 0x7f09013a;

  public static final int decelerate = 0x7f09013b;

  public static final int decelerateAndComplete = 0x7f09013c;

  public static final int decor_content_parent = 0x7f09013d;

  public static final int default_activity_button = 0x7f09013e;

  public static final int delete_item = 0x7f090142;

  public static final int delete_layout = 0x7f090143;

  public static final int deltaRelative = 0x7f090144;

  public static final int design_bottom_sheet = 0x7f090146;

  public static final int design_menu_item_action_area = 0x7f090147;

  public static final int design_menu_item_action_area_stub = 0x7f090148;

  public static final int design_menu_item_text = 0x7f090149;

  public static final int design_navigation_view = 0x7f09014a;

  /**
   * The detect_ names and the liveness_ names use the same nine suffixes. Both groups therefore
   * get the same internal order, from _close through _top_tips, and each group is contiguous.
   */
  public static final int detect_close = 0x7f09014b;

  public static final int detect_face_round = 0x7f09014c;

  public static final int detect_result_image_layout = 0x7f09014d;

  public static final int detect_result_image_layout2 = 0x7f09014e;

  public static final int detect_root_layout = 0x7f09014f;

  public static final int detect_sound = 0x7f090150;

  public static final int detect_success_image = 0x7f090151;

  public static final int detect_surface_layout = 0x7f090152;

  public static final int detect_top_tips = 0x7f090153;

  public static final int dialog_button = 0x7f090155;

  public static final int disableHome = 0x7f090158;

  public static final int disjoint = 0x7f09015c;

  public static final int dragAnticlockwise = 0x7f090162;

  public static final int dragClockwise = 0x7f090163;

  public static final int dragDown = 0x7f090164;

  public static final int dragEnd = 0x7f090165;

  public static final int dragLeft = 0x7f090166;

  public static final int dragRight = 0x7f090167;

  public static final int dragStart = 0x7f090168;

  public static final int dragUp = 0x7f090169;

  public static final int drawerContentContainer = 0x7f09016c;

  public static final int drawerLayout = 0x7f09016d;

  public static final int dropdown_menu = 0x7f09016f;

  public static final int dynamic = 0x7f090173;

  public static final int easeIn = 0x7f090174;

  public static final int easeInOut = 0x7f090175;

  public static final int easeOut = 0x7f090176;

  /**
   * Related names can lie far apart in value because ordering is purely alphabetical. east is
   * 0x7f090177, north is 0x7f090310, south is 0x7f090403 and west is 0x7f090525.
   */
  public static final int east = 0x7f090177;

  public static final int ed_comment = 0x7f090178;

  public static final int edit = 0x7f090179;

  public static final int edit_number = 0x7f09017f;

  public static final int edit_query = 0x7f090180;

  public static final int elastic = 0x7f090182;

  public static final int enable_service_text = 0x7f090183;

  /**
   * end at 0x7f090184 is a different id from BOTTOM_END, GRAVITY_END and TOP_END. endToStart
   * (0x7f090185) and end_padder (0x7f090186) follow it because 'T' is below '_'.
   */
  public static final int end = 0x7f090184;

  public static final int endToStart = 0x7f090185;

  public static final int end_padder = 0x7f090186;

  public static final int err = 0x7f09018a;

  public static final int err_search = 0x7f09018b;

  public static final int et_input = 0x7f09018e;

  public static final int expand_activities_button = 0x7f090191;

  public static final int expanded_menu = 0x7f090193;

  public static final int f = 0x7f090194;

  public static final int fade = 0x7f090197;

  public static final int faqs = 0x7f090198;

  public static final int file_type = 0x7f09019b;

  public static final int fill = 0x7f09019c;

  public static final int fillCenter = 0x7f09019d;

  public static final int fillEnd = 0x7f09019e;

  public static final int fillStart = 0x7f09019f;

  public static final int filled = 0x7f0901a2;

  public static final int first_image = 0x7f0901a4;

  public static final int fitCenter = 0x7f0901a5;

  public static final int fitEnd = 0x7f0901a6;

  public static final int fitStart = 0x7f0901a7;

  public static final int fixed = 0x7f0901a9;

  public static final int flip = 0x7f0901ab;

  public static final int floating = 0x7f0901ac;

  public static final int folder_list = 0x7f0901ad;

  public static final int forever = 0x7f0901ae;

  public static final int fq_company = 0x7f0901b0;

  public static final int fqr = 0x7f0901b8;

  public static final int fragment_container = 0x7f0901ba;

  public static final int fragment_container_view_tag = 0x7f0901bb;

  public static final int front = 0x7f0901bd;

  public static final int frost = 0x7f0901be;

  public static final int fullPopupContainer = 0x7f0901bf;

  public static final int ghost_view = 0x7f0901c1;

  public static final int ghost_view_holder = 0x7f0901c2;

  public static final int glide_custom_view_target_tag = 0x7f0901c3;

  public static final int gone = 0x7f0901c5;

  public static final int group = 0x7f0901c9;

  public static final int group_divider = 0x7f0901ca;

  public static final int guideline = 0x7f0901cd;

  public static final int gz = 0x7f0901ce;

  public static final int header_title = 0x7f0901d0;

  public static final int home = 0x7f0901d3;

  public static final int homeAsUp = 0x7f0901d4;

  public static final int honorRequest = 0x7f0901d5;

  public static final int horizon1 = 0x7f0901d6;

  public static final int horizon2 = 0x7f0901d7;

  public static final int horizontal = 0x7f0901d8;

  public static final int horizontal_only = 0x7f0901d9;

  public static final int hour = 0x7f0901da;

  public static final int hqyzm = 0x7f0901db;

  public static final int htwjm = 0x7f0901de;

  public static final int icon = 0x7f0901e7;

  public static final int icon_group = 0x7f0901e8;

  public static final int id_text = 0x7f0901ed;

  public static final int id_text2 = 0x7f0901ee;

  public static final int ifRoom = 0x7f0901f3;

  public static final int ignore = 0x7f0901f4;

  public static final int ignoreRequest = 0x7f0901f5;

  /**
   * The numbered image fields run image1, image2, image4, with 0x7f0901f9 skipped between image2
   * (0x7f0901f8) and image4 (0x7f0901fa). A loop that builds imageN ids by adding 1 would
   * therefore reach a value that no field here names.
   */
  public static final int image = 0x7f0901f6;

  public static final int image1 = 0x7f0901f7;

  public static final int image2 = 0x7f0901f8;

  public static final int image4 = 0x7f0901fa;

  /**
   * imageView (0x7f0901fd), imageViews (0x7f090201) and image_view (0x7f090205) are three distinct
   * ids. The capital 'V' sorts ahead of '_'.
   */
  public static final int imageView = 0x7f0901fd;

  public static final int imageViews = 0x7f090201;

  public static final int image_error = 0x7f090203;

  public static final int image_icon = 0x7f090204;

  public static final int image_view = 0x7f090205;

  public static final int image_view_crop = 0x7f090206;

  public static final int image_view_logo = 0x7f090207;

  public static final int image_view_state_aspect_ratio = 0x7f090208;

  public static final int image_view_state_rotate = 0x7f090209;

  public static final int image_view_state_scale = 0x7f09020a;

  public static final int images = 0x7f09020b;

  public static final int img = 0x7f09020f;

  public static final int img_close = 0x7f090210;

  public static final int img_qrcode = 0x7f090212;

  public static final int img_select = 0x7f090213;

  public static final int immediateStop = 0x7f090214;

  public static final int immersion_fits_layout_overlap = 0x7f090215;

  public static final int immersion_navigation_bar_view = 0x7f090216;

  public static final int immersion_status_bar_view = 0x7f090217;

  public static final int import_view = 0x7f090218;

  public static final int included = 0x7f09021a;

  public static final int info = 0x7f09021b;

  public static final int invisible = 0x7f09021d;

  public static final int inward = 0x7f09021e;

  public static final int isChecked = 0x7f090220;

  public static final int isChecked2 = 0x7f090221;

  public static final int italic = 0x7f090222;

  public static final int item1 = 0x7f090223;

  public static final int item2 = 0x7f090224;

  public static final int item3 = 0x7f090225;

  public static final int item4 = 0x7f090226;

  public static final int item_touch_helper_previous_elevation = 0x7f090227;

  public static final int ivEditor = 0x7f090228;

  public static final int ivImage = 0x7f090229;

  public static final int ivPicture = 0x7f09022a;

  public static final int ivPlay = 0x7f09022b;

  public static final int iv_back = 0x7f09022c;

  public static final int iv_close = 0x7f09022f;

  public static final int iv_delete = 0x7f090230;

  public static final int iv_image = 0x7f090231;

  public static final int iv_nodata = 0x7f090232;

  public static final int iv_photo = 0x7f090233;

  public static final int iv_play_back = 0x7f090234;

  public static final int iv_play_fast = 0x7f090235;

  public static final int iv_play_video = 0x7f090236;

  public static final int iv_share = 0x7f090239;

  public static final int iv_top = 0x7f09023b;

  public static final int iv_update = 0x7f09023c;

  public static final int jd = 0x7f09023d;

  public static final int jjqs = 0x7f090241;

  public static final int jjz = 0x7f090244;

  public static final int jlin = 0x7f090245;

  public static final int jumpToEnd = 0x7f090246;

  public static final int jumpToStart = 0x7f090247;

  public static final int klin = 0x7f09024c;

  public static final int labeled = 0x7f09024e;

  public static final int last = 0x7f090250;

  public static final int layout = 0x7f090251;

  public static final int layout_active_type = 0x7f090252;

  public static final int layout_aspect_ratio = 0x7f090253;

  public static final int layout_rotate_wheel = 0x7f090254;

  public static final int layout_scale_wheel = 0x7f090255;

  public static final int left = 0x7f090256;

  public static final int leftToRight = 0x7f090257;

  public static final int left_turn_layout = 0x7f090259;

  /**
   * line is 0x7f09025e and line1 is 0x7f09025f, but this class has no line2 field. 0x7f090260 goes
   * unnamed and line3 sits at 0x7f090261.
   */
  public static final int line = 0x7f09025e;

  public static final int line1 = 0x7f09025f;

  public static final int line3 = 0x7f090261;

  public static final int lineaView = 0x7f090264;

  public static final int linear = 0x7f090265;

  public static final int linear1 = 0x7f090266;

  public static final int linearLayout2 = 0x7f09026a;

  public static final int lines = 0x7f090270;

  public static final int listMode = 0x7f090271;

  public static final int list_item = 0x7f090272;

  /**
   * Each liveness_ id is exactly 0x128 (296) above the detect_ id with the same suffix. For
   * example, 0x7f090273 minus detect_close 0x7f09014b gives 0x128, and liveness_top_tips
   * 0x7f09027b minus detect_top_tips 0x7f090153 gives the same. Even so, mapping between the
   * groups by name is what the field list guarantees.
   */
  public static final int liveness_close = 0x7f090273;

  public static final int liveness_face_round = 0x7f090274;

  public static final int liveness_result_image_layout = 0x7f090275;

  public static final int liveness_result_image_layout2 = 0x7f090276;

  public static final int liveness_root_layout = 0x7f090277;

  public static final int liveness_sound = 0x7f090278;

  public static final int liveness_success_image = 0x7f090279;

  public static final int liveness_surface_layout = 0x7f09027a;

  public static final int liveness_top_tips = 0x7f09027b;

  public static final int ll_close = 0x7f09027c;

  public static final int ll_play_menu = 0x7f09027f;

  public static final int loadProgress = 0x7f090280;

  public static final int load_more_load_end_view = 0x7f090281;

  public static final int load_more_load_fail_view = 0x7f090282;

  public static final int load_more_loading_view = 0x7f090283;

  public static final int loading = 0x7f090284;

  public static final int loading_progress = 0x7f090285;

  public static final int loading_text = 0x7f090286;

  public static final int loadview = 0x7f090287;

  public static final int locale = 0x7f090288;

  public static final int look_up_layout = 0x7f09028b;

  public static final int ltr = 0x7f09028c;

  public static final int lx_type = 0x7f09028d;

  public static final int mView = 0x7f09028e;

  public static final int magical = 0x7f09028f;

  public static final int masked = 0x7f090290;

  public static final int match_constraint = 0x7f090291;

  public static final int match_parent = 0x7f090292;

  public static final int material_clock_display = 0x7f090293;

  public static final int material_clock_face = 0x7f090294;

  public static final int material_clock_hand = 0x7f090295;

  public static final int material_clock_period_am_button = 0x7f090296;

  public static final int material_clock_period_pm_button = 0x7f090297;

  public static final int material_clock_period_toggle = 0x7f090298;

  public static final int material_hour_text_input = 0x7f090299;

  public static final int material_hour_tv = 0x7f09029a;

  public static final int material_label = 0x7f09029b;

  public static final int material_minute_text_input = 0x7f09029c;

  public static final int material_minute_tv = 0x7f09029d;

  public static final int material_textinput_timepicker = 0x7f09029e;

  public static final int material_timepicker_cancel_button = 0x7f09029f;

  public static final int material_timepicker_container = 0x7f0902a0;

  public static final int material_timepicker_edit_text = 0x7f0902a1;

  public static final int material_timepicker_mode_button = 0x7f0902a2;

  public static final int material_timepicker_ok_button = 0x7f0902a3;

  public static final int material_timepicker_view = 0x7f0902a4;

  public static final int material_value_index = 0x7f0902a5;

  /**
   * The colour fields sort by letter, not channel: A, B, G, R, with md_colorChooserCustomFrame
   * between B and G and md_colorIndicator between G and R. So md_colorR (0x7f0902b5) minus
   * md_colorA (0x7f0902aa) is 11, not a fixed three per channel.
   */
  public static final int md_buttonDefaultNegative = 0x7f0902a7;

  public static final int md_buttonDefaultNeutral = 0x7f0902a8;

  public static final int md_buttonDefaultPositive = 0x7f0902a9;

  public static final int md_colorA = 0x7f0902aa;

  public static final int md_colorALabel = 0x7f0902ab;

  public static final int md_colorAValue = 0x7f0902ac;

  public static final int md_colorB = 0x7f0902ad;

  public static final int md_colorBLabel = 0x7f0902ae;

  public static final int md_colorBValue = 0x7f0902af;

  public static final int md_colorChooserCustomFrame = 0x7f0902b0;

  public static final int md_colorG = 0x7f0902b1;

  public static final int md_colorGLabel = 0x7f0902b2;

  public static final int md_colorGValue = 0x7f0902b3;

  public static final int md_colorIndicator = 0x7f0902b4;

  public static final int md_colorR = 0x7f0902b5;

  public static final int md_colorRLabel = 0x7f0902b6;

  public static final int md_colorRValue = 0x7f0902b7;

  public static final int md_content = 0x7f0902b8;

  public static final int md_contentListViewFrame = 0x7f0902b9;

  public static final int md_contentRecyclerView = 0x7f0902ba;

  public static final int md_contentScrollView = 0x7f0902bb;

  public static final int md_control = 0x7f0902bc;

  public static final int md_customViewFrame = 0x7f0902bd;

  public static final int md_grid = 0x7f0902be;

  public static final int md_hexInput = 0x7f0902bf;

  public static final int md_icon = 0x7f0902c0;

  public static final int md_label = 0x7f0902c1;

  public static final int md_minMax = 0x7f0902c2;

  public static final int md_promptCheckbox = 0x7f0902c3;

  public static final int md_root = 0x7f0902c4;

  public static final int md_title = 0x7f0902c5;

  public static final int md_titleFrame = 0x7f0902c6;

  public static final int media_actions = 0x7f0902c7;

  public static final int menu_crop = 0x7f0902c8;

  public static final int menu_loader = 0x7f0902c9;

  public static final int message = 0x7f0902ca;

  public static final int middle = 0x7f0902cc;

  public static final int min = 0x7f0902cd;

  public static final int mini = 0x7f0902ce;

  public static final int mobiles = 0x7f0902d2;

  public static final int month = 0x7f0902d3;

  public static final int month_grid = 0x7f0902d4;

  public static final int month_navigation_bar = 0x7f0902d5;

  public static final int month_navigation_fragment_toggle = 0x7f0902d6;

  public static final int month_navigation_next = 0x7f0902d7;

  public static final int month_navigation_previous = 0x7f0902d8;

  public static final int month_title = 0x7f0902d9;

  public static final int motion_base = 0x7f0902db;

  public static final int mtrl_anchor_parent = 0x7f0902df;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0902e0;

  public static final int mtrl_calendar_days_of_week = 0x7f0902e1;

  public static final int mtrl_calendar_frame = 0x7f0902e2;

  public static final int mtrl_calendar_main_pane = 0x7f0902e3;

  public static final int mtrl_calendar_months = 0x7f0902e4;

  public static final int mtrl_calendar_selection_frame = 0x7f0902e5;

  public static final int mtrl_calendar_text_input_frame = 0x7f0902e6;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0902e7;

  public static final int mtrl_card_checked_layer_id = 0x7f0902e8;

  public static final int mtrl_child_content_container = 0x7f0902e9;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0902ea;

  public static final int mtrl_motion_snapshot_view = 0x7f0902eb;

  public static final int mtrl_picker_fullscreen = 0x7f0902ec;

  public static final int mtrl_picker_header = 0x7f0902ed;

  public static final int mtrl_picker_header_selection_text = 0x7f0902ee;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0902ef;

  public static final int mtrl_picker_header_toggle = 0x7f0902f0;

  public static final int mtrl_picker_text_input_date = 0x7f0902f1;

  public static final int mtrl_picker_text_input_range_end = 0x7f0902f2;

  public static final int mtrl_picker_text_input_range_start = 0x7f0902f3;

  public static final int mtrl_picker_title_text = 0x7f0902f4;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0902f5;

  public static final int muban = 0x7f0902f6;

  public static final int multiply = 0x7f0902f7;

  public static final int music_seek_bar = 0x7f0902f8;

  public static final int name = 0x7f0902f9;

  public static final int navigation_bar_item_icon_view = 0x7f0902fb;

  public static final int navigation_bar_item_labels_group = 0x7f0902fc;

  public static final int navigation_bar_item_large_label_view = 0x7f0902fd;

  public static final int navigation_bar_item_small_label_view = 0x7f0902fe;

  public static final int navigation_header_container = 0x7f0902ff;

  public static final int never = 0x7f090301;

  public static final int neverCompleteToEnd = 0x7f090302;

  public static final int neverCompleteToStart = 0x7f090303;

  public static final int next = 0x7f090305;

  public static final int no = 0x7f090307;

  public static final int noState = 0x7f090309;

  public static final int no_message_view = 0x7f09030a;

  public static final int no_message_view_search = 0x7f09030b;

  public static final int nod_layout = 0x7f09030c;

  public static final int none = 0x7f09030d;

  public static final int noo = 0x7f09030e;

  public static final int normal = 0x7f09030f;

  public static final int north = 0x7f090310;

  public static final int notification_background = 0x7f090311;

  public static final int notification_main_column = 0x7f090312;

  public static final int notification_main_column_container = 0x7f090313;

  public static final int npb_progress = 0x7f090314;

  public static final int number = 0x7f090317;

  public static final int off = 0x7f090318;

  /**
   * on is 0x7f09031a and off is 0x7f090318, so off sorts first. onAttachStateChangeListener and
   * onDateChanged follow on at 0x7f09031b and 0x7f09031c because each extends the string on.
   */
  public static final int on = 0x7f09031a;

  public static final int onAttachStateChangeListener = 0x7f09031b;

  public static final int onDateChanged = 0x7f09031c;

  public static final int open_mouth_layout = 0x7f09031e;

  public static final int operate = 0x7f09031f;

  /**
   * options1 to options3 take 0x7f090320 to 0x7f090322. optionspicker follows at 0x7f090323
   * because the digits sort below 'p'.
   */
  public static final int options1 = 0x7f090320;

  public static final int options2 = 0x7f090321;

  public static final int options3 = 0x7f090322;

  public static final int optionspicker = 0x7f090323;

  public static final int outline = 0x7f090324;

  public static final int outmost_container = 0x7f090325;

  public static final int outward = 0x7f090326;

  public static final int overshoot = 0x7f090328;

  public static final int p1 = 0x7f090329;

  public static final int p2 = 0x7f09032a;

  public static final int packed = 0x7f09032b;

  public static final int pager = 0x7f09032c;

  public static final int paizhao = 0x7f09032d;

  public static final int parallax = 0x7f09032e;

  public static final int parent = 0x7f09032f;

  public static final int parentPanel = 0x7f090330;

  public static final int parentRelative = 0x7f090331;

  public static final int parent_matrix = 0x7f090332;

  public static final int password_toggle = 0x7f090333;

  public static final int path = 0x7f090334;

  public static final int pathRelative = 0x7f090335;

  public static final int percent = 0x7f09033d;

  public static final int performance = 0x7f09033e;

  public static final int phone = 0x7f09033f;

  public static final int photoViewContainer = 0x7f090340;

  public static final int photo_album = 0x7f090341;

  public static final int pin = 0x7f090342;

  public static final int placeholderView = 0x7f090343;

  public static final int pns_nav_return = 0x7f090344;

  public static final int pns_nav_title = 0x7f090345;

  public static final int pns_optional_layer_container = 0x7f090346;

  public static final int pns_protocol_checkbox = 0x7f090347;

  public static final int pns_protocol_textview = 0x7f090348;

  public static final int position = 0x7f090349;

  public static final int positionPopupContainer = 0x7f09034a;

  public static final int postLayout = 0x7f09034b;

  public static final int preview_image = 0x7f09034c;

  public static final int price = 0x7f09034d;

  public static final int progress = 0x7f09034f;

  public static final int progressBar1 = 0x7f090350;

  public static final int progress_circular = 0x7f090351;

  public static final int progress_horizontal = 0x7f090352;

  /**
   * The ps_ names form a contiguous run of sixteen, 0x7f090353 to 0x7f090362. The iv_, rl_ and tv_
   * parts order the views inside it.
   */
  public static final int ps_complete_select = 0x7f090353;

  public static final int ps_iv_arrow = 0x7f090354;

  public static final int ps_iv_delete = 0x7f090355;

  public static final int ps_iv_left_back = 0x7f090356;

  public static final int ps_rl_album_bg = 0x7f090357;

  public static final int ps_rl_album_click = 0x7f090358;

  public static final int ps_tv_cancel = 0x7f090359;

  public static final int ps_tv_complete = 0x7f09035a;

  public static final int ps_tv_editor = 0x7f09035b;

  public static final int ps_tv_photo = 0x7f09035c;

  public static final int ps_tv_preview = 0x7f09035d;

  /**
   * ps_tv_select_num (0x7f09035e) precedes ps_tv_selected (0x7f09035f). After the shared text
   * select, the underscore (0x5f) is below 'e' (0x65).
   */
  public static final int ps_tv_select_num = 0x7f09035e;

  public static final int ps_tv_selected = 0x7f09035f;

  public static final int ps_tv_selected_word = 0x7f090360;

  public static final int ps_tv_title = 0x7f090361;

  public static final int ps_tv_video = 0x7f090362;

  public static final int pvCamera = 0x7f090363;

  public static final int qiehuan = 0x7f090367;

  public static final int qm = 0x7f090368;

  public static final int qsq = 0x7f09036e;

  public static final int qsq_bg_text = 0x7f09036f;

  public static final int qsr = 0x7f090370;

  public static final int qsr2 = 0x7f090371;

  public static final int radio = 0x7f09037a;

  public static final int rectangles = 0x7f09037f;

  /**
   * Five ids differ only by case and suffix. recycler is 0x7f090380, recyclerView is 0x7f090381,
   * recyclerViewSearch is 0x7f090386, recycler_gallery is 0x7f090387 and recyclerview is
   * 0x7f090388, ordered because 'V' < '_' < 'v'.
   */
  public static final int recycler = 0x7f090380;

  public static final int recyclerView = 0x7f090381;

  public static final int recyclerViewSearch = 0x7f090386;

  public static final int recycler_gallery = 0x7f090387;

  public static final int recyclerview = 0x7f090388;

  public static final int refreshLayout = 0x7f09038a;

  public static final int refreshLayoutSearch = 0x7f09038c;

  public static final int rel = 0x7f09038d;

  public static final int relative = 0x7f090390;

  public static final int relative2 = 0x7f090392;

  public static final int relativeLayout = 0x7f090393;

  /**
   * relativeLayout1 is 0x7f090394 and relativeLayout2 is 0x7f090396. 0x7f090395 has no field here,
   * so the numbered suffixes do not match steps of one in value.
   */
  public static final int relativeLayout1 = 0x7f090394;

  public static final int relativeLayout2 = 0x7f090396;

  public static final int relativeLayout3 = 0x7f090397;

  public static final int relative_add_image_view = 0x7f09039e;

  public static final int relative_top = 0x7f0903a0;

  public static final int relativea = 0x7f0903a1;

  public static final int relatives = 0x7f0903a2;

  public static final int remove = 0x7f0903a5;

  public static final int reverseSawtooth = 0x7f0903a7;

  public static final int right = 0x7f0903a8;

  public static final int rightToLeft = 0x7f0903a9;

  public static final int right_icon = 0x7f0903aa;

  public static final int right_side = 0x7f0903ac;

  public static final int right_turn_layout = 0x7f0903ad;

  public static final int rl_title_bar = 0x7f0903af;

  public static final int rlparent = 0x7f0903b0;

  public static final int rootLayout = 0x7f0903b2;

  public static final int rootView = 0x7f0903b3;

  public static final int rootViewBg = 0x7f0903b4;

  public static final int rotate_scroll_wheel = 0x7f0903b5;

  public static final int round_group = 0x7f0903b6;

  public static final int rounded = 0x7f0903b7;

  public static final int row_index_key = 0x7f0903b8;

  public static final int rq = 0x7f0903b9;

  public static final int rtl = 0x7f0903ba;

  public static final int rv_apps = 0x7f0903bb;

  public static final int rv_pdf = 0x7f0903bc;

  public static final int rv_topbar = 0x7f0903bd;

  public static final int save_non_transition_alpha = 0x7f0903bf;

  public static final int save_overlay_view = 0x7f0903c0;

  public static final int sawtooth = 0x7f0903c1;

  public static final int sb_start = 0x7f0903c2;

  public static final int scale = 0x7f0903c3;

  public static final int scale_scroll_wheel = 0x7f0903c4;

  public static final int scan_text = 0x7f0903c5;

  public static final int scan_text2 = 0x7f0903c6;

  public static final int scan_text3 = 0x7f0903c7;

  public static final int screen = 0x7f0903cb;

  public static final int scroll = 0x7f0903cc;

  public static final int scrollIndicatorDown = 0x7f0903cd;

  public static final int scrollIndicatorUp = 0x7f0903ce;

  public static final int scrollView = 0x7f0903cf;

  public static final int scrollable = 0x7f0903d0;

  public static final int search = 0x7f0903d3;

  public static final int search_badge = 0x7f0903d5;

  public static final int search_bar = 0x7f0903d6;

  public static final int search_button = 0x7f0903d7;

  public static final int search_close_btn = 0x7f0903d8;

  public static final int search_edit_frame = 0x7f0903d9;

  public static final int search_go_btn = 0x7f0903da;

  public static final int search_mag_icon = 0x7f0903db;

  public static final int search_plate = 0x7f0903dc;

  public static final int search_src_text = 0x7f0903dd;

  public static final int search_voice_btn = 0x7f0903de;

  public static final int second = 0x7f0903df;

  public static final int select_click_area = 0x7f0903e0;

  public static final int select_dialog_listview = 0x7f0903e1;

  public static final int selected = 0x7f0903e2;

  public static final int selection_type = 0x7f0903e3;

  public static final int shake_head_layout = 0x7f0903e9;

  public static final int share = 0x7f0903ea;

  public static final int sharedValueSet = 0x7f0903eb;

  public static final int sharedValueUnset = 0x7f0903ec;

  public static final int shortcut = 0x7f0903ef;

  public static final int showCustom = 0x7f0903f0;

  public static final int showHome = 0x7f0903f1;

  public static final int showTitle = 0x7f0903f2;

  public static final int sin = 0x7f0903f8;

  public static final int skipped = 0x7f0903fb;

  public static final int slide = 0x7f0903fc;

  public static final int snackbar_action = 0x7f0903fe;

  public static final int snackbar_text = 0x7f0903ff;

  public static final int south = 0x7f090403;

  public static final int sp = 0x7f090404;

  public static final int spacer = 0x7f090405;

  public static final int special_effects_controller_view_tag = 0x7f090406;

  public static final int spline = 0x7f09040a;

  public static final int split_action_bar = 0x7f09040b;

  public static final int spotB = 0x7f09040c;

  public static final int spotL = 0x7f09040d;

  public static final int spotLT = 0x7f09040e;

  public static final int spotR = 0x7f09040f;

  public static final int spotRB = 0x7f090410;

  public static final int spotT = 0x7f090411;

  public static final int spread = 0x7f090413;

  public static final int spread_inside = 0x7f090414;

  public static final int spring = 0x7f090415;

  public static final int spxq = 0x7f090417;

  public static final int square = 0x7f090418;

  public static final int sqzf = 0x7f090419;

  public static final int src_atop = 0x7f09041a;

  public static final int src_in = 0x7f09041b;

  public static final int src_over = 0x7f09041c;

  public static final int srl_classics_arrow = 0x7f09041d;

  public static final int srl_classics_center = 0x7f09041e;

  public static final int srl_classics_progress = 0x7f09041f;

  public static final int srl_classics_title = 0x7f090420;

  public static final int srl_classics_update = 0x7f090421;

  public static final int srl_tag = 0x7f090422;

  public static final int standard = 0x7f090424;

  /**
   * start (0x7f090425) is separate from BOTTOM_START, GRAVITY_START and TOP_START.
   * startHorizontal, startToEnd, startVertical and start_time follow in that order, because 'H' <
   * 'T' < 'V' < '_'.
   */
  public static final int start = 0x7f090425;

  public static final int startHorizontal = 0x7f090426;

  public static final int startToEnd = 0x7f090427;

  public static final int startVertical = 0x7f090428;

  public static final int start_time = 0x7f090429;

  /**
   * These state_ ids are not the same as image_view_state_aspect_ratio (0x7f090208) and its
   * siblings, even though their suffixes match.
   */
  public static final int state_aspect_ratio = 0x7f09042d;

  public static final int state_rotate = 0x7f09042e;

  public static final int state_scale = 0x7f09042f;

  public static final int statei = 0x7f090431;

  public static final int stateo = 0x7f090432;

  public static final int staticLayout = 0x7f090433;

  public static final int staticPostLayout = 0x7f090434;

  public static final int status_bar_latest_event_content = 0x7f090435;

  public static final int stop = 0x7f090436;

  public static final int stretch = 0x7f090437;

  public static final int submenuarrow = 0x7f090438;

  public static final int submit_area = 0x7f090439;

  public static final int support_container = 0x7f09043b;

  public static final int sztx = 0x7f090443;

  public static final int tName = 0x7f090444;

  public static final int tabMode = 0x7f090445;

  /**
   * View.setTag(int, Object) accepts only keys that are application resource ids and throws
   * IllegalArgumentException otherwise. A value with top byte 0x7f, such as this 0x7f090449, meets
   * that rule, while a small literal like 1 would not.
   */
  public static final int tag_accessibility_actions = 0x7f090449;

  public static final int tag_accessibility_clickable_spans = 0x7f09044a;

  public static final int tag_accessibility_heading = 0x7f09044b;

  public static final int tag_accessibility_pane_title = 0x7f09044c;

  public static final int tag_on_apply_window_listener = 0x7f09044d;

  public static final int tag_on_receive_content_listener = 0x7f09044e;

  public static final int tag_on_receive_content_mime_types = 0x7f09044f;

  public static final int tag_screen_reader_focusable = 0x7f090450;

  public static final int tag_state_description = 0x7f090451;

  public static final int tag_transition_group = 0x7f090452;

  public static final int tag_unhandled_key_event_manager = 0x7f090453;

  public static final int tag_unhandled_key_listeners = 0x7f090454;

  public static final int tag_window_insets_animation_callback = 0x7f090455;

  public static final int terxt = 0x7f090456;

  public static final int test_checkbox_android_button_tint = 0x7f090457;

  public static final int test_checkbox_app_button_tint = 0x7f090458;

  public static final int test_radiobutton_android_button_tint = 0x7f090459;

  public static final int test_radiobutton_app_button_tint = 0x7f09045a;

  /**
   * text is 0x7f09045b, text0 is 0x7f09045c and text1 is 0x7f09045d. text2 jumps to 0x7f090460,
   * leaving two values between them without a field.
   */
  public static final int text = 0x7f09045b;

  public static final int text0 = 0x7f09045c;

  public static final int text1 = 0x7f09045d;

  public static final int text2 = 0x7f090460;

  public static final int textNum = 0x7f090464;

  public static final int textSpacerNoButtons = 0x7f090465;

  public static final int textSpacerNoTitle = 0x7f090466;

  /**
   * This class has no textView1 field. textView0 is 0x7f09046a and textView2 is 0x7f09046b, so
   * textView5, for example, is 0x7f09046e, four above textView0 rather than five.
   */
  public static final int textView = 0x7f090469;

  public static final int textView0 = 0x7f09046a;

  public static final int textView2 = 0x7f09046b;

  public static final int textView3 = 0x7f09046c;

  public static final int textView4 = 0x7f09046d;

  public static final int textView5 = 0x7f09046e;

  public static final int textView6 = 0x7f09046f;

  public static final int textView7 = 0x7f090470;

  public static final int textView8 = 0x7f090471;

  public static final int textWatcher = 0x7f090472;

  public static final int text_date = 0x7f090474;

  public static final int text_date3 = 0x7f090475;

  public static final int text_img = 0x7f090476;

  public static final int text_input_end_icon = 0x7f090477;

  public static final int text_input_error_icon = 0x7f090478;

  public static final int text_input_start_icon = 0x7f090479;

  public static final int text_tip = 0x7f09047c;

  public static final int text_title = 0x7f09047d;

  public static final int text_view = 0x7f09047e;

  public static final int text_view2 = 0x7f09047f;

  public static final int text_view_crop = 0x7f090480;

  public static final int text_view_rotate = 0x7f090481;

  public static final int text_view_scale = 0x7f090482;

  public static final int textinput_counter = 0x7f090483;

  public static final int textinput_error = 0x7f090484;

  public static final int textinput_helper_text = 0x7f090485;

  public static final int textinput_placeholder = 0x7f090486;

  public static final int textinput_prefix_text = 0x7f090487;

  public static final int textinput_suffix_text = 0x7f090488;

  public static final int textv = 0x7f090489;

  public static final int time = 0x7f09048c;

  public static final int timepicker = 0x7f09048e;

  /**
   * title is its own id, separate from header_title, md_title, ps_tv_title, text_title,
   * toolbar_title and tv_title. The lookup must use the exact name the caller expects.
   */
  public static final int title = 0x7f090492;

  public static final int titleDividerNoCustom = 0x7f090493;

  public static final int title_bar = 0x7f090495;

  public static final int title_bar_line = 0x7f090496;

  public static final int title_item = 0x7f090499;

  public static final int title_name = 0x7f09049a;

  public static final int title_template = 0x7f09049b;

  public static final int titles = 0x7f09049e;

  public static final int toast_layout = 0x7f0904a2;

  public static final int toast_txt = 0x7f0904a3;

  public static final int toolbar = 0x7f0904a6;

  public static final int toolbar_title = 0x7f0904a7;

  public static final int top = 0x7f0904a8;

  public static final int top1 = 0x7f0904a9;

  public static final int topPanel = 0x7f0904aa;

  public static final int top_line = 0x7f0904ac;

  public static final int top_status_bar = 0x7f0904ad;

  public static final int top_view = 0x7f0904ae;

  public static final int touch_outside = 0x7f0904b0;

  public static final int transition_current_scene = 0x7f0904b4;

  public static final int transition_layout_save = 0x7f0904b5;

  public static final int transition_position = 0x7f0904b6;

  public static final int transition_scene_layoutid_cache = 0x7f0904b7;

  public static final int transition_transform = 0x7f0904b8;

  public static final int triangle = 0x7f0904b9;

  public static final int tsy = 0x7f0904bb;

  public static final int tv = 0x7f0904c2;

  public static final int tvCamera = 0x7f0904c3;

  public static final int tvCheck = 0x7f0904c4;

  public static final int tvTip = 0x7f0904c5;

  public static final int tvTitle = 0x7f0904c6;

  public static final int tv_all_apps = 0x7f0904c7;

  public static final int tv_apps = 0x7f0904c8;

  public static final int tv_audio_name = 0x7f0904c9;

  public static final int tv_cancel = 0x7f0904ca;

  public static final int tv_confirm = 0x7f0904cb;

  public static final int tv_content = 0x7f0904cc;

  public static final int tv_current_data_time = 0x7f0904cd;

  public static final int tv_current_time = 0x7f0904ce;

  public static final int tv_data_empty = 0x7f0904cf;

  public static final int tv_duration = 0x7f0904d0;

  public static final int tv_folder_name = 0x7f0904d1;

  public static final int tv_ignore = 0x7f0904d2;

  public static final int tv_media_tag = 0x7f0904d3;

  public static final int tv_name = 0x7f0904d4;

  public static final int tv_pager_indicator = 0x7f0904d6;

  public static final int tv_prompt = 0x7f0904d7;

  public static final int tv_right = 0x7f0904d8;

  public static final int tv_save = 0x7f0904da;

  public static final int tv_select_tag = 0x7f0904dc;

  public static final int tv_size = 0x7f0904dd;

  public static final int tv_text = 0x7f0904df;

  public static final int tv_time = 0x7f0904e0;

  public static final int tv_tip = 0x7f0904e1;

  public static final int tv_title = 0x7f0904e2;

  public static final int tv_total_duration = 0x7f0904e3;

  public static final int tv_update_info = 0x7f0904e4;

  public static final int twjc = 0x7f0904e5;

  public static final int ty = 0x7f0904e8;

  public static final int type = 0x7f0904e9;

  public static final int ucrop = 0x7f0904ed;

  public static final int ucrop_frame = 0x7f0904ee;

  public static final int ucrop_multiple = 0x7f0904ef;

  public static final int ucrop_photobox = 0x7f0904f0;

  public static final int unchecked = 0x7f0904f1;

  public static final int uniform = 0x7f0904f2;

  public static final int unlabeled = 0x7f0904f3;

  public static final int up = 0x7f0904f4;

  public static final int useLogo = 0x7f0904f5;

  public static final int user_text = 0x7f0904f8;

  /**
   * The four icon view ids sort by side name, Bottom, Left, Right, Top, at 0x7f0904f9 to
   * 0x7f0904fc, not in clockwise or layout order.
   */
  public static final int utvBottomIconView = 0x7f0904f9;

  public static final int utvLeftIconView = 0x7f0904fa;

  public static final int utvRightIconView = 0x7f0904fb;

  public static final int utvTopIconView = 0x7f0904fc;

  public static final int v = 0x7f0904fd;

  public static final int v_view = 0x7f0904ff;

  public static final int vertical = 0x7f090501;

  public static final int vertical_only = 0x7f090502;

  public static final int video_line = 0x7f090503;

  public static final int view = 0x7f090504;

  public static final int view1 = 0x7f090505;

  public static final int view2 = 0x7f090506;

  public static final int viewBorder = 0x7f090507;

  public static final int view_bg = 0x7f090509;

  public static final int view_current_select = 0x7f09050a;

  public static final int view_line1 = 0x7f09050b;

  public static final int view_line2 = 0x7f09050c;

  public static final int view_live_bg = 0x7f09050d;

  public static final int view_offset_helper = 0x7f09050e;

  public static final int view_overlay = 0x7f09050f;

  public static final int view_transition = 0x7f090510;

  public static final int view_tree_lifecycle_owner = 0x7f090511;

  public static final int view_tree_saved_state_registry_owner = 0x7f090512;

  public static final int view_tree_view_model_store_owner = 0x7f090513;

  public static final int visible = 0x7f090514;

  public static final int visible_removing_fragment_view_tag = 0x7f090515;

  public static final int vv = 0x7f090516;

  /**
   * vv1 to vv4 are consecutive, 0x7f090517 to 0x7f09051a. vv_divider follows at 0x7f09051b because
   * the underscore sorts after the digits.
   */
  public static final int vv1 = 0x7f090517;

  public static final int vv2 = 0x7f090518;

  public static final int vv3 = 0x7f090519;

  public static final int vv4 = 0x7f09051a;

  public static final int vv_divider = 0x7f09051b;

  public static final int vvv = 0x7f09051f;

  public static final int web = 0x7f090521;

  public static final int webView = 0x7f090522;

  public static final int west = 0x7f090525;

  public static final int why = 0x7f090526;

  public static final int withText = 0x7f090527;

  public static final int withinBounds = 0x7f090528;

  public static final int wrap = 0x7f090529;

  public static final int wrap_content = 0x7f09052a;

  public static final int wrap_content_constrained = 0x7f09052b;

  public static final int wrapper_controls = 0x7f09052c;

  public static final int wrapper_reset_rotate = 0x7f09052d;

  public static final int wrapper_rotate_by_angle = 0x7f09052e;

  public static final int wrapper_states = 0x7f09052f;

  public static final int x_left = 0x7f090531;

  public static final int x_right = 0x7f090532;

  public static final int xiangce = 0x7f090535;

  public static final int xinjian = 0x7f090538;

  public static final int xpopup_divider = 0x7f090539;

  public static final int xpopup_divider1 = 0x7f09053a;

  public static final int xpopup_divider2 = 0x7f09053b;

  public static final int year = 0x7f090541;

  public static final int yes = 0x7f090542;

  public static final int yess = 0x7f090543;

  public static final int zero_corner_chip = 0x7f090549;

  public static final int zfxq = 0x7f09054a;

  public static final int zoom_layout = 0x7f09054d;

  /**
   * Highest value in the class. Its low 16 bits, 0x054e, are entry 1358, so the values here span
   * entries 0 to 1358 with gaps. In decimal it is 2131297614.
   */
  public static final int zt = 0x7f09054e;

  /**
   * The constructor is private and no code in this class calls it. Together with final, that
   * leaves the class usable only through its static fields.
   */
  private R$id() {}
}
