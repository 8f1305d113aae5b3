/*
 * Maps drawable names to fixed int resource IDs as 456 public static final constants, which
 * callers pass to Android APIs that take a drawable resource ID. The class holds no mutable state
 * and has no methods, so no call order applies: a caller just reads a field. Every value shares
 * the upper 16 bits 0x7f08. Within that block the values rise strictly from the first field to the
 * last, and no value repeats. Because each initializer is a constant expression, Java copies the
 * number into any code that names the field, and this governs how edits here reach other classes.
 */
package com.example.module_home;

/**
 * Declared final, with only a private constructor, so it can be neither subclassed nor
 * instantiated from outside and serves purely as a namespace of constants. Reading one of these
 * fields does not initialize the class, because Java treats a read of a constant variable as the
 * value itself rather than as a field access that triggers initialization.
 */
public final class R$drawable {
  /**
   * A Java identifier may start with an underscore, so this name is legal as written and sorts
   * ahead of the lowercase names below. Android resource IDs are laid out as a package byte, a
   * type byte and a 16-bit entry index. Under that layout, 0x7f080034 splits into package 0x7f,
   * type 0x08 and entry 0x0034, which is 52.
   */
  public static final int _xpopup_shadow = 0x7f080034;

  /**
   * From this field to the end, each value is greater than the one declared before it, and the
   * names run in ascending order. A name's position therefore shows roughly where its number
   * falls, though the language itself enforces neither ordering.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080035;

  public static final int abc_action_bar_item_background_material = 0x7f080036;

  public static final int abc_btn_borderless_material = 0x7f080037;

  public static final int abc_btn_check_material = 0x7f080038;

  public static final int abc_btn_check_material_anim = 0x7f080039;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003b;

  public static final int abc_btn_colored_material = 0x7f08003c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08003d;

  public static final int abc_btn_radio_material = 0x7f08003e;

  public static final int abc_btn_radio_material_anim = 0x7f08003f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080040;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080041;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080042;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080043;

  public static final int abc_cab_background_internal_bg = 0x7f080044;

  public static final int abc_cab_background_top_material = 0x7f080045;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080046;

  public static final int abc_control_background_material = 0x7f080047;

  public static final int abc_dialog_material_background = 0x7f080048;

  public static final int abc_edit_text_material = 0x7f080049;

  public static final int abc_ic_ab_back_material = 0x7f08004a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004b;

  public static final int abc_ic_clear_material = 0x7f08004c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004d;

  public static final int abc_ic_go_search_api_material = 0x7f08004e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080050;

  public static final int abc_ic_menu_overflow_material = 0x7f080051;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080052;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080053;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080054;

  public static final int abc_ic_search_api_material = 0x7f080055;

  public static final int abc_ic_voice_search_api_material = 0x7f080056;

  public static final int abc_item_background_holo_dark = 0x7f080057;

  public static final int abc_item_background_holo_light = 0x7f080058;

  public static final int abc_list_divider_material = 0x7f080059;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005a;

  public static final int abc_list_focused_holo = 0x7f08005b;

  public static final int abc_list_longpressed_holo = 0x7f08005c;

  public static final int abc_list_pressed_holo_dark = 0x7f08005d;

  public static final int abc_list_pressed_holo_light = 0x7f08005e;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005f;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080060;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080061;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080062;

  public static final int abc_list_selector_holo_dark = 0x7f080063;

  public static final int abc_list_selector_holo_light = 0x7f080064;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080065;

  public static final int abc_popup_background_mtrl_mult = 0x7f080066;

  public static final int abc_ratingbar_indicator_material = 0x7f080067;

  public static final int abc_ratingbar_material = 0x7f080068;

  public static final int abc_ratingbar_small_material = 0x7f080069;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006a;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006b;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006c;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006d;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006e;

  public static final int abc_seekbar_thumb_material = 0x7f08006f;

  public static final int abc_seekbar_tick_mark_material = 0x7f080070;

  public static final int abc_seekbar_track_material = 0x7f080071;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080072;

  public static final int abc_spinner_textfield_background_material = 0x7f080073;

  public static final int abc_star_black_48dp = 0x7f080074;

  public static final int abc_star_half_black_48dp = 0x7f080075;

  public static final int abc_switch_thumb_material = 0x7f080076;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080077;

  public static final int abc_tab_indicator_material = 0x7f080078;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080079;

  public static final int abc_text_cursor_material = 0x7f08007a;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08007b;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007c;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08007d;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007e;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007f;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080080;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080081;

  public static final int abc_textfield_search_material = 0x7f080082;

  /**
   * Worked decimal form: 0x7f080083 = 127 × 16777216 + 8 × 65536 + 131 = 2130706432 + 524288 + 131
   * = 2131230851. This is how the ID appears when the int is printed in decimal, for example in
   * log output.
   */
  public static final int abc_vector_test = 0x7f080083;

