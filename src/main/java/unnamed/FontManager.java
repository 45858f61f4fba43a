/*
 * Loads Typefaces from the assets "fonts/" folder for a drawable hosted in a View, and caches
 * them. getTypeface first looks up a family-and-style key; on a miss it loads the family file
 * through loadTypeface, which has its own cache by name, then derives the bold or italic variant
 * with applyStyle. If the callback is not a View, assets stays null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
  /**
   * A single key object reused by every getTypeface call, which sets its fields before each
   * lookup.
   */
  public final FontKey fontKey = new FontKey();
  public final Map<FontKey, Typeface> typefaceCacheByKey = new HashMap<>();
  public final Map<String, Typeface> typefaceCacheByName = new HashMap<>();
  public final AssetManager assets;
  public String fontFileSuffix = "";

  public FontManager(Drawable.Callback callback, FontDelegate delegate) {
    // If the callback is not a view, then the LottieDrawable can't successfully load images from
    // assets.
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }

  public void setDelegate(FontDelegate delegate) {
  }

  public final Typeface loadTypeface(String style) {
    Typeface typeface = typefaceCacheByName.get(style);
    if (typeface != null) {
      return typeface;
    }

    // Example: family "Roboto" with the empty suffix gives the path "fonts/Roboto".
    String path = "fonts/" + style + fontFileSuffix;
    typeface = Typeface.createFromAsset(assets, path);
    typefaceCacheByName.put(style, typeface);
    return typeface;
  }

  public Typeface getTypeface(String fontFamily, String style) {
    fontKey.set(fontFamily, style);
    Typeface typeface = typefaceCacheByKey.get(fontKey);
    if (typeface != null) {
      return typeface;
    }

    Typeface loadedTypeface = loadTypeface(fontFamily);
    typeface = applyStyle(loadedTypeface, style);

    typefaceCacheByKey.put(fontKey, typeface);
    return typeface;
  }

  public final Typeface applyStyle(Typeface typeface, String style) {
    // The match is on case-sensitive substrings. Example: "Bold Italic" maps to BOLD_ITALIC, and
    // "Regular" stays NORMAL.
    boolean containsItalic = style.contains("Italic");
    boolean containsBold = style.contains("Bold");

    int styleInt = Typeface.NORMAL;
    if (containsItalic && containsBold) {
      styleInt = Typeface.BOLD_ITALIC;
    } else if (containsItalic) {
      styleInt = Typeface.ITALIC;
    } else if (containsBold) {
      styleInt = Typeface.BOLD;
    }

    // A face that already has the wanted style is returned as is, without deriving a new one.
    if (typeface.getStyle() == styleInt) {
      return typeface;
    }
    return Typeface.create(typeface, styleInt);
  }
}
