/*
 * Loads and shows full-screen interstitial ads from two networks, Google Mobile Ads and
 * IronSource, through static state shared by every caller. loadAds stores the context, activity
 * and IAdListener, then starts an IronSource load and, if its interval allows, an AdMob load.
 * showAds reads those same fields, so it must come after loadAds. The time of the last AdMob load
 * and of each network's last show are kept in SharedPreferDB. The isTimeTo methods compare them
 * with intervals to decide which network may show, if either. The caller learns results only
 * through the listener's three callbacks.
 */
package com.melnerix.ioscenter.status.controller.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.utils.AppPrefOS13;
import com.melnerix.ioscenter.status.controller.utils.MethodUtils;
import com.melnerix.ioscenter.status.controller.utils.SharedPreferDB;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Date;

public class AdManager {
    /**
     * Refilled from the ADS_INTERS_X_STATUS preference at the start of every loadAdMob call.
     */
    private static String ADMOB_UNIT_ID = "";
    private static String mAppKeyIS = "YOUR_IRONSOURCE_APP_KEY";
    private static Context mContext;
    /**
     * Set only by loadAds. It is used to initialize IronSource, to check whether the screen is
     * finishing, and to show the ad.
     */
    private static Activity mActivity;
    /**
     * Non-null means a loaded AdMob ad is waiting; loadAdMob skips loading while it is set. It is
     * cleared after the ad is dismissed or fails to show.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Set by loadAds and called from every show path and network callback, so only the latest
     * caller's listener hears later results.
     */
    private static IAdListener mListener;
    /**
     * The loading overlay of the current show. The delayed runnable dismisses whatever this field
     * holds when it runs.
     */
    private static Dialog mDialog;

    /**
     * Starts the Mobile Ads SDK and keeps the context. The completion callback does nothing.
     */
    public static void initAds(Context context){
        mContext =  context;
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * True when more than ADS_TIME_LOAD ms (30 000 by default) have passed since the last stamped
     * AdMob load. With no stamp, the stored 0 makes the gap the whole epoch time, so the first
     * check passes.
     */
    public static boolean isTimeToLoadInterAdMob(Context context) {
        long currentTime = new Date().getTime();
        SharedPreferDB sharedPreferDB = new SharedPreferDB(context);

        long last_time_load_ad_admob = sharedPreferDB.getLong("last_time_load_ads_admob", 0);
        long ADS_TIME_LOAD = AppPrefOS13.getPref(context).getLong("ADS_TIME_LOAD", 30 * 1000);

        if ((currentTime - last_time_load_ad_admob) > ADS_TIME_LOAD) {
            return true;
        }
        return false;
    }

    /**
     * Needs a gap longer than ADS_TIME_SHOW (60 000 ms by default) since the last AdMob show and
     * more than 30 000 ms since the last IronSource show. For example, with AdMob shown at t=0 s
     * and IronSource at t=20 s: at t=55 s the AdMob gap fails, and at t=65 s both gaps (65 s and
     * 45 s) pass.
     */
    public static boolean isTimeToShowInterAdMob(Context context) {
        long currentTime = new Date().getTime();
        SharedPreferDB sharedPreferDB = new SharedPreferDB(context);

        long last_time_show_ad_admob = sharedPreferDB.getLong("last_time_show_ads_admob", 0);
        long last_time_show_ad_is = sharedPreferDB.getLong("last_time_show_ads_is", 0);

        long ADS_TIME_SHOW = AppPrefOS13.getPref(context).getLong("ADS_TIME_SHOW", 60 * 1000);

        if (((currentTime - last_time_show_ad_admob) > ADS_TIME_SHOW)
                && ((currentTime - last_time_show_ad_is) > (30 * 1000))
        ) {
            return true;
        }
        return false;
    }


    /**
     * Uses a fixed 30 000 ms gap for both networks. So at t=45 s after an AdMob show at t=0, it
     * passes while the AdMob check, with its 60 s default, fails.
     */
    public static boolean isTimeToShowInterIS(Context context) {
        long currentTime = new Date().getTime();
        SharedPreferDB sharedPreferDB = new SharedPreferDB(context);

        long last_time_show_ad_is = sharedPreferDB.getLong("last_time_show_ads_is", 0);
        long last_time_show_ad_admob = sharedPreferDB.getLong("last_time_show_ads_admob", 0);

        if (
                ((currentTime - last_time_show_ad_is) > (30 * 1000))
                        && ((currentTime - last_time_show_ad_admob) > (30 * 1000))
        ) {
            return true;
        }
        return false;
    }

    private static void loadAdIS() {
        // Skips when there is no connection or an IronSource ad is already ready, so repeated
        // loadAds calls do not reload a waiting ad.
        if (MethodUtils.checkConnection(mContext) && !IronSource.isInterstitialReady()) {
            try {
                IntegrationHelper.validateIntegration(mActivity);
                IronSource.setUserId(IronSource.getAdvertiserId(mActivity));
                IronSource.init(mActivity, mAppKeyIS);
                IronSource.getAdvertiserId(mContext);
                IronSource.shouldTrackNetworkState(mContext, true);
                // Forwards IronSource events to the stored listener. A load failure is reported
                // through OnFailedShowAds, the same as a show failure.
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {
                        mListener.OnReadyAds();
                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                        mListener.OnFailedShowAds();
                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        // Stamps the IronSource show time again at close; showAdsIS already
                        // stamped it at the start.
                        setAdsTimeShow(mContext, "last_time_show_ads_is");
                        mListener.OnClosedAds();
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {

                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        mListener.OnFailedShowAds();
                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }
                });
                IronSource.loadInterstitial();
            } catch (Exception e) {
                // Any exception during setup or load is only printed, and no listener callback
                // fires.
                e.printStackTrace();
            }
        }
    }

