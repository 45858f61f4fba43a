package unnamed;

/**
 * The app's styles that the code reads, copied from R.style as DrawableResourceIds does.
 */
public abstract class StyleRes {
  public static int Theme_AppCompat_Translucent = R.style.Theme_AppCompat_Translucent;
}
