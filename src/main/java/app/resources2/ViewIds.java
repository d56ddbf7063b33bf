/*
 * Holds one int id per view resource name as public static final fields, with no methods and no
 * other state. Most ids are fixed in their declarations and so are compile-time constants; the
 * rest, such as most ad_ and news_ fields and toolbar, are declared blank and filled in by the
 * static block at the end when the class initializes. In declaration order the values rise
 * strictly from 2131361889 to 2131362544, so every field has its own id. Several names also appear
 * in StringIds with other values.
 */
package app.resources2;

/** Generated view resource ids. */
public final class ViewIds {
	/**
	 * The action_ fields step by one from 2131361889, except that action_pakistan at 2131361908 is
	 * followed by action_sports at 2131361910.
	 */
	public static final int action_bar = 2131361889;
	public static final int action_bar_activity_content = 2131361890;
	public static final int action_bar_container = 2131361891;
	public static final int action_bar_root = 2131361892;
	public static final int action_bar_spinner = 2131361893;
	public static final int action_bar_subtitle = 2131361894;
	public static final int action_bar_title = 2131361895;
	public static final int action_container = 2131361896;
	public static final int action_context_bar = 2131361897;
	public static final int action_divider = 2131361898;
	public static final int action_home = 2131361899;
	public static final int action_image = 2131361900;
	public static final int action_india = 2131361901;
	public static final int action_menu_divider = 2131361902;
	public static final int action_menu_presenter = 2131361903;
	public static final int action_mode_bar = 2131361904;
	public static final int action_mode_bar_stub = 2131361905;
	public static final int action_mode_close_button = 2131361906;
	public static final int action_more = 2131361907;
	public static final int action_pakistan = 2131361908;
	public static final int action_sports = 2131361910;
	public static final int action_text = 2131361911;
	public static final int actions = 2131361912;
	public static final int activity_chooser_view_content = 2131361913;
	/**
	 * ad_advertiser gets 2131361916 in the static block, as do most ad_ fields. Only
	 * ad_attribution, ad_media and ad_notification_view are initialized here, so of the twelve ad_
	 * ids only those three are constant expressions that a switch case label can name.
	 */
	public static final int ad_advertiser;
	public static final int ad_attribution = 2131361918;
	public static final int ad_body;
	public static final int ad_call_to_action;
	public static final int ad_headline;
	public static final int ad_icon;
	public static final int ad_media = 2131361923;
	public static final int ad_notification_view = 2131361924;
	public static final int ad_price;
	public static final int ad_stars;
	public static final int ad_store;
	public static final int ad_view;
	/**
	 * From here the step is no longer one: add is 2131361929 and adjust_height 2131361932.
	 */
	public static final int add = 2131361929;
	public static final int adjust_height = 2131361932;
	public static final int adjust_width = 2131361933;
	public static final int alertTitle = 2131361935;
	public static final int async = 2131361952;
	public static final int auto = 2131361953;
	/**
	 * back_button is set to 2131361979 in the static block, while StringIds.back_button is
	 * 2131820638. A file that statically imports all members of both classes gets a compile error
	 * if it uses the bare name.
	 */
	public static final int back_button;
	public static final int background = 2131361980;
	public static final int blocking = 2131361984;
	public static final int bottom = 2131361988;
	public static final int browser_actions_header_text = 2131361990;
	public static final int browser_actions_menu_item_icon = 2131361991;
	public static final int browser_actions_menu_item_text = 2131361992;
	public static final int browser_actions_menu_items = 2131361993;
	public static final int browser_actions_menu_view = 2131361994;
	public static final int buttonPanel = 2131362009;
	public static final int center = 2131362017;
	public static final int checkbox = 2131362021;
	public static final int chronometer = 2131362023;
	public static final int container = 2131362030;
	public static final int container_card = 2131362031;
	public static final int content = 2131362032;
	public static final int contentPanel = 2131362033;
	public static final int coordinator = 2131362034;
	public static final int custom = 2131362036;
	public static final int customPanel = 2131362037;
	public static final int dark = 2131362039;
	public static final int decor_content_parent = 2131362040;
	public static final int default_activity_button = 2131362042;
	public static final int design_bottom_sheet = 2131362045;
	public static final int design_menu_item_action_area = 2131362046;
	public static final int design_menu_item_action_area_stub = 2131362047;
	public static final int design_menu_item_text = 2131362048;
	public static final int design_navigation_view = 2131362049;
	public static final int divider = 2131362061;
	public static final int divider_2 = 2131362062;
	public static final int edit_query = 2131362069;
	public static final int end = 2131362110;
	public static final int expand_activities_button = 2131362117;
	public static final int expanded_menu = 2131362118;
	public static final int fill = 2131362122;
	public static final int filled = 2131362126;
	public static final int fixed = 2131362130;
	public static final int forever = 2131362142;
	public static final int ghost_view = 2131362148;
	public static final int gone = 2131362149;
	public static final int group_divider = 2131362154;
	public static final int guide1 = 2131362156;
	public static final int headline = 2131362162;
	/**
	 * home here is 2131362164 and StringIds.home is 2131820760; both are ordinary ints, so the
	 * compiler will not catch one used for the other.
	 */
	public static final int home = 2131362164;
	public static final int icon = 2131362169;
	public static final int icon_group = 2131362170;
	public static final int icon_only = 2131362171;
	public static final int image = 2131362174;
	public static final int image_card = 2131362186;
	public static final int info = 2131362211;
	public static final int invisible = 2131362219;
	public static final int italic = 2131362221;
	public static final int item_touch_helper_previous_elevation = 2131362228;
	public static final int labeled = 2131362236;
	public static final int largeLabel = 2131362238;
	public static final int left = 2131362242;
	public static final int light = 2131362243;
	public static final int line1 = 2131362247;
	public static final int line3 = 2131362249;
	public static final int listMode = 2131362254;
	/**
	 * list_grid_button gets 2131362255 in the static block, between listMode at 2131362254 and
	 * list_item at 2131362256, so its place in the value order matches its place in the list.
	 */
	public static final int list_grid_button;
	public static final int list_item = 2131362256;
	public static final int main_image_relativelayout = 2131362262;
	public static final int masked = 2131362265;
	public static final int message = 2131362267;
	public static final int mini = 2131362269;
	public static final int mtrl_child_content_container = 2131362275;
	public static final int mtrl_internal_children_alpha_tag = 2131362276;
	public static final int multiply = 2131362277;
	public static final int navigation_header_container = 2131362278;
	/**
	 * The eleven news_ fields from news_card to news_title cover 2131362280 to 2131362290 with no
	 * gap; news_card, news_item_bookmark_btn and news_item_more_btn are constants, the other eight
	 * are blank finals.
	 */
	public static final int news_card = 2131362280;
	public static final int news_cl;
	public static final int news_date;
	public static final int news_description;
	public static final int news_ic;
	/**
	 * news_image is 2131362285 here but 2131820852 in StringIds, so the class name decides which
	 * id a caller gets.
	 */
	public static final int news_image;
	public static final int news_item_bookmark_btn = 2131362286;
	public static final int news_item_more_btn = 2131362287;
	public static final int news_recycler_view;
	public static final int news_source_image;
	public static final int news_title;
	public static final int none = 2131362294;
	public static final int normal = 2131362295;
	public static final int notification_background = 2131362296;
	public static final int notification_main_column = 2131362297;
	public static final int notification_main_column_container = 2131362298;
	public static final int outline = 2131362308;
	public static final int packed = 2131362309;
	public static final int parallax = 2131362310;
	public static final int parent = 2131362311;
	public static final int parentPanel = 2131362312;
	public static final int parent_matrix = 2131362313;
	public static final int percent = 2131362314;
	public static final int pin = 2131362317;
	public static final int progress_circular = 2131362322;
	public static final int progress_horizontal = 2131362323;
	public static final int radio = 2131362325;
	/**
	 * refresh_button is assigned 2131362331, six above radio and four below right.
	 */
	public static final int refresh_button;
	public static final int right = 2131362335;
	public static final int right_icon = 2131362336;
	public static final int right_side = 2131362337;
	public static final int row_two = 2131362340;
	public static final int save_image_matrix = 2131362342;
	public static final int save_non_transition_alpha = 2131362343;
	public static final int save_scale_type = 2131362344;
	public static final int screen = 2131362345;
	public static final int scrollIndicatorDown = 2131362347;
	public static final int scrollIndicatorUp = 2131362348;
	public static final int scrollView = 2131362349;
	public static final int scrollable = 2131362350;
	public static final int search_badge = 2131362351;
	public static final int search_bar = 2131362352;
	public static final int search_button = 2131362354;
	public static final int search_close_btn = 2131362355;
	public static final int search_edit_frame = 2131362356;
	public static final int search_go_btn = 2131362358;
	public static final int search_mag_icon = 2131362359;
	public static final int search_plate = 2131362361;
	public static final int search_src_text = 2131362362;
	public static final int search_voice_btn = 2131362363;
	public static final int select_dialog_listview = 2131362370;
	public static final int selected = 2131362371;
	/**
	 * share_button is 2131362402, 31 above selected at 2131362371, so ids cannot be inferred by
	 * counting fields.
	 */
	public static final int share_button;
	public static final int shortcut = 2131362404;
	public static final int smallLabel = 2131362411;
	public static final int snackbar_action = 2131362412;
	public static final int snackbar_text = 2131362413;
	public static final int spacer = 2131362417;
	public static final int split_action_bar = 2131362419;
	public static final int spread = 2131362420;
	public static final int spread_inside = 2131362421;
	public static final int src_atop = 2131362422;
	public static final int src_in = 2131362423;
	public static final int src_over = 2131362424;
	public static final int standard = 2131362425;
	public static final int start = 2131362426;
	public static final int stretch = 2131362430;
	public static final int submenuarrow = 2131362431;
	public static final int submit_area = 2131362432;
	/**
	 * swipe_layout and tabLayout are blank finals, 2131362442 and 2131362445, while tabMode right
	 * after them, 2131362446, is a constant.
	 */
	public static final int swipe_layout;
	public static final int tabLayout;
	public static final int tabMode = 2131362446;
	public static final int tag_transition_group = 2131362452;
	public static final int tag_unhandled_key_event_manager = 2131362453;
	public static final int tag_unhandled_key_listeners = 2131362454;
	public static final int text = 2131362459;
	public static final int text2 = 2131362460;
	public static final int textSpacerNoButtons = 2131362461;
	public static final int textSpacerNoTitle = 2131362462;
	public static final int text_input_password_toggle = 2131362477;
	public static final int textinput_counter = 2131362479;
	public static final int textinput_error = 2131362480;
	public static final int textinput_helper_text = 2131362481;
	public static final int time = 2131362488;
	public static final int title = 2131362489;
	public static final int titleDividerNoCustom = 2131362490;
	public static final int title_relativelayout = 2131362491;
	public static final int title_template = 2131362492;
	/**
	 * title_toolbar and toolbar are blank finals set to 2131362493 and 2131362496; their neighbors
	 * title_template and top are constants.
	 */
	public static final int title_toolbar;
	public static final int toolbar;
	public static final int top = 2131362497;
	public static final int topPanel = 2131362500;
	public static final int touch_outside = 2131362501;
	public static final int transition_current_scene = 2131362502;
	public static final int transition_layout_save = 2131362503;
	public static final int transition_position = 2131362504;
	public static final int transition_scene_layoutid_cache = 2131362505;
	public static final int transition_transform = 2131362506;
	/**
	 * txt_noEntries is assigned 2131362515 in the static block.
	 */
	public static final int txt_noEntries;
	public static final int uniform = 2131362519;
	public static final int unlabeled = 2131362520;
	public static final int up = 2131362521;
	/**
	 * viewPager and web_description are the last blank finals, set to 2131362534 and 2131362539.
	 */
	public static final int viewPager;
	public static final int view_offset_helper = 2131362535;
	public static final int visible = 2131362537;
	public static final int web_description;
	public static final int wide = 2131362540;
	public static final int wrap = 2131362543;
	public static final int wrap_content = 2131362544;