  public static final int anim_down = 0x7f080091;

  public static final int anim_eye = 0x7f080092;

  public static final int anim_left = 0x7f080093;

  public static final int anim_mouth = 0x7f080094;

  public static final int anim_right = 0x7f080095;

  public static final int anim_up = 0x7f080096;

  public static final int authsdk_bg_loading_dialog = 0x7f08009f;

  public static final int authsdk_checkbox_checked_bg = 0x7f0800a0;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f0800a1;

  public static final int authsdk_dialog_login_btn_bg = 0x7f0800a2;

  public static final int authsdk_dialog_shape_corner = 0x7f0800a3;

  public static final int authsdk_load_dot_white = 0x7f0800a4;

  public static final int authsdk_privacy_btn = 0x7f0800a5;

  public static final int authsdk_privacy_btn_normal = 0x7f0800a6;

  public static final int authsdk_privacy_btn_press = 0x7f0800a7;

  public static final int authsdk_privacyclose_bg = 0x7f0800a8;

  public static final int authsdk_return_bg = 0x7f0800a9;

  public static final int authsdk_waiting_icon = 0x7f0800aa;

  public static final int avd_hide_password = 0x7f0800ab;

  public static final int avd_show_password = 0x7f0800ac;

  public static final int bg_color = 0x7f0800ad;

  public static final int bg_color_selected = 0x7f0800ae;

  public static final int bg_color_sx = 0x7f0800af;

  public static final int bg_color_unselected = 0x7f0800b0;

  public static final int bg_dotted_line = 0x7f0800b1;

  public static final int bg_dottedline = 0x7f0800b2;

  public static final int bg_dottedline2 = 0x7f0800b3;

  public static final int bg_dottedline_false = 0x7f0800b4;

  public static final int bg_dottedline_false2 = 0x7f0800b5;

  public static final int bg_fragment_form_red_dot = 0x7f0800b6;

  public static final int bg_shape = 0x7f0800b8;

  public static final int bg_tips = 0x7f0800b9;

  public static final int bg_tips_no = 0x7f0800ba;

  public static final int blank = 0x7f0800bb;

  public static final int brvah_sample_footer_loading = 0x7f0800bc;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800bd;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800be;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800bf;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c0;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c1;

  public static final int btn_radio_bg = 0x7f0800c2;

  public static final int btn_radio_off_mtrl = 0x7f0800c3;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c4;

  public static final int btn_radio_on_mtrl = 0x7f0800c5;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c6;

  public static final int btn_sele_hy = 0x7f0800c7;

  public static final int buttom_address_bottom_bg_shapea = 0x7f0800c8;

  public static final int buttom_address_top_bg_shapea = 0x7f0800c9;

  public static final int collect_image_close_selector = 0x7f0800cf;

  public static final int collect_image_voice_selector = 0x7f0800d0;

  public static final int company_details_shach_bg = 0x7f0800d2;

  public static final int corners_bg2 = 0x7f0800d3;

  public static final int customactivityoncrash_error_image = 0x7f0800d4;

  public static final int design_fab_background = 0x7f0800d5;

  public static final int design_ic_visibility = 0x7f0800d6;

  public static final int design_ic_visibility_off = 0x7f0800d7;

  public static final int design_password_eye = 0x7f0800d8;

  public static final int design_snackbar_background = 0x7f0800d9;

  public static final int dialog_edit_bg = 0x7f0800da;

  public static final int error = 0x7f0800dd;

  public static final int face_check_box_false = 0x7f0800de;

  public static final int face_check_box_true = 0x7f0800df;

