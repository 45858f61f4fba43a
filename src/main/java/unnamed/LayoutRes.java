package unnamed;

/**
 * The app's layouts that the code reads, copied from R.layout as DrawableResourceIds does.
 */
public abstract class LayoutRes {
  public static int activity_color_app_setting = R.layout.activity_color_app_setting;

  public static int activity_settings_status = R.layout.activity_settings_status;

  public static int activity_transparent_app_setting = R.layout.activity_transparent_app_setting;

  public static int dialog_loading_ads_fullscreen = R.layout.dialog_loading_ads_fullscreen;

  public static int item_select_language = R.layout.item_select_language;
}
