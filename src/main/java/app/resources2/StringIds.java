/*
 * Holds one fixed int id per string resource name as public static final fields; there are no
 * methods and no state besides these values. Most fields get their value in the declaration, while
 * a few are declared blank and assigned once in the static block at the end, so their values exist
 * only once the class initializes. Taken in declaration order the values rise strictly, so no two
 * fields share an id.
 */
package app.resources2;

/** Generated string resource ids. */
public final class StringIds {
	/**
	 * The abc_ entries are consecutive: 27 fields from 2131820581 up to 2131820607, each one above
	 * the last.
	 */
	public static final int abc_action_bar_home_description = 2131820581;
	public static final int abc_action_bar_up_description = 2131820582;
	public static final int abc_action_menu_overflow_description = 2131820583;
	public static final int abc_action_mode_done = 2131820584;
	public static final int abc_activity_chooser_view_see_all = 2131820585;
	public static final int abc_activitychooserview_choose_application = 2131820586;
	public static final int abc_capital_off = 2131820587;
	public static final int abc_capital_on = 2131820588;
	public static final int abc_menu_alt_shortcut_label = 2131820589;
	public static final int abc_menu_ctrl_shortcut_label = 2131820590;
	public static final int abc_menu_delete_shortcut_label = 2131820591;
	public static final int abc_menu_enter_shortcut_label = 2131820592;
	public static final int abc_menu_function_shortcut_label = 2131820593;
	public static final int abc_menu_meta_shortcut_label = 2131820594;
	public static final int abc_menu_shift_shortcut_label = 2131820595;
	public static final int abc_menu_space_shortcut_label = 2131820596;
	public static final int abc_menu_sym_shortcut_label = 2131820597;
	public static final int abc_prepend_shortcut_label = 2131820598;
	public static final int abc_search_hint = 2131820599;
	public static final int abc_searchview_description_clear = 2131820600;
	public static final int abc_searchview_description_query = 2131820601;
	public static final int abc_searchview_description_search = 2131820602;
	public static final int abc_searchview_description_submit = 2131820603;
	public static final int abc_searchview_description_voice = 2131820604;
	public static final int abc_shareactionprovider_share_with = 2131820605;
	public static final int abc_shareactionprovider_share_with_application = 2131820606;
	public static final int abc_toolbar_collapse_description = 2131820607;
	/**
	 * From here the values stop stepping by one: app_name is 2131820622, 15 past the field above
	 * it, so an id cannot be worked out from its neighbor.
	 */
	public static final int app_name = 2131820622;
	public static final int appbar_scrolling_view_behavior = 2131820624;
	public static final int back_button = 2131820638;
	public static final int bookmark = 2131820642;
	public static final int bookmark_image = 2131820643;
	public static final int bottom_sheet_behavior = 2131820644;
	public static final int character_counter_content_description = 2131820651;
	public static final int character_counter_pattern = 2131820652;
	/**
	 * The common_ fields run without a gap from 2131820666 to 2131820683.
	 */
	public static final int common_google_play_services_enable_button = 2131820666;
	public static final int common_google_play_services_enable_text = 2131820667;
	public static final int common_google_play_services_enable_title = 2131820668;
	public static final int common_google_play_services_install_button = 2131820669;
	public static final int common_google_play_services_install_text = 2131820670;
	public static final int common_google_play_services_install_title = 2131820671;
	public static final int common_google_play_services_notification_channel_name = 2131820672;
	public static final int common_google_play_services_notification_ticker = 2131820673;
	public static final int common_google_play_services_unknown_issue = 2131820674;
	public static final int common_google_play_services_unsupported_text = 2131820675;
	public static final int common_google_play_services_update_button = 2131820676;
	public static final int common_google_play_services_update_text = 2131820677;
	public static final int common_google_play_services_update_title = 2131820678;
	public static final int common_google_play_services_updating_text = 2131820679;
	public static final int common_google_play_services_wear_update_text = 2131820680;
	public static final int common_open_on_phone = 2131820681;
	public static final int common_signin_button_text = 2131820682;
	public static final int common_signin_button_text_long = 2131820683;
	public static final int dummy_date = 2131820713;
	public static final int dummy_desc = 2131820714;
	public static final int dummy_title = 2131820715;
	public static final int dummy_url = 2131820716;
	public static final int easy_urdu = 2131820717;
	/**
	 * Declared without a value; the static block gives it 2131820718 and the next field
	 * 2131820719. A blank final is not a constant expression, so neither can be a switch case
	 * label, and reads go through the field at run time instead of being copied into the caller.
	 */
	public static final int easy_urdu_news_ad_native_id;
	public static final int easy_urdu_news_interestitial_ad_news_back_press_id;
	public static final int fab_transformation_scrim_behavior = 2131820736;
	public static final int fab_transformation_sheet_behavior = 2131820737;
	public static final int hello_blank_fragment = 2131820754;
	public static final int hide_bottom_view_on_scroll_behavior = 2131820757;
	/**
	 * ViewIds also has a field named home, with 2131362164; both are plain ints, so using one
	 * where the other is meant still compiles.
	 */
	public static final int home = 2131820760;
	public static final int html_head;
	public static final int india = 2131820766;
	/**
	 * The three khabrein_ fields get the consecutive values 2131820827 to 2131820829 from the
	 * static block, in the order pashto, sindhi, urdu.
	 */
	public static final int khabrein_pashto;
	public static final int khabrein_sindhi;
	public static final int khabrein_urdu;
	public static final int list_grid = 2131820840;
	public static final int more = 2131820846;
	public static final int more_image = 2131820847;
	public static final int mtrl_chip_close_icon_content_description = 2131820849;
	public static final int news_image = 2131820852;
	public static final int news_source = 2131820853;
	public static final int pakistan = 2131820866;
	public static final int password_toggle_content_description = 2131820867;
	public static final int path_password_eye = 2131820868;
	public static final int path_password_eye_mask_strike_through = 2131820869;
	public static final int path_password_eye_mask_visible = 2131820870;
	public static final int path_password_strike_through = 2131820871;
	public static final int refresh = 2131820904;
	public static final int s1 = 2131820906;
	public static final int s2 = 2131820907;
	public static final int s3 = 2131820908;
	public static final int s4 = 2131820909;
	public static final int s5 = 2131820910;
	public static final int s6 = 2131820911;
	public static final int s7 = 2131820912;
	public static final int science = 2131820914;
	public static final int search_menu_title = 2131820915;
	/**
	 * The share_msg_ fields get 2131820944 to 2131820946 in the same language order as the
	 * khabrein_ fields.
	 */
	public static final int share_msg_pashto;
	public static final int share_msg_sindhi;
	public static final int share_msg_urdu;
	/**
	 * sports is 2131822491, 1545 above share_msg_urdu, the largest step in the class.
	 */
	public static final int sports = 2131822491;
	public static final int status_bar_notification_info_overflow = 2131822492;

	static {
		// Each blank final above must be assigned exactly once here, or the class fails to
		// compile. Changing a value here reaches callers without rebuilding them, while changing
		// an initialized field above needs callers rebuilt, since its constant was copied into
		// them.
		easy_urdu_news_ad_native_id = 2131820718;
		easy_urdu_news_interestitial_ad_news_back_press_id = 2131820719;
		html_head = 2131820761;
		khabrein_pashto = 2131820827;
		khabrein_sindhi = 2131820828;
		khabrein_urdu = 2131820829;
		share_msg_pashto = 2131820944;
		share_msg_sindhi = 2131820945;
		share_msg_urdu = 2131820946;
	}
}
