package unnamed;

import android.content.Context;

/**
 * The ad settings (unit ids, app keys and time gaps in ms), read from the app's preferences.
 */
public class AdConfig {
    private final PrefStore preferences;

    public AdConfig(Context context) {
        preferences = new PrefStore(context);
    }

    public static AdConfig getInstance(Context context) {
        return new AdConfig(context);
    }

    public long getNumber(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
