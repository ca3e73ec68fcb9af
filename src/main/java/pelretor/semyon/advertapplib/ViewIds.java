/*
 * Integer view ids, of which AdvertActivity passes activity_advert_close and activity_advert_image
 * to findCachedViewById. Each field is a compile-time constant, so the compiler copies its value
 * into any class that uses it. Changing a value here therefore has no effect on already compiled
 * callers until they are rebuilt.
 */
package pelretor.semyon.advertapplib;

/**
 * Has only static fields, so every value is read through the class name without an instance.
 */
public final class ViewIds
{
  /**
   * Values rise strictly in declaration order, starting at 2131230726. This run, through
   * activity_chooser_view_content, is consecutive, each value one more than the one before.
   * Because the ascent is strict, no two fields share a value. Any of them can serve as a switch
   * case label without a duplicate-label error.
   */
  public static final int action0 = 2131230726;
  public static final int action_bar = 2131230727;
  public static final int action_bar_activity_content = 2131230728;
  public static final int action_bar_container = 2131230729;
  public static final int action_bar_root = 2131230730;
  public static final int action_bar_spinner = 2131230731;
  public static final int action_bar_subtitle = 2131230732;
  public static final int action_bar_title = 2131230733;
  public static final int action_container = 2131230734;
  public static final int action_context_bar = 2131230735;
  public static final int action_divider = 2131230736;
  public static final int action_image = 2131230737;
  public static final int action_menu_divider = 2131230738;
  public static final int action_menu_presenter = 2131230739;
  public static final int action_mode_bar = 2131230740;
  public static final int action_mode_bar_stub = 2131230741;
  public static final int action_mode_close_button = 2131230742;
  public static final int action_text = 2131230743;
  public static final int actions = 2131230744;
  /**
   * These two are the only ids here that AdvertActivity reads. They must equal the ids of the
   * close and image views in the layout it inflates, since findViewById matches by value. On a
   * mismatch the lookup returns null, and the setOnClickListener call in onCreate throws.
   */
  public static final int activity_advert_close = 2131230745;
  public static final int activity_advert_image = 2131230746;
  public static final int activity_chooser_view_content = 2131230747;
  /**
   * The sequence jumps from 2131230747 to 2131230771, skipping 23 values. The set is not dense, so
   * code must not derive one id from another by adding an offset.
   */
  public static final int add = 2131230771;
  public static final int adjust_height = 2131230772;
  public static final int adjust_width = 2131230773;
  public static final int alertTitle = 2131230774;
  public static final int async = 2131230779;
  public static final int auto = 2131230780;
  public static final int blocking = 2131230783;
  public static final int bottom = 2131230784;
  public static final int buttonPanel = 2131230790;
  public static final int cancel_action = 2131230792;
  public static final int checkbox = 2131230797;
  public static final int chronometer = 2131230798;
  public static final int content = 2131230803;
  public static final int contentPanel = 2131230804;
  public static final int custom = 2131230806;
  public static final int customPanel = 2131230807;
  public static final int dark = 2131230808;
  public static final int decor_content_parent = 2131230809;
  public static final int default_activity_button = 2131230810;
  public static final int edit_query = 2131230820;
  public static final int end = 2131230821;
  public static final int end_padder = 2131230822;
  public static final int expand_activities_button = 2131230826;
  public static final int expanded_menu = 2131230827;
  public static final int forever = 2131230833;
  public static final int gone = 2131230841;
  public static final int group_divider = 2131230842;
  public static final int home = 2131230844;
  public static final int icon = 2131230847;
  public static final int icon_group = 2131230848;
  public static final int icon_only = 2131230849;
  /**
   * Distinct from activity_advert_image (2131230746 against 2131230851). AdvertActivity uses that
   * one, so swapping them would look up a different view.
   */
  public static final int image = 2131230851;
  public static final int info = 2131230852;
  public static final int invisible = 2131230853;
  public static final int italic = 2131230854;
  public static final int left = 2131230867;
  public static final int light = 2131230868;
  public static final int line1 = 2131230869;
  public static final int line3 = 2131230870;
  public static final int listMode = 2131230871;
  public static final int list_item = 2131230872;
  public static final int media_actions = 2131230874;
  public static final int message = 2131230875;
  public static final int multiply = 2131230880;
  public static final int none = 2131230889;
  public static final int normal = 2131230890;
  public static final int notification_background = 2131230891;
  public static final int notification_main_column = 2131230892;
  public static final int notification_main_column_container = 2131230893;
  public static final int packed = 2131230895;
  public static final int parent = 2131230897;
  public static final int parentPanel = 2131230898;
  public static final int percent = 2131230900;
  public static final int progress_circular = 2131230902;
  public static final int progress_horizontal = 2131230903;
  public static final int radio = 2131230904;
  public static final int right = 2131230905;
  public static final int right_icon = 2131230906;
  public static final int right_side = 2131230907;
  public static final int screen = 2131230911;
  public static final int scrollIndicatorDown = 2131230913;
  public static final int scrollIndicatorUp = 2131230914;
  public static final int scrollView = 2131230915;
  public static final int search_badge = 2131230918;
  public static final int search_bar = 2131230919;
  public static final int search_button = 2131230920;
  public static final int search_close_btn = 2131230921;
  public static final int search_edit_frame = 2131230922;
  public static final int search_go_btn = 2131230923;
  public static final int search_mag_icon = 2131230924;
  public static final int search_plate = 2131230925;
  public static final int search_src_text = 2131230926;
  public static final int search_voice_btn = 2131230927;
  public static final int select_dialog_listview = 2131230928;
  public static final int shortcut = 2131230931;
  public static final int spacer = 2131230940;
  public static final int split_action_bar = 2131230941;
  public static final int spread = 2131230942;
  public static final int spread_inside = 2131230943;
  public static final int src_atop = 2131230944;
  public static final int src_in = 2131230945;
  public static final int src_over = 2131230946;
  public static final int standard = 2131230947;
  public static final int start = 2131230948;
  public static final int status_bar_latest_event_content = 2131230949;
  public static final int submenuarrow = 2131230951;
  public static final int submit_area = 2131230952;
  public static final int tabMode = 2131230953;
  public static final int tag_transition_group = 2131230954;
  public static final int tag_unhandled_key_event_manager = 2131230955;
  public static final int tag_unhandled_key_listeners = 2131230956;
  public static final int text = 2131230957;
  public static final int text2 = 2131230958;
  public static final int textSpacerNoButtons = 2131230959;
  public static final int textSpacerNoTitle = 2131230960;
  public static final int time = 2131230966;
  public static final int title = 2131230967;
  public static final int titleDividerNoCustom = 2131230968;
  public static final int title_template = 2131230969;
  public static final int top = 2131230971;
  public static final int topPanel = 2131230972;
  public static final int uniform = 2131230979;
  public static final int up = 2131230981;
  public static final int wide = 2131230986;
  public static final int wrap = 2131230988;
  /**
   * The largest value, 2131230989, is below Integer.MAX_VALUE (2147483647), so every id is a
   * positive int.
   */
  public static final int wrap_content = 2131230989;
}
