// Stand-in for AppLovin's privacy settings (com.applovin.sdk), part of an ad service that is not
// rebuilt here: only the members this app calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
