package unnamed;

/**
 * The app's view ids that the code reads, copied from R.id as DrawableResourceIds does.
 */
public abstract class IdRes {
  public static int bt_back = R.id.bt_back;

  public static int cb_enable_auto_change_color = R.id.cb_enable_auto_change_color;

  public static int cb_enable_auto_hide_status_bar = R.id.cb_enable_auto_hide_status_bar;

  public static int cb_enable_color_app = R.id.cb_enable_color_app;

  public static int cb_enable_hide_status_bar_landscape = R.id.cb_enable_hide_status_bar_landscape;

  public static int cb_enable_secure_overlay = R.id.cb_enable_secure_overlay;

  public static int cb_enable_transparent_background = R.id.cb_enable_transparent_background;

  public static int im_selected = R.id.im_selected;

  public static int list_select_action = R.id.list_select_action;

  public static int ll_change_color_app_view = R.id.ll_change_color_app_view;

  public static int ll_secure_overlay = R.id.ll_secure_overlay;

  public static int ll_transparent_app_view = R.id.ll_transparent_app_view;

  public static int my_template = R.id.my_template;

  public static int seekbar_color_status = R.id.seekbar_color_status;

  public static int seekbar_status_left_margin = R.id.seekbar_status_left_margin;

  public static int seekbar_status_left_margin_bottom = R.id.seekbar_status_left_margin_bottom;

  public static int seekbar_status_right_icon_size = R.id.seekbar_status_right_icon_size;

  public static int seekbar_status_right_margin = R.id.seekbar_status_right_margin;

  public static int seekbar_status_right_margin_bottom = R.id.seekbar_status_right_margin_bottom;

  public static int seekbar_status_size = R.id.seekbar_status_size;

  public static int seekbar_status_time_size = R.id.seekbar_status_time_size;

  public static int tv_language_name = R.id.tv_language_name;
}
