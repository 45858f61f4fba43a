/*
 * Loads each typeface from the fonts asset folder once per file name, reusing it from a static map
 * until cleared.
 */
package com.melnerix.ioscenter.status.controller.utils.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static void clearFontCache() {
        fontCache.clear();
    }

    public static Typeface getTypeface(Context context, String fontname) {
        Typeface typeface = fontCache.get(fontname);
        // On a miss the asset is read and stored, so later calls with that name skip the load.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontname);
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }
}