  public static final int face_checkbox_selectors = 0x7f0800e0;

  public static final int free_dialog_bg = 0x7f0800e1;

  public static final int free_dialog_bg_edit = 0x7f0800e2;

  public static final int free_dialog_bg_material = 0x7f0800e3;

  public static final int gray_circle = 0x7f0800e4;

  public static final int home_checkbox_button_selector = 0x7f0800e5;

  /**
   * The top byte is 0x7f, below 0x80, so the int sign bit is clear and this value, like every
   * other here, is positive. None of the values equals 0, which Android uses as the null resource
   * ID (Resources.ID_NULL), so none of them can be mistaken for "no drawable".
   */
  public static final int home_top_bg = 0x7f0800e6;

  public static final int ht_item_btn_bg_true = 0x7f0800e7;

  public static final int hy_item_btn_bg = 0x7f0800eb;

  public static final int ic_add_background_seal_item = 0x7f0800ed;

  public static final int ic_add_background_seal_item_permission = 0x7f0800ee;

  public static final int ic_add_black = 0x7f0800ef;

  public static final int ic_add_member_scan = 0x7f0800f1;

  public static final int ic_add_more = 0x7f0800f2;

  public static final int ic_add_new_file = 0x7f0800f3;

  public static final int ic_add_notes_type_item = 0x7f0800f5;

  public static final int ic_add_reminders = 0x7f0800f6;

  public static final int ic_add_wenhao = 0x7f0800f9;

  public static final int ic_addspr = 0x7f0800fa;

  public static final int ic_back_black = 0x7f0800fc;

  public static final int ic_back_close = 0x7f0800fd;

  public static final int ic_back_white = 0x7f0800fe;

  public static final int ic_bug_error = 0x7f080101;

  public static final int ic_cha_close = 0x7f080109;

  public static final int ic_cjqy_th = 0x7f08010f;

  public static final int ic_clock_black_24dp = 0x7f080111;

  public static final int ic_close_feed_back = 0x7f080112;

  public static final int ic_close_web_dialog = 0x7f080114;

  public static final int ic_delete = 0x7f08011d;

  public static final int ic_dsf_th = 0x7f080121;

  public static final int ic_edit = 0x7f080122;

  public static final int ic_email_yx = 0x7f080123;

  public static final int ic_erweima = 0x7f080124;

  public static final int ic_excel_item = 0x7f080125;

  public static final int ic_feed_back_add = 0x7f080126;

  /**
   * No two fields in this class hold the same value, so a switch whose case labels are several of
   * these constants compiles. Java rejects a switch with duplicate constant labels, so giving two
   * fields the same number would break such a switch at compile time.
   */
  public static final int ic_home_bg = 0x7f08012d;

  public static final int ic_home_bg_top = 0x7f08012e;

  public static final int ic_home_company = 0x7f08012f;

  public static final int ic_ht_save_people = 0x7f080132;

  public static final int ic_ht_save_type = 0x7f080133;

  public static final int ic_ht_template_name = 0x7f080134;

  public static final int ic_htgl_th = 0x7f080135;

  public static final int ic_import = 0x7f08013a;

  public static final int ic_jsfqs_th = 0x7f08013d;

  public static final int ic_keyboard_black_24dp = 0x7f08013e;

  public static final int ic_launcher_background = 0x7f080142;

  public static final int ic_launcher_foreground = 0x7f080143;

  public static final int ic_light_no = 0x7f080144;

  public static final int ic_light_off = 0x7f080145;

  public static final int ic_lxr_add = 0x7f080148;

  public static final int ic_mall = 0x7f08014a;

  public static final int ic_management_delete = 0x7f08014b;

  public static final int ic_member_yaoqing = 0x7f08014d;

  public static final int ic_moban = 0x7f080151;

  public static final int ic_more = 0x7f080152;

  public static final int ic_more_2_fill = 0x7f080153;

  public static final int ic_more_3_fill = 0x7f080154;

  public static final int ic_more_black = 0x7f080155;

  public static final int ic_more_buttom = 0x7f080156;

  public static final int ic_more_read2 = 0x7f080157;

  public static final int ic_more_right = 0x7f080158;

