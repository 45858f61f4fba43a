package unnamed;

/**
 * The app's drawables that the code reads, copied from R.drawable as DrawableResourceIds does.
 */
public abstract class DrawableRes {
  public static int switch_off = R.drawable.switch_off;

  public static int switch_on = R.drawable.switch_on;
}