	static {
		// Every field declared without a value must be assigned exactly once in this block, or the
		// class fails to compile. These run when the class first initializes, so their values are
		// read at run time; the initialized fields above are copied into callers at compile time,
		// so changing one of those needs callers rebuilt.
		ad_advertiser = 2131361916;
		ad_body = 2131361919;
		ad_call_to_action = 2131361920;
		ad_headline = 2131361921;
		ad_icon = 2131361922;
		ad_price = 2131361925;
		ad_stars = 2131361926;
		ad_store = 2131361927;
		ad_view = 2131361928;
		// None of these lines reads another field, so their order does not change any value; they
		// follow the declaration order.
		back_button = 2131361979;
		list_grid_button = 2131362255;
		// news_cl through news_title take 2131362281 to 2131362290 except 2131362286 and
		// 2131362287, which belong to the constant news_item_bookmark_btn and news_item_more_btn.
		news_cl = 2131362281;
		news_date = 2131362282;
		news_description = 2131362283;
		news_ic = 2131362284;
		news_image = 2131362285;
		news_recycler_view = 2131362288;
		news_source_image = 2131362289;
		news_title = 2131362290;
		refresh_button = 2131362331;
		share_button = 2131362402;
		swipe_layout = 2131362442;
		tabLayout = 2131362445;
		title_toolbar = 2131362493;
		toolbar = 2131362496;
		txt_noEntries = 2131362515;
		viewPager = 2131362534;
		// web_description, 2131362539, is the largest value set here; the largest in the class is
		// wrap_content at 2131362544.
		web_description = 2131362539;
	}
}