  public static final int ic_mtrl_checked_circle = 0x7f08015a;

  public static final int ic_mtrl_chip_checked_black = 0x7f08015b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08015c;

  public static final int ic_mtrl_chip_close_circle = 0x7f08015d;

  public static final int ic_muban_th = 0x7f08015e;

  public static final int ic_new_file_right = 0x7f08015f;

  public static final int ic_new_file_templatle = 0x7f080160;

  public static final int ic_no_company = 0x7f080162;

  public static final int ic_no_contact = 0x7f080163;

  public static final int ic_no_message = 0x7f080164;

  public static final int ic_notes_more = 0x7f080166;

  public static final int ic_pc_login = 0x7f080169;

  public static final int ic_pdf_item = 0x7f08016a;

  public static final int ic_qsq = 0x7f08016d;

  public static final int ic_qvgl_th = 0x7f08016e;

  public static final int ic_radio_false = 0x7f080171;

  public static final int ic_radio_true = 0x7f080172;

  public static final int ic_remove_notex_item = 0x7f080174;

  public static final int ic_sc_wj = 0x7f080179;

  public static final int ic_scan_face = 0x7f08017a;

  public static final int ic_scan_white = 0x7f08017b;

  public static final int ic_search = 0x7f08017e;

  /**
   * Java treats this field as a constant variable, so code elsewhere that names it uses the number
   * 0x7f080181 directly. Editing the value here therefore does not reach classes that are not
   * recompiled; they keep whatever number they were built with.
   */
  public static final int ic_search_friend = 0x7f080181;

  public static final int ic_share = 0x7f080184;

  public static final int ic_share_link = 0x7f080185;

  public static final int ic_share_pyq = 0x7f080186;

  public static final int ic_share_qq = 0x7f080187;

  public static final int ic_share_qzone = 0x7f080188;

  public static final int ic_share_wx = 0x7f080189;

  public static final int ic_shop = 0x7f08018e;

  public static final int ic_smrz_th = 0x7f080191;

  public static final int ic_sms_dxs = 0x7f080192;

  public static final int ic_successfull = 0x7f080195;

  public static final int ic_teach_white_wenhao = 0x7f080197;

  public static final int ic_top_messsage_choose = 0x7f080199;

  public static final int ic_tzjs = 0x7f08019a;

  public static final int ic_up_date_th = 0x7f08019b;

  public static final int ic_wd_tx = 0x7f0801a4;

  public static final int ic_wder_wm = 0x7f0801a5;

  public static final int ic_word_item = 0x7f0801a9;

  public static final int ic_xc = 0x7f0801ae;

  public static final int ic_xc_th = 0x7f0801af;

  public static final int ic_xiangce = 0x7f0801b0;

  public static final int ic_xinjian = 0x7f0801b2;

  public static final int ic_xj = 0x7f0801b3;

  public static final int ic_yhqh = 0x7f0801b4;

  public static final int ic_yjj_seal = 0x7f0801b7;

  public static final int ic_yjj_seal2 = 0x7f0801b8;

  public static final int ic_yzd_tp = 0x7f0801be;

  public static final int icon_setting_layout_ischeck_no = 0x7f0801c6;

  public static final int icon_setting_layout_ischeck_select_yes = 0x7f0801c7;

  /**
   * When a lookup with one of these IDs fails at runtime, Android's Resources.NotFoundException
   * reports the ID in hexadecimal, for example #0x7f0801c8 for this field. Matching the hex form
   * in such a message against this table is the quickest way to find the field involved.
   */
  public static final int image_loading = 0x7f0801c8;

  public static final int indicator_bottom_line = 0x7f0801c9;

  public static final int item_bg_shape = 0x7f0801cc;

  public static final int item_bg_shape_5dp = 0x7f0801cd;

  public static final int item_bg_shape_5dp_gray = 0x7f0801ce;

  public static final int item_bg_shape_5dp_gray_solid = 0x7f0801cf;

  public static final int item_bg_shape_true = 0x7f0801d0;

  public static final int item_box_false = 0x7f0801d1;

  public static final int item_box_true = 0x7f0801d2;

  public static final int item_close_delete_addsigner = 0x7f0801d5;

  public static final int logo2 = 0x7f0801dc;

