/*
 * Coordinates interstitial ads from two networks, AdMob and IronSource, through static shared
 * state: an application context, a weakly held activity and callback, the loaded AdMob ad and a
 * loading dialog. init stores the context, activity and callback, then starts loading from both
 * networks. Later, showInterstitial picks AdMob if its timing gaps have passed and an ad is
 * loaded, otherwise IronSource if its gap has passed, and otherwise reports failure. Load and show
 * timestamps are saved through PrefStore, and gap lengths are read from AdConfig, so the gaps are
 * measured from times stored outside this class. Outcomes reach the caller through AdCallback and,
 * for AdMob, also through StatusCenterService.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melnerix.ioscenter.status.controller.service.StatusCenterService;
import com.melnerix.ioscenter.status.controller.utils.MethodUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.lang.ref.WeakReference;
import java.util.Date;

public abstract class AdManager {
    /**
     * Held weakly so a static field does not keep a finished activity alive; it starts empty, so
     * getActivity returns null before init runs.
     */
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);
    public static WeakReference<AdCallback> listenerRef = new WeakReference<>(null);
    /**
     * Volatile so that the unlocked first check in initMobileAds sees a write made under the lock
     * by another thread.
     */
    public static volatile boolean initialized = false;
    /**
     * Set only between a successful AdMob load and the ad being dismissed or failing to show;
     * while it is set, loadAdmobInterstitial skips loading.
     */
    public static InterstitialAd interstitialAd;
    public static Dialog dialog;
    public static String admobAdUnitId = "";
    public static String ironSourceAdUnitId = "";
    /**
     * Filled by configureConsent or init; until then isAdsAllowed returns false and every load and
     * show path stops early.
     */
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    public static AdCallback getAdListener() {
        return getAdListenerRef();
    }

    /**
     * A missing context counts as not allowed, which blocks all load and show methods below.
     */
    public static boolean isAdsAllowed() {
        Context ctx = getContext();
        if (ctx == null) return false;
        return AdInitializer.getInstance(ctx).canShowAds();
    }

    /**
     * The application context is stored first so later checks can use it; the privacy flags are
     * set only after MobileAds initialization has been requested.
     */
    public static void configureConsent(Context context) {
        appContext = context.getApplicationContext();
        initMobileAds(context);
        AppLovinPrivacySettings.setHasUserConsent(true, context);
        AppLovinPrivacySettings.setDoNotSell(true, context);
        IronSource.setConsent(true);
        IronSource.setMetaData("do_not_sell", "true");
    }

    /**
     * Double-checked locking: the outer check skips the lock once initialization is done, and the
     * inner check stops two threads that both passed the outer check from initializing twice. The
     * completion listener is empty, so initialized becomes true as soon as initialize is called,
     * not when it completes.
     */
    public static void initMobileAds(Context context) {
        if (initialized) return;
        synchronized (AdManager.class) {
            if (initialized) return;
            MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                }
            });
            initialized = true;
        }
    }

    public static boolean isLoadAllowed(Context context) {
        // With no stored time the saved value is 0, so any current epoch time passes. Example:
        // last load at 10,000 ms and gap 1000 means a load is allowed only once now exceeds
        // 11,000.
        long now = new Date().getTime();
        long lastLoad = new PrefStore(context).getLong("last_time_load_ads_admob", 0L);
        long gap = AdConfig.getInstance(context).getNumber("ADS_TIME_LOAD", 1000);
        return now - lastLoad > gap;
    }

    public static boolean isAdmobShowAllowed(Context context) {
        long now = new Date().getTime();
        PrefStore prefStore = new PrefStore(context);
        long lastAdmobShow = prefStore.getLong("last_time_show_ads_admob", 0L);
        long lastIsShow = prefStore.getLong("last_time_show_ads_is", 0L);
        long gap = AdConfig.getInstance(context).getNumber("ADS_TIME_GAP_ADMOB", 30000);
        // AdMob must clear two gaps: ADS_TIME_SHOW since its own last show, and ADS_TIME_GAP_ADMOB
        // since the last IronSource show. Example with 60000 and 30000: an AdMob show 45 s ago
        // blocks it even if IronSource last showed minutes ago.
        return (now - lastAdmobShow > AdConfig.getInstance(context).getNumber("ADS_TIME_SHOW", 60000))
                && (now - lastIsShow > gap);
    }

    public static boolean isIronSourceShowAllowed(Context context) {
        long now = new Date().getTime();
        PrefStore prefStore = new PrefStore(context);
        long lastIsShow = prefStore.getLong("last_time_show_ads_is", 0L);
        long lastAdmobShow = prefStore.getLong("last_time_show_ads_admob", 0L);
        long gap = AdConfig.getInstance(context).getNumber("ADS_TIME_GAP_IS", 30000);
        // IronSource uses one gap, ADS_TIME_GAP_IS, against both networks' last show times, so a
        // recent AdMob show also blocks it.
        return (now - lastIsShow > gap) && (now - lastAdmobShow > gap);
    }

    public static void loadAdmobInterstitial() {
        if (!isAdsAllowed()) return;
        // The unit id is re-read before the remaining early returns, so it is refreshed on every
        // allowed call even when no load follows.
        admobAdUnitId = AdConfig.getInstance(appContext).getString("ADS_INTERS_X_STATUS", "");
        if (interstitialAd != null) return;
        if (!isLoadAllowed(appContext)) return;
        // The load time is recorded before the request is sent, so a load that later fails still
        // counts against the throttle.
        recordAdmobLoadTime(appContext);
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(appContext, admobAdUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored first and the callback is attached through the getter, so the
                // callback lands on the stored ad.
                setInterstitialAd(ad);
                getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad lets the next loadAdmobInterstitial request a new one.
                        // The listener is read at event time because its weak reference may have
                        // been cleared since loading.
                        setInterstitialAd(null);
                        AdCallback listener = getAdListener();
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                        if (StatusCenterService.getInstance() != null) {
                            StatusCenterService.getInstance().onFullScreenAdFinished();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        // Handled like a dismissal, except the caller is told onAdFailed instead
                        // of onAdClosed.
                        setInterstitialAd(null);
                        AdCallback listener = getAdListener();
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                        if (StatusCenterService.getInstance() != null) {
                            StatusCenterService.getInstance().onFullScreenAdFinished();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (StatusCenterService.getInstance() != null) {
                            StatusCenterService.getInstance().onFullScreenAdShown();
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves no ad, so a later call can retry once isLoadAllowed passes.
                setInterstitialAd(null);
            }
        });
    }

    public static void loadIronSourceInterstitial() {
        if (!isAdsAllowed()) return;
        // IronSource init is given the activity, so the method returns early when the stored
        // activity is gone, finishing or destroyed.
        Activity activity = getActivity();
        if (activity == null) return;
        ironSourceAdUnitId = AdConfig.getInstance(appContext).getString("ADS_INTERS_IS_X_STATUS", "");
        if (!MethodUtils.checkConnection(appContext)) return;
        // An interstitial that is already ready is not reloaded.
        if (IronSource.isInterstitialReady()) return;
        try {
            // Each call that reaches this point runs init again and replaces the listener before
            // loadInterstitial. Any exception here is printed and dropped, and no callback fires.
            IronSource.setUserId(IronSource.getAdvertiserId(activity));
            IronSource.init(activity, ironSourceAdUnitId);
            IronSource.getAdvertiserId(appContext);
            IronSource.shouldTrackNetworkState(appContext, true);
            IronSource.setMetaData("AdColony_COPPA", "false");
            IronSource.setMetaData("AdColony_APP_Child_Directed", "true");
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {
                    // Only ready, show-failure and close events reach AdCallback; load failures,
                    // opens, successful shows and clicks are ignored.
                    AdCallback listener = getAdListener();
                    if (listener != null) {
                        listener.onAdReady();
                    }
                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {
                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    AdCallback listener = getAdListener();
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    AdCallback listener = getAdListener();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
            IronSource.loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the context, activity and callback must be stored before the two loads, which
     * read them. The callback is held weakly, so the caller must keep its own reference for events
     * to arrive.
     */
    public static void init(Context context, Activity activity, AdCallback callback) {
        appContext = context.getApplicationContext();
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(callback);
        loadAdmobInterstitial();
        loadIronSourceInterstitial();
    }

    public static Activity getActivity() {
        Activity activity = activityRef.get();
        // A finishing or destroyed activity is treated like a collected one, so callers get null
        // rather than a window that cannot host UI.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    public static void recordAdmobLoadTime(Context context) {
        long now = new Date().getTime();
        PrefStore prefStore = new PrefStore(context);
        prefStore.putLong("last_time_load_ads_admob", now);
    }

    public static AdCallback getAdListenerRef() {
        return listenerRef.get();
    }

    public static void recordShowTime(Context context, String key) {
        long now = new Date().getTime();
        PrefStore prefStore = new PrefStore(context);
        prefStore.putLong(key, now);
    }

    /**
     * At most one network is tried per call. Example with default gaps, AdMob shown 20 s ago and
     * IronSource 40 s ago: AdMob fails ADS_TIME_SHOW, and IronSource fails because AdMob showed
     * within 30 s, so onAdFailed fires. The IronSource branch does not check readiness here;
     * showIronSourceInterstitial does that and reports failure itself.
     */
    public static void showInterstitial() {
        if (!isAdsAllowed()) {
            AdCallback callback = getAdListenerRef();
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        if (isAdmobShowAllowed(appContext) && getInterstitialAd() != null) {
            showAdmobInterstitial();
            return;
        }
        if (isIronSourceShowAllowed(appContext)) {
            showIronSourceInterstitial();
            return;
        }
        AdCallback callback = getAdListenerRef();
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    public static void showAdmobInterstitial() {
        if (!isAdsAllowed()) {
            AdCallback callback = getAdListenerRef();
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        final Activity activity = getActivity();
        if (getInterstitialAd() == null || activity == null) {
            AdCallback callback = getAdListenerRef();
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        try {
            // A loading dialog covers the 300 ms before the ad appears. A failure creating or
            // showing it is printed, and the ad still goes ahead.
            dialog = new Dialog(activity, R.style.Theme_AppCompat_Translucent);
            dialog.setContentView(R.layout.dialog_loading_ads_fullscreen);
            if (!activity.isFinishing()) {
                getDialog().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The show time is recorded when the show is scheduled, not when the ad actually appears.
        recordShowTime(getContext(), "last_time_show_ads_admob");
        // The no-argument Handler uses the calling thread's looper, so this method must run on a
        // thread that has one. The runnable reads the stored dialog and ad again when it runs,
        // after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
                getInterstitialAd().show(activity);
            }
        }, 300);
    }

    public static void showIronSourceInterstitial() {
        if (!isAdsAllowed()) {
            AdCallback callback = getAdListenerRef();
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        if (IronSource.isInterstitialReady()) {
            try {
                Activity activity = getActivity();
                // With no live activity the dialog is built on the application context but never
                // shown.
                dialog = new Dialog(activity != null ? activity : getContext(), R.style.Theme_AppCompat_Translucent);
                dialog.setContentView(R.layout.dialog_loading_ads_fullscreen);
                if (activity != null && !activity.isFinishing()) {
                    getDialog().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Recorded before the delayed show, as in the AdMob path, so the IronSource gap starts
            // now.
            recordShowTime(getContext(), "last_time_show_ads_is");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDialog().dismiss();
                    IronSource.showInterstitial();
                }
            }, 300);
        } else {
            // When nothing is ready, failure is reported at once and no show time is recorded.
            AdCallback callback = getAdListenerRef();
            if (callback != null) {
                callback.onAdFailed();
            }
        }
    }
}
