/*
 * Maps drawable names to int identifiers through public static final constants in a final class
 * that cannot be instantiated, so each name is read directly as an int wherever a drawable id is
 * needed. No field changes after class initialization, so there is no shared mutable state and no
 * call order. Names are declared in ascending ASCII order, and values rise strictly with them from
 * 2131230772 to 2131231423, so no two fields here share a value. Of the 652 numbers in that span,
 * 511 are assigned and 141 are skipped, which leaves gaps between some neighbouring names.
 */
package com.example.module_my;

/**
 * Each field is a constant variable under the Java language rules, because it is static, final, of
 * type int and initialised with a literal, so the compiler copies the literal into every class
 * that references it. A change to any value here reaches callers only after they are recompiled.
 * The same rule lets these fields serve as case labels in a switch statement.
 */
public final class R$drawable {
    /**
     * _xpopup_shadow holds the smallest value, 2131230772. It sits first because the underscore
     * (0x5F) sorts below every lowercase letter (0x61 onward) in ASCII, so under the same ordering
     * any name starting with an underscore lands above the abc_ entries.
     */
    public static final int _xpopup_shadow = 2131230772;
    /**
     * The abc_ entries run without a gap: 79 names on consecutive lines take 2131230773 through
     * 2131230851, each value being the previous one plus one. Under the ascending-value rule no
     * number is free inside this run, and 2131230852 is the first unused value after it.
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
    public static final int abc_vector_test = 2131230851;
    /**
     * 2131230852 is skipped, so add_btn_shape_bg takes 2131230853, two steps past abc_vector_test.
     * A lookup of 2131230852 against these fields finds no name.
     */
    public static final int add_btn_shape_bg = 2131230853;
    /**
     * The eleven ali_feedback_ names take 2131230854 through 2131230864 with no gap (2131230854 +
     * 10 = 2131230864), continuing directly from add_btn_shape_bg.
     */
    public static final int ali_feedback_common_back_btn_bg = 2131230854;
    public static final int ali_feedback_common_back_btn_normal = 2131230855;
    public static final int ali_feedback_common_back_btn_pressed = 2131230856;
    public static final int ali_feedback_commont_title_btn_text = 2131230857;
    public static final int ali_feedback_ic_element_noresult = 2131230858;
    public static final int ali_feedback_icon_back_white = 2131230859;
    public static final int ali_feedback_icon_more = 2131230860;
    public static final int ali_feedback_icon_redpoint = 2131230861;
    public static final int ali_feedback_popup_bg = 2131230862;
    public static final int ali_feedback_progress_bar_states = 2131230863;
    public static final int ali_feedback_pub_btn_white_nor = 2131230864;
    /**
     * The six anim_ names take 2131230865 through 2131230870 in the name order down, eye, left,
     * mouth, right, up, with values rising one per line.
     */
    public static final int anim_down = 2131230865;
    public static final int anim_eye = 2131230866;
    public static final int anim_left = 2131230867;
    public static final int anim_mouth = 2131230868;
    public static final int anim_right = 2131230869;
    public static final int anim_up = 2131230870;
    /**
     * Eight numbers, 2131230871 through 2131230878, are skipped before authsdk_bg_loading_dialog.
     * The twelve authsdk_ names then fill 2131230879 through 2131230890 without a gap.
     */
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
    /**
     * avd_hide_password precedes avd_show_password because 'h' sorts below 's', and their values
     * 2131230891 and 2131230892 follow the same order.
     */
    public static final int avd_hide_password = 2131230891;
    public static final int avd_show_password = 2131230892;
    /**
     * The nine bg_ names from bg_color to bg_dottedline_false2 take 2131230893 through 2131230901.
     * After them 2131230902 and 2131230903 are skipped, so bg_shape sits at 2131230904.
     */
    public static final int bg_color = 2131230893;
    public static final int bg_color_selected = 2131230894;
    public static final int bg_color_sx = 2131230895;
    public static final int bg_color_unselected = 2131230896;
    /**
     * bg_dotted_line comes before bg_dottedline because at the tenth character the underscore
     * (0x5F) sorts below 'l' (0x6C). The two are distinct fields, with values 2131230897 and
     * 2131230898.
     */
    public static final int bg_dotted_line = 2131230897;
    public static final int bg_dottedline = 2131230898;
    public static final int bg_dottedline2 = 2131230899;
    public static final int bg_dottedline_false = 2131230900;
    public static final int bg_dottedline_false2 = 2131230901;
    public static final int bg_shape = 2131230904;
    public static final int bg_tips = 2131230905;
    public static final int bg_tips_no = 2131230906;
    /**
     * From blank at 2131230907 through btn_radio_on_to_off_mtrl_animation at 2131230918, the
     * twelve names on consecutive lines form one unbroken run (2131230918 - 2131230907 + 1 = 12).
     */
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
     * 2131230919 is skipped before buttom_address_bottom_bg_shapea. The buttom_ names sort after
     * the btn_ names because at the second character 'u' is above 't'.
     */
    public static final int buttom_address_bottom_bg_shapea = 2131230920;
    public static final int buttom_address_top_bg_shapea = 2131230921;
    /**
     * Five numbers, 2131230922 through 2131230926, are skipped between
     * buttom_address_top_bg_shapea and collect_image_close_selector.
     */
    public static final int collect_image_close_selector = 2131230927;
    public static final int collect_image_voice_selector = 2131230928;
    public static final int company_bg_shape_btn = 2131230929;
    public static final int company_details_shach_bg = 2131230930;
    public static final int corners_bg2 = 2131230931;
    public static final int customactivityoncrash_error_image = 2131230932;
    public static final int design_fab_background = 2131230933;
    public static final int design_ic_visibility = 2131230934;
    public static final int design_ic_visibility_off = 2131230935;
    public static final int design_password_eye = 2131230936;
    public static final int design_snackbar_background = 2131230937;
    public static final int dialog_edit_bg = 2131230938;
    /**
     * error takes 2131230941 after dialog_edit_bg at 2131230938, so 2131230939 and 2131230940 have
     * no name here.
     */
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
     * ht_top_bg_one sorts before htjffs because '_' is below 'j'. Two numbers, 2131230950 and
     * 2131230951, are skipped before ht_top_bg_one, and 2131230953 is skipped between the two
     * names.
     */
    public static final int ht_top_bg_one = 2131230952;
    public static final int htjffs = 2131230954;
    /**
     * ic__company_name, with its doubled underscore, is the first ic_ name because at the fourth
     * character '_' sorts below the 'a' of ic_add_background_seal_item. It takes 2131230956 after
     * 2131230955 is skipped.
     */
    public static final int ic__company_name = 2131230956;
    /**
     * The ic_ names span 2131230956 to 2131231170, which is 215 numbers, but only 127 names are
     * declared in that range, so 88 numbers inside it are skipped. A new ic_ name can take one of
     * those numbers only if its place in name order falls beside that gap.
     */
    public static final int ic_add_background_seal_item = 2131230957;
    public static final int ic_add_background_seal_item_permission = 2131230958;
    public static final int ic_add_black = 2131230959;
    public static final int ic_add_member_scan = 2131230961;
    public static final int ic_add_new_file = 2131230963;
    public static final int ic_add_reminders = 2131230966;
    public static final int ic_add_wenhao = 2131230969;
    public static final int ic_addspr = 2131230970;
    public static final int ic_back_black = 2131230972;
    public static final int ic_back_close = 2131230973;
    public static final int ic_back_white = 2131230974;
    public static final int ic_bg_wd_top = 2131230975;
    public static final int ic_bg_wd_top_roange = 2131230976;
    public static final int ic_bug_error = 2131230977;
    public static final int ic_bzzp = 2131230978;
    public static final int ic_certification_idcard = 2131230980;
    public static final int ic_certification_name = 2131230981;
    public static final int ic_cgx = 2131230982;
    public static final int ic_cha_close = 2131230985;
    public static final int ic_cjqy_th = 2131230991;
    public static final int ic_clock_black_24dp = 2131230993;
    public static final int ic_close_feed_back = 2131230994;
    public static final int ic_close_web_dialog = 2131230996;
    public static final int ic_code = 2131230998;
    public static final int ic_company_add = 2131230999;
    public static final int ic_contact_add = 2131231000;
    public static final int ic_cpgm = 2131231001;
    public static final int ic_ddlb_none = 2131231004;
    public static final int ic_delete = 2131231005;
    public static final int ic_delete_remember = 2131231006;
    public static final int ic_dsf_th = 2131231009;
    public static final int ic_edit = 2131231010;
    public static final int ic_email_yx = 2131231011;
    public static final int ic_erweima = 2131231012;
    public static final int ic_excel_item = 2131231013;
    public static final int ic_feed_back_add = 2131231014;
    public static final int ic_gywm = 2131231018;
    /**
     * The widest gap inside the ic_ range sits here: ic_gywm holds 2131231018 and ic_htgl_th holds
     * 2131231029, so ten numbers, 2131231019 through 2131231028, are skipped.
     */
    public static final int ic_htgl_th = 2131231029;
    /**
     * ic_id_card through ic_id_card_3 take 2131231030 through 2131231033 in order. The bare name
     * sorts first because it is a prefix of the other three.
     */
    public static final int ic_id_card = 2131231030;
    public static final int ic_id_card_1 = 2131231031;
    public static final int ic_id_card_2 = 2131231032;
    public static final int ic_id_card_3 = 2131231033;
    public static final int ic_industry_item_more = 2131231035;
    public static final int ic_industry_item_more_bottom = 2131231036;
    public static final int ic_jsfqs_th = 2131231037;
    public static final int ic_keyboard_black_24dp = 2131231038;
    public static final int ic_label_check = 2131231039;
    public static final int ic_label_check2 = 2131231040;
    public static final int ic_label_tuijian = 2131231041;
    public static final int ic_launcher_background = 2131231042;
    public static final int ic_launcher_foreground = 2131231043;
    public static final int ic_light_no = 2131231044;
    public static final int ic_light_off = 2131231045;
    public static final int ic_lxkf = 2131231047;
    public static final int ic_lxr_add = 2131231048;
    public static final int ic_lxrgl = 2131231049;
    public static final int ic_management_delete = 2131231051;
    public static final int ic_mbgl = 2131231052;
    public static final int ic_member_yaoqing = 2131231053;
    public static final int ic_mhzp = 2131231056;
    public static final int ic_more = 2131231058;
    public static final int ic_more_2_fill = 2131231059;
    public static final int ic_more_3_fill = 2131231060;
    public static final int ic_more_black = 2131231061;
    public static final int ic_more_read2 = 2131231063;
    public static final int ic_mtrl_checked_circle = 2131231066;
    public static final int ic_mtrl_chip_checked_black = 2131231067;
    public static final int ic_mtrl_chip_checked_circle = 2131231068;
    public static final int ic_mtrl_chip_close_circle = 2131231069;
    public static final int ic_muban_th = 2131231070;
    public static final int ic_no_company = 2131231074;
    public static final int ic_no_contact = 2131231075;
    public static final int ic_no_message = 2131231076;
    public static final int ic_pay_ali = 2131231080;
    public static final int ic_pdf_item = 2131231082;
    public static final int ic_qsq = 2131231085;
    public static final int ic_qvgl_th = 2131231086;
    public static final int ic_qygl = 2131231087;
    public static final int ic_radio_false = 2131231089;
    public static final int ic_radio_true = 2131231090;
    public static final int ic_right_top_item_check = 2131231095;
    public static final int ic_scan_face = 2131231098;
    public static final int ic_seal_dui = 2131231100;
    public static final int ic_seal_dui_false = 2131231101;
    public static final int ic_search = 2131231102;
    public static final int ic_search_friend = 2131231105;
    /**
     * The six ic_share names run from 2131231108 to 2131231113 with no gap, with ic_share itself
     * first as the shared prefix. ic_shenpi follows at 2131231114.
     */
    public static final int ic_share = 2131231108;
    public static final int ic_share_link = 2131231109;
    public static final int ic_share_pyq = 2131231110;
    public static final int ic_share_qq = 2131231111;
    public static final int ic_share_qzone = 2131231112;
    public static final int ic_share_wx = 2131231113;
    public static final int ic_shenpi = 2131231114;
    public static final int ic_shezhi = 2131231116;
    public static final int ic_shezhi_white = 2131231117;
    public static final int ic_smrz_th = 2131231121;
    public static final int ic_sms_dxs = 2131231122;
    public static final int ic_success_full_cg = 2131231123;
    public static final int ic_success_shz = 2131231124;
    public static final int ic_successfull = 2131231125;
    public static final int ic_teach_white_wenhao = 2131231127;
    public static final int ic_top_messsage_choose = 2131231129;
    public static final int ic_tzjs = 2131231130;
    public static final int ic_up_date_th = 2131231131;
    public static final int ic_vip_pay_false = 2131231133;
    public static final int ic_vip_pay_true = 2131231134;
    /**
     * 2131231135 through 2131231139 are skipped between ic_vip_pay_true and ic_wd_tx, a gap of
     * five numbers.
     */
    public static final int ic_wd_tx = 2131231140;
    public static final int ic_wder_wm = 2131231141;
    public static final int ic_wenh_lo_my = 2131231143;
    public static final int ic_word_item = 2131231145;
    public static final int ic_wrz_company = 2131231146;
    public static final int ic_wx_pay = 2131231149;
    public static final int ic_xc_th = 2131231151;
    public static final int ic_xiangce = 2131231152;
    public static final int ic_yjfk = 2131231157;
    public static final int ic_yjj_seal = 2131231159;
    public static final int ic_yjj_seal2 = 2131231160;
    public static final int ic_yrz_company = 2131231161;
    public static final int ic_ysm_rz = 2131231162;
    public static final int ic_ysm_wrz = 2131231163;
    public static final int ic_yyzz = 2131231165;
    public static final int ic_yzd_tp = 2131231166;
    public static final int ic_yzgl = 2131231167;
    public static final int ic_zhang_tuoyuanxing = 2131231168;
    public static final int ic_zhang_yuanxing = 2131231169;
    public static final int ic_zhrz = 2131231170;
    /**
     * icon_ names follow all ic_ names because at the third character '_' sorts below 'o'. The
     * three numbers 2131231171 through 2131231173 are skipped before
     * icon_setting_layout_ischeck_no.
     */
    public static final int icon_setting_layout_ischeck_no = 2131231174;
    public static final int icon_setting_layout_ischeck_select_yes = 2131231175;
    public static final int image_loading = 2131231176;
    public static final int indicator_bottom_line = 2131231177;
    public static final int item_bg_shape = 2131231180;
    public static final int item_bg_shape_5dp = 2131231181;
    public static final int item_bg_shape_5dp_gray = 2131231182;
    public static final int item_bg_shape_5dp_gray_solid = 2131231183;
    public static final int item_bg_shape_true = 2131231184;
    public static final int item_box_false = 2131231185;
    public static final int item_box_true = 2131231186;
    public static final int item_btn_bg_kou = 2131231187;
    public static final int item_btn_bg_tui = 2131231188;
    public static final int item_close_delete_addsigner = 2131231189;
    /**
     * Six numbers, 2131231190 through 2131231195, are skipped between item_close_delete_addsigner
     * and logo2.
     */
    public static final int logo2 = 2131231196;
    /**
     * From material_cursor_drawable through my_progressbar, the 35 names cover 2131231197 to
     * 2131231232, which is 36 numbers. The one left out is 2131231207, between
     * material_ic_menu_arrow_up_black_24dp and md_btn_selected.
     */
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
     * 2131231233 is skipped before navigation_empty_icon. The notification_ and notify_ names that
     * follow fill 2131231236 through 2131231247 unbroken.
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
    /**
     * pc_btn_bg at 2131231249 and policy_dialog_bg at 2131231251 each follow a single skipped
     * number, 2131231248 and 2131231250 respectively.
     */
    public static final int pc_btn_bg = 2131231249;
    public static final int policy_dialog_bg = 2131231251;
    public static final int policy_dialog_btn_close = 2131231252;
    public static final int policy_dialog_btn_left = 2131231253;
    public static final int policy_dialog_btn_right = 2131231254;
    public static final int profile_btn_save = 2131231255;
    public static final int progress_bar = 2131231256;
    /**
     * The 63 ps_ names take 2131231257 through 2131231319 with no gap. Within this run a name's
     * value is 2131231257 plus its position counted from zero; ps_ic_back, the 25th ps_ name, has
     * offset 24 and value 2131231281.
     */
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
    /**
     * scan_line at 2131231323 follows reject_dialog_edit_bg at 2131231321, leaving 2131231322
     * unused.
     */
    public static final int scan_line = 2131231323;
    public static final int scan_wechatline = 2131231324;
    public static final int scanqq = 2131231325;
    public static final int seal_btn_bg_black = 2131231326;
    public static final int seal_btn_bg_blue = 2131231327;
    public static final int seal_btn_bg_red = 2131231328;
    public static final int seal_btn_bg_yula = 2131231329;
    public static final int search_bg = 2131231330;
    /**
     * sele6 precedes sele_pay_button because the digit '6' (0x36) sorts below '_' (0x5F).
     * 2131231331 and 2131231332 are skipped before it.
     */
    public static final int sele6 = 2131231333;
    public static final int sele_pay_button = 2131231334;
    /**
     * Single numbers are skipped around the selector_ names: 2131231335, 2131231337, 2131231340
     * and 2131231343 have no field, so these six names spread over the ten numbers from 2131231335
     * to 2131231344.
     */
    public static final int selector_item_bg = 2131231336;
    public static final int selector_pickerview_btn = 2131231338;
    public static final int selector_thumb = 2131231339;
    /**
     * selector_thumb_fqht sorts directly after selector_thumb because a name that is a prefix of
     * another comes first. The same holds for selector_track and selector_track_fqht further down.
     */
    public static final int selector_thumb_fqht = 2131231341;
    public static final int selector_track = 2131231342;
    public static final int selector_track_fqht = 2131231344;
    /**
     * The setting_ names run unbroken from 2131231345 to 2131231354. 2131231355 is skipped before
     * shape_bg_qianshu.
     */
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
    /**
     * The 25 shape_ names span 2131231356 to 2131231382, which is 27 numbers. The two skipped are
     * 2131231372 and 2131231377.
     */
    public static final int shape_bg_qianshu = 2131231356;
    public static final int shape_bg_radio_view_dialog = 2131231357;
    public static final int shape_btn_bg_radio_view_dialog = 2131231358;
    public static final int shape_btn_bg_radio_view_dialog2 = 2131231359;
    public static final int shape_company_item_bg = 2131231360;
    public static final int shape_company_item_bg_delete = 2131231361;
    public static final int shape_contact_item_bg = 2131231362;
    public static final int shape_friend_item_bg = 2131231363;
    public static final int shape_item_bg = 2131231364;
    public static final int shape_item_btn_1 = 2131231365;
    public static final int shape_item_btn_2 = 2131231366;
    public static final int shape_item_btn_3 = 2131231367;
    /**
     * shape_item_state_1 sorts before shape_item_state_1_2 as its prefix, and both precede
     * shape_item_state_2, so the values 2131231368, 2131231369 and 2131231370 follow that order.
     */
    public static final int shape_item_state_1 = 2131231368;
    public static final int shape_item_state_1_2 = 2131231369;
    public static final int shape_item_state_2 = 2131231370;
    public static final int shape_item_state_3 = 2131231371;
    public static final int shape_management_buttom_bg = 2131231373;
    public static final int shape_management_delete = 2131231374;
    public static final int shape_rz_bg_green = 2131231375;
    public static final int shape_rz_bg_white = 2131231376;
    public static final int shape_vip_bg1 = 2131231378;
    public static final int shape_vip_bg2 = 2131231379;
    public static final int shape_wrz_item = 2131231380;
    public static final int shape_yaoqing_btn_bg_stoke = 2131231381;
    public static final int shape_yrz_item = 2131231382;
    public static final int sign_bg_btn_clicked = 2131231383;
    public static final int sign_ic_clear = 2131231384;
    public static final int sms_code_bg = 2131231385;
    public static final int spot_corners_bg = 2131231386;
    public static final int success_button_recollect_selector = 2131231387;
    public static final int success_button_return_selector = 2131231388;
    /**
     * Four numbers, 2131231389 through 2131231392, are skipped before test_custom_background.
     */
    public static final int test_custom_background = 2131231393;
    public static final int tooltip_frame_dark = 2131231394;
    public static final int tooltip_frame_light = 2131231395;
    /**
     * The 21 ucrop_ names take 2131231396 through 2131231416 with no gap, ending just before
     * utils_toast_bg at 2131231417.
     */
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
     * vip_bg_djs at 2131231418 directly follows utils_toast_bg. 2131231419 is then skipped before
     * the xupdate_ names.
     */
    public static final int vip_bg_djs = 2131231418;
    /**
     * The four xupdate_ names close the table at 2131231420 through 2131231423.
     */
    public static final int xupdate_bg_app_info = 2131231420;
    public static final int xupdate_bg_app_top = 2131231421;
    public static final int xupdate_icon_app_close = 2131231422;
    /**
     * xupdate_icon_app_update holds the largest value, 2131231423. That is 16252224 below
     * Integer.MAX_VALUE (2147483647), so every value in this class is a positive int.
     */
    public static final int xupdate_icon_app_update = 2131231423;

    /**
     * The private constructor, together with final on the class, means no code outside the class
     * can create an instance or subclass it. Every field is static, so callers read the constants
     * through the class name alone.
     */
    private R$drawable() {
    }
}