  public static final int material_cursor_drawable = 0x7f0801dd;

  public static final int material_ic_calendar_black_24dp = 0x7f0801de;

  public static final int material_ic_clear_black_24dp = 0x7f0801df;

  public static final int material_ic_edit_black_24dp = 0x7f0801e0;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801e1;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801e2;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801e3;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801e4;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801e5;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801e6;

  public static final int md_btn_selected = 0x7f0801e8;

  public static final int md_btn_selected_dark = 0x7f0801e9;

  public static final int md_btn_selector = 0x7f0801ea;

  public static final int md_btn_selector_dark = 0x7f0801eb;

  public static final int md_btn_selector_ripple = 0x7f0801ec;

  public static final int md_btn_selector_ripple_dark = 0x7f0801ed;

  public static final int md_btn_shape = 0x7f0801ee;

  public static final int md_item_selected = 0x7f0801ef;

  public static final int md_item_selected_dark = 0x7f0801f0;

  public static final int md_nav_back = 0x7f0801f1;

  public static final int md_selector = 0x7f0801f2;

  public static final int md_selector_dark = 0x7f0801f3;

  public static final int md_transparent = 0x7f0801f4;

  public static final int mtrl_dialog_background = 0x7f0801f5;

  public static final int mtrl_dropdown_arrow = 0x7f0801f6;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801f7;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801f8;

  public static final int mtrl_ic_cancel = 0x7f0801f9;

  public static final int mtrl_ic_error = 0x7f0801fa;

  public static final int mtrl_navigation_bar_item_background = 0x7f0801fb;

  public static final int mtrl_popupmenu_background = 0x7f0801fc;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801fd;

  public static final int mtrl_tabs_default_indicator = 0x7f0801fe;

  public static final int my_cursor = 0x7f0801ff;

  /**
   * 0x7f080200 directly follows 0x7f0801ff. The carry stays inside the low 16-bit entry field,
   * which runs up to 0xffff, so the type byte 0x08 is unchanged. Keeping that byte fixed is what
   * keeps every value in this class in the 0x7f08 block.
   */
  public static final int my_progressbar = 0x7f080200;

  public static final int navigation_empty_icon = 0x7f080202;

  public static final int no_date_without_text = 0x7f080203;

  public static final int notification_action_background = 0x7f080204;

  public static final int notification_bg = 0x7f080205;

  public static final int notification_bg_low = 0x7f080206;

  public static final int notification_bg_low_normal = 0x7f080207;

  public static final int notification_bg_low_pressed = 0x7f080208;

  public static final int notification_bg_normal = 0x7f080209;

  public static final int notification_bg_normal_pressed = 0x7f08020a;

  public static final int notification_icon_background = 0x7f08020b;

  public static final int notification_template_icon_bg = 0x7f08020c;

  public static final int notification_template_icon_low_bg = 0x7f08020d;

  public static final int notification_tile_bg = 0x7f08020e;

  public static final int notify_panel_notification_icon_bg = 0x7f08020f;

  public static final int pc_btn_bg = 0x7f080211;

  public static final int pc_login_user_bg = 0x7f080212;

  public static final int policy_dialog_bg = 0x7f080213;

  public static final int policy_dialog_btn_close = 0x7f080214;

  public static final int policy_dialog_btn_left = 0x7f080215;

  public static final int policy_dialog_btn_right = 0x7f080216;

  public static final int profile_btn_save = 0x7f080217;

  public static final int progress_bar = 0x7f080218;

  public static final int ps_album_bg = 0x7f080219;

  public static final int ps_anim_progress = 0x7f08021a;

  public static final int ps_audio_placeholder = 0x7f08021b;

  public static final int ps_btn_left_bottom_selector = 0x7f08021c;

  public static final int ps_btn_left_normal = 0x7f08021d;

  public static final int ps_btn_left_select = 0x7f08021e;

  public static final int ps_btn_right_bottom_selector = 0x7f08021f;

  public static final int ps_btn_right_normal = 0x7f080220;

  public static final int ps_btn_right_select = 0x7f080221;

  public static final int ps_btn_selector = 0x7f080222;

  public static final int ps_cancel_default_bg = 0x7f080223;

  public static final int ps_checkbox_selector = 0x7f080224;

