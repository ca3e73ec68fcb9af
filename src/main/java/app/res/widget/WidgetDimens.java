/*
 * Holds named int constants for widget code. It repeats the compat_ and notification_ entries of
 * CoreDimens with the same values, drops default_gap, and adds fast-scroll and item-touch-helper
 * entries that CoreDimens lacks. Each field is a compile-time constant, so callers embed its value
 * when compiled and must be rebuilt after a change.
 */
package app.res.widget;

public final class WidgetDimens {

    public static final int compat_button_inset_horizontal_material = 0x7f060059;
    public static final int compat_button_inset_vertical_material = 0x7f06005a;
    public static final int compat_button_padding_horizontal_material = 0x7f06005b;
    public static final int compat_button_padding_vertical_material = 0x7f06005c;
    public static final int compat_control_corner_material = 0x7f06005d;

    public static final int compat_notification_large_icon_max_height = 0x7f06005e;
    public static final int compat_notification_large_icon_max_width = 0x7f06005f;
    /**
     * The three fastscroll_ values fill 0x7f06008f to 0x7f060091 and the three item_touch_helper_
     * values fill 0x7f06009d to 0x7f06009f, so neither block overlaps the shared ranges 0x7f060059
     * to 0x7f06005f and 0x7f0600d0 to 0x7f0600de.
     */
    public static final int fastscroll_default_thickness = 0x7f06008f;
    public static final int fastscroll_margin = 0x7f060090;
    public static final int fastscroll_minimum_range = 0x7f060091;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009d;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06009e;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06009f;
    /**
     * From here to the end each value equals the CoreDimens field of the same name; for example,
     * notification_top_pad is 0x7f0600dd in both classes.
     */
    public static final int notification_action_icon_size = 0x7f0600d0;
    public static final int notification_action_text_size = 0x7f0600d1;
    public static final int notification_big_circle_margin = 0x7f0600d2;
    public static final int notification_content_margin_start = 0x7f0600d3;
    public static final int notification_large_icon_height = 0x7f0600d4;
    public static final int notification_large_icon_width = 0x7f0600d5;
    public static final int notification_main_column_padding_top = 0x7f0600d6;
    public static final int notification_media_narrow_margin = 0x7f0600d7;
    public static final int notification_right_icon_size = 0x7f0600d8;
    public static final int notification_right_side_padding_top = 0x7f0600d9;
    public static final int notification_small_icon_background_padding = 0x7f0600da;
    public static final int notification_small_icon_size_as_large = 0x7f0600db;
    public static final int notification_subtext_size = 0x7f0600dc;
    public static final int notification_top_pad = 0x7f0600dd;
    public static final int notification_top_pad_large_text = 0x7f0600de;

}
