/*
 * Holds named int constants for code in app.res.core to use by field name instead of by raw
 * number. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it, and a changed value reaches those callers only after they are recompiled.
 */
package app.res.core;

public final class CoreDimens {

    /**
     * This group runs consecutively from 0x7f060059 to 0x7f06005d, and each value equals the
     * WidgetDimens field of the same name.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f060059;
    public static final int compat_button_inset_vertical_material = 0x7f06005a;
    public static final int compat_button_padding_horizontal_material = 0x7f06005b;
    public static final int compat_button_padding_vertical_material = 0x7f06005c;
    public static final int compat_control_corner_material = 0x7f06005d;

    public static final int compat_notification_large_icon_max_height = 0x7f06005e;
    public static final int compat_notification_large_icon_max_width = 0x7f06005f;
    public static final int default_gap = 0x7f060060;
    /**
     * The notification_ block steps by one through fifteen values, from 0x7f0600d0 to 0x7f0600de,
     * and WidgetDimens repeats it unchanged.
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
