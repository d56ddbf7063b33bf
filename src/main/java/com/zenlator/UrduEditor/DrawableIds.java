/*
 * Collects int constants, one per name, grouped roughly by a shared name prefix. Because each is
 * static final with a literal value, it is inlined into the code that reads it, so a changed value
 * reaches callers only after they are recompiled.
 */
package com.zenlator.UrduEditor;

public final class DrawableIds
{
	/**
	 * Within this block the values rise by exactly one per entry.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static final int abc_btn_colored_material = 2131230734;
	public static final int abc_btn_default_mtrl_shape = 2131230735;
	public static final int abc_btn_radio_material = 2131230736;
	public static final int abc_btn_radio_material_anim = 2131230737;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	public static final int abc_cab_background_internal_bg = 2131230742;
	public static final int abc_cab_background_top_material = 2131230743;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
	public static final int abc_control_background_material = 2131230745;
	public static final int abc_dialog_material_background = 2131230746;
	public static final int abc_edit_text_material = 2131230747;
	public static final int abc_ic_ab_back_material = 2131230748;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
	public static final int abc_ic_go_search_api_material = 2131230752;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
	public static final int abc_ic_search_api_material = 2131230759;
	public static final int abc_ic_star_black_16dp = 2131230760;
	public static final int abc_ic_star_black_36dp = 2131230761;
	public static final int abc_ic_star_black_48dp = 2131230762;
	public static final int abc_ic_star_half_black_16dp = 2131230763;
	public static final int abc_ic_star_half_black_36dp = 2131230764;
	public static final int abc_ic_star_half_black_48dp = 2131230765;
	public static final int abc_ic_voice_search_api_material = 2131230766;
	public static final int abc_item_background_holo_dark = 2131230767;
	public static final int abc_item_background_holo_light = 2131230768;
	public static final int abc_list_divider_material = 2131230769;
	public static final int abc_list_divider_mtrl_alpha = 2131230770;
	public static final int abc_list_focused_holo = 2131230771;
	public static final int abc_list_longpressed_holo = 2131230772;
	public static final int abc_list_pressed_holo_dark = 2131230773;
	public static final int abc_list_pressed_holo_light = 2131230774;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
	public static final int abc_list_selector_background_transition_holo_light = 2131230776;
	public static final int abc_list_selector_disabled_holo_dark = 2131230777;
	public static final int abc_list_selector_disabled_holo_light = 2131230778;
	public static final int abc_list_selector_holo_dark = 2131230779;
	public static final int abc_list_selector_holo_light = 2131230780;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
	public static final int abc_popup_background_mtrl_mult = 2131230782;
	public static final int abc_ratingbar_indicator_material = 2131230783;
	public static final int abc_ratingbar_material = 2131230784;
	public static final int abc_ratingbar_small_material = 2131230785;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
	public static final int abc_seekbar_thumb_material = 2131230791;
	public static final int abc_seekbar_tick_mark_material = 2131230792;
	public static final int abc_seekbar_track_material = 2131230793;
	public static final int abc_spinner_mtrl_am_alpha = 2131230794;
	public static final int abc_spinner_textfield_background_material = 2131230795;
	public static final int abc_switch_thumb_material = 2131230796;
	public static final int abc_switch_track_mtrl_alpha = 2131230797;
	public static final int abc_tab_indicator_material = 2131230798;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
	public static final int abc_text_cursor_material = 2131230800;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
	public static final int abc_textfield_default_mtrl_alpha = 2131230808;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
	public static final int abc_textfield_search_material = 2131230811;
	public static final int abc_vector_test = 2131230812;
	/**
	 * After the last abc_ entry the values jump ahead by three instead of one.
	 */
	public static final int add_image = 2131230815;
	public static final int add_text = 2131230816;
	public static final int as = 2131230820;
	public static final int avd_hide_password = 2131230821;
	public static final int avd_show_password = 2131230822;
	public static final int b = 2131230823;
	public static final int border = 2131230830;

