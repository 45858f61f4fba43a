/*
 * Builds a static table of int fields, each copying the value held in the `R.drawable` field of
 * the same name, so other code can read these IDs through this one class. The copying happens
 * once, during class initialization, in the order the fields are written. Nothing here computes or
 * checks a value. The only shared state is the set of static fields, which any code can read and,
 * because they are not final, also overwrite.
 */
package unnamed;

/**
 * Declared abstract and given no instance members, so it is never meant to hold per-object state
 * and is used only through its static fields. A subclass could be declared, but it would not get
 * its own copies: each field is a single slot shared by every reader, whether it is reached
 * through this class or through a subclass.
 */
public abstract class DrawableResourceIds {

  /**
   * Each field is public static and not final, so it is not a compile-time constant. Code that
   * reads it fetches the current slot at run time instead of having the number inlined. The first
   * read of any field in this class initializes the whole class, which runs every initializer
   * below in textual order, and each initializer in turn reads its source field in `R.drawable`.
   * If one of those source fields cannot be resolved at run time, initialization fails with an
   * error. Every later attempt to use this class then fails as well, not just the lookup of that
   * one field.
   */
  public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

  /**
   * The value is copied when the class initializes, not bound to the source. If the matching
   * `R.drawable` field were somehow reassigned afterwards, this field would keep the old number
   * until it is itself reassigned.
   */
  public static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

  public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

  public static int abc_btn_check_material = R.drawable.abc_btn_check_material;

  public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

  public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

  public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

  public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

  public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

  public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

  public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

  public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

  public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

  /**
   * The suffix is part of the field name and is matched exactly against the source name. Renaming
   * either side breaks the copy at compile time rather than silently picking another entry.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

  public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

  public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

  public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

  public static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

  public static int abc_control_background_material = R.drawable.abc_control_background_material;

  public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

  public static int abc_edit_text_material = R.drawable.abc_edit_text_material;

  public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

  public static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

  public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

  public static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

  public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

  public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

  public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

  public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

  public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

  public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

  public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

  public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

  public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

  public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

  public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

  public static int abc_list_divider_material = R.drawable.abc_list_divider_material;

  public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

  public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

  public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

  public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

  public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

  /**
   * These names are long but follow the same one-to-one rule as the rest of the table. The field
   * name on the left must be spelled exactly like the one read from `R.drawable`, because the
   * compiler resolves the source purely by that name.
   */
  public static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

  public static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

  public static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

  public static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

  public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

  public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

  public static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

  public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

  public static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

  public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

  public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

  public static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

  public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

  public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

  public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

  public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

  public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

  public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

  public static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

  public static int abc_star_black_48dp = R.drawable.abc_star_black_48dp;

  public static int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;

  public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

  public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

  public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

  public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

  public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

  public static int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;

  public static int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;

  public static int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;

  public static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

  public static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

  public static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

  public static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

  public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

  /**
   * Handled like every other entry: a plain copy made at class initialization, with no guard
   * around it and no lazy lookup.
   */
  public static int abc_vector_test = R.drawable.abc_vector_test;

  /**
   * Fields that seem to belong together, such as this one and the next, are still separate slots.
   * Reassigning one leaves the other unchanged, so code that swaps between them must read both
   * fields itself.
   */
  public static int avd_hide_password = R.drawable.avd_hide_password;

  public static int avd_show_password = R.drawable.avd_show_password;

  public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

  public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

  public static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

  public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

  public static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

  /**
   * A block of entries with a different name prefix starts here. The prefix has no meaning to this
   * class, since every field is initialized the same way regardless of its name.
   */
  public static int design_fab_background = R.drawable.design_fab_background;

  public static int design_ic_visibility = R.drawable.design_ic_visibility;

  public static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

  public static int design_password_eye = R.drawable.design_password_eye;

  public static int design_snackbar_background = R.drawable.design_snackbar_background;

  public static int ic_arrow_back_black_24 = R.drawable.ic_arrow_back_black_24;

  public static int ic_call_answer = R.drawable.ic_call_answer;

  public static int ic_call_answer_low = R.drawable.ic_call_answer_low;

  public static int ic_call_answer_video = R.drawable.ic_call_answer_video;

  public static int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;

  public static int ic_call_decline = R.drawable.ic_call_decline;

  public static int ic_call_decline_low = R.drawable.ic_call_decline_low;

  public static int ic_clear_black_24 = R.drawable.ic_clear_black_24;

  public static int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

  public static int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

  public static int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

  public static int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

  public static int ic_m3_chip_close = R.drawable.ic_m3_chip_close;

  public static int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

  public static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

  public static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

  public static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

  public static int ic_search_black_24 = R.drawable.ic_search_black_24;

  public static int indeterminate_static = R.drawable.indeterminate_static;

  public static int m3_avd_hide_password = R.drawable.m3_avd_hide_password;

