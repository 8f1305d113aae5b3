/*
 * Gives each string resource name an int that Android's resource lookups accept, so callers refer
 * to text through a named field and never through a literal number. The class holds only static
 * final int fields and no methods, so there is no state to share and no order of calls. Names are
 * listed in character-code order and the values rise with that order. The values sometimes jump,
 * so no field's value can be worked out from its name or from a neighbouring field.
 */
package com.example.module_provider;

/**
 * Being final, with only static fields and a private constructor, the class can be neither
 * subclassed nor instantiated and is reached only as R$string.someField. In Java, $ is an ordinary
 * identifier character, so source code names the type exactly as written. Its 1,340 fields span
 * 2131820544 to 2131822083, which is 1,540 numbers. The values are therefore distinct but do not
 * fill the range, and no code may treat value minus 2131820544 as a field's position.
 */
public final class R$string {
    /**
     * The 27 abc_ fields take the consecutive values 2131820544 through 2131820570, so
     * abc_toolbar_collapse_description is 2131820544 + 26. An int like these is what Android's
     * Context.getString(int) and Resources.getString(int) accept. If the running app's resources
     * hold no entry for the number, those calls throw Resources.NotFoundException, so a value
     * typed in by hand in place of the field risks a runtime failure.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The two accs_ entries, 2131820571 and 2131820572, come right after the abc_ group because,
     * after the shared 'a', 'c' in accs sorts after 'b' in abc. A field's place in this list is
     * set by its name alone, compared one character code at a time, not by what the resource
     * means.
     */
    public static final int accs_permission_description = 2131820571;
    public static final int accs_permission_label = 2131820572;
    /**
     * The values jump here from 2131820572 to 2131820683, a step of 111, and no field in this
     * class holds any of the 110 numbers in between. Code that walks IDs by adding one, or that
     * tests whether a number lies between two known fields, would meet numbers with no name here,
     * so compare against the named constants instead.
     */
    public static final int agoo_permission_description = 2131820683;
    public static final int agoo_permission_label = 2131820684;
    /**
     * aliyun_accs_channel_process and aliyun_accs_target_process sit at 2131820685 and 2131820686,
     * right after agoo_permission_label at 2131820684. The four names from
     * agoo_permission_description onward therefore form one unbroken run. Only the int handle
     * lives here, and the resource's content has to be fetched through a lookup at runtime.
     */
    public static final int aliyun_accs_channel_process = 2131820685;
    public static final int aliyun_accs_target_process = 2131820686;
    /**
     * There is another jump here: aliyun_accs_target_process is 2131820686 and androidx_startup is
     * 2131820694, eight apart. After the shared 'a', 'n' sorts after 'l', which places this field
     * after the aliyun_ pair whatever number it holds.
     */
    public static final int androidx_startup = 2131820694;
    /**
     * app_name is 2131820695. Like every field in the class, it is a static final int set from a
     * literal, so it is a compile-time constant and may serve as a case label in a switch. Java
     * copies such constants into each class that uses them, so a change to this number reaches
     * other classes only when they are recompiled.
     */
    public static final int app_name = 2131820695;
    /**
     * app_sign holds the resource handle 2131820696, not the resource's text, and reading the
     * content takes a lookup such as getString(R$string.app_sign). It sorts after app_name
     * because, after 'app_', 's' follows 'n'.
     */
    public static final int app_sign = 2131820696;
    /**
     * appbar_scrolling_view_behavior, at 2131820697, comes after the app_ names because at the
     * fourth character '_' (0x5F) sorts below 'b' (0x62). A name with an underscore can therefore
     * sort ahead of a longer run of letters.
     */
    public static final int appbar_scrolling_view_behavior = 2131820697;
    /**
     * authsdk_app_name is 2131820698. After 'a', 'u' sorts after 'p', so it follows every app name
     * and comes before the b names.
     */
    public static final int authsdk_app_name = 2131820698;
    /**
     * bottom_sheet_behavior (2131820699) comes before bottomsheet_action_expand_halfway
     * (2131820700) because, after the shared 'bottom', '_' (0x5F) sorts below 's' (0x73). Two
     * names that read alike can end up at different values.
     */
    public static final int bottom_sheet_behavior = 2131820699;
    public static final int bottomsheet_action_expand_halfway = 2131820700;
    /**
     * The four brvah_ fields run from 2131820701 to 2131820704. brvah_load_end and
     * brvah_load_failed come before brvah_loading because, after 'brvah_load', '_' (0x5F) sorts
     * below 'i' (0x69).
     */
    public static final int brvah_app_name = 2131820701;
    public static final int brvah_load_end = 2131820702;
    public static final int brvah_load_failed = 2131820703;
    public static final int brvah_loading = 2131820704;
    /**
     * cameraIt keeps its mixed-case name as written and holds 2131820705. The comparison with
     * character_counter_ is settled at the third character, 'm' against 'r', before the uppercase
     * 'I' is reached. Uppercase codes 0x41 to 0x5A rank below every lowercase code, but only where
     * they are the first character that differs.
     */
    public static final int cameraIt = 2131820705;
    /**
     * The values step by five, from 2131820705 to 2131820710. The three character_counter_ fields
     * then take 2131820710 to 2131820712, and chip_text at 2131820713 and
     * clear_text_end_icon_content_description at 2131820714 continue the run without a break.
     */
    public static final int character_counter_content_description = 2131820710;
    public static final int character_counter_overflowed_content_description = 2131820711;
    public static final int character_counter_pattern = 2131820712;
    public static final int chip_text = 2131820713;
    public static final int clear_text_end_icon_content_description = 2131820714;
    /**
     * The nine customactivityoncrash_ fields take 2131820716 to 2131820724, so 2131820715, between
     * them and clear_text_end_icon_content_description, belongs to no field here. Within the
     * group, error_activity_error_details comes before
     * error_activity_error_details_clipboard_label, because a name that is a prefix of a longer
     * one sorts first.
     */
    public static final int customactivityoncrash_error_activity_close_app = 2131820716;
    public static final int customactivityoncrash_error_activity_error_details = 2131820717;
    public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131820718;
    public static final int customactivityoncrash_error_activity_error_details_close = 2131820719;
    public static final int customactivityoncrash_error_activity_error_details_copied = 2131820720;
    public static final int customactivityoncrash_error_activity_error_details_copy = 2131820721;
    public static final int customactivityoncrash_error_activity_error_details_title = 2131820722;
    public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131820723;
    public static final int customactivityoncrash_error_activity_restart_app = 2131820724;
    /**
     * After customactivityoncrash_error_activity_restart_app at 2131820724, the next value is
     * 2131820749, 25 higher. error_icon_content_description,
     * exposed_dropdown_menu_content_description and the two fab_transformation_ fields then run
     * without a break from 2131820749 to 2131820752.
     */
    public static final int error_icon_content_description = 2131820749;
    public static final int exposed_dropdown_menu_content_description = 2131820750;
    public static final int fab_transformation_scrim_behavior = 2131820751;
    public static final int fab_transformation_sheet_behavior = 2131820752;
    /**
     * The six face_t fields take 2131820753 to 2131820758 in suffix order. That matches numeric
     * order only because every suffix 1 to 6 is a single digit. With multi-digit suffixes it no
     * longer holds, as the str_ groups below show, so these IDs must not be built by adding a
     * suffix number to face_t1.
     */
    public static final int face_t1 = 2131820753;
    public static final int face_t2 = 2131820754;
    public static final int face_t3 = 2131820755;
    public static final int face_t4 = 2131820756;
    public static final int face_t5 = 2131820757;
    public static final int face_t6 = 2131820758;
    /**
     * hide_bottom_view_on_scroll_behavior is 2131820760, two above face_t6 at 2131820758, and
     * 2131820759 belongs to no field in this class.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820760;
    /**
     * The seven hms_ fields run from 2131820761 to 2131820767. hms_is_spoof comes before
     * hms_push_channel and hms_spoof_hints because comparison stops at the first character that
     * differs, and 'i', 'p' and 's' rank in that order.
     */
    public static final int hms_apk_not_installed_hints = 2131820761;
    public static final int hms_bindfaildlg_message = 2131820762;
    public static final int hms_bindfaildlg_title = 2131820763;
    public static final int hms_confirm = 2131820764;
    public static final int hms_is_spoof = 2131820765;
    public static final int hms_push_channel = 2131820766;
    public static final int hms_spoof_hints = 2131820767;
    /**
     * The values jump by 18 here, from hms_spoof_hints at 2131820767 to icon_content_description
     * at 2131820785. item_view_role_description follows at 2131820786.
     */
    public static final int icon_content_description = 2131820785;
    public static final int item_view_role_description = 2131820786;
    /**
     * The twenty material_ fields take 2131820799 to 2131820818 with no break.
     * material_timepicker_am comes before material_timepicker_clock_mode_description, and
     * material_timepicker_pm comes after material_timepicker_minute, because names are compared
     * letter by letter and not by what they stand for.
     */
    public static final int material_clock_display_divider = 2131820799;
    public static final int material_clock_toggle_content_description = 2131820800;
    public static final int material_hour_selection = 2131820801;
    public static final int material_hour_suffix = 2131820802;
    public static final int material_minute_selection = 2131820803;
    public static final int material_minute_suffix = 2131820804;
    public static final int material_motion_easing_accelerated = 2131820805;
    public static final int material_motion_easing_decelerated = 2131820806;
    public static final int material_motion_easing_emphasized = 2131820807;
    public static final int material_motion_easing_linear = 2131820808;
    public static final int material_motion_easing_standard = 2131820809;
    public static final int material_slider_range_end = 2131820810;
    public static final int material_slider_range_start = 2131820811;
    public static final int material_timepicker_am = 2131820812;
    public static final int material_timepicker_clock_mode_description = 2131820813;
    public static final int material_timepicker_hour = 2131820814;
    public static final int material_timepicker_minute = 2131820815;
    public static final int material_timepicker_pm = 2131820816;
    public static final int material_timepicker_select_time = 2131820817;
    public static final int material_timepicker_text_input_mode_description = 2131820818;
    /**
     * The eight md_ fields run from 2131820819 to 2131820826, directly after
     * material_timepicker_text_input_mode_description at 2131820818, since 'd' in md_ sorts after
     * 'a' in material_.
     */
    public static final int md_back_label = 2131820819;
    public static final int md_cancel_label = 2131820820;
    public static final int md_choose_label = 2131820821;
    public static final int md_custom_label = 2131820822;
    public static final int md_done_label = 2131820823;
    public static final int md_error_label = 2131820824;
    public static final int md_presets_label = 2131820825;
    public static final int md_storage_perm_error = 2131820826;
    /**
     * The mtrl_ group holds 35 fields, from 2131820827 to 2131820861. The four names without
     * picker come ahead of mtrl_picker_ because their first differing letters, 'b', 'c' and 'e',
     * sort before 'p'.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820827;
    public static final int mtrl_chip_close_icon_content_description = 2131820828;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820829;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820830;
    /**
     * The 31 mtrl_picker_ fields run from 2131820831 to 2131820861. mtrl_picker_invalid_format
     * comes before mtrl_picker_invalid_format_example and mtrl_picker_invalid_format_use, the
     * shorter prefix first. mtrl_picker_range_header_only_end_selected comes before
     * mtrl_picker_range_header_only_start_selected, since 'e' sorts before 's'.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820831;
    public static final int mtrl_picker_a11y_prev_month = 2131820832;
    public static final int mtrl_picker_announce_current_selection = 2131820833;
    public static final int mtrl_picker_cancel = 2131820834;
    public static final int mtrl_picker_confirm = 2131820835;
    public static final int mtrl_picker_date_header_selected = 2131820836;
    public static final int mtrl_picker_date_header_title = 2131820837;
    public static final int mtrl_picker_date_header_unselected = 2131820838;
    public static final int mtrl_picker_day_of_week_column_header = 2131820839;
    public static final int mtrl_picker_invalid_format = 2131820840;
    public static final int mtrl_picker_invalid_format_example = 2131820841;
    public static final int mtrl_picker_invalid_format_use = 2131820842;
    public static final int mtrl_picker_invalid_range = 2131820843;
    public static final int mtrl_picker_navigate_to_year_description = 2131820844;
    public static final int mtrl_picker_out_of_range = 2131820845;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820846;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820847;
    public static final int mtrl_picker_range_header_selected = 2131820848;
    public static final int mtrl_picker_range_header_title = 2131820849;
    public static final int mtrl_picker_range_header_unselected = 2131820850;
    public static final int mtrl_picker_save = 2131820851;
    public static final int mtrl_picker_text_input_date_hint = 2131820852;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820853;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820854;
    public static final int mtrl_picker_text_input_day_abbr = 2131820855;
    public static final int mtrl_picker_text_input_month_abbr = 2131820856;
    public static final int mtrl_picker_text_input_year_abbr = 2131820857;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820858;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820859;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820860;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820861;
    /**
     * newIt (2131820862) sits before new_folder (2131820863) because uppercase 'I' is 0x49 and '_'
     * is 0x5F, and lower codes sort first. The field keeps its name exactly as written.
     */
    public static final int newIt = 2131820862;
    public static final int new_folder = 2131820863;
    /**
     * After new_folder at 2131820863, the values skip to 2131820867 for
     * password_toggle_content_description, leaving the three numbers 2131820864 to 2131820866 with
     * no field in this class.
     */
    public static final int password_toggle_content_description = 2131820867;
    /**
     * The four path_password_ fields hold 2131820868 to 2131820871. path_password_eye comes first
     * as a prefix of the two path_password_eye_mask_ names, and path_password_strike_through
     * follows them because 's' sorts after 'e'.
     */
    public static final int path_password_eye = 2131820868;
    public static final int path_password_eye_mask_strike_through = 2131820869;
    public static final int path_password_eye_mask_visible = 2131820870;
    public static final int path_password_strike_through = 2131820871;
    /**
     * The eight pickerview_ fields take 2131820872 to 2131820879 in plain letter order: cancel,
     * day, hours, minutes, month, seconds, submit, year. pickerview_minutes comes before
     * pickerview_month because 'i' sorts before 'o'.
     */
    public static final int pickerview_cancel = 2131820872;
    public static final int pickerview_day = 2131820873;
    public static final int pickerview_hours = 2131820874;
    public static final int pickerview_minutes = 2131820875;
    public static final int pickerview_month = 2131820876;
    public static final int pickerview_seconds = 2131820877;
    public static final int pickerview_submit = 2131820878;
    public static final int pickerview_year = 2131820879;
    /**
     * pictureIt at 2131820880 follows pickerview_year because, after 'pic', 't' sorts after 'k'.
     * Its mixed-case style has no effect on its place.
     */
    public static final int pictureIt = 2131820880;
    /**
     * The ps_ group has 76 fields, from 2131820881 to 2131820956, with no jump. ps_all_audio comes
     * before ps_audio because the names first differ at their fourth character, where 'l' sorts
     * below 'u'.
     */
    public static final int ps_all_audio = 2131820881;
    public static final int ps_audio = 2131820882;
    public static final int ps_audio_empty = 2131820883;
    public static final int ps_audio_error = 2131820884;
    public static final int ps_camera = 2131820885;
    public static final int ps_camera_roll = 2131820886;
    public static final int ps_camera_roll_num = 2131820887;
    public static final int ps_cancel = 2131820888;
    public static final int ps_choose_limit_seconds = 2131820889;
    public static final int ps_choose_max_seconds = 2131820890;
    public static final int ps_choose_min_seconds = 2131820891;
    public static final int ps_completed = 2131820892;
    public static final int ps_confirm = 2131820893;
    public static final int ps_current_month = 2131820894;
    public static final int ps_current_week = 2131820895;
    public static final int ps_data_exception = 2131820896;
    public static final int ps_data_null = 2131820897;
    public static final int ps_default_original_image = 2131820898;
    public static final int ps_done = 2131820899;
    public static final int ps_done_front_num = 2131820900;
    public static final int ps_editor = 2131820901;
    public static final int ps_empty = 2131820902;
    public static final int ps_empty_audio_title = 2131820903;
    public static final int ps_empty_title = 2131820904;
    public static final int ps_error = 2131820905;
    public static final int ps_gif_tag = 2131820906;
    public static final int ps_go_setting = 2131820907;
    public static final int ps_jurisdiction = 2131820908;
    public static final int ps_know = 2131820909;
    public static final int ps_long_chart = 2131820910;
    /**
     * ps_message_audio_max_num, ps_message_max_num and ps_message_video_max_num hold 2131820911 to
     * 2131820913, ordered by the letters a, m and v right after 'ps_message_'.
     */
    public static final int ps_message_audio_max_num = 2131820911;
    public static final int ps_message_max_num = 2131820912;
    public static final int ps_message_video_max_num = 2131820913;
    public static final int ps_min_audio_num = 2131820914;
    public static final int ps_min_img_num = 2131820915;
    public static final int ps_min_video_num = 2131820916;
    public static final int ps_not_crop_data = 2131820917;
    public static final int ps_original_image = 2131820918;
    public static final int ps_pause_audio = 2131820919;
    public static final int ps_photograph = 2131820920;
    public static final int ps_play_audio = 2131820921;
    public static final int ps_please = 2131820922;
    public static final int ps_please_select = 2131820923;
    public static final int ps_preview = 2131820924;
    public static final int ps_preview_image_num = 2131820925;
    public static final int ps_preview_num = 2131820926;
    public static final int ps_prompt = 2131820927;
    public static final int ps_prompt_audio_content = 2131820928;
    public static final int ps_prompt_image_content = 2131820929;
    public static final int ps_prompt_video_content = 2131820930;
    public static final int ps_quit_audio = 2131820931;
    public static final int ps_record_video = 2131820932;
    public static final int ps_rule = 2131820933;
    public static final int ps_save_audio_error = 2131820934;
    public static final int ps_save_image_error = 2131820935;
    public static final int ps_save_success = 2131820936;
    public static final int ps_save_video_error = 2131820937;
    public static final int ps_select = 2131820938;
    public static final int ps_select_audio_max_second = 2131820939;
    public static final int ps_select_audio_min_second = 2131820940;
    public static final int ps_select_max_size = 2131820941;
    public static final int ps_select_min_size = 2131820942;
    public static final int ps_select_no_support = 2131820943;
    public static final int ps_select_video_max_second = 2131820944;
    public static final int ps_select_video_min_second = 2131820945;
    public static final int ps_send = 2131820946;
    public static final int ps_send_num = 2131820947;
    public static final int ps_stop_audio = 2131820948;
    public static final int ps_take_picture = 2131820949;
    public static final int ps_tape = 2131820950;
    public static final int ps_use_camera = 2131820951;
    public static final int ps_use_sound = 2131820952;
    public static final int ps_video_error = 2131820953;
    public static final int ps_video_toast = 2131820954;
    public static final int ps_warning = 2131820955;
    public static final int ps_webp_tag = 2131820956;
    /**
     * push_cat_body at 2131820957 and push_cat_head at 2131820958 close the run that began with
     * ps_all_audio, because 'u' in push sorts after 's' in ps_.
     */
    public static final int push_cat_body = 2131820957;
    public static final int push_cat_head = 2131820958;
    /**
     * scanIt is 2131820959. search_menu_title at 2131820961 and security_public_key at 2131820963
     * each sit two above the field before them, so these three are not adjacent numbers.
     */
    public static final int scanIt = 2131820959;
    public static final int search_menu_title = 2131820961;
    /**
     * Whatever the name suggests, this field is only the int handle 2131820963. The class stores
     * no resource text, so whatever the resource contains is read from the app's resources at
     * runtime by the code that passes this ID.
     */
    public static final int security_public_key = 2131820963;
    /**
     * The values jump by 15, from 2131820963 to 2131820978, where the 17 srl_ fields begin; they
     * run to 2131820994. Every srl_footer_ name comes before every srl_header_ name because 'f'
     * sorts before 'h'.
     */
    public static final int srl_component_falsify = 2131820978;
    public static final int srl_content_empty = 2131820979;
    public static final int srl_footer_failed = 2131820980;
    public static final int srl_footer_finish = 2131820981;
    public static final int srl_footer_loading = 2131820982;
    public static final int srl_footer_nothing = 2131820983;
    public static final int srl_footer_pulling = 2131820984;
    public static final int srl_footer_refreshing = 2131820985;
    public static final int srl_footer_release = 2131820986;
    public static final int srl_header_failed = 2131820987;
    public static final int srl_header_finish = 2131820988;
    public static final int srl_header_loading = 2131820989;
    public static final int srl_header_pulling = 2131820990;
    public static final int srl_header_refreshing = 2131820991;
    public static final int srl_header_release = 2131820992;
    public static final int srl_header_secondary = 2131820993;
    public static final int srl_header_update = 2131820994;
    /**
     * status_bar_notification_info_overflow at 2131820995 is followed directly by str_contract_t1
     * at 2131820996. From there the str_ groups fill 2131820996 to 2131822033 with no gap: 1,038
     * fields on 1,038 consecutive values, so within that span the next name in the list is always
     * the current value plus one.
     */
    public static final int status_bar_notification_info_overflow = 2131820995;
    /**
     * The 208 str_contract_ fields take 2131820996 to 2131821203. Their order follows character
     * codes, not the number in the suffix: str_contract_t1 is 2131820996, str_contract_t10 is
     * 2131820997 and str_contract_t100 is 2131820998, while str_contract_t2 appears only at
     * 2131821108. The value of a tN field cannot be found by arithmetic on N.
     */
    public static final int str_contract_t1 = 2131820996;
    public static final int str_contract_t10 = 2131820997;
    public static final int str_contract_t100 = 2131820998;
    public static final int str_contract_t101 = 2131820999;
    public static final int str_contract_t102 = 2131821000;
    public static final int str_contract_t103 = 2131821001;
    public static final int str_contract_t104 = 2131821002;
    public static final int str_contract_t105 = 2131821003;
    public static final int str_contract_t106 = 2131821004;
    public static final int str_contract_t107 = 2131821005;
    public static final int str_contract_t108 = 2131821006;
    public static final int str_contract_t109 = 2131821007;
    public static final int str_contract_t11 = 2131821008;
    public static final int str_contract_t110 = 2131821009;
    public static final int str_contract_t111 = 2131821010;
    public static final int str_contract_t112 = 2131821011;
    public static final int str_contract_t113 = 2131821012;
    public static final int str_contract_t114 = 2131821013;
    public static final int str_contract_t115 = 2131821014;
    public static final int str_contract_t116 = 2131821015;
    public static final int str_contract_t117 = 2131821016;
    public static final int str_contract_t118 = 2131821017;
    public static final int str_contract_t119 = 2131821018;
    public static final int str_contract_t12 = 2131821019;
    public static final int str_contract_t120 = 2131821020;
    public static final int str_contract_t121 = 2131821021;
    public static final int str_contract_t122 = 2131821022;
    public static final int str_contract_t123 = 2131821023;
    public static final int str_contract_t124 = 2131821024;
    /**
     * str_contract_t124_2 through str_contract_t124_4 (2131821025 to 2131821027) sit right after
     * str_contract_t124 at 2131821024, because each has t124 as a prefix and a prefix sorts before
     * its extensions.
     */
    public static final int str_contract_t124_2 = 2131821025;
    public static final int str_contract_t124_3 = 2131821026;
    public static final int str_contract_t124_4 = 2131821027;
    public static final int str_contract_t125 = 2131821028;
    public static final int str_contract_t126 = 2131821029;
    public static final int str_contract_t127 = 2131821030;
    public static final int str_contract_t128 = 2131821031;
    public static final int str_contract_t129 = 2131821032;
    public static final int str_contract_t13 = 2131821033;
    public static final int str_contract_t130 = 2131821034;
    public static final int str_contract_t131 = 2131821035;
    public static final int str_contract_t132 = 2131821036;
    public static final int str_contract_t133 = 2131821037;
    public static final int str_contract_t134 = 2131821038;
    public static final int str_contract_t135 = 2131821039;
    public static final int str_contract_t136 = 2131821040;
    /**
     * str_contract_t136 at 2131821040 is followed directly by str_contract_t138 at 2131821041. The
     * suffix numbers skip here but the values do not, so adding one to a value gives the next name
     * in this list, not the next suffix number.
     */
    public static final int str_contract_t138 = 2131821041;
    public static final int str_contract_t139 = 2131821042;
    public static final int str_contract_t14 = 2131821043;
    public static final int str_contract_t140 = 2131821044;
    public static final int str_contract_t140_2 = 2131821045;
    public static final int str_contract_t140_3 = 2131821046;
    public static final int str_contract_t141 = 2131821047;
    public static final int str_contract_t142 = 2131821048;
    public static final int str_contract_t143 = 2131821049;
    public static final int str_contract_t144 = 2131821050;
    public static final int str_contract_t145 = 2131821051;
    public static final int str_contract_t146 = 2131821052;
    public static final int str_contract_t147 = 2131821053;
    public static final int str_contract_t148 = 2131821054;
    public static final int str_contract_t149 = 2131821055;
    public static final int str_contract_t15 = 2131821056;
    public static final int str_contract_t150 = 2131821057;
    public static final int str_contract_t151 = 2131821058;
    public static final int str_contract_t152 = 2131821059;
    public static final int str_contract_t153 = 2131821060;
    public static final int str_contract_t154 = 2131821061;
    public static final int str_contract_t155 = 2131821062;
    public static final int str_contract_t156 = 2131821063;
    public static final int str_contract_t158 = 2131821064;
    public static final int str_contract_t159 = 2131821065;
    public static final int str_contract_t16 = 2131821066;
    public static final int str_contract_t160 = 2131821067;
    public static final int str_contract_t161 = 2131821068;
    public static final int str_contract_t162 = 2131821069;
    public static final int str_contract_t163 = 2131821070;
    public static final int str_contract_t164 = 2131821071;
    public static final int str_contract_t165 = 2131821072;
    public static final int str_contract_t166 = 2131821073;
    public static final int str_contract_t167 = 2131821074;
    public static final int str_contract_t168 = 2131821075;
    public static final int str_contract_t169 = 2131821076;
    public static final int str_contract_t17 = 2131821077;
    public static final int str_contract_t172 = 2131821078;
    public static final int str_contract_t173 = 2131821079;
    public static final int str_contract_t174 = 2131821080;
    public static final int str_contract_t175 = 2131821081;
    public static final int str_contract_t176 = 2131821082;
    public static final int str_contract_t177 = 2131821083;
    public static final int str_contract_t178 = 2131821084;
    public static final int str_contract_t179 = 2131821085;
    public static final int str_contract_t18 = 2131821086;
    public static final int str_contract_t180 = 2131821087;
    public static final int str_contract_t181 = 2131821088;
    public static final int str_contract_t182 = 2131821089;
    public static final int str_contract_t183 = 2131821090;
    public static final int str_contract_t184 = 2131821091;
    public static final int str_contract_t185 = 2131821092;
    public static final int str_contract_t186 = 2131821093;
    public static final int str_contract_t187 = 2131821094;
    public static final int str_contract_t188 = 2131821095;
    public static final int str_contract_t189 = 2131821096;
    public static final int str_contract_t19 = 2131821097;
    public static final int str_contract_t190 = 2131821098;
    public static final int str_contract_t191 = 2131821099;
    public static final int str_contract_t192 = 2131821100;
    public static final int str_contract_t193 = 2131821101;
    public static final int str_contract_t194 = 2131821102;
    public static final int str_contract_t195 = 2131821103;
    public static final int str_contract_t197 = 2131821104;
    public static final int str_contract_t198 = 2131821105;
    public static final int str_contract_t199 = 2131821106;
    /**
     * str_contract_t19_1 (2131821107) comes after str_contract_t199 (2131821106). After the shared
     * 't19', '9' (0x39) ranks below '_' (0x5F), so every t19 name followed by a digit sorts ahead
     * of t19_1.
     */
    public static final int str_contract_t19_1 = 2131821107;
    /**
     * str_contract_t2 is 2131821108, 112 above str_contract_t1 at 2131820996. The 111 names that
     * start with t1 and carry more characters, from t10 to t19_1, all sort between the two.
     */
    public static final int str_contract_t2 = 2131821108;
    public static final int str_contract_t20 = 2131821109;
    public static final int str_contract_t200 = 2131821110;
    public static final int str_contract_t201 = 2131821111;
    public static final int str_contract_t202 = 2131821112;
    public static final int str_contract_t203 = 2131821113;
    public static final int str_contract_t204 = 2131821114;
    public static final int str_contract_t205 = 2131821115;
    public static final int str_contract_t206 = 2131821116;
    public static final int str_contract_t207 = 2131821117;
    public static final int str_contract_t21 = 2131821118;
    public static final int str_contract_t22 = 2131821119;
    public static final int str_contract_t23 = 2131821120;
    public static final int str_contract_t24 = 2131821121;
    public static final int str_contract_t25 = 2131821122;
    public static final int str_contract_t26 = 2131821123;
    public static final int str_contract_t27 = 2131821124;
    public static final int str_contract_t28 = 2131821125;
    public static final int str_contract_t29 = 2131821126;
    public static final int str_contract_t3 = 2131821127;
    public static final int str_contract_t30 = 2131821128;
    public static final int str_contract_t31 = 2131821129;
    public static final int str_contract_t32 = 2131821130;
    public static final int str_contract_t33 = 2131821131;
    public static final int str_contract_t34 = 2131821132;
    public static final int str_contract_t35 = 2131821133;
    public static final int str_contract_t36 = 2131821134;
    public static final int str_contract_t37 = 2131821135;
    public static final int str_contract_t38 = 2131821136;
    public static final int str_contract_t39 = 2131821137;
    public static final int str_contract_t4 = 2131821138;
    public static final int str_contract_t40 = 2131821139;
    public static final int str_contract_t41 = 2131821140;
    public static final int str_contract_t42 = 2131821141;
    public static final int str_contract_t43 = 2131821142;
    public static final int str_contract_t44 = 2131821143;
    public static final int str_contract_t45 = 2131821144;
    public static final int str_contract_t46 = 2131821145;
    public static final int str_contract_t47 = 2131821146;
    public static final int str_contract_t48 = 2131821147;
    public static final int str_contract_t49 = 2131821148;
    public static final int str_contract_t5 = 2131821149;
    public static final int str_contract_t50 = 2131821150;
    public static final int str_contract_t51 = 2131821151;
    public static final int str_contract_t52 = 2131821152;
    public static final int str_contract_t53 = 2131821153;
    public static final int str_contract_t54 = 2131821154;
    public static final int str_contract_t55 = 2131821155;
    public static final int str_contract_t56 = 2131821156;
    public static final int str_contract_t57 = 2131821157;
    public static final int str_contract_t58 = 2131821158;
    public static final int str_contract_t59 = 2131821159;
    public static final int str_contract_t6 = 2131821160;
    public static final int str_contract_t60 = 2131821161;
    public static final int str_contract_t61 = 2131821162;
    public static final int str_contract_t62 = 2131821163;
    public static final int str_contract_t63 = 2131821164;
    public static final int str_contract_t64 = 2131821165;
    public static final int str_contract_t65 = 2131821166;
    public static final int str_contract_t66 = 2131821167;
    public static final int str_contract_t67 = 2131821168;
    public static final int str_contract_t68 = 2131821169;
    public static final int str_contract_t68_1 = 2131821170;
    public static final int str_contract_t69 = 2131821171;
    public static final int str_contract_t6_1 = 2131821172;
    public static final int str_contract_t7 = 2131821173;
    public static final int str_contract_t70 = 2131821174;
    public static final int str_contract_t71 = 2131821175;
    public static final int str_contract_t72 = 2131821176;
    public static final int str_contract_t73 = 2131821177;
    public static final int str_contract_t74 = 2131821178;
    public static final int str_contract_t75 = 2131821179;
    public static final int str_contract_t76 = 2131821180;
    public static final int str_contract_t77 = 2131821181;
    public static final int str_contract_t78 = 2131821182;
    public static final int str_contract_t79 = 2131821183;
    public static final int str_contract_t8 = 2131821184;
    public static final int str_contract_t80 = 2131821185;
    public static final int str_contract_t81 = 2131821186;
    public static final int str_contract_t82 = 2131821187;
    public static final int str_contract_t83 = 2131821188;
    public static final int str_contract_t84 = 2131821189;
    public static final int str_contract_t85 = 2131821190;
    public static final int str_contract_t86 = 2131821191;
    public static final int str_contract_t87 = 2131821192;
    public static final int str_contract_t88 = 2131821193;
    public static final int str_contract_t9 = 2131821194;
    public static final int str_contract_t90 = 2131821195;
    public static final int str_contract_t91 = 2131821196;
    public static final int str_contract_t93 = 2131821197;
    public static final int str_contract_t94 = 2131821198;
    public static final int str_contract_t95 = 2131821199;
    public static final int str_contract_t96 = 2131821200;
    public static final int str_contract_t97 = 2131821201;
    public static final int str_contract_t98 = 2131821202;
    public static final int str_contract_t99 = 2131821203;
    /**
     * str_date_t1 at 2131821204 follows the last str_contract_ field, str_contract_t99 at
     * 2131821203, since 'd' sorts after 'c'. This one-member group still sits inside the unbroken
     * str_ run.
     */
    public static final int str_date_t1 = 2131821204;
    /**
     * The seven str_dialog_ fields hold 2131821205 to 2131821211 in suffix order, which matches
     * numeric order only because every suffix here is a single digit.
     */
    public static final int str_dialog_t1 = 2131821205;
    public static final int str_dialog_t2 = 2131821206;
    public static final int str_dialog_t3 = 2131821207;
    public static final int str_dialog_t4 = 2131821208;
    public static final int str_dialog_t5 = 2131821209;
    public static final int str_dialog_t6 = 2131821210;
    public static final int str_dialog_t7 = 2131821211;
    /**
     * The 29 str_faceplatform_ fields take 2131821212 to 2131821240. str_faceplatform_t1 at
     * 2131821212 is followed by t10 to t19, and only then by t2 at 2131821223, eleven higher.
     */
    public static final int str_faceplatform_t1 = 2131821212;
    public static final int str_faceplatform_t10 = 2131821213;
    public static final int str_faceplatform_t11 = 2131821214;
    public static final int str_faceplatform_t12 = 2131821215;
    public static final int str_faceplatform_t13 = 2131821216;
    public static final int str_faceplatform_t14 = 2131821217;
    public static final int str_faceplatform_t15 = 2131821218;
    public static final int str_faceplatform_t16 = 2131821219;
    public static final int str_faceplatform_t17 = 2131821220;
    public static final int str_faceplatform_t18 = 2131821221;
    public static final int str_faceplatform_t19 = 2131821222;
    public static final int str_faceplatform_t2 = 2131821223;
    public static final int str_faceplatform_t20 = 2131821224;
    public static final int str_faceplatform_t21 = 2131821225;
    public static final int str_faceplatform_t22 = 2131821226;
    public static final int str_faceplatform_t23 = 2131821227;
    public static final int str_faceplatform_t24 = 2131821228;
    public static final int str_faceplatform_t25 = 2131821229;
    /**
     * str_faceplatform_t25_1 and str_faceplatform_t25_2 (2131821230 and 2131821231) follow
     * str_faceplatform_t25, their prefix. They come before str_faceplatform_t26 because, after
     * 't2', '5' sorts below '6'.
     */
    public static final int str_faceplatform_t25_1 = 2131821230;
    public static final int str_faceplatform_t25_2 = 2131821231;
    public static final int str_faceplatform_t26 = 2131821232;
    public static final int str_faceplatform_t27 = 2131821233;
    public static final int str_faceplatform_t3 = 2131821234;
    public static final int str_faceplatform_t4 = 2131821235;
    public static final int str_faceplatform_t5 = 2131821236;
    public static final int str_faceplatform_t6 = 2131821237;
    public static final int str_faceplatform_t7 = 2131821238;
    public static final int str_faceplatform_t8 = 2131821239;
    public static final int str_faceplatform_t9 = 2131821240;
    /**
     * str_fragment_detail_t1 and str_fragment_detail_t3 hold the adjacent values 2131821241 and
     * 2131821242, so the jump in the suffixes leaves no gap in the numbers.
     */
    public static final int str_fragment_detail_t1 = 2131821241;
    public static final int str_fragment_detail_t3 = 2131821242;
    /**
     * The 163 str_home_ fields take 2131821243 to 2131821405. str_home_t1 opens at 2131821243,
     * str_home_t10 follows at 2131821244 and str_home_t100 at 2131821245, while str_home_t2 comes
     * only at 2131821313.
     */
    public static final int str_home_t1 = 2131821243;
    public static final int str_home_t10 = 2131821244;
    public static final int str_home_t100 = 2131821245;
    public static final int str_home_t101 = 2131821246;
    public static final int str_home_t102 = 2131821247;
    public static final int str_home_t103 = 2131821248;
    public static final int str_home_t104 = 2131821249;
    public static final int str_home_t105 = 2131821250;
    public static final int str_home_t106 = 2131821251;
    public static final int str_home_t107 = 2131821252;
    public static final int str_home_t108 = 2131821253;
    public static final int str_home_t109 = 2131821254;
    public static final int str_home_t11 = 2131821255;
    public static final int str_home_t110 = 2131821256;
    public static final int str_home_t111 = 2131821257;
    public static final int str_home_t112 = 2131821258;
    public static final int str_home_t113 = 2131821259;
    public static final int str_home_t114 = 2131821260;
    public static final int str_home_t115 = 2131821261;
    public static final int str_home_t116 = 2131821262;
    public static final int str_home_t117 = 2131821263;
    public static final int str_home_t118 = 2131821264;
    public static final int str_home_t119 = 2131821265;
    /**
     * str_home_t11_1 at 2131821266 sits between str_home_t119 (2131821265) and str_home_t12
     * (2131821267). The ten three-digit names t110 to t119 sort ahead of it, and the change from
     * '1' to '2' after 't1' closes the t11 block.
     */
    public static final int str_home_t11_1 = 2131821266;
    public static final int str_home_t12 = 2131821267;
    public static final int str_home_t120 = 2131821268;
    public static final int str_home_t121 = 2131821269;
    public static final int str_home_t122 = 2131821270;
    public static final int str_home_t123 = 2131821271;
    public static final int str_home_t124 = 2131821272;
    public static final int str_home_t125 = 2131821273;
    public static final int str_home_t126 = 2131821274;
    public static final int str_home_t127 = 2131821275;
    public static final int str_home_t128 = 2131821276;
    public static final int str_home_t129 = 2131821277;
    public static final int str_home_t13 = 2131821278;
    public static final int str_home_t130 = 2131821279;
    public static final int str_home_t131 = 2131821280;
    public static final int str_home_t132 = 2131821281;
    public static final int str_home_t133 = 2131821282;
    public static final int str_home_t134 = 2131821283;
    public static final int str_home_t135 = 2131821284;
    public static final int str_home_t136 = 2131821285;
    public static final int str_home_t137 = 2131821286;
    public static final int str_home_t138 = 2131821287;
    public static final int str_home_t139 = 2131821288;
    public static final int str_home_t13_1 = 2131821289;
    public static final int str_home_t14 = 2131821290;
    public static final int str_home_t140 = 2131821291;
    public static final int str_home_t141 = 2131821292;
    public static final int str_home_t142 = 2131821293;
    public static final int str_home_t143 = 2131821294;
    public static final int str_home_t144 = 2131821295;
    public static final int str_home_t145 = 2131821296;
    public static final int str_home_t146 = 2131821297;
    public static final int str_home_t147 = 2131821298;
    public static final int str_home_t148 = 2131821299;
    public static final int str_home_t149 = 2131821300;
    public static final int str_home_t14_1 = 2131821301;
    public static final int str_home_t15 = 2131821302;
    public static final int str_home_t150 = 2131821303;
    public static final int str_home_t151 = 2131821304;
    public static final int str_home_t152 = 2131821305;
    public static final int str_home_t153 = 2131821306;
    public static final int str_home_t154 = 2131821307;
    public static final int str_home_t155 = 2131821308;
    public static final int str_home_t16 = 2131821309;
    public static final int str_home_t17 = 2131821310;
    public static final int str_home_t18 = 2131821311;
    public static final int str_home_t19 = 2131821312;
    public static final int str_home_t2 = 2131821313;
    public static final int str_home_t20 = 2131821314;
    public static final int str_home_t21 = 2131821315;
    public static final int str_home_t22 = 2131821316;
    public static final int str_home_t23 = 2131821317;
    public static final int str_home_t24 = 2131821318;
    public static final int str_home_t25 = 2131821319;
    public static final int str_home_t26 = 2131821320;
    public static final int str_home_t27 = 2131821321;
    public static final int str_home_t28 = 2131821322;
    public static final int str_home_t29 = 2131821323;
    public static final int str_home_t3 = 2131821324;
    public static final int str_home_t30 = 2131821325;
    public static final int str_home_t31 = 2131821326;
    public static final int str_home_t32 = 2131821327;
    public static final int str_home_t33 = 2131821328;
    public static final int str_home_t33_1 = 2131821329;
    public static final int str_home_t34 = 2131821330;
    public static final int str_home_t35 = 2131821331;
    public static final int str_home_t36 = 2131821332;
    public static final int str_home_t37 = 2131821333;
    public static final int str_home_t38 = 2131821334;
    public static final int str_home_t39 = 2131821335;
    public static final int str_home_t4 = 2131821336;
    public static final int str_home_t40 = 2131821337;
    public static final int str_home_t41 = 2131821338;
    public static final int str_home_t42 = 2131821339;
    public static final int str_home_t43 = 2131821340;
    public static final int str_home_t44 = 2131821341;
    public static final int str_home_t45 = 2131821342;
    public static final int str_home_t46 = 2131821343;
    public static final int str_home_t47 = 2131821344;
    public static final int str_home_t48 = 2131821345;
    public static final int str_home_t49 = 2131821346;
    public static final int str_home_t5 = 2131821347;
    public static final int str_home_t50 = 2131821348;
    public static final int str_home_t51 = 2131821349;
    public static final int str_home_t52 = 2131821350;
    public static final int str_home_t53 = 2131821351;
    public static final int str_home_t54 = 2131821352;
    public static final int str_home_t54_1 = 2131821353;
    public static final int str_home_t55 = 2131821354;
    public static final int str_home_t56 = 2131821355;
    public static final int str_home_t57 = 2131821356;
    public static final int str_home_t58 = 2131821357;
    public static final int str_home_t59 = 2131821358;
    public static final int str_home_t59_1 = 2131821359;
    public static final int str_home_t59_2 = 2131821360;
    public static final int str_home_t6 = 2131821361;
    public static final int str_home_t60 = 2131821362;
    public static final int str_home_t60_1 = 2131821363;
    public static final int str_home_t61 = 2131821364;
    public static final int str_home_t61_1 = 2131821365;
    public static final int str_home_t62 = 2131821366;
    public static final int str_home_t63 = 2131821367;
    public static final int str_home_t64 = 2131821368;
    public static final int str_home_t65 = 2131821369;
    public static final int str_home_t66 = 2131821370;
    public static final int str_home_t67 = 2131821371;
    public static final int str_home_t68 = 2131821372;
    public static final int str_home_t69 = 2131821373;
    public static final int str_home_t7 = 2131821374;
    public static final int str_home_t70 = 2131821375;
    public static final int str_home_t71 = 2131821376;
    public static final int str_home_t72 = 2131821377;
    public static final int str_home_t73 = 2131821378;
    public static final int str_home_t74 = 2131821379;
    public static final int str_home_t75 = 2131821380;
    public static final int str_home_t76 = 2131821381;
    /**
     * str_home_t76 at 2131821381 and str_home_t78 at 2131821382 are neighbours. Code that needs
     * both must name both, since neither can be reached from the other through its suffix.
     */
    public static final int str_home_t78 = 2131821382;
    public static final int str_home_t79 = 2131821383;
    public static final int str_home_t8 = 2131821384;
    public static final int str_home_t80 = 2131821385;
    public static final int str_home_t81 = 2131821386;
    public static final int str_home_t82 = 2131821387;
    public static final int str_home_t83 = 2131821388;
    public static final int str_home_t84 = 2131821389;
    public static final int str_home_t85 = 2131821390;
    public static final int str_home_t86 = 2131821391;
    public static final int str_home_t87 = 2131821392;
    public static final int str_home_t88 = 2131821393;
    public static final int str_home_t89 = 2131821394;
    public static final int str_home_t9 = 2131821395;
    public static final int str_home_t90 = 2131821396;
    public static final int str_home_t91 = 2131821397;
    public static final int str_home_t92 = 2131821398;
    public static final int str_home_t93 = 2131821399;
    public static final int str_home_t94 = 2131821400;
    public static final int str_home_t95 = 2131821401;
    public static final int str_home_t96 = 2131821402;
    public static final int str_home_t97 = 2131821403;
    public static final int str_home_t98 = 2131821404;
    public static final int str_home_t99 = 2131821405;
    /**
     * The twenty str_login_ fields run from 2131821406 to 2131821425. str_login_t2 at 2131821417
     * comes after t1 and t10 to t19, and str_login_t20 follows it directly at 2131821418.
     */
    public static final int str_login_t1 = 2131821406;
    public static final int str_login_t10 = 2131821407;
    public static final int str_login_t11 = 2131821408;
    public static final int str_login_t12 = 2131821409;
    public static final int str_login_t13 = 2131821410;
    public static final int str_login_t14 = 2131821411;
    public static final int str_login_t15 = 2131821412;
    public static final int str_login_t16 = 2131821413;
    public static final int str_login_t17 = 2131821414;
    public static final int str_login_t18 = 2131821415;
    public static final int str_login_t19 = 2131821416;
    public static final int str_login_t2 = 2131821417;
    public static final int str_login_t20 = 2131821418;
    public static final int str_login_t3 = 2131821419;
    public static final int str_login_t4 = 2131821420;
    public static final int str_login_t5 = 2131821421;
    public static final int str_login_t6 = 2131821422;
    public static final int str_login_t7 = 2131821423;
    public static final int str_login_t8 = 2131821424;
    public static final int str_login_t9 = 2131821425;
    /**
     * The 43 str_message_ fields hold 2131821426 to 2131821468. Their suffixes skip often, for
     * example t12 then t15 at 2131821428 and 2131821429, yet the values stay adjacent, so a suffix
     * tells nothing about how far apart two values are.
     */
    public static final int str_message_t1 = 2131821426;
    public static final int str_message_t11 = 2131821427;
    public static final int str_message_t12 = 2131821428;
    public static final int str_message_t15 = 2131821429;
    public static final int str_message_t17 = 2131821430;
    public static final int str_message_t18 = 2131821431;
    public static final int str_message_t19 = 2131821432;
    public static final int str_message_t2 = 2131821433;
    public static final int str_message_t20 = 2131821434;
    public static final int str_message_t21 = 2131821435;
    public static final int str_message_t22 = 2131821436;
    public static final int str_message_t23 = 2131821437;
    public static final int str_message_t24 = 2131821438;
    public static final int str_message_t26 = 2131821439;
    public static final int str_message_t27 = 2131821440;
    public static final int str_message_t28 = 2131821441;
    public static final int str_message_t29 = 2131821442;
    public static final int str_message_t3 = 2131821443;
    public static final int str_message_t30 = 2131821444;
    public static final int str_message_t35 = 2131821445;
    public static final int str_message_t38 = 2131821446;
    public static final int str_message_t39 = 2131821447;
    public static final int str_message_t4 = 2131821448;
    public static final int str_message_t42 = 2131821449;
    public static final int str_message_t43 = 2131821450;
    public static final int str_message_t45 = 2131821451;
    public static final int str_message_t46 = 2131821452;
    public static final int str_message_t48 = 2131821453;
    public static final int str_message_t49 = 2131821454;
    public static final int str_message_t5 = 2131821455;
    public static final int str_message_t50 = 2131821456;
    public static final int str_message_t51 = 2131821457;
    public static final int str_message_t52 = 2131821458;
    public static final int str_message_t53 = 2131821459;
    public static final int str_message_t54 = 2131821460;
    public static final int str_message_t55 = 2131821461;
    public static final int str_message_t56 = 2131821462;
    public static final int str_message_t57 = 2131821463;
    public static final int str_message_t58 = 2131821464;
    public static final int str_message_t6 = 2131821465;
    public static final int str_message_t6_1 = 2131821466;
    public static final int str_message_t7 = 2131821467;
    public static final int str_message_t8 = 2131821468;
    /**
     * str_my_ is the largest group, with 372 fields from 2131821469 to 2131821840. With suffixes
     * of up to three digits, str_my_t1 (2131821469), str_my_t10 (2131821470) and str_my_t100
     * (2131821471) lead, and str_my_t2 appears only at 2131821577, 108 values later.
     */
    public static final int str_my_t1 = 2131821469;
    public static final int str_my_t10 = 2131821470;
    public static final int str_my_t100 = 2131821471;
    public static final int str_my_t101 = 2131821472;
    public static final int str_my_t102 = 2131821473;
    public static final int str_my_t103 = 2131821474;
    public static final int str_my_t104 = 2131821475;
    public static final int str_my_t105 = 2131821476;
    public static final int str_my_t106 = 2131821477;
    public static final int str_my_t107 = 2131821478;
    public static final int str_my_t108 = 2131821479;
    public static final int str_my_t109 = 2131821480;
    public static final int str_my_t11 = 2131821481;
    public static final int str_my_t110 = 2131821482;
    public static final int str_my_t111 = 2131821483;
    public static final int str_my_t112 = 2131821484;
    public static final int str_my_t113 = 2131821485;
    public static final int str_my_t114 = 2131821486;
    public static final int str_my_t115 = 2131821487;
    public static final int str_my_t116 = 2131821488;
    public static final int str_my_t117 = 2131821489;
    public static final int str_my_t118 = 2131821490;
    public static final int str_my_t119 = 2131821491;
    public static final int str_my_t120 = 2131821492;
    public static final int str_my_t122 = 2131821493;
    public static final int str_my_t123 = 2131821494;
    public static final int str_my_t124 = 2131821495;
    public static final int str_my_t125 = 2131821496;
    public static final int str_my_t126 = 2131821497;
    public static final int str_my_t127 = 2131821498;
    public static final int str_my_t128 = 2131821499;
    public static final int str_my_t129 = 2131821500;
    public static final int str_my_t13 = 2131821501;
    public static final int str_my_t130 = 2131821502;
    public static final int str_my_t131 = 2131821503;
    public static final int str_my_t132 = 2131821504;
    public static final int str_my_t133 = 2131821505;
    public static final int str_my_t134 = 2131821506;
    public static final int str_my_t135 = 2131821507;
    public static final int str_my_t136 = 2131821508;
    public static final int str_my_t137 = 2131821509;
    public static final int str_my_t138 = 2131821510;
    public static final int str_my_t139 = 2131821511;
    public static final int str_my_t14 = 2131821512;
    public static final int str_my_t140 = 2131821513;
    public static final int str_my_t141 = 2131821514;
    public static final int str_my_t142 = 2131821515;
    public static final int str_my_t143 = 2131821516;
    public static final int str_my_t144 = 2131821517;
    public static final int str_my_t145 = 2131821518;
    public static final int str_my_t146 = 2131821519;
    public static final int str_my_t147 = 2131821520;
    public static final int str_my_t148 = 2131821521;
    public static final int str_my_t149 = 2131821522;
    public static final int str_my_t15 = 2131821523;
    public static final int str_my_t150 = 2131821524;
    public static final int str_my_t151 = 2131821525;
    public static final int str_my_t152 = 2131821526;
    public static final int str_my_t153 = 2131821527;
    public static final int str_my_t154 = 2131821528;
    public static final int str_my_t155 = 2131821529;
    public static final int str_my_t156 = 2131821530;
    public static final int str_my_t157 = 2131821531;
    public static final int str_my_t158 = 2131821532;
    public static final int str_my_t159 = 2131821533;
    public static final int str_my_t16 = 2131821534;
    public static final int str_my_t160 = 2131821535;
    public static final int str_my_t161 = 2131821536;
    public static final int str_my_t162 = 2131821537;
    public static final int str_my_t163 = 2131821538;
    public static final int str_my_t165 = 2131821539;
    public static final int str_my_t166 = 2131821540;
    public static final int str_my_t167 = 2131821541;
    public static final int str_my_t168 = 2131821542;
    public static final int str_my_t169 = 2131821543;
    public static final int str_my_t17 = 2131821544;
    public static final int str_my_t170 = 2131821545;
    public static final int str_my_t171 = 2131821546;
    public static final int str_my_t172 = 2131821547;
    public static final int str_my_t173 = 2131821548;
    public static final int str_my_t174 = 2131821549;
    public static final int str_my_t175 = 2131821550;
    public static final int str_my_t176 = 2131821551;
    public static final int str_my_t177 = 2131821552;
    public static final int str_my_t178 = 2131821553;
    public static final int str_my_t179 = 2131821554;
    public static final int str_my_t18 = 2131821555;
    public static final int str_my_t180 = 2131821556;
    public static final int str_my_t181 = 2131821557;
    public static final int str_my_t182 = 2131821558;
    public static final int str_my_t183 = 2131821559;
    public static final int str_my_t184 = 2131821560;
    public static final int str_my_t185 = 2131821561;
    public static final int str_my_t186 = 2131821562;
    public static final int str_my_t187 = 2131821563;
    public static final int str_my_t188 = 2131821564;
    public static final int str_my_t189 = 2131821565;
    public static final int str_my_t19 = 2131821566;
    public static final int str_my_t190 = 2131821567;
    public static final int str_my_t191 = 2131821568;
    public static final int str_my_t192 = 2131821569;
    public static final int str_my_t193 = 2131821570;
    public static final int str_my_t194 = 2131821571;
    public static final int str_my_t195 = 2131821572;
    public static final int str_my_t196 = 2131821573;
    public static final int str_my_t197 = 2131821574;
    public static final int str_my_t198 = 2131821575;
    public static final int str_my_t199 = 2131821576;
    public static final int str_my_t2 = 2131821577;
    public static final int str_my_t20 = 2131821578;
    public static final int str_my_t200 = 2131821579;
    public static final int str_my_t201 = 2131821580;
    public static final int str_my_t202 = 2131821581;
    public static final int str_my_t203 = 2131821582;
    public static final int str_my_t204 = 2131821583;
    public static final int str_my_t205 = 2131821584;
    public static final int str_my_t206 = 2131821585;
    public static final int str_my_t207 = 2131821586;
    public static final int str_my_t208 = 2131821587;
    public static final int str_my_t209 = 2131821588;
    public static final int str_my_t21 = 2131821589;
    public static final int str_my_t210 = 2131821590;
    public static final int str_my_t211 = 2131821591;
    public static final int str_my_t212 = 2131821592;
    public static final int str_my_t213 = 2131821593;
    public static final int str_my_t214 = 2131821594;
    public static final int str_my_t215 = 2131821595;
    public static final int str_my_t216 = 2131821596;
    public static final int str_my_t217 = 2131821597;
    public static final int str_my_t218 = 2131821598;
    public static final int str_my_t219 = 2131821599;
    public static final int str_my_t22 = 2131821600;
    public static final int str_my_t220 = 2131821601;
    public static final int str_my_t221 = 2131821602;
    public static final int str_my_t222 = 2131821603;
    public static final int str_my_t223 = 2131821604;
    public static final int str_my_t224 = 2131821605;
    public static final int str_my_t225 = 2131821606;
    public static final int str_my_t226 = 2131821607;
    public static final int str_my_t227 = 2131821608;
    public static final int str_my_t228 = 2131821609;
    public static final int str_my_t229 = 2131821610;
    public static final int str_my_t23 = 2131821611;
    public static final int str_my_t230 = 2131821612;
    public static final int str_my_t231 = 2131821613;
    public static final int str_my_t232 = 2131821614;
    public static final int str_my_t233 = 2131821615;
    public static final int str_my_t234 = 2131821616;
    public static final int str_my_t235 = 2131821617;
    public static final int str_my_t236 = 2131821618;
    public static final int str_my_t237 = 2131821619;
    public static final int str_my_t238 = 2131821620;
    public static final int str_my_t239 = 2131821621;
    public static final int str_my_t24 = 2131821622;
    public static final int str_my_t240 = 2131821623;
    public static final int str_my_t241 = 2131821624;
    public static final int str_my_t242 = 2131821625;
    public static final int str_my_t243 = 2131821626;
    public static final int str_my_t244 = 2131821627;
    public static final int str_my_t245 = 2131821628;
    public static final int str_my_t246 = 2131821629;
    public static final int str_my_t247 = 2131821630;
    public static final int str_my_t248 = 2131821631;
    public static final int str_my_t249 = 2131821632;
    public static final int str_my_t25 = 2131821633;
    public static final int str_my_t250 = 2131821634;
    public static final int str_my_t251 = 2131821635;
    public static final int str_my_t252 = 2131821636;
    public static final int str_my_t253 = 2131821637;
    public static final int str_my_t254 = 2131821638;
    public static final int str_my_t255 = 2131821639;
    public static final int str_my_t256 = 2131821640;
    public static final int str_my_t257 = 2131821641;
    public static final int str_my_t258 = 2131821642;
    public static final int str_my_t259 = 2131821643;
    public static final int str_my_t26 = 2131821644;
    public static final int str_my_t260 = 2131821645;
    public static final int str_my_t261 = 2131821646;
    public static final int str_my_t262 = 2131821647;
    public static final int str_my_t263 = 2131821648;
    public static final int str_my_t264 = 2131821649;
    public static final int str_my_t265 = 2131821650;
    public static final int str_my_t266 = 2131821651;
    public static final int str_my_t267 = 2131821652;
    public static final int str_my_t268 = 2131821653;
    public static final int str_my_t269 = 2131821654;
    public static final int str_my_t27 = 2131821655;
    public static final int str_my_t270 = 2131821656;
    public static final int str_my_t271 = 2131821657;
    public static final int str_my_t272 = 2131821658;
    public static final int str_my_t273 = 2131821659;
    public static final int str_my_t274 = 2131821660;
    public static final int str_my_t275 = 2131821661;
    public static final int str_my_t276 = 2131821662;
    public static final int str_my_t277 = 2131821663;
    public static final int str_my_t278 = 2131821664;
    public static final int str_my_t279 = 2131821665;
    public static final int str_my_t28 = 2131821666;
    public static final int str_my_t280 = 2131821667;
    public static final int str_my_t281 = 2131821668;
    public static final int str_my_t282 = 2131821669;
    public static final int str_my_t283 = 2131821670;
    public static final int str_my_t284 = 2131821671;
    public static final int str_my_t285 = 2131821672;
    public static final int str_my_t286 = 2131821673;
    public static final int str_my_t287 = 2131821674;
    public static final int str_my_t288 = 2131821675;
    public static final int str_my_t289 = 2131821676;
    public static final int str_my_t29 = 2131821677;
    public static final int str_my_t290 = 2131821678;
    public static final int str_my_t291 = 2131821679;
    public static final int str_my_t292 = 2131821680;
    public static final int str_my_t293 = 2131821681;
    public static final int str_my_t294 = 2131821682;
    public static final int str_my_t295 = 2131821683;
    public static final int str_my_t296 = 2131821684;
    public static final int str_my_t297 = 2131821685;
    public static final int str_my_t298 = 2131821686;
    public static final int str_my_t299 = 2131821687;
    public static final int str_my_t3 = 2131821688;
    public static final int str_my_t30 = 2131821689;
    public static final int str_my_t300 = 2131821690;
    public static final int str_my_t301 = 2131821691;
    public static final int str_my_t302 = 2131821692;
    public static final int str_my_t303 = 2131821693;
    public static final int str_my_t304 = 2131821694;
    public static final int str_my_t305 = 2131821695;
    public static final int str_my_t306 = 2131821696;
    public static final int str_my_t307 = 2131821697;
    public static final int str_my_t308 = 2131821698;
    public static final int str_my_t309 = 2131821699;
    public static final int str_my_t31 = 2131821700;
    public static final int str_my_t310 = 2131821701;
    public static final int str_my_t311 = 2131821702;
    public static final int str_my_t312 = 2131821703;
    public static final int str_my_t313 = 2131821704;
    public static final int str_my_t314 = 2131821705;
    public static final int str_my_t315 = 2131821706;
    public static final int str_my_t316 = 2131821707;
    public static final int str_my_t317 = 2131821708;
    public static final int str_my_t318 = 2131821709;
    public static final int str_my_t319 = 2131821710;
    public static final int str_my_t32 = 2131821711;
    public static final int str_my_t320 = 2131821712;
    public static final int str_my_t322 = 2131821713;
    public static final int str_my_t323 = 2131821714;
    public static final int str_my_t324 = 2131821715;
    public static final int str_my_t325 = 2131821716;
    public static final int str_my_t326 = 2131821717;
    public static final int str_my_t327 = 2131821718;
    public static final int str_my_t328 = 2131821719;
    public static final int str_my_t329 = 2131821720;
    public static final int str_my_t33 = 2131821721;
    public static final int str_my_t330 = 2131821722;
    public static final int str_my_t331 = 2131821723;
    public static final int str_my_t332 = 2131821724;
    public static final int str_my_t333 = 2131821725;
    public static final int str_my_t334 = 2131821726;
    public static final int str_my_t335 = 2131821727;
    public static final int str_my_t336 = 2131821728;
    public static final int str_my_t337 = 2131821729;
    /**
     * str_my_t337_1 at 2131821730 sits between str_my_t337 (2131821729) and str_my_t338
     * (2131821731). t337 is its prefix, so t337 sorts first, and after 't33', '7' sorts below '8',
     * so t337_1 comes before t338.
     */
    public static final int str_my_t337_1 = 2131821730;
    public static final int str_my_t338 = 2131821731;
    public static final int str_my_t339 = 2131821732;
    public static final int str_my_t34 = 2131821733;
    public static final int str_my_t340 = 2131821734;
    public static final int str_my_t341 = 2131821735;
    public static final int str_my_t342 = 2131821736;
    public static final int str_my_t343 = 2131821737;
    public static final int str_my_t344 = 2131821738;
    public static final int str_my_t345 = 2131821739;
    public static final int str_my_t346 = 2131821740;
    public static final int str_my_t347 = 2131821741;
    public static final int str_my_t348 = 2131821742;
    public static final int str_my_t349 = 2131821743;
    /**
     * str_my_t34_1 (2131821744) lands after str_my_t349 (2131821743), not next to str_my_t34
     * (2131821733). The ten names str_my_t340 to str_my_t349 sort between them because the digit
     * codes 0x30 to 0x39 all rank below '_'.
     */
    public static final int str_my_t34_1 = 2131821744;
    public static final int str_my_t35 = 2131821745;
    public static final int str_my_t350 = 2131821746;
    public static final int str_my_t351 = 2131821747;
    public static final int str_my_t352 = 2131821748;
    public static final int str_my_t353 = 2131821749;
    public static final int str_my_t354 = 2131821750;
    public static final int str_my_t355 = 2131821751;
    public static final int str_my_t356 = 2131821752;
    public static final int str_my_t357 = 2131821753;
    public static final int str_my_t358 = 2131821754;
    public static final int str_my_t359 = 2131821755;
    public static final int str_my_t36 = 2131821756;
    public static final int str_my_t360 = 2131821757;
    public static final int str_my_t361 = 2131821758;
    public static final int str_my_t362 = 2131821759;
    public static final int str_my_t363 = 2131821760;
    public static final int str_my_t365 = 2131821761;
    public static final int str_my_t366 = 2131821762;
    public static final int str_my_t367 = 2131821763;
    public static final int str_my_t368 = 2131821764;
    public static final int str_my_t369 = 2131821765;
    public static final int str_my_t37 = 2131821766;
    public static final int str_my_t370 = 2131821767;
    public static final int str_my_t371 = 2131821768;
    public static final int str_my_t372 = 2131821769;
    public static final int str_my_t373 = 2131821770;
    public static final int str_my_t374 = 2131821771;
    public static final int str_my_t38 = 2131821772;
    public static final int str_my_t39 = 2131821773;
    public static final int str_my_t4 = 2131821774;
    public static final int str_my_t40 = 2131821775;
    public static final int str_my_t41 = 2131821776;
    public static final int str_my_t42 = 2131821777;
    public static final int str_my_t43 = 2131821778;
    public static final int str_my_t44 = 2131821779;
    public static final int str_my_t45 = 2131821780;
    public static final int str_my_t46 = 2131821781;
    public static final int str_my_t47 = 2131821782;
    public static final int str_my_t48 = 2131821783;
    public static final int str_my_t49 = 2131821784;
    public static final int str_my_t5 = 2131821785;
    public static final int str_my_t50 = 2131821786;
    public static final int str_my_t51 = 2131821787;
    public static final int str_my_t52 = 2131821788;
    public static final int str_my_t53 = 2131821789;
    public static final int str_my_t54 = 2131821790;
    public static final int str_my_t55 = 2131821791;
    public static final int str_my_t56 = 2131821792;
    public static final int str_my_t57 = 2131821793;
    public static final int str_my_t58 = 2131821794;
    public static final int str_my_t59 = 2131821795;
    public static final int str_my_t6 = 2131821796;
    public static final int str_my_t60 = 2131821797;
    public static final int str_my_t61 = 2131821798;
    public static final int str_my_t62 = 2131821799;
    public static final int str_my_t63 = 2131821800;
    public static final int str_my_t64 = 2131821801;
    public static final int str_my_t65 = 2131821802;
    public static final int str_my_t66 = 2131821803;
    public static final int str_my_t67 = 2131821804;
    public static final int str_my_t68 = 2131821805;
    public static final int str_my_t69 = 2131821806;
    public static final int str_my_t7 = 2131821807;
    public static final int str_my_t70 = 2131821808;
    public static final int str_my_t71 = 2131821809;
    public static final int str_my_t72 = 2131821810;
    public static final int str_my_t73 = 2131821811;
    public static final int str_my_t73_1 = 2131821812;
    public static final int str_my_t74 = 2131821813;
    public static final int str_my_t75 = 2131821814;
    public static final int str_my_t76 = 2131821815;
    public static final int str_my_t77 = 2131821816;
    public static final int str_my_t78 = 2131821817;
    public static final int str_my_t79 = 2131821818;
    public static final int str_my_t8 = 2131821819;
    public static final int str_my_t80 = 2131821820;
    public static final int str_my_t81 = 2131821821;
    public static final int str_my_t82 = 2131821822;
    public static final int str_my_t83 = 2131821823;
    public static final int str_my_t84 = 2131821824;
    public static final int str_my_t85 = 2131821825;
    public static final int str_my_t86 = 2131821826;
    public static final int str_my_t87 = 2131821827;
    public static final int str_my_t88 = 2131821828;
    public static final int str_my_t89 = 2131821829;
    public static final int str_my_t9 = 2131821830;
    public static final int str_my_t90 = 2131821831;
    public static final int str_my_t91 = 2131821832;
    public static final int str_my_t92 = 2131821833;
    public static final int str_my_t93 = 2131821834;
    public static final int str_my_t94 = 2131821835;
    public static final int str_my_t95 = 2131821836;
    public static final int str_my_t96 = 2131821837;
    public static final int str_my_t97 = 2131821838;
    public static final int str_my_t98 = 2131821839;
    public static final int str_my_t99 = 2131821840;
    /**
     * The four str_navigation_ fields take 2131821841 to 2131821844, directly after str_my_t99 at
     * 2131821840, because 'n' sorts after 'm'.
     */
    public static final int str_navigation_t1 = 2131821841;
    public static final int str_navigation_t2 = 2131821842;
    public static final int str_navigation_t3 = 2131821843;
    public static final int str_navigation_t4 = 2131821844;
    /**
     * The 102 str_other_ fields hold 2131821845 to 2131821946. The suffixes skip, for instance
     * str_other_t5 at 2131821896 followed by str_other_t51 at 2131821897, but the values have no
     * holes.
     */
    public static final int str_other_t1 = 2131821845;
    public static final int str_other_t10 = 2131821846;
    public static final int str_other_t100 = 2131821847;
    public static final int str_other_t101 = 2131821848;
    public static final int str_other_t102 = 2131821849;
    public static final int str_other_t103 = 2131821850;
    public static final int str_other_t104 = 2131821851;
    public static final int str_other_t105 = 2131821852;
    public static final int str_other_t11 = 2131821853;
    public static final int str_other_t12 = 2131821854;
    public static final int str_other_t13 = 2131821855;
    public static final int str_other_t14 = 2131821856;
    public static final int str_other_t15 = 2131821857;
    public static final int str_other_t16 = 2131821858;
    public static final int str_other_t17 = 2131821859;
    public static final int str_other_t18 = 2131821860;
    public static final int str_other_t19 = 2131821861;
    public static final int str_other_t2 = 2131821862;
    public static final int str_other_t20 = 2131821863;
    public static final int str_other_t21 = 2131821864;
    public static final int str_other_t22 = 2131821865;
    public static final int str_other_t23 = 2131821866;
    public static final int str_other_t24 = 2131821867;
    public static final int str_other_t25 = 2131821868;
    public static final int str_other_t25_1 = 2131821869;
    public static final int str_other_t26 = 2131821870;
    public static final int str_other_t27 = 2131821871;
    public static final int str_other_t28 = 2131821872;
    public static final int str_other_t29 = 2131821873;
    public static final int str_other_t3 = 2131821874;
    public static final int str_other_t30 = 2131821875;
    public static final int str_other_t31 = 2131821876;
    public static final int str_other_t32 = 2131821877;
    public static final int str_other_t33 = 2131821878;
    public static final int str_other_t34 = 2131821879;
    public static final int str_other_t35 = 2131821880;
    public static final int str_other_t36 = 2131821881;
    public static final int str_other_t37 = 2131821882;
    public static final int str_other_t38 = 2131821883;
    public static final int str_other_t39 = 2131821884;
    public static final int str_other_t4 = 2131821885;
    public static final int str_other_t40 = 2131821886;
    public static final int str_other_t41 = 2131821887;
    public static final int str_other_t42 = 2131821888;
    public static final int str_other_t43 = 2131821889;
    public static final int str_other_t44 = 2131821890;
    public static final int str_other_t45 = 2131821891;
    public static final int str_other_t46 = 2131821892;
    public static final int str_other_t47 = 2131821893;
    public static final int str_other_t48 = 2131821894;
    public static final int str_other_t49 = 2131821895;
    public static final int str_other_t5 = 2131821896;
    public static final int str_other_t51 = 2131821897;
    public static final int str_other_t53 = 2131821898;
    public static final int str_other_t54 = 2131821899;
    public static final int str_other_t55 = 2131821900;
    public static final int str_other_t56 = 2131821901;
    public static final int str_other_t57 = 2131821902;
    public static final int str_other_t58 = 2131821903;
    public static final int str_other_t59 = 2131821904;
    public static final int str_other_t60 = 2131821905;
    public static final int str_other_t61 = 2131821906;
    public static final int str_other_t62 = 2131821907;
    public static final int str_other_t63 = 2131821908;
    public static final int str_other_t64 = 2131821909;
    public static final int str_other_t65 = 2131821910;
    public static final int str_other_t66 = 2131821911;
    public static final int str_other_t67 = 2131821912;
    public static final int str_other_t68 = 2131821913;
    public static final int str_other_t69 = 2131821914;
    public static final int str_other_t70 = 2131821915;
    public static final int str_other_t71 = 2131821916;
    public static final int str_other_t72 = 2131821917;
    public static final int str_other_t73 = 2131821918;
    public static final int str_other_t74 = 2131821919;
    public static final int str_other_t75 = 2131821920;
    public static final int str_other_t76 = 2131821921;
    public static final int str_other_t77 = 2131821922;
    public static final int str_other_t78 = 2131821923;
    public static final int str_other_t79 = 2131821924;
    public static final int str_other_t8 = 2131821925;
    public static final int str_other_t80 = 2131821926;
    public static final int str_other_t81 = 2131821927;
    public static final int str_other_t82 = 2131821928;
    public static final int str_other_t83 = 2131821929;
    public static final int str_other_t84 = 2131821930;
    public static final int str_other_t85 = 2131821931;
    public static final int str_other_t86 = 2131821932;
    public static final int str_other_t87 = 2131821933;
    public static final int str_other_t88 = 2131821934;
    public static final int str_other_t89 = 2131821935;
    public static final int str_other_t9 = 2131821936;
    public static final int str_other_t90 = 2131821937;
    public static final int str_other_t91 = 2131821938;
    public static final int str_other_t92 = 2131821939;
    public static final int str_other_t93 = 2131821940;
    public static final int str_other_t94 = 2131821941;
    public static final int str_other_t95 = 2131821942;
    public static final int str_other_t96 = 2131821943;
    public static final int str_other_t97 = 2131821944;
    public static final int str_other_t98 = 2131821945;
    public static final int str_other_t99 = 2131821946;
    /**
     * str_p_e keeps its short name and holds 2131821947. 'p' sorts between 'o' in str_other_ and
     * 'r' in str_retrieve_, which fixes its place between those groups.
     */
    public static final int str_p_e = 2131821947;
    /**
     * The 14 str_retrieve_ fields take 2131821948 to 2131821961. str_retrieve_t2 at 2131821954
     * follows t1 and t10 to t14, and t3 to t9 then climb one at a time to 2131821961.
     */
    public static final int str_retrieve_t1 = 2131821948;
    public static final int str_retrieve_t10 = 2131821949;
    public static final int str_retrieve_t11 = 2131821950;
    public static final int str_retrieve_t12 = 2131821951;
    public static final int str_retrieve_t13 = 2131821952;
    public static final int str_retrieve_t14 = 2131821953;
    public static final int str_retrieve_t2 = 2131821954;
    public static final int str_retrieve_t3 = 2131821955;
    public static final int str_retrieve_t4 = 2131821956;
    public static final int str_retrieve_t5 = 2131821957;
    public static final int str_retrieve_t6 = 2131821958;
    public static final int str_retrieve_t7 = 2131821959;
    public static final int str_retrieve_t8 = 2131821960;
    public static final int str_retrieve_t9 = 2131821961;
    /**
     * The 28 str_string_ fields hold 2131821962 to 2131821989. str_string_t15_1 at 2131821969
     * comes right after str_string_t15, since those two are the only names here that begin with
     * str_string_t15.
     */
    public static final int str_string_t1 = 2131821962;
    public static final int str_string_t10 = 2131821963;
    public static final int str_string_t11 = 2131821964;
    public static final int str_string_t12 = 2131821965;
    public static final int str_string_t13 = 2131821966;
    public static final int str_string_t14 = 2131821967;
    public static final int str_string_t15 = 2131821968;
    public static final int str_string_t15_1 = 2131821969;
    public static final int str_string_t16 = 2131821970;
    public static final int str_string_t17 = 2131821971;
    public static final int str_string_t18 = 2131821972;
    public static final int str_string_t19 = 2131821973;
    public static final int str_string_t2 = 2131821974;
    public static final int str_string_t20 = 2131821975;
    public static final int str_string_t21 = 2131821976;
    public static final int str_string_t22 = 2131821977;
    public static final int str_string_t23 = 2131821978;
    public static final int str_string_t24 = 2131821979;
    public static final int str_string_t25 = 2131821980;
    public static final int str_string_t26 = 2131821981;
    public static final int str_string_t27 = 2131821982;
    public static final int str_string_t3 = 2131821983;
    public static final int str_string_t4 = 2131821984;
    public static final int str_string_t5 = 2131821985;
    public static final int str_string_t6 = 2131821986;
    public static final int str_string_t7 = 2131821987;
    public static final int str_string_t8 = 2131821988;
    public static final int str_string_t9 = 2131821989;
    /**
     * The 44 str_toast_ fields close the unbroken str_ run, from 2131821990 up to str_toast_t9 at
     * 2131822033. After that value, the numbers start to skip again.
     */
    public static final int str_toast_t1 = 2131821990;
    public static final int str_toast_t10 = 2131821991;
    public static final int str_toast_t11 = 2131821992;
    public static final int str_toast_t12 = 2131821993;
    public static final int str_toast_t13 = 2131821994;
    public static final int str_toast_t14 = 2131821995;
    public static final int str_toast_t15 = 2131821996;
    public static final int str_toast_t16 = 2131821997;
    public static final int str_toast_t17 = 2131821998;
    public static final int str_toast_t18 = 2131821999;
    public static final int str_toast_t19 = 2131822000;
    public static final int str_toast_t2 = 2131822001;
    public static final int str_toast_t20 = 2131822002;
    public static final int str_toast_t21 = 2131822003;
    public static final int str_toast_t22 = 2131822004;
    public static final int str_toast_t23 = 2131822005;
    public static final int str_toast_t24 = 2131822006;
    public static final int str_toast_t25 = 2131822007;
    public static final int str_toast_t26 = 2131822008;
    public static final int str_toast_t27 = 2131822009;
    public static final int str_toast_t28 = 2131822010;
    public static final int str_toast_t29 = 2131822011;
    public static final int str_toast_t3 = 2131822012;
    public static final int str_toast_t30 = 2131822013;
    public static final int str_toast_t31 = 2131822014;
    public static final int str_toast_t32 = 2131822015;
    public static final int str_toast_t33 = 2131822016;
    public static final int str_toast_t34 = 2131822017;
    public static final int str_toast_t35 = 2131822018;
    public static final int str_toast_t36 = 2131822019;
    public static final int str_toast_t37 = 2131822020;
    public static final int str_toast_t38 = 2131822021;
    public static final int str_toast_t39 = 2131822022;
    public static final int str_toast_t4 = 2131822023;
    public static final int str_toast_t40 = 2131822024;
    public static final int str_toast_t41 = 2131822025;
    public static final int str_toast_t42 = 2131822026;
    public static final int str_toast_t43 = 2131822027;
    public static final int str_toast_t44 = 2131822028;
    public static final int str_toast_t5 = 2131822029;
    public static final int str_toast_t6 = 2131822030;
    public static final int str_toast_t7 = 2131822031;
    public static final int str_toast_t8 = 2131822032;
    public static final int str_toast_t9 = 2131822033;
    /**
     * system_default_channel at 2131822034 follows str_toast_t9 at 2131822033 because 'y' sorts
     * after 't'. The next field, ucrop_crop, is three higher.
     */
    public static final int system_default_channel = 2131822034;
    /**
     * The ten ucrop_ fields take 2131822037 to 2131822046. ucrop_menu_crop comes before
     * ucrop_mutate_exception_hint because 'e' sorts before 'u', and ucrop_not_crop follows both.
     */
    public static final int ucrop_crop = 2131822037;
    public static final int ucrop_error_input_data_is_absent = 2131822038;
    public static final int ucrop_gif_tag = 2131822039;
    public static final int ucrop_label_edit_photo = 2131822040;
    public static final int ucrop_label_original = 2131822041;
    public static final int ucrop_menu_crop = 2131822042;
    public static final int ucrop_mutate_exception_hint = 2131822043;
    public static final int ucrop_not_crop = 2131822044;
    public static final int ucrop_rotate = 2131822045;
    public static final int ucrop_scale = 2131822046;
    /**
     * updateIt at 2131822048 and xpopup_cancel at 2131822050 each sit two above the field before
     * them. updateIt sorts after ucrop_scale because, after 'u', 'p' follows 'c'.
     */
    public static final int updateIt = 2131822048;
    /**
     * The six xpopup_ fields run from 2131822050 to 2131822055. xpopup_save comes before
     * xpopup_saved_fail and xpopup_saved_to_gallery, with the shorter prefix name first.
     */
    public static final int xpopup_cancel = 2131822050;
    public static final int xpopup_image_not_exist = 2131822051;
    public static final int xpopup_ok = 2131822052;
    public static final int xpopup_save = 2131822053;
    public static final int xpopup_saved_fail = 2131822054;
    public static final int xpopup_saved_to_gallery = 2131822055;
    /**
     * The 26 xupdate_ fields take 2131822056 to 2131822081. xupdate_download_complete comes before
     * the xupdate_error_ names, since 'd' sorts before 'e'. The xupdate_lab_ labels follow all
     * xupdate_error_ names, and xupdate_start_download and xupdate_tip_ names come after them.
     */
    public static final int xupdate_connecting_service = 2131822056;
    public static final int xupdate_download_complete = 2131822057;
    public static final int xupdate_error_check_apk_cache_dir_empty = 2131822058;
    public static final int xupdate_error_check_ignored_version = 2131822059;
    public static final int xupdate_error_check_json_empty = 2131822060;
    public static final int xupdate_error_check_net_request = 2131822061;
    public static final int xupdate_error_check_no_network = 2131822062;
    public static final int xupdate_error_check_no_new_version = 2131822063;
    public static final int xupdate_error_check_no_wifi = 2131822064;
    public static final int xupdate_error_check_parse = 2131822065;
    public static final int xupdate_error_check_updating = 2131822066;
    public static final int xupdate_error_download_failed = 2131822067;
    public static final int xupdate_error_download_permission_denied = 2131822068;
    public static final int xupdate_error_install_failed = 2131822069;
    public static final int xupdate_error_prompt_activity_destroy = 2131822070;
    public static final int xupdate_error_prompt_unknown = 2131822071;
    public static final int xupdate_lab_background_update = 2131822072;
    public static final int xupdate_lab_downloading = 2131822073;
    public static final int xupdate_lab_ignore = 2131822074;
    public static final int xupdate_lab_install = 2131822075;
    public static final int xupdate_lab_new_version_size = 2131822076;
    public static final int xupdate_lab_ready_update = 2131822077;
    public static final int xupdate_lab_update = 2131822078;
    public static final int xupdate_start_download = 2131822079;
    public static final int xupdate_tip_download_url_error = 2131822080;
    public static final int xupdate_tip_permissions_reject = 2131822081;
    /**
     * yzmdl holds the last and highest value, 2131822083, two above
     * xupdate_tip_permissions_reject. That is still below Integer.MAX_VALUE, 2147483647, so every
     * value here is a positive int and none equals zero. A zero can therefore never be mistaken
     * for one of these IDs.
     */
    public static final int yzmdl = 2131822083;

    /**
     * The private no-argument constructor blocks creating instances from outside the class.
     * Together with the final class, this means the class is only ever used through its static
     * fields, and no instance state can exist.
     */
    private R$string() {
    }
}
