/*
 * Receives a SharedPreferences instance together with a changed key and a value string.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PreferenceChangeListener {
    void onPreferenceChanged(SharedPreferences changedPreferences, String changedKey, String changedValue);
}