  public static int m3_avd_show_password = R.drawable.m3_avd_show_password;

  public static int m3_bottom_sheet_drag_handle = R.drawable.m3_bottom_sheet_drag_handle;

  public static int m3_password_eye = R.drawable.m3_password_eye;

  public static int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;

  public static int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;

  public static int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;

  public static int m3_tabs_background = R.drawable.m3_tabs_background;

  public static int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;

  public static int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;

  public static int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

  public static int material_cursor_drawable = R.drawable.material_cursor_drawable;

  public static int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

  public static int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

  public static int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;

  public static int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;

  public static int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;

  public static int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

  public static int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;

  public static int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;

  public static int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;

  public static int mtrl_bottomsheet_drag_handle = R.drawable.mtrl_bottomsheet_drag_handle;

  /**
   * Starts a run of many closely named entries. Adding a new one needs only another line of the
   * same shape. The matching `R.drawable` field must exist, or compilation fails.
   */
  public static int mtrl_checkbox_button = R.drawable.mtrl_checkbox_button;

  public static int mtrl_checkbox_button_checked_unchecked = R.drawable.mtrl_checkbox_button_checked_unchecked;

  public static int mtrl_checkbox_button_icon = R.drawable.mtrl_checkbox_button_icon;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;

  public static int mtrl_checkbox_button_icon_checked_unchecked = R.drawable.mtrl_checkbox_button_icon_checked_unchecked;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;

  public static int mtrl_checkbox_button_icon_unchecked_checked = R.drawable.mtrl_checkbox_button_icon_unchecked_checked;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;

  public static int mtrl_checkbox_button_unchecked_checked = R.drawable.mtrl_checkbox_button_unchecked_checked;

  public static int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

  public static int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;

  public static int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

  public static int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

  public static int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

  public static int mtrl_ic_check_mark = R.drawable.mtrl_ic_check_mark;

  public static int mtrl_ic_checkbox_checked = R.drawable.mtrl_ic_checkbox_checked;

  public static int mtrl_ic_checkbox_unchecked = R.drawable.mtrl_ic_checkbox_unchecked;

  public static int mtrl_ic_error = R.drawable.mtrl_ic_error;

  public static int mtrl_ic_indeterminate = R.drawable.mtrl_ic_indeterminate;

  public static int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;

  public static int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

  public static int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;

  public static int mtrl_switch_thumb = R.drawable.mtrl_switch_thumb;

  public static int mtrl_switch_thumb_checked = R.drawable.mtrl_switch_thumb_checked;

  public static int mtrl_switch_thumb_checked_pressed = R.drawable.mtrl_switch_thumb_checked_pressed;

  public static int mtrl_switch_thumb_checked_unchecked = R.drawable.mtrl_switch_thumb_checked_unchecked;

  public static int mtrl_switch_thumb_pressed = R.drawable.mtrl_switch_thumb_pressed;

  public static int mtrl_switch_thumb_pressed_checked = R.drawable.mtrl_switch_thumb_pressed_checked;

  public static int mtrl_switch_thumb_pressed_unchecked = R.drawable.mtrl_switch_thumb_pressed_unchecked;

  public static int mtrl_switch_thumb_unchecked = R.drawable.mtrl_switch_thumb_unchecked;

  public static int mtrl_switch_thumb_unchecked_checked = R.drawable.mtrl_switch_thumb_unchecked_checked;

  public static int mtrl_switch_thumb_unchecked_pressed = R.drawable.mtrl_switch_thumb_unchecked_pressed;

  public static int mtrl_switch_track = R.drawable.mtrl_switch_track;

  public static int mtrl_switch_track_decoration = R.drawable.mtrl_switch_track_decoration;

  public static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

  /**
   * Every entry is assigned exactly once, by its own initializer, and no other code inside this
   * class touches it after that. Any later change comes only from outside the class.
   */
  public static int navigation_empty_icon = R.drawable.navigation_empty_icon;

  public static int notification_action_background = R.drawable.notification_action_background;

  public static int notification_bg = R.drawable.notification_bg;

  public static int notification_bg_low = R.drawable.notification_bg_low;

  public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

  public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

  public static int notification_bg_normal = R.drawable.notification_bg_normal;

  public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

  public static int notification_icon_background = R.drawable.notification_icon_background;

  public static int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;

  public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

  public static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

  public static int notification_tile_bg = R.drawable.notification_tile_bg;

  public static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

  /**
   * Listed in the same way as the other entries. Whether the class keeps or drops a given field is
   * up to the code that reads it, since this class holds no usage information.
   */
  public static int test_level_drawable = R.drawable.test_level_drawable;

  public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

  /**
   * The last initializer runs. Once it completes, class initialization is done and every field
   * holds its copied value. The JVM's class initialization locking makes any thread that triggered
   * or waited on that initialization see the finished table.
   */
  public static int tooltip_frame_light = R.drawable.tooltip_frame_light;
}
