/*
 * Gives each drawable name used by the app a fixed int, for other code to pass around as an
 * identifier. The class holds only static final int fields set by literals, so it has no
 * behaviour, no mutable state and no required call order. Each field is a Java compile-time
 * constant, so javac copies its number straight into any class that reads it; reading one does not
 * even initialise this class. The values rise strictly from the first field to the last but skip
 * numbers in places, so no value may be worked out from another by adding an offset.
 */
package com.example.module_contract;

/**
 * Being final and having only a private constructor, this type cannot be subclassed or
 * instantiated, and its members are only ever reached through the class name.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, 2131230772, and every later field is larger. The
   * leading underscore is ASCII 95, below lowercase letters from 97, which is why this name sorts
   * ahead of the abc_ entries. Because values strictly ascend, no two fields share a number, and a
   * table mapping values back to names would have no collisions.
   */
  public static final int _xpopup_shadow = 2131230772;

  /**
   * A run that climbs by exactly one begins here. This field is 2131230773, and the run ends at
   * abc_vector_test with 2131230851. That is 79 fields covering 79 consecutive numbers (2131230851
   * − 2131230773 + 1 = 79), so within this run, and only within it, neighbours differ by one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;

  public static final int abc_action_bar_item_background_material = 2131230774;

  public static final int abc_btn_borderless_material = 2131230775;

  public static final int abc_btn_check_material = 2131230776;

  public static final int abc_btn_check_material_anim = 2131230777;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230778;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230779;

  public static final int abc_btn_colored_material = 2131230780;

  public static final int abc_btn_default_mtrl_shape = 2131230781;

  public static final int abc_btn_radio_material = 2131230782;

  public static final int abc_btn_radio_material_anim = 2131230783;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230784;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230785;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230786;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230787;

  public static final int abc_cab_background_internal_bg = 2131230788;

  public static final int abc_cab_background_top_material = 2131230789;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230790;

  public static final int abc_control_background_material = 2131230791;

  public static final int abc_dialog_material_background = 2131230792;

  public static final int abc_edit_text_material = 2131230793;

  public static final int abc_ic_ab_back_material = 2131230794;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230795;

  public static final int abc_ic_clear_material = 2131230796;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230797;

  public static final int abc_ic_go_search_api_material = 2131230798;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230800;

  public static final int abc_ic_menu_overflow_material = 2131230801;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230803;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230804;

  public static final int abc_ic_search_api_material = 2131230805;

  public static final int abc_ic_voice_search_api_material = 2131230806;

  public static final int abc_item_background_holo_dark = 2131230807;

  public static final int abc_item_background_holo_light = 2131230808;

  public static final int abc_list_divider_material = 2131230809;

  public static final int abc_list_divider_mtrl_alpha = 2131230810;

  public static final int abc_list_focused_holo = 2131230811;

  public static final int abc_list_longpressed_holo = 2131230812;

  public static final int abc_list_pressed_holo_dark = 2131230813;

  public static final int abc_list_pressed_holo_light = 2131230814;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230815;

  public static final int abc_list_selector_background_transition_holo_light = 2131230816;

  public static final int abc_list_selector_disabled_holo_dark = 2131230817;

  public static final int abc_list_selector_disabled_holo_light = 2131230818;

  public static final int abc_list_selector_holo_dark = 2131230819;

  public static final int abc_list_selector_holo_light = 2131230820;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230821;

  public static final int abc_popup_background_mtrl_mult = 2131230822;

  public static final int abc_ratingbar_indicator_material = 2131230823;

  public static final int abc_ratingbar_material = 2131230824;

  public static final int abc_ratingbar_small_material = 2131230825;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230826;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230829;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230830;

  public static final int abc_seekbar_thumb_material = 2131230831;

  public static final int abc_seekbar_tick_mark_material = 2131230832;

  public static final int abc_seekbar_track_material = 2131230833;

  public static final int abc_spinner_mtrl_am_alpha = 2131230834;

  public static final int abc_spinner_textfield_background_material = 2131230835;

  public static final int abc_star_black_48dp = 2131230836;

  public static final int abc_star_half_black_48dp = 2131230837;

  public static final int abc_switch_thumb_material = 2131230838;

  public static final int abc_switch_track_mtrl_alpha = 2131230839;

  public static final int abc_tab_indicator_material = 2131230840;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230841;

  public static final int abc_text_cursor_material = 2131230842;

  public static final int abc_text_select_handle_left_mtrl = 2131230843;

  public static final int abc_text_select_handle_middle_mtrl = 2131230844;

  public static final int abc_text_select_handle_right_mtrl = 2131230845;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230846;

  public static final int abc_textfield_default_mtrl_alpha = 2131230847;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;

  public static final int abc_textfield_search_material = 2131230850;

  /**
   * This is the last field of the first one-step run. Adding 1 here gives 2131230852, which no
   * field in this class holds, so stepping from one field to the next by arithmetic fails at this
   * point.
   */
  public static final int abc_vector_test = 2131230851;

  /**
   * The value jumps from 2131230851 to 2131230865, a step of 14. This gap shows that declaration
   * order and numeric order agree, but spacing does not.
   */
  public static final int anim_down = 2131230865;

  public static final int anim_eye = 2131230866;

  public static final int anim_left = 2131230867;

  public static final int anim_mouth = 2131230868;

  public static final int anim_right = 2131230869;

  public static final int anim_up = 2131230870;

  public static final int approval_shape = 2131230871;

  public static final int approval_to_bottom = 2131230872;

  public static final int approval_to_top = 2131230873;

  public static final int approval_true = 2131230874;

  public static final int approval_yuan = 2131230875;

  public static final int approval_yuan_orange = 2131230876;

  public static final int approval_yuan_orange2 = 2131230877;

  public static final int approval_yuan_red = 2131230878;

  public static final int authsdk_bg_loading_dialog = 2131230879;

  public static final int authsdk_checkbox_checked_bg = 2131230880;

  public static final int authsdk_checkbox_uncheck_bg = 2131230881;

  public static final int authsdk_dialog_login_btn_bg = 2131230882;

  public static final int authsdk_dialog_shape_corner = 2131230883;

  public static final int authsdk_load_dot_white = 2131230884;

  public static final int authsdk_privacy_btn = 2131230885;

  public static final int authsdk_privacy_btn_normal = 2131230886;

  public static final int authsdk_privacy_btn_press = 2131230887;

  public static final int authsdk_privacyclose_bg = 2131230888;

  public static final int authsdk_return_bg = 2131230889;

  public static final int authsdk_waiting_icon = 2131230890;

  public static final int avd_hide_password = 2131230891;

  public static final int avd_show_password = 2131230892;

  public static final int bg_color = 2131230893;

  public static final int bg_color_selected = 2131230894;

  public static final int bg_color_sx = 2131230895;

  public static final int bg_color_unselected = 2131230896;

  public static final int bg_dotted_line = 2131230897;

  public static final int bg_dottedline = 2131230898;

  public static final int bg_dottedline2 = 2131230899;

  public static final int bg_dottedline_false = 2131230900;

  public static final int bg_dottedline_false2 = 2131230901;

  /**
   * The sequence steps from 2131230901 (bg_dottedline_false2) to 2131230903 and skips 2131230902.
   * Code that assumes an unbroken range between two fields would count one value too many here.
   */
  public static final int bg_htjz_shape = 2131230903;

  public static final int bg_shape = 2131230904;

  public static final int bg_tips = 2131230905;

  public static final int bg_tips_no = 2131230906;

  public static final int blank = 2131230907;

  public static final int brvah_sample_footer_loading = 2131230908;

  public static final int brvah_sample_footer_loading_progress = 2131230909;

  public static final int btn_checkbox_checked_mtrl = 2131230910;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230911;

  public static final int btn_checkbox_unchecked_mtrl = 2131230912;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230913;

  public static final int btn_radio_bg = 2131230914;

  public static final int btn_radio_off_mtrl = 2131230915;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230916;

  public static final int btn_radio_on_mtrl = 2131230917;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230918;

  /**
   * The step here is from 2131230918 to 2131230920, so 2131230919 belongs to no field in this
   * class.
   */
  public static final int buttom_address_bottom_bg_shapea = 2131230920;

  public static final int buttom_address_top_bg_shapea = 2131230921;

  public static final int buttom_dialog_bg_time = 2131230922;

  public static final int button = 2131230923;

  /**
   * From button at 2131230923 the value rises by 4 to 2131230927. Consecutive field names
   * therefore need not be consecutive numbers.
   */
  public static final int collect_image_close_selector = 2131230927;

  public static final int collect_image_voice_selector = 2131230928;

  public static final int company_details_shach_bg = 2131230930;

  public static final int corners_bg2 = 2131230931;

  public static final int customactivityoncrash_error_image = 2131230932;

  public static final int design_fab_background = 2131230933;

  public static final int design_ic_visibility = 2131230934;

  public static final int design_ic_visibility_off = 2131230935;

  public static final int design_password_eye = 2131230936;

  public static final int design_snackbar_background = 2131230937;

  public static final int dialog_edit_bg = 2131230938;

  public static final int duidie = 2131230939;

  public static final int edit_fq_contract_bg = 2131230940;

  public static final int error = 2131230941;

  public static final int face_check_box_false = 2131230942;

  public static final int face_check_box_true = 2131230943;

  public static final int face_checkbox_selectors = 2131230944;

  public static final int free_dialog_bg = 2131230945;

  public static final int free_dialog_bg_edit = 2131230946;

  public static final int free_dialog_bg_material = 2131230947;

  public static final int gray_circle = 2131230948;

  public static final int home_checkbox_button_selector = 2131230949;

  /**
   * This field is 2131230953, four above home_checkbox_button_selector at 2131230949, so the three
   * numbers between them match no field.
   */
  public static final int ht_top_brock_bg = 2131230953;

  public static final int ic_add_background_seal_item = 2131230957;

  public static final int ic_add_background_seal_item_permission = 2131230958;

  public static final int ic_add_black = 2131230959;

  public static final int ic_add_dialog_sign = 2131230960;

  public static final int ic_add_member_scan = 2131230961;

  public static final int ic_add_new_file = 2131230963;

  public static final int ic_add_new_type = 2131230964;

  public static final int ic_add_reminders = 2131230966;

  public static final int ic_add_sd = 2131230967;

  public static final int ic_add_signed_area = 2131230968;

  public static final int ic_add_wenhao = 2131230969;

  public static final int ic_addspr = 2131230970;

  public static final int ic_approval_people = 2131230971;

  public static final int ic_back_black = 2131230972;

  public static final int ic_back_close = 2131230973;

  public static final int ic_back_white = 2131230974;

  /**
   * After ic_back_white at 2131230974 the value jumps by 3. The next field then jumps by 6 more,
   * from 2131230977 to 2131230983.
   */
  public static final int ic_bug_error = 2131230977;

  public static final int ic_cgx_white = 2131230983;

  public static final int ic_cgxblack = 2131230984;

  public static final int ic_cha_close = 2131230985;

  public static final int ic_cha_close_buttom = 2131230986;

  public static final int ic_cha_red = 2131230987;

  public static final int ic_chehui = 2131230988;

  public static final int ic_chevron_left_white_24dp = 2131230989;

  public static final int ic_chevron_right_white_24dp = 2131230990;

  public static final int ic_cjqy_th = 2131230991;

  public static final int ic_ckpz = 2131230992;

  public static final int ic_clock_black_24dp = 2131230993;

  public static final int ic_close_feed_back = 2131230994;

  public static final int ic_close_fill_approver = 2131230995;

  public static final int ic_close_web_dialog = 2131230996;

  public static final int ic_close_white_24dp = 2131230997;

  /**
   * This field sits 5 above ic_close_white_24dp (2131231002 − 2131230997 = 5). A reader must look
   * up each field by name rather than by position.
   */
  public static final int ic_cuiban = 2131231002;

  public static final int ic_dbx_bg = 2131231003;

  public static final int ic_delete = 2131231005;

  public static final int ic_dfq = 2131231007;

  public static final int ic_dqs = 2131231008;

  public static final int ic_dsf_th = 2131231009;

  public static final int ic_edit = 2131231010;

  public static final int ic_email_yx = 2131231011;

  public static final int ic_erweima = 2131231012;

  public static final int ic_excel_item = 2131231013;

  public static final int ic_feed_back_add = 2131231014;

  public static final int ic_fq_approver = 2131231015;

  public static final int ic_gaizhang = 2131231016;

  public static final int ic_group_add_item = 2131231017;

  /**
   * This field is 12 above ic_group_add_item (2131231029 − 2131231017). Because callers compiled
   * against this class hold their own copy of the literal, editing a number here changes nothing
   * in those callers until they are recompiled too.
   */
  public static final int ic_htgl_th = 2131231029;

  /**
   * This field is 2131231037, eight above the field before it. That is one of the larger steps in
   * the middle of the list.
   */
  public static final int ic_jsfqs_th = 2131231037;

  public static final int ic_keyboard_black_24dp = 2131231038;

  public static final int ic_launcher_background = 2131231042;

  public static final int ic_launcher_foreground = 2131231043;

  public static final int ic_light_no = 2131231044;

  public static final int ic_light_off = 2131231045;

  public static final int ic_link_white_24dp = 2131231046;

  public static final int ic_lxr_add = 2131231048;

  public static final int ic_management_delete = 2131231051;

  public static final int ic_member_yaoqing = 2131231053;

  public static final int ic_more = 2131231058;

  public static final int ic_more_2_fill = 2131231059;

  public static final int ic_more_3_fill = 2131231060;

  public static final int ic_more_black = 2131231061;

  public static final int ic_more_read2 = 2131231063;

  public static final int ic_move_contract = 2131231065;

  public static final int ic_mtrl_checked_circle = 2131231066;

  public static final int ic_mtrl_chip_checked_black = 2131231067;

  public static final int ic_mtrl_chip_checked_circle = 2131231068;

  public static final int ic_mtrl_chip_close_circle = 2131231069;

  public static final int ic_muban_th = 2131231070;

  public static final int ic_no_company = 2131231074;

  public static final int ic_no_contact = 2131231075;

  public static final int ic_no_message = 2131231076;

  public static final int ic_number_delete = 2131231079;

  public static final int ic_pdf_item = 2131231082;

  public static final int ic_qfz_right_bg = 2131231084;

  public static final int ic_qsq = 2131231085;

  public static final int ic_qvgl_th = 2131231086;

  public static final int ic_qz_approver = 2131231088;

  public static final int ic_radio_false = 2131231089;

  public static final int ic_radio_true = 2131231090;

  public static final int ic_real_name_edit = 2131231091;

  public static final int ic_right_approver = 2131231093;

  public static final int ic_right_approver_hor_line = 2131231094;

  public static final int ic_save_name_edit = 2131231096;

  public static final int ic_scan_face = 2131231098;

  public static final int ic_search = 2131231102;

  public static final int ic_search_add_signaer = 2131231103;

  public static final int ic_search_black = 2131231104;

  public static final int ic_search_friend = 2131231105;

  public static final int ic_search_white_24dp = 2131231106;

  public static final int ic_sh_approver = 2131231107;

  public static final int ic_share = 2131231108;

  public static final int ic_share_link = 2131231109;

  public static final int ic_share_pyq = 2131231110;

  public static final int ic_share_qq = 2131231111;

  public static final int ic_share_qzone = 2131231112;

  public static final int ic_share_wx = 2131231113;

  public static final int ic_shenpi_contract = 2131231115;

  public static final int ic_sign_name = 2131231119;

  public static final int ic_sign_successful = 2131231120;

  public static final int ic_smrz_th = 2131231121;

  public static final int ic_sms_dxs = 2131231122;

  public static final int ic_successfull = 2131231125;

  public static final int ic_sztx = 2131231126;

  public static final int ic_teach_white_wenhao = 2131231127;

  public static final int ic_toc_white_24dp = 2131231128;

  public static final int ic_top_messsage_choose = 2131231129;

  public static final int ic_tzjs = 2131231130;

  public static final int ic_up_date_th = 2131231131;

  public static final int ic_wc_apprclose = 2131231135;

  public static final int ic_wc_approver = 2131231136;

  public static final int ic_wc_approver2 = 2131231137;

  public static final int ic_wd_tx = 2131231140;

  public static final int ic_wder_wm = 2131231141;

  public static final int ic_wdwjj = 2131231142;

  public static final int ic_wfqd = 2131231144;

  public static final int ic_word_item = 2131231145;

  public static final int ic_wsdd = 2131231147;

  public static final int ic_wx2 = 2131231148;

  public static final int ic_xc_th = 2131231151;

  public static final int ic_xiangce = 2131231152;

  public static final int ic_xiazai = 2131231153;

  public static final int ic_yjj = 2131231158;

  public static final int ic_yjj_seal = 2131231159;

  public static final int ic_yjj_seal2 = 2131231160;

  public static final int ic_ywc = 2131231164;

  public static final int ic_yzd_tp = 2131231166;

  /**
   * This field is 2131231171, five above ic_yzd_tp at 2131231166. The icon_ names that follow then
   * climb by one up to image_loading and indicator_bottom_line.
   */
  public static final int icon_capital_default = 2131231171;

  public static final int icon_capital_selected = 2131231172;

  public static final int icon_capital_selected_lock = 2131231173;

  public static final int icon_setting_layout_ischeck_no = 2131231174;

  public static final int icon_setting_layout_ischeck_select_yes = 2131231175;

  public static final int image_loading = 2131231176;

  public static final int indicator_bottom_line = 2131231177;

  public static final int item_bg_approver = 2131231178;

  public static final int item_bg_shape = 2131231180;

  public static final int item_bg_shape_5dp = 2131231181;

  public static final int item_bg_shape_5dp_gray = 2131231182;

  public static final int item_bg_shape_5dp_gray_solid = 2131231183;

  public static final int item_bg_shape_true = 2131231184;

  public static final int item_box_false = 2131231185;

  public static final int item_box_true = 2131231186;

  public static final int item_close_delete_addsigner = 2131231189;

  public static final int item_qsf_dialog_bg_shape = 2131231190;

  public static final int keyboard_change = 2131231192;

  public static final int keyboard_confirm = 2131231193;

  public static final int keyboard_key_background = 2131231194;

  public static final int logo2 = 2131231196;

  public static final int material_cursor_drawable = 2131231197;

  public static final int material_ic_calendar_black_24dp = 2131231198;

  public static final int material_ic_clear_black_24dp = 2131231199;

  public static final int material_ic_edit_black_24dp = 2131231200;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231201;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231202;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231203;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231204;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231205;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231206;

  /**
   * A 25-field run begins here, from 2131231208 through my_progressbar at 2131231232 (2131231232 −
   * 2131231208 + 1 = 25). In it, every field is exactly one above the field before.
   */
  public static final int md_btn_selected = 2131231208;

  public static final int md_btn_selected_dark = 2131231209;

  public static final int md_btn_selector = 2131231210;

  public static final int md_btn_selector_dark = 2131231211;

  public static final int md_btn_selector_ripple = 2131231212;

  public static final int md_btn_selector_ripple_dark = 2131231213;

  public static final int md_btn_shape = 2131231214;

  public static final int md_item_selected = 2131231215;

  public static final int md_item_selected_dark = 2131231216;

  public static final int md_nav_back = 2131231217;

  public static final int md_selector = 2131231218;

  public static final int md_selector_dark = 2131231219;

  public static final int md_transparent = 2131231220;

  public static final int mtrl_dialog_background = 2131231221;

  public static final int mtrl_dropdown_arrow = 2131231222;

  public static final int mtrl_ic_arrow_drop_down = 2131231223;

  public static final int mtrl_ic_arrow_drop_up = 2131231224;

  public static final int mtrl_ic_cancel = 2131231225;

  public static final int mtrl_ic_error = 2131231226;

  public static final int mtrl_navigation_bar_item_background = 2131231227;

  public static final int mtrl_popupmenu_background = 2131231228;

  public static final int mtrl_popupmenu_background_dark = 2131231229;

  public static final int mtrl_tabs_default_indicator = 2131231230;

  public static final int my_cursor = 2131231231;

  public static final int my_progressbar = 2131231232;

  /**
   * This field is 2131231234, two above my_progressbar, so the run ending at 2131231232 does not
   * continue through 2131231233.
   */
  public static final int navigation_empty_icon = 2131231234;

  public static final int no_date_without_text = 2131231235;

  public static final int notification_action_background = 2131231236;

  public static final int notification_bg = 2131231237;

  public static final int notification_bg_low = 2131231238;

  public static final int notification_bg_low_normal = 2131231239;

  public static final int notification_bg_low_pressed = 2131231240;

  public static final int notification_bg_normal = 2131231241;

  public static final int notification_bg_normal_pressed = 2131231242;

  public static final int notification_icon_background = 2131231243;

  public static final int notification_template_icon_bg = 2131231244;

  public static final int notification_template_icon_low_bg = 2131231245;

  public static final int notification_tile_bg = 2131231246;

  public static final int notify_panel_notification_icon_bg = 2131231247;

  public static final int page_indicator = 2131231248;

  public static final int pc_btn_bg = 2131231249;

  /**
   * The longest unbroken run in the class begins here. It goes from 2131231251 through
   * reject_dialog_edit_bg at 2131231321, which is 71 fields on 71 consecutive numbers (2131231321
   * − 2131231251 + 1 = 71).
   */
  public static final int policy_dialog_bg = 2131231251;

  public static final int policy_dialog_btn_close = 2131231252;

  public static final int policy_dialog_btn_left = 2131231253;

  public static final int policy_dialog_btn_right = 2131231254;

  public static final int profile_btn_save = 2131231255;

  public static final int progress_bar = 2131231256;

  public static final int ps_album_bg = 2131231257;

  public static final int ps_anim_progress = 2131231258;

  public static final int ps_audio_placeholder = 2131231259;

  public static final int ps_btn_left_bottom_selector = 2131231260;

  public static final int ps_btn_left_normal = 2131231261;

  public static final int ps_btn_left_select = 2131231262;

  public static final int ps_btn_right_bottom_selector = 2131231263;

  public static final int ps_btn_right_normal = 2131231264;

  public static final int ps_btn_right_select = 2131231265;

  public static final int ps_btn_selector = 2131231266;

  public static final int ps_cancel_default_bg = 2131231267;

  public static final int ps_checkbox_selector = 2131231268;

  public static final int ps_default_num_oval_normal = 2131231269;

  public static final int ps_default_num_oval_selected = 2131231270;

  public static final int ps_default_num_selector = 2131231271;

  public static final int ps_demo_permission_desc_bg = 2131231272;

  public static final int ps_dialog_loading_bg = 2131231273;

  public static final int ps_dialog_shadow = 2131231274;

  public static final int ps_gif_tag = 2131231275;

  public static final int ps_ic_audio = 2131231276;

  public static final int ps_ic_audio_placeholder = 2131231277;

  public static final int ps_ic_audio_play = 2131231278;

  public static final int ps_ic_audio_play_cover = 2131231279;

  public static final int ps_ic_audio_stop = 2131231280;

  public static final int ps_ic_back = 2131231281;

  public static final int ps_ic_black_back = 2131231282;

  public static final int ps_ic_camera = 2131231283;

  public static final int ps_ic_default_arrow = 2131231284;

  public static final int ps_ic_delete = 2131231285;

  public static final int ps_ic_editor = 2131231286;

  public static final int ps_ic_fast_play = 2131231287;

  public static final int ps_ic_grey_arrow = 2131231288;

  public static final int ps_ic_no_data = 2131231289;

  public static final int ps_ic_normal = 2131231290;

  public static final int ps_ic_normal_back = 2131231291;

  public static final int ps_ic_placeholder = 2131231292;

  public static final int ps_ic_preview_selected = 2131231293;

  public static final int ps_ic_progress = 2131231294;

  public static final int ps_ic_seek_bar_thumb = 2131231295;

  public static final int ps_ic_selected = 2131231296;

  public static final int ps_ic_shadow_bg = 2131231297;

  public static final int ps_ic_slow_audio = 2131231298;

  public static final int ps_ic_trans_1px = 2131231299;

  public static final int ps_ic_video = 2131231300;

  public static final int ps_ic_video_play = 2131231301;

  public static final int ps_image_placeholder = 2131231302;

  public static final int ps_item_select_bg = 2131231303;

  public static final int ps_layer_progress = 2131231304;

  public static final int ps_num_oval = 2131231305;

  public static final int ps_orange_oval = 2131231306;

  public static final int ps_original_checkbox = 2131231307;

  public static final int ps_original_wechat_normal = 2131231308;

  public static final int ps_original_wechat_selected = 2131231309;

  public static final int ps_preview_checkbox_selector = 2131231310;

  public static final int ps_preview_gallery_bg = 2131231311;

  public static final int ps_preview_gallery_frame = 2131231312;

  public static final int ps_seek_bar_thumb_normal = 2131231313;

  public static final int ps_seek_bar_thumb_pressed = 2131231314;

  public static final int ps_select_complete_bg = 2131231315;

  public static final int ps_select_complete_normal_bg = 2131231316;

  public static final int ps_transparent_space = 2131231317;

  public static final int ps_view_normal = 2131231318;

  public static final int ps_view_press = 2131231319;

  public static final int radiobutton_selectors = 2131231320;

  public static final int reject_dialog_edit_bg = 2131231321;

  public static final int scan_line = 2131231323;

  public static final int scan_wechatline = 2131231324;

  public static final int scanqq = 2131231325;

  public static final int search_bg = 2131231330;

  public static final int seek_line = 2131231331;

  public static final int seek_thumb = 2131231332;

  public static final int sele6 = 2131231333;

  /**
   * Since each field is a constant variable and all values differ, any of them can serve as a case
   * label in a switch on an int. Two labels taken from this class can never clash.
   */
  public static final int selector_approval_btn = 2131231335;

  public static final int selector_item_bg = 2131231336;

  public static final int selector_name_btn = 2131231337;

  public static final int selector_pickerview_btn = 2131231338;

  public static final int selector_thumb_add_signer = 2131231340;

  public static final int selector_thumb_fqht = 2131231341;

  public static final int selector_track_add_signer = 2131231343;

  public static final int selector_track_fqht = 2131231344;

  public static final int setting_actionlive_checkbox_button_selector = 2131231345;

  public static final int setting_image_close_selector = 2131231346;

  public static final int setting_layout_bottom_round = 2131231347;

  public static final int setting_layout_radius = 2131231348;

  public static final int setting_layout_top_round = 2131231349;

  public static final int setting_switch_thumb = 2131231350;

  public static final int setting_switch_track_off = 2131231351;

  public static final int setting_switch_track_on = 2131231352;

  public static final int setting_switch_track_selector = 2131231353;

  public static final int setting_toast_layout_radius = 2131231354;

  public static final int shape_bg_jjqs = 2131231355;

  public static final int shape_bg_qianshu = 2131231356;

  public static final int shape_bg_radio_view_dialog = 2131231357;

  public static final int shape_btn_bg_radio_view_dialog = 2131231358;

  public static final int shape_btn_bg_radio_view_dialog2 = 2131231359;

  public static final int shape_contact_item_bg = 2131231362;

  public static final int shape_friend_item_bg = 2131231363;

  public static final int shape_item_bg = 2131231364;

  public static final int shape_item_btn_1 = 2131231365;

  public static final int shape_item_btn_2 = 2131231366;

  public static final int shape_item_btn_3 = 2131231367;

  public static final int shape_item_state_1 = 2131231368;

  public static final int shape_item_state_1_2 = 2131231369;

  public static final int shape_item_state_2 = 2131231370;

  public static final int shape_item_state_3 = 2131231371;

  public static final int shape_management_buttom_bg = 2131231373;

  public static final int shape_management_delete = 2131231374;

  /**
   * The value rises by 11 here, from 2131231374 to 2131231385. This is one of the wider steps near
   * the end of the list.
   */
  public static final int sms_code_bg = 2131231385;

  public static final int spot_corners_bg = 2131231386;

  public static final int success_button_recollect_selector = 2131231387;

  public static final int success_button_return_selector = 2131231388;

  /**
   * This field is 2131231393, five above success_button_return_selector at 2131231388. After it
   * the values climb by one through the ucrop_ names to 2131231417.
   */
  public static final int test_custom_background = 2131231393;

  public static final int tooltip_frame_dark = 2131231394;

  public static final int tooltip_frame_light = 2131231395;

  public static final int ucrop_crop = 2131231396;

  public static final int ucrop_gallery_bg = 2131231397;

  public static final int ucrop_gallery_current = 2131231398;

  public static final int ucrop_ic_angle = 2131231399;

  public static final int ucrop_ic_crop = 2131231400;

  public static final int ucrop_ic_crop_unselected = 2131231401;

  public static final int ucrop_ic_cross = 2131231402;

  public static final int ucrop_ic_done = 2131231403;

  public static final int ucrop_ic_next = 2131231404;

  public static final int ucrop_ic_reset = 2131231405;

  public static final int ucrop_ic_rotate = 2131231406;

  public static final int ucrop_ic_rotate_unselected = 2131231407;

  public static final int ucrop_ic_scale = 2131231408;

  public static final int ucrop_ic_scale_unselected = 2131231409;

  public static final int ucrop_rotate = 2131231410;

  public static final int ucrop_scale = 2131231411;

  public static final int ucrop_shadow_upside = 2131231412;

  public static final int ucrop_vector_ic_crop = 2131231413;

  public static final int ucrop_vector_loader = 2131231414;

  public static final int ucrop_vector_loader_animated = 2131231415;

  public static final int ucrop_wrapper_controls_shape = 2131231416;

  public static final int utils_toast_bg = 2131231417;

  /**
   * The sequence skips two numbers here, from 2131231417 to 2131231420. The last five fields then
   * climb by one.
   */
  public static final int xupdate_bg_app_info = 2131231420;

  public static final int xupdate_bg_app_top = 2131231421;

  public static final int xupdate_icon_app_close = 2131231422;

  public static final int xupdate_icon_app_update = 2131231423;

  /**
   * This is the highest value, 2131231424. Counted from the first field, the span is 653 numbers
   * (2131231424 − 2131230772 + 1), of which the 505 fields use 505 and skip 148. Every value is
   * positive and stays below Integer.MAX_VALUE, which is 2147483647, by 16252223, so none can
   * overflow or be mistaken for zero.
   */
  public static final int ycspqz_bg_shape = 2131231424;

  /**
   * This is the only constructor, and it is private with an empty body. Nothing outside the class
   * can create an instance, so every use goes through the static fields.
   */
  private R$drawable() {}
}
