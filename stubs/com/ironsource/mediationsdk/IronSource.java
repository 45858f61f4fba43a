// Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), an ad service that is
// not rebuilt here: only the members this app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * An interstitial fills only after init with a non-empty app key. Showing opens and closes it
 * through the listener, after which it is no longer ready.
 */
public class IronSource {
    private static String appKey = "";
    private static boolean interstitialReady;
    private static LevelPlayInterstitialListener interstitialListener;

    public static void setConsent(boolean consent) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void setUserId(String userId) {
    }

    /**
     * No advertising id can be had here.
     */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey == null ? "" : appKey;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = !appKey.isEmpty();
        if (interstitialListener == null) {
            return;
        }
        if (interstitialReady) {
            interstitialListener.onAdReady(new AdInfo());
        } else {
            interstitialListener.onAdLoadFailed(new IronSourceError(508, "Init failed: no app key"));
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (interstitialListener == null) {
            return;
        }
        if (!interstitialReady) {
            interstitialListener.onAdShowFailed(new IronSourceError(509, "No ads to show"), new AdInfo());
            return;
        }
        interstitialReady = false;
        AdInfo adInfo = new AdInfo();
        interstitialListener.onAdOpened(adInfo);
        interstitialListener.onAdShowSucceeded(adInfo);
        interstitialListener.onAdClosed(adInfo);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
