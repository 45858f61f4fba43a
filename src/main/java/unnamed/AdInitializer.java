package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * One per app: the screens set ads up through it, and AdManager shows ads only once it has.
 */
public class AdInitializer {
    public static AdInitializer instance;
    public boolean initialized;

    public static synchronized AdInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AdInitializer();
        }
        return instance;
    }

    /**
     * Marks ads as set up, then runs onReady, which loads them.
     */
    public void initialize(Activity activity, Runnable onReady) {
        initialized = true;
        onReady.run();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean canShowAds() {
        return initialized;
    }
}