    private static void loadAdMob() {
        ADMOB_UNIT_ID = AppPrefOS13.getPref(mContext).getString("ADS_INTERS_X_STATUS", "");
        // Loads only when no ad is cached and the load interval has passed.
        if (mInterstitialAd == null && isTimeToLoadInterAdMob(mContext)) {
            // The load time is stamped before the request, so a failed load still waits the full
            // ADS_TIME_LOAD before the next try.
            setAdsTimeLoad(mContext);
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(mContext, ADMOB_UNIT_ID, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Caches the ad for showAds. The attached callbacks clear the cache
                            // when the ad closes or fails, so the next loadAds can fetch a new
                            // one.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    setAdsTimeShow(mContext, "last_time_show_ads_admob");
                                    mInterstitialAd = null;
                                    mListener.OnClosedAds();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    setAdsTimeShow(mContext, "last_time_show_ads_admob");
                                    mInterstitialAd = null;
                                    mListener.OnFailedShowAds();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load only leaves the cache empty. The listener is not told.
                            mInterstitialAd = null;
                        }
                    });
        }


    }

    /**
     * Must run before showAds, because it sets the context, activity and listener that every later
     * path uses. It overwrites those of any earlier caller.
     */
    public static void loadAds(Context context, Activity activity, IAdListener listener) {
        mContext = context;
        mActivity = activity;
        mListener = listener;
        loadAdIS();
        loadAdMob();
    }


    public static void setAdsTimeLoad(Context context) {
        long currentTime = new Date().getTime();
        SharedPreferDB sharedPreferDB = new SharedPreferDB(context);
        sharedPreferDB.putLong("last_time_load_ads_admob", currentTime);
    }

    /**
     * adType is the preference key itself. Each ad's code passes one of the two show keys read by
     * the isTimeTo checks.
     */
    public static void setAdsTimeShow(Context context, String adType) {
        long currentTime = new Date().getTime();
        SharedPreferDB sharedPreferDB = new SharedPreferDB(context);
        sharedPreferDB.putLong(adType, currentTime);
    }

    /**
     * Shows the cached AdMob ad behind a translucent loading dialog. If nothing is cached, it
     * calls OnFailedShowAds at once.
     */
    private static void showAdMob() {
        if (mInterstitialAd != null) {
            try {
                mDialog = new Dialog(mContext, R.style.Theme_AppCompat_Translucent);
                mDialog.setContentView(R.layout.dialog_loading_ads_fullscreen);
                // The overlay is not shown while the activity is finishing, but the delayed show
                // below is still posted.
                if (!mActivity.isFinishing()) {
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The time is stamped when the show starts, so the show interval counts even if the
            // ad is never closed, and a second showAds during the delay is refused.
            setAdsTimeShow(mContext, "last_time_show_ads_admob");
            // Keep the loading screen up briefly before the ad appears
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    // From here, the ad's own callbacks report its closing or failure to the
                    // listener.
                    mInterstitialAd.show(mActivity);
                }
            }, 600);

        } else {
            mListener.OnFailedShowAds();
        }
    }


    /**
     * Prefers AdMob when its interval allows and an ad is cached. Otherwise it tries IronSource if
     * both 30 s gaps allow. If neither applies, the listener gets OnFailedShowAds at once. An
     * allowed AdMob interval with no cached ad falls through to the IronSource check.
     */
    public static void showAds() {
        if ((isTimeToShowInterAdMob(mContext)) && mInterstitialAd != null) {
            showAdMob();
        } else if (isTimeToShowInterIS(mContext)) {
            showAdsIS();
        } else {
            mListener.OnFailedShowAds();
        }
    }


    /**
     * Follows the same steps as showAdMob for IronSource: overlay, time stamp, then
     * showInterstitial after 600 ms. If no IronSource ad is ready, the listener is told at once.
     */
    private static void showAdsIS() {
        if ((IronSource.isInterstitialReady())) {
            try {
                mDialog = new Dialog(mContext, R.style.Theme_AppCompat_Translucent);
                mDialog.setContentView(R.layout.dialog_loading_ads_fullscreen);
                if (!mActivity.isFinishing()) {
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setAdsTimeShow(mContext, "last_time_show_ads_is");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    // Closing or failure is reported through the listener registered in loadAdIS.
                    IronSource.showInterstitial();
                }
            }, 600);

        } else {
            mListener.OnFailedShowAds();
        }
    }

}
