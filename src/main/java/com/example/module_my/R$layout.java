/*
 * Gives each layout name one fixed int identifier, read through static field access such as
 * R$layout.toolbar, which yields 2131493278. No method or shared state is involved: every field is
 * a static final int with a literal initializer, so the Java compiler copies each value into any
 * class that reads it rather than loading it from here at run time. Values rise by one across most
 * neighbouring fields, but the sequence has gaps and a few fields sit out of numeric order, so
 * code must use the field name and never compute one identifier from another.
 */
package com.example.module_my;

/**
 * Being final with only a private constructor, the class can neither be subclassed nor
 * instantiated from outside; it serves purely as a namespace for the constants below, so a caller
 * writes R$layout.dialog and gets 2131493040 without creating any object.
 */
public final class R$layout {
    /**
     * The fields sharing the _xpopup_ prefix form one unbroken run from 2131492864 here up to
     * 2131492880 for _xpopup_position_popup_view, seventeen fields one apart, and 2131492864 is
     * the smallest value anywhere in the class.
     */
    public static final int _xpopup_adapter_text = 2131492864;
    public static final int _xpopup_adapter_text_match = 2131492865;
    public static final int _xpopup_attach_impl_list = 2131492866;
    public static final int _xpopup_attach_popup_view = 2131492867;
    public static final int _xpopup_bottom_impl_list = 2131492868;
    public static final int _xpopup_bottom_popup_view = 2131492869;
    public static final int _xpopup_bubble_attach_popup_view = 2131492870;
    public static final int _xpopup_center_impl_confirm = 2131492871;
    public static final int _xpopup_center_impl_list = 2131492872;
    public static final int _xpopup_center_impl_loading = 2131492873;
    public static final int _xpopup_center_popup_view = 2131492874;
    public static final int _xpopup_divider = 2131492875;
    public static final int _xpopup_drawer_popup_view = 2131492876;
    public static final int _xpopup_fullscreen_popup_view = 2131492877;
    public static final int _xpopup_image_viewer_popup_view = 2131492878;
    public static final int _xpopup_partshadow_popup_view = 2131492879;
    public static final int _xpopup_position_popup_view = 2131492880;
    /**
     * The abc_ run begins at 2131492882, two above the last _xpopup_ value of 2131492880, so no
     * field in this class holds 2131492881; adding one to a neighbour's value is therefore not a
     * reliable way to reach the next name.
     */
    public static final int abc_action_bar_title_item = 2131492882;
    public static final int abc_action_bar_up_container = 2131492883;
    public static final int abc_action_menu_item_layout = 2131492884;
    public static final int abc_action_menu_layout = 2131492885;
    public static final int abc_action_mode_bar = 2131492886;
    public static final int abc_action_mode_close_item_material = 2131492887;
    public static final int abc_activity_chooser_view = 2131492888;
    public static final int abc_activity_chooser_view_list_item = 2131492889;
    public static final int abc_alert_dialog_button_bar_material = 2131492890;
    public static final int abc_alert_dialog_material = 2131492891;
    public static final int abc_alert_dialog_title_material = 2131492892;
    public static final int abc_cascading_menu_item_layout = 2131492893;
    public static final int abc_dialog_title_material = 2131492894;
    public static final int abc_expanded_menu_layout = 2131492895;
    public static final int abc_list_menu_item_checkbox = 2131492896;
    public static final int abc_list_menu_item_icon = 2131492897;
    public static final int abc_list_menu_item_layout = 2131492898;
    public static final int abc_list_menu_item_radio = 2131492899;
    public static final int abc_popup_menu_header_item_layout = 2131492900;
    public static final int abc_popup_menu_item_layout = 2131492901;
    /**
     * abc_screen_simple and abc_screen_simple_overlay_action_mode are separate entries with
     * consecutive values 2131492903 and 2131492904; a shared name prefix does not make one an
     * alias of the other.
     */
    public static final int abc_screen_content_include = 2131492902;
    public static final int abc_screen_simple = 2131492903;
    public static final int abc_screen_simple_overlay_action_mode = 2131492904;
    public static final int abc_screen_toolbar = 2131492905;
    public static final int abc_search_dropdown_item_icons_2line = 2131492906;
    public static final int abc_search_view = 2131492907;
    public static final int abc_select_dialog_material = 2131492908;
    public static final int abc_tooltip = 2131492909;
    /**
     * The activity_ entries start here at 2131492910, directly after abc_tooltip at 2131492909,
     * yet the run is not gap-free: activity_add_seal holds 2131492913 and the next field,
     * activity_assign_permissions, jumps to 2131492917.
     */
    public static final int activity_about_us = 2131492910;
    public static final int activity_add_member = 2131492911;
    public static final int activity_add_member_serch = 2131492912;
    public static final int activity_add_seal = 2131492913;
    public static final int activity_assign_permissions = 2131492917;
    public static final int activity_assign_permissions_details = 2131492918;
    public static final int activity_assign_permissions_list = 2131492919;
    /**
     * Another step of two appears here, since activity_assign_permissions_list holds 2131492919
     * and this field holds 2131492921.
     */
    public static final int activity_bind_email = 2131492921;
    public static final int activity_bind_mobile = 2131492922;
    public static final int activity_business_set = 2131492923;
    public static final int activity_buy_history = 2131492924;
    public static final int activity_certification = 2131492925;
    public static final int activity_certification_information = 2131492926;
    public static final int activity_change_company = 2131492927;
    /**
     * activity_container is declared before activity_contact_list and activity_contact_management,
     * yet its value 2131492933 is higher than both of theirs, 2131492931 and 2131492932; field
     * order in this class cannot be taken as ascending value order.
     */
    public static final int activity_container = 2131492933;
    public static final int activity_contact_list = 2131492931;
    public static final int activity_contact_management = 2131492932;
    public static final int activity_contract_reminders = 2131492936;
    public static final int activity_createabusiness = 2131492937;
    public static final int activity_deduction_details = 2131492938;
    public static final int activity_deduction_rules = 2131492939;
    public static final int activity_draft = 2131492941;
    /**
     * activity_choose_staff and activity_company_details, at 2131492929 and 2131492930, are listed
     * after activity_draft at 2131492941 although their values are lower; sorted by value they
     * fall between activity_change_company at 2131492927 and activity_contact_list at 2131492931.
     */
    public static final int activity_choose_staff = 2131492929;
    public static final int activity_company_details = 2131492930;
    public static final int activity_endisable_service = 2131492943;
    public static final int activity_enterprise = 2131492944;
    /**
     * The two v3100 names are separate entries one apart, 2131492945 and 2131492946; the suffix is
     * simply part of each name as it stands.
     */
    public static final int activity_face_detect_v3100 = 2131492945;
    public static final int activity_face_liveness_v3100 = 2131492946;
    public static final int activity_feedback = 2131492948;
    public static final int activity_friend_details = 2131492950;
    public static final int activity_handwritten_signature = 2131492951;
    public static final int activity_industry = 2131492952;
    /**
     * Larger jumps occur among the later activity_ fields, for example from activity_industry at
     * 2131492952 to this field at 2131492960 and then to activity_notice at 2131492966.
     */
    public static final int activity_my_scan = 2131492960;
    public static final int activity_notice = 2131492966;
    public static final int activity_pdf_select = 2131492968;
    public static final int activity_profile_st = 2131492969;
    public static final int activity_scancode = 2131492975;
    public static final int activity_seal_management = 2131492976;
    public static final int activity_sms_verification = 2131492980;
    public static final int activity_successfull = 2131492981;
    public static final int activity_temp = 2131492982;
    public static final int activity_update_mobile = 2131492986;
    /**
     * activity_user_set and activity_user_set2 are independent constants, 2131492987 and
     * 2131492988; the trailing 2 only tells the names apart, and reading one never yields the
     * other's value.
     */
    public static final int activity_user_set = 2131492987;
    public static final int activity_user_set2 = 2131492988;
    public static final int activity_vip = 2131492989;
    public static final int activity_web_video = 2131492991;
    public static final int activity_web_view = 2131492992;
    /**
     * After activity_web_view at 2131492992, the remaining fields are no longer grouped under one
     * prefix but mostly keep alphabetical name order with rising values, starting from this field
     * at 2131492993.
     */
    public static final int ali_feedback_container_layout = 2131492993;
    public static final int ali_feedback_error = 2131492994;
    public static final int applog_activity_simulate = 2131492996;
    public static final int ardf_base_item = 2131492998;
    public static final int authsdk_dialog_layout = 2131492999;
    public static final int authsdk_loading_dialog_layout = 2131493000;
    public static final int bind_dialog = 2131493001;
    public static final int brvah_quick_view_load_more = 2131493004;
    public static final int buttom_dialog_bg_kfrx = 2131493005;
    public static final int ca_dialog = 2131493013;
    public static final int company_friend_item = 2131493015;
    public static final int company_item = 2131493016;
    public static final int company_rember_item = 2131493017;
    public static final int contact_item_management = 2131493018;
    public static final int contract_dialog = 2131493019;
    public static final int custom_dialog = 2131493022;
    public static final int customactivityoncrash_default_error_activity = 2131493024;
    public static final int design_bottom_navigation_item = 2131493025;
    public static final int design_bottom_sheet_dialog = 2131493026;
    public static final int design_layout_snackbar = 2131493027;
    public static final int design_layout_snackbar_include = 2131493028;
    public static final int design_layout_tab_icon = 2131493029;
    public static final int design_layout_tab_text = 2131493030;
    public static final int design_menu_item_action_area = 2131493031;
    public static final int design_navigation_item = 2131493032;
    public static final int design_navigation_item_header = 2131493033;
    public static final int design_navigation_item_separator = 2131493034;
    public static final int design_navigation_item_subheader = 2131493035;
    public static final int design_navigation_menu = 2131493036;
    public static final int design_navigation_menu_item = 2131493037;
    public static final int design_text_input_end_icon = 2131493038;
    public static final int design_text_input_start_icon = 2131493039;
    /**
     * The field named just dialog holds 2131493040 and is distinct from the dialog_ fields that
     * follow, which take the seven consecutive values 2131493041 through 2131493047.
     */
    public static final int dialog = 2131493040;
    public static final int dialog_download = 2131493041;
    public static final int dialog_file_password = 2131493042;
    public static final int dialog_launch = 2131493043;
    public static final int dialog_my_money = 2131493044;
    public static final int dialog_share = 2131493045;
    public static final int dialog_share_qrcode = 2131493046;
    public static final int dialog_time_out = 2131493047;
    /**
     * draft_item at 2131493049 follows dialog_time_out at 2131493047, so no field here holds
     * 2131493048, while the four drag_sub_view variants after it take the consecutive values
     * 2131493050 through 2131493053.
     */
    public static final int draft_item = 2131493049;
    public static final int drag_sub_view = 2131493050;
    public static final int drag_sub_view2 = 2131493051;
    public static final int drag_sub_view3 = 2131493052;
    public static final int drag_sub_view4 = 2131493053;
    public static final int feedback_item = 2131493054;
    /**
     * friend_dialog, 2131493066, is declared before fragment_my, 2131493064, another spot where
     * field order and value order disagree; guide_layout_file at 2131493067 then carries on above
     * both.
     */
    public static final int friend_dialog = 2131493066;
    public static final int fragment_my = 2131493064;
    public static final int guide_layout_file = 2131493067;
    public static final int hwpush_trans_activity = 2131493069;
    public static final int include_pickerview_topbar = 2131493072;
    /**
     * The industry_item group holds three consecutive values, 2131493073, 2131493074 and
     * 2131493075, for the plain, _father and _son names in that order.
     */
    public static final int industry_item = 2131493073;
    public static final int industry_item_father = 2131493074;
    public static final int industry_item_son = 2131493075;
    public static final int item_add_member = 2131493077;
    public static final int item_buy_history = 2131493079;
    public static final int item_change_comapy = 2131493080;
    public static final int item_choose_fr = 2131493084;
    public static final int item_contact_list = 2131493085;
    public static final int item_deuction_details = 2131493093;
    public static final int item_home_last = 2131493098;
    public static final int item_message = 2131493105;
    public static final int item_pdf = 2131493115;
    public static final int layout_active_type = 2131493118;
    public static final int layout_basepickerview = 2131493119;
    public static final int layout_dialog_agreement = 2131493120;
    /**
     * From here through mtrl_picker_text_input_date_range, the material_, md_ and mtrl_ fields
     * form the longest unbroken run in the class: 69 consecutive values from 2131493123 to
     * 2131493191.
     */
    public static final int material_chip_input_combo = 2131493123;
    public static final int material_clock_display = 2131493124;
    public static final int material_clock_display_divider = 2131493125;
    public static final int material_clock_period_toggle = 2131493126;
    public static final int material_clock_period_toggle_land = 2131493127;
    public static final int material_clockface_textview = 2131493128;
    public static final int material_clockface_view = 2131493129;
    public static final int material_dialog = 2131493130;
    public static final int material_radial_view_group = 2131493131;
    public static final int material_textinput_timepicker = 2131493132;
    public static final int material_time_chip = 2131493133;
    public static final int material_time_input = 2131493134;
    public static final int material_timepicker = 2131493135;
    public static final int material_timepicker_dialog = 2131493136;
    public static final int material_timepicker_textinput_display = 2131493137;
    /**
     * The md_ values continue directly from material_timepicker_textinput_display at 2131493137,
     * starting at 2131493138 and running to 2131493162 for md_stub_titleframe_lesspadding.
     */
    public static final int md_dialog_basic = 2131493138;
    public static final int md_dialog_basic_check = 2131493139;
    public static final int md_dialog_colorchooser = 2131493140;
    public static final int md_dialog_custom = 2131493141;
    public static final int md_dialog_input = 2131493142;
    public static final int md_dialog_input_check = 2131493143;
    public static final int md_dialog_list = 2131493144;
    public static final int md_dialog_list_check = 2131493145;
    public static final int md_dialog_progress = 2131493146;
    public static final int md_dialog_progress_indeterminate = 2131493147;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131493148;
    public static final int md_listitem = 2131493149;
    public static final int md_listitem_multichoice = 2131493150;
    public static final int md_listitem_singlechoice = 2131493151;
    public static final int md_preference_custom = 2131493152;
    public static final int md_simplelist_item = 2131493153;
    public static final int md_stub_actionbuttons = 2131493154;
    public static final int md_stub_colorchooser_custom = 2131493155;
    public static final int md_stub_colorchooser_grid = 2131493156;
    public static final int md_stub_inputpref = 2131493157;
    public static final int md_stub_progress = 2131493158;
    public static final int md_stub_progress_indeterminate = 2131493159;
    public static final int md_stub_progress_indeterminate_horizontal = 2131493160;
    public static final int md_stub_titleframe = 2131493161;
    public static final int md_stub_titleframe_lesspadding = 2131493162;
    /**
     * The mtrl_ fields pick up at 2131493163, one past the last md_ value, and end at 2131493191,
     * after which the next field, notification_action, jumps to 2131493197.
     */
    public static final int mtrl_alert_dialog = 2131493163;
    public static final int mtrl_alert_dialog_actions = 2131493164;
    public static final int mtrl_alert_dialog_title = 2131493165;
    public static final int mtrl_alert_select_dialog_item = 2131493166;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493167;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493168;
    public static final int mtrl_calendar_day = 2131493169;
    public static final int mtrl_calendar_day_of_week = 2131493170;
    public static final int mtrl_calendar_days_of_week = 2131493171;
    public static final int mtrl_calendar_horizontal = 2131493172;
    public static final int mtrl_calendar_month = 2131493173;
    public static final int mtrl_calendar_month_labeled = 2131493174;
    public static final int mtrl_calendar_month_navigation = 2131493175;
    public static final int mtrl_calendar_months = 2131493176;
    public static final int mtrl_calendar_vertical = 2131493177;
    public static final int mtrl_calendar_year = 2131493178;
    public static final int mtrl_layout_snackbar = 2131493179;
    public static final int mtrl_layout_snackbar_include = 2131493180;
    public static final int mtrl_navigation_rail_item = 2131493181;
    public static final int mtrl_picker_actions = 2131493182;
    public static final int mtrl_picker_dialog = 2131493183;
    public static final int mtrl_picker_fullscreen = 2131493184;
    public static final int mtrl_picker_header_dialog = 2131493185;
    public static final int mtrl_picker_header_fullscreen = 2131493186;
    public static final int mtrl_picker_header_selection_text = 2131493187;
    public static final int mtrl_picker_header_title_text = 2131493188;
    public static final int mtrl_picker_header_toggle = 2131493189;
    public static final int mtrl_picker_text_input_date = 2131493190;
    public static final int mtrl_picker_text_input_date_range = 2131493191;
    /**
     * The notification_ fields run 2131493197 through 2131493211 without a gap; the next value
     * used, by pdf_empty_view, is 2131493213.
     */
    public static final int notification_action = 2131493197;
    public static final int notification_action_tombstone = 2131493198;
    public static final int notification_media_action = 2131493199;
    public static final int notification_media_cancel_action = 2131493200;
    public static final int notification_template_big_media = 2131493201;
    public static final int notification_template_big_media_custom = 2131493202;
    public static final int notification_template_big_media_narrow = 2131493203;
    public static final int notification_template_big_media_narrow_custom = 2131493204;
    public static final int notification_template_custom_big = 2131493205;
    public static final int notification_template_icon_group = 2131493206;
    public static final int notification_template_lines_media = 2131493207;
    public static final int notification_template_media = 2131493208;
    public static final int notification_template_media_custom = 2131493209;
    public static final int notification_template_part_chronometer = 2131493210;
    public static final int notification_template_part_time = 2131493211;
    public static final int pdf_empty_view = 2131493213;
    public static final int permissions_item = 2131493214;
    public static final int pickerview_options = 2131493215;
    public static final int pickerview_time = 2131493216;
    public static final int picture_buttom_show = 2131493217;
    public static final int policy_dialog = 2131493218;
    /**
     * pop_layout22 holds 2131493221, between pop_layout2 at 2131493220 and pop_layout3 at
     * 2131493222, so its place follows the text sorting of the names rather than the number
     * written in them.
     */
    public static final int pop_layout = 2131493219;
    public static final int pop_layout2 = 2131493220;
    public static final int pop_layout22 = 2131493221;
    public static final int pop_layout3 = 2131493222;
    public static final int pop_layout4 = 2131493223;
    public static final int popu_comment = 2131493224;
    /**
     * The ps_ fields occupy 22 consecutive values, 2131493225 through 2131493246, inside a longer
     * unbroken stretch that runs from pdf_empty_view at 2131493213 to reject_dialog at 2131493248.
     */
    public static final int ps_activity_container = 2131493225;
    public static final int ps_album_folder_item = 2131493226;
    public static final int ps_alert_dialog = 2131493227;
    public static final int ps_bottom_nav_bar = 2131493228;
    public static final int ps_common_dialog = 2131493229;
    public static final int ps_complete_selected_layout = 2131493230;
    public static final int ps_custom_preview_image = 2131493231;
    public static final int ps_dialog_camera_selected = 2131493232;
    public static final int ps_empty = 2131493233;
    public static final int ps_fragment_preview = 2131493234;
    public static final int ps_fragment_selector = 2131493235;
    public static final int ps_item_grid_audio = 2131493236;
    public static final int ps_item_grid_camera = 2131493237;
    public static final int ps_item_grid_image = 2131493238;
    public static final int ps_item_grid_video = 2131493239;
    public static final int ps_preview_audio = 2131493240;
    public static final int ps_preview_gallery_item = 2131493241;
    public static final int ps_preview_image = 2131493242;
    public static final int ps_preview_video = 2131493243;
    public static final int ps_remind_dialog = 2131493244;
    public static final int ps_title_bar = 2131493245;
    public static final int ps_window_folder = 2131493246;
    public static final int realname_dialog = 2131493247;
    public static final int reject_dialog = 2131493248;
    /**
     * seal_buttom_show at 2131493250 sits two above reject_dialog at 2131493248, and the four
     * seal_ fields from here are consecutive, 2131493250 to 2131493253.
     */
    public static final int seal_buttom_show = 2131493250;
    public static final int seal_buttom_show_add = 2131493251;
    public static final int seal_item = 2131493252;
    public static final int seal_item_permission = 2131493253;
    public static final int select_dialog_item_material = 2131493254;
    public static final int select_dialog_multichoice_material = 2131493255;
    public static final int select_dialog_singlechoice_material = 2131493256;
    public static final int setting_toast_layout = 2131493257;
    public static final int srl_classics_footer = 2131493259;
    public static final int srl_classics_header = 2131493260;
    public static final int support_simple_spinner_dropdown_item = 2131493261;
    /**
     * The test_ and text_view_ fields run without a gap from 2131493263 to 2131493277, and toolbar
     * follows at 2131493278.
     */
    public static final int test_action_chip = 2131493263;
    public static final int test_chip_zero_corner_radius = 2131493264;
    public static final int test_design_checkbox = 2131493265;
    public static final int test_design_radiobutton = 2131493266;
    public static final int test_navigation_bar_item_layout = 2131493267;
    public static final int test_reflow_chipgroup = 2131493268;
    public static final int test_toolbar = 2131493269;
    public static final int test_toolbar_custom_background = 2131493270;
    public static final int test_toolbar_elevation = 2131493271;
    public static final int test_toolbar_surface = 2131493272;
    public static final int text_view_with_line_height_from_appearance = 2131493273;
    public static final int text_view_with_line_height_from_layout = 2131493274;
    public static final int text_view_with_line_height_from_style = 2131493275;
    public static final int text_view_with_theme_line_height = 2131493276;
    public static final int text_view_without_line_height = 2131493277;
    public static final int toolbar = 2131493278;
    public static final int tx_dialog = 2131493281;
    /**
     * The ucrop_ fields take nine consecutive values, 2131493282 through 2131493290, continuing
     * straight on from tx_dialog at 2131493281.
     */
    public static final int ucrop_activity_multiple = 2131493282;
    public static final int ucrop_activity_photobox = 2131493283;
    public static final int ucrop_aspect_ratio = 2131493284;
    public static final int ucrop_controls = 2131493285;
    public static final int ucrop_fragment_photobox = 2131493286;
    public static final int ucrop_gallery_adapter_item = 2131493287;
    public static final int ucrop_layout_rotate_wheel = 2131493288;
    public static final int ucrop_layout_scale_wheel = 2131493289;
    public static final int ucrop_view = 2131493290;
    public static final int utils_toast_view = 2131493291;
    public static final int vip_item = 2131493292;
    public static final int web_dialog_item = 2131493293;
    public static final int webview_dialog_layout = 2131493294;
    public static final int widget_pns_action_bar = 2131493295;
    public static final int widget_pns_optional_viewgroup = 2131493296;
    public static final int widget_pns_protocol = 2131493297;
    /**
     * The two xupdate_ fields end the class with 2131493298 and 2131493299, the highest values
     * declared here; all values stay below Integer.MAX_VALUE of 2147483647, so each fits the int
     * type as written.
     */
    public static final int xupdate_dialog_update = 2131493298;
    public static final int xupdate_layout_update_prompter = 2131493299;

    /**
     * Private so no instance can be made from outside; every field is static, so an instance would
     * carry nothing.
     */
    private R$layout() {
    }
}
