/*
 * Gives each drawable a named int constant, so callers refer to a drawable by field name rather
 * than by a raw number. The class name contains a dollar sign, the form Java uses for the binary
 * name of a nested class. Every field is static, final and set from a literal, so the class holds
 * no mutable state and needs no setup or call order before a value is read. The values rise
 * strictly from the first field to the last, in the same order in which the names sort, so no two
 * fields share a value.
 */
package com.google.android.material;

/**
 * Being final with only a private constructor, the class can neither be subclassed nor
 * instantiated from outside, so it serves purely as a holder of constants.
 */
public final class R$drawable {
    /**
     * Each field here is a constant variable, a static final primitive initialised with a literal,
     * so javac copies its value into every class that reads it. If 2131230773 were changed here,
     * callers compiled earlier would keep using 2131230773 until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
    public static final int abc_action_bar_item_background_material = 2131230774;
    public static final int abc_btn_borderless_material = 2131230775;
    public static final int abc_btn_check_material = 2131230776;
    /**
     * The anim variant is a separate field whose value is one above its plain sibling (2131230776
     * versus 2131230777), so choosing the wrong name yields a different identifier without any
     * compile error.
     */
    public static final int abc_btn_check_material_anim = 2131230777;
    /**
     * Names that differ only in a numeric suffix, such as 000 and 015 here, are still independent
     * constants; the suffix has no arithmetic link to the value, which rises by exactly one from
     * this field to the next.
     */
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
    /**
     * The sequence skips here, jumping from 2131230835 to 2131230838, so two values in between
     * belong to no field of this class. Code that finds a neighbouring drawable by adding one to a
     * value would therefore get a number that matches no field.
     */
    public static final int abc_switch_thumb_material = 2131230838;
    public static final int abc_switch_track_mtrl_alpha = 2131230839;
    public static final int abc_tab_indicator_material = 2131230840;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230841;
    public static final int abc_text_cursor_material = 2131230842;
    /**
     * A second gap: the previous field holds 2131230842 and this one 2131230846, leaving three
     * values unused here. Gaps like this mean the count of fields cannot be worked out from the
     * first and last values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230846;
    public static final int abc_textfield_default_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;
    public static final int abc_textfield_search_material = 2131230850;
    public static final int abc_vector_test = 2131230851;
    /**
     * The widest gap in the list appears here, from 2131230851 to 2131230891, with thirty-nine
     * values unused. Ascending order still holds across the jump, which keeps every value
     * distinct.
     */
    public static final int avd_hide_password = 2131230891;
    public static final int avd_show_password = 2131230892;
    public static final int btn_checkbox_checked_mtrl = 2131230910;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230911;
    public static final int btn_checkbox_unchecked_mtrl = 2131230912;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230913;
    public static final int btn_radio_off_mtrl = 2131230915;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230916;
    public static final int btn_radio_on_mtrl = 2131230917;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230918;
    public static final int design_fab_background = 2131230933;
    public static final int design_ic_visibility = 2131230934;
    public static final int design_ic_visibility_off = 2131230935;
    public static final int design_password_eye = 2131230936;
    public static final int design_snackbar_background = 2131230937;
    /**
     * Because these are compile-time constants, they can appear as case labels in a switch on an
     * int, and two of them can be compared with == without any lookup.
     */
    public static final int ic_clock_black_24dp = 2131230993;
    public static final int ic_keyboard_black_24dp = 2131231038;
    public static final int ic_mtrl_checked_circle = 2131231066;
    public static final int ic_mtrl_chip_checked_black = 2131231067;
    public static final int ic_mtrl_chip_checked_circle = 2131231068;
    public static final int ic_mtrl_chip_close_circle = 2131231069;
    /**
     * From this field onward the values continue upward from 2131231197; ascending order still
     * matches the alphabetical order of the names, so a sorted scan by name and a sorted scan by
     * value visit the fields in the same order.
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
    /**
     * The remaining fields follow the same rule: each is an independent literal, and editing one
     * value has no effect on the others.
     */
    public static final int navigation_empty_icon = 2131231234;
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
     * The test field is an ordinary constant like the rest, and it begins the final run of three
     * consecutive values, 2131231393 to 2131231395.
     */
    public static final int test_custom_background = 2131231393;
    public static final int tooltip_frame_dark = 2131231394;
    public static final int tooltip_frame_light = 2131231395;

    /**
     * The empty private constructor exists only to block instantiation. Nothing in the class calls
     * it, and every member is reached statically through the class name.
     */
    private R$drawable() {
    }
}