  public static final int ps_default_num_oval_normal = 0x7f080225;

  public static final int ps_default_num_oval_selected = 0x7f080226;

  public static final int ps_default_num_selector = 0x7f080227;

  public static final int ps_demo_permission_desc_bg = 0x7f080228;

  public static final int ps_dialog_loading_bg = 0x7f080229;

  public static final int ps_dialog_shadow = 0x7f08022a;

  public static final int ps_gif_tag = 0x7f08022b;

  public static final int ps_ic_audio = 0x7f08022c;

  public static final int ps_ic_audio_placeholder = 0x7f08022d;

  public static final int ps_ic_audio_play = 0x7f08022e;

  public static final int ps_ic_audio_play_cover = 0x7f08022f;

  public static final int ps_ic_audio_stop = 0x7f080230;

  public static final int ps_ic_back = 0x7f080231;

  public static final int ps_ic_black_back = 0x7f080232;

  public static final int ps_ic_camera = 0x7f080233;

  public static final int ps_ic_default_arrow = 0x7f080234;

  public static final int ps_ic_delete = 0x7f080235;

  public static final int ps_ic_editor = 0x7f080236;

  public static final int ps_ic_fast_play = 0x7f080237;

  public static final int ps_ic_grey_arrow = 0x7f080238;

  public static final int ps_ic_no_data = 0x7f080239;

  public static final int ps_ic_normal = 0x7f08023a;

  public static final int ps_ic_normal_back = 0x7f08023b;

  public static final int ps_ic_placeholder = 0x7f08023c;

  public static final int ps_ic_preview_selected = 0x7f08023d;

  public static final int ps_ic_progress = 0x7f08023e;

  public static final int ps_ic_seek_bar_thumb = 0x7f08023f;

  public static final int ps_ic_selected = 0x7f080240;

  public static final int ps_ic_shadow_bg = 0x7f080241;

  public static final int ps_ic_slow_audio = 0x7f080242;

  public static final int ps_ic_trans_1px = 0x7f080243;

  public static final int ps_ic_video = 0x7f080244;

  public static final int ps_ic_video_play = 0x7f080245;

  public static final int ps_image_placeholder = 0x7f080246;

  public static final int ps_item_select_bg = 0x7f080247;

  public static final int ps_layer_progress = 0x7f080248;

  public static final int ps_num_oval = 0x7f080249;

  public static final int ps_orange_oval = 0x7f08024a;

  public static final int ps_original_checkbox = 0x7f08024b;

  public static final int ps_original_wechat_normal = 0x7f08024c;

  public static final int ps_original_wechat_selected = 0x7f08024d;

  public static final int ps_preview_checkbox_selector = 0x7f08024e;

  public static final int ps_preview_gallery_bg = 0x7f08024f;

  public static final int ps_preview_gallery_frame = 0x7f080250;

  public static final int ps_seek_bar_thumb_normal = 0x7f080251;

  public static final int ps_seek_bar_thumb_pressed = 0x7f080252;

  public static final int ps_select_complete_bg = 0x7f080253;

  public static final int ps_select_complete_normal_bg = 0x7f080254;

  public static final int ps_transparent_space = 0x7f080255;

  public static final int ps_view_normal = 0x7f080256;

  public static final int ps_view_press = 0x7f080257;

  public static final int radiobutton_selectors = 0x7f080258;

  public static final int reject_dialog_edit_bg = 0x7f080259;

  public static final int scan_line = 0x7f08025b;

  public static final int scan_wechatline = 0x7f08025c;

  public static final int scanqq = 0x7f08025d;

  public static final int search_bg = 0x7f080262;

  public static final int sele6 = 0x7f080265;

  public static final int selector_item_bg = 0x7f080268;

  public static final int selector_pickerview_btn = 0x7f08026a;

  public static final int selector_thumb_fqht = 0x7f08026d;

  public static final int selector_track_fqht = 0x7f080270;

  public static final int setting_actionlive_checkbox_button_selector = 0x7f080271;

  public static final int setting_image_close_selector = 0x7f080272;

  public static final int setting_layout_bottom_round = 0x7f080273;

  public static final int setting_layout_radius = 0x7f080274;