	/**
	 * The four checkbox entries are consecutive, and the four radio entries that follow start at a
	 * much higher value.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230833;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230834;
	public static final int btn_checkbox_unchecked_mtrl = 2131230835;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230836;
	public static final int btn_radio_off_mtrl = 2131230910;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230911;
	public static final int btn_radio_on_mtrl = 2131230912;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230913;
	public static final int ca_tab_focus = 2131230955;
	public static final int ca_tab_indicator = 2131230956;
	public static final int ca_tab_press = 2131230957;
	public static final int ca_tab_selected1 = 2131230958;
	public static final int ca_tab_unselected1 = 2131230959;
	public static final int camera = 2131230969;
	public static final int close = 2131230971;
	public static final int color = 2131230972;
	public static final int common_full_open_on_phone = 2131230973;
	/**
	 * These eighteen entries take eighteen consecutive values.
	 */
	public static final int common_google_signin_btn_icon_dark = 2131230974;
	public static final int common_google_signin_btn_icon_dark_focused = 2131230975;
	public static final int common_google_signin_btn_icon_dark_normal = 2131230976;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230977;
	public static final int common_google_signin_btn_icon_disabled = 2131230978;
	public static final int common_google_signin_btn_icon_light = 2131230979;
	public static final int common_google_signin_btn_icon_light_focused = 2131230980;
	public static final int common_google_signin_btn_icon_light_normal = 2131230981;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131230982;
	public static final int common_google_signin_btn_text_dark = 2131230983;
	public static final int common_google_signin_btn_text_dark_focused = 2131230984;
	public static final int common_google_signin_btn_text_dark_normal = 2131230985;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131230986;
	public static final int common_google_signin_btn_text_disabled = 2131230987;
	public static final int common_google_signin_btn_text_light = 2131230988;
	public static final int common_google_signin_btn_text_light_focused = 2131230989;
	public static final int common_google_signin_btn_text_light_normal = 2131230990;
	public static final int common_google_signin_btn_text_light_normal_background = 2131230991;
	public static final int default_background = 2131231012;
	public static final int design_bottom_navigation_item_background = 2131231013;
	public static final int design_fab_background = 2131231014;
	public static final int design_ic_visibility = 2131231015;
	public static final int design_ic_visibility_off = 2131231016;
	public static final int design_password_eye = 2131231017;
	public static final int design_snackbar_background = 2131231018;
	public static final int done = 2131231020;
	public static final int easyurdu_slide_2 = 2131231024;
	public static final int edit = 2131231025;
	public static final int first_intro = 2131231034;
	public static final int font = 2131231035;
	public static final int font_styles = 2131231036;
	public static final int fontcolor = 2131231037;
	public static final int fontsize = 2131231038;
	public static final int gallery = 2131231041;
	public static final int general_slide_1 = 2131231042;
	public static final int general_slide_2 = 2131231043;
	public static final int google_icon = 2131231046;
	public static final int google_search = 2131231048;
	public static final int googleg_disabled_color_18 = 2131231049;
	public static final int googleg_standard_color_18 = 2131231050;
	public static final int hindi_slide_1 = 2131231054;

	/**
	 * The signature entries are not in numeric order; the last two hold smaller values than the
	 * ones above them, so declaration order says nothing about value order.
	 */
	public static final int ic_hindi_signature = 2131231161;

	public static final int ic_launcher_background = 2131231170;
	public static final int ic_launcher_foreground = 2131231171;
	public static final int ic_mtrl_chip_checked_black = 2131231179;
	public static final int ic_mtrl_chip_checked_circle = 2131231180;
	public static final int ic_mtrl_chip_close_circle = 2131231181;

	public static final int ic_pashto_signature = 2131231186;

	public static final int ic_sindhi_signature = 2131231198;

	public static final int ic_urdu_signature = 2131231205;

	/**
	 * Declared after ic_urdu_signature, yet its value is lower than that of ic_hindi_signature.
	 */
	public static final int ic_bangla_signature = 2131231058;

	public static final int ic_brahui_signature = 2131231062;

	public static final int minus = 2131231252;
	public static final int mtrl_snackbar_background = 2131231257;
	public static final int mtrl_tabs_default_indicator = 2131231258;
	public static final int navigation_empty_icon = 2131231260;
	/**
	 * These twelve entries take twelve consecutive values.
	 */
	public static final int notification_action_background = 2131231262;
	public static final int notification_bg = 2131231263;
	public static final int notification_bg_low = 2131231264;
	public static final int notification_bg_low_normal = 2131231265;
	public static final int notification_bg_low_pressed = 2131231266;
	public static final int notification_bg_normal = 2131231267;
	public static final int notification_bg_normal_pressed = 2131231268;
	public static final int notification_icon_background = 2131231269;
	public static final int notification_template_icon_bg = 2131231270;
	public static final int notification_template_icon_low_bg = 2131231271;
	public static final int notification_tile_bg = 2131231272;
	public static final int notify_panel_notification_icon_bg = 2131231273;
	public static final int oval = 2131231278;
	public static final int plus = 2131231288;
	public static final int pointer = 2131231289;
	public static final int pressed = 2131231291;
	public static final int right = 2131231294;
	public static final int rotation = 2131231296;
	public static final int sd = 2131231298;
	public static final int share = 2131231312;
	public static final int t = 2131231377;
	public static final int template = 2131231379;
	public static final int tooltip_frame_dark = 2131231415;
	public static final int tooltip_frame_light = 2131231416;
	public static final int xc = 2131231426;
}