  public static final int setting_layout_top_round = 0x7f080275;

  public static final int setting_switch_thumb = 0x7f080276;

  public static final int setting_switch_track_off = 0x7f080277;

  public static final int setting_switch_track_on = 0x7f080278;

  public static final int setting_switch_track_selector = 0x7f080279;

  public static final int setting_toast_layout_radius = 0x7f08027a;

  public static final int shape_bg_qianshu = 0x7f08027c;

  public static final int shape_bg_radio_view_dialog = 0x7f08027d;

  public static final int shape_btn_bg_radio_view_dialog = 0x7f08027e;

  public static final int shape_btn_bg_radio_view_dialog2 = 0x7f08027f;

  public static final int shape_contact_item_bg = 0x7f080282;

  public static final int shape_friend_item_bg = 0x7f080283;

  public static final int shape_item_bg = 0x7f080284;

  public static final int shape_item_btn_1 = 0x7f080285;

  public static final int shape_item_btn_2 = 0x7f080286;

  public static final int shape_item_btn_3 = 0x7f080287;

  public static final int shape_item_state_1 = 0x7f080288;

  public static final int shape_item_state_1_2 = 0x7f080289;

  public static final int shape_item_state_2 = 0x7f08028a;

  public static final int shape_item_state_3 = 0x7f08028b;

  public static final int shape_management_buttom_bg = 0x7f08028d;

  public static final int shape_management_delete = 0x7f08028e;

  public static final int shape_save_template = 0x7f080291;

  public static final int sms_code_bg = 0x7f080299;

  public static final int spot_corners_bg = 0x7f08029a;

  public static final int success_button_recollect_selector = 0x7f08029b;

  public static final int success_button_return_selector = 0x7f08029c;

  public static final int test_custom_background = 0x7f0802a1;

  public static final int tooltip_frame_dark = 0x7f0802a2;

  public static final int tooltip_frame_light = 0x7f0802a3;

  public static final int ucrop_crop = 0x7f0802a4;

  public static final int ucrop_gallery_bg = 0x7f0802a5;

  public static final int ucrop_gallery_current = 0x7f0802a6;

  public static final int ucrop_ic_angle = 0x7f0802a7;

  public static final int ucrop_ic_crop = 0x7f0802a8;

  public static final int ucrop_ic_crop_unselected = 0x7f0802a9;

  public static final int ucrop_ic_cross = 0x7f0802aa;

  public static final int ucrop_ic_done = 0x7f0802ab;

  public static final int ucrop_ic_next = 0x7f0802ac;

  public static final int ucrop_ic_reset = 0x7f0802ad;

  public static final int ucrop_ic_rotate = 0x7f0802ae;

  public static final int ucrop_ic_rotate_unselected = 0x7f0802af;

  public static final int ucrop_ic_scale = 0x7f0802b0;

  public static final int ucrop_ic_scale_unselected = 0x7f0802b1;

  public static final int ucrop_rotate = 0x7f0802b2;

  public static final int ucrop_scale = 0x7f0802b3;

  public static final int ucrop_shadow_upside = 0x7f0802b4;

  public static final int ucrop_vector_ic_crop = 0x7f0802b5;

  public static final int ucrop_vector_loader = 0x7f0802b6;

  public static final int ucrop_vector_loader_animated = 0x7f0802b7;

  public static final int ucrop_wrapper_controls_shape = 0x7f0802b8;

  public static final int utils_toast_bg = 0x7f0802b9;

  public static final int xupdate_bg_app_info = 0x7f0802bc;

  public static final int xupdate_bg_app_top = 0x7f0802bd;

  public static final int xupdate_icon_app_close = 0x7f0802be;

  /**
   * The last and largest value: 0x7f0802bf = 2131230720 + 0x2bf (703) = 2131231423 in decimal. Its
   * entry index, 703, is far below the 65535 ceiling of the 16-bit entry field, so no value here
   * spills into the type byte.
   */
  public static final int xupdate_icon_app_update = 0x7f0802bf;

  /**
   * This empty no-argument constructor is the only constructor, so code outside the class cannot
   * create an instance. No code in the class calls it either, so no instance is ever made and the
   * fields are reached only through the class name.
   */
  private R$drawable() {}
}
