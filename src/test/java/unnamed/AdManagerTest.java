/*
 * Drives the app's interstitial and native ad flow under Robolectric, where all timing comes from
 * idling the paused main looper. Ad loads are posted to that looper, and an AdMob interstitial
 * reports its dismissal a second after it shows, so each test idles for a chosen span before
 * asserting. The callback appends each event's name to events, so a whole sequence can be compared
 * at once. Settings go straight into preferences before the code under test reads them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;
import com.melnerix.ioscenter.status.controller.activity.SettingsStatusActivity;
import com.melnerix.ioscenter.status.controller.service.StatusCenterService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final PrefStore prefs = new PrefStore(activity);
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdFailed() {
            events.add("failed");
        }
    };

    @Before
    public void noAdsYet() {
        // These statics carry the initializer, the loaded ad and the context from one test to the
        // next, so each is cleared to start with no ad.
        AdInitializer.instance = null;
        AdManager.interstitialAd = null;
        AdManager.appContext = null;
        // The listener is dropped first so that this load reports to no one. With an empty key,
        // loadInterstitial sets the static ready flag to false, which undoes any fill an earlier
        // test left behind.
        IronSource.setLevelPlayInterstitialListener(null);
        IronSource.init(activity, "");
        IronSource.loadInterstitial();
    }

    private void setting(String key, String value) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Sets ads up as the screens do: once AdInitializer is ready, consent, then the loads.
     */
    private void setUpAds() {
        AdInitializer.getInstance(activity).initialize(activity, () -> {
            AdManager.configureConsent(activity);
            AdManager.init(activity, activity, callback);
        });
        // Runs the tasks already due, such as the posted interstitial load, which does not
        // complete inline.
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void showBeforeAdsAreSetUpFails() {
        // No AdInitializer run comes before init here. Even with a unit id set and the looper
        // idled, no interstitial loads, so showing goes straight to onAdFailed.
        setting("ADS_INTERS_X_STATUS", "unit-1");
        AdManager.init(activity, activity, callback);
        idle(Duration.ZERO);
        assertNull(AdManager.interstitialAd);
        AdManager.showInterstitial();
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void admobInterstitialShowsAfterTheLoadingDialogAndTellsTheService() {
        setting("ADS_INTERS_X_STATUS", "unit-1");
        ServiceController<StatusCenterService> service = Robolectric.buildService(StatusCenterService.class).create();
        // The service is connected first so that its statusView can be checked: hidden while the
        // ad is up and visible again after it closes.
        ReflectionHelpers.callInstanceMethod(service.get(), "onServiceConnected");
        setUpAds();
        assertNotNull(AdManager.interstitialAd);

        AdManager.showInterstitial();
        // Showing first opens a loading dialog and records the show time. After 300 ms the dialog
        // is gone and the status view is hidden.
        assertTrue(AdManager.dialog.isShowing());
        assertTrue(prefs.getLong("last_time_show_ads_admob", 0L) > 0);
        idle(Duration.ofMillis(300));
        assertFalse(AdManager.dialog.isShowing());
        assertEquals(View.GONE, service.get().statusView.getVisibility());

        // The dismissal is posted 1000 ms after the ad shows, so one more second delivers it:
        // closed is recorded, the status view returns and the ad is cleared.
        idle(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("closed"), events);
        assertEquals(View.VISIBLE, service.get().statusView.getVisibility());
        assertNull(AdManager.interstitialAd);
        service.destroy();
    }

    @Test
    public void timeGatesBlockThenAllow() {
        long now = System.currentTimeMillis();
        // With a 5000 ms load gap, a load 1000 ms ago is blocked and one 10000 ms ago is allowed.
        // Likewise, a 60000 ms show gap blocks an AdMob show from 10000 ms ago and allows one from
        // 70000 ms ago.
        prefs.putLong("ADS_TIME_LOAD", 5000);
        prefs.putLong("last_time_load_ads_admob", now - 1000);
        assertFalse(AdManager.isLoadAllowed(activity));
        prefs.putLong("last_time_load_ads_admob", now - 10000);
        assertTrue(AdManager.isLoadAllowed(activity));

        prefs.putLong("ADS_TIME_SHOW", 60000);
        prefs.putLong("last_time_show_ads_admob", now - 10000);
        assertFalse(AdManager.isAdmobShowAllowed(activity));
        prefs.putLong("last_time_show_ads_admob", now - 70000);
        assertTrue(AdManager.isAdmobShowAllowed(activity));

        // A show on one network also gates the other. An IronSource show 20000 ms ago blocks both
        // networks, one 40000 ms ago blocks neither, and an AdMob show 20000 ms ago blocks
        // IronSource.
        prefs.putLong("last_time_show_ads_is", now - 20000);
        assertFalse(AdManager.isAdmobShowAllowed(activity));
        assertFalse(AdManager.isIronSourceShowAllowed(activity));
        prefs.putLong("last_time_show_ads_is", now - 40000);
        assertTrue(AdManager.isAdmobShowAllowed(activity));
        assertTrue(AdManager.isIronSourceShowAllowed(activity));
        prefs.putLong("last_time_show_ads_admob", now - 20000);
        assertFalse(AdManager.isIronSourceShowAllowed(activity));
    }

    @Test
    public void ironSourceShowsWhenAdmobHasNoAd() {
        // Only the IronSource key is set, so AdMob has no ad while IronSource fills during set-up
        // and reports ready.
        setting("ADS_INTERS_IS_X_STATUS", "key-1");
        setUpAds();
        assertNull(AdManager.interstitialAd);
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(Arrays.asList("ready"), events);

        AdManager.showInterstitial();
        assertTrue(AdManager.dialog.isShowing());
        // After the 300 ms dialog, the IronSource show runs its open and close callbacks at once,
        // so closed follows ready with no further wait.
        idle(Duration.ofMillis(300));
        assertTrue(prefs.getLong("last_time_show_ads_is", 0L) > 0);
        assertEquals(Arrays.asList("ready", "closed"), events);
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void nativeSlotShowsAHeadlineOnlyWithAUnitId() {
        // With no native unit id the loader never calls back, so the template stays hidden; once
        // an id is set, the loaded headline fills the template.
        SettingsStatusActivity without = Robolectric.setupActivity(SettingsStatusActivity.class);
        idle(Duration.ZERO);
        assertEquals(View.GONE, without.findViewById(R.id.my_template).getVisibility());

        setting("ADS_NATIVE_X_STATUS", "native-1");
        SettingsStatusActivity with = Robolectric.setupActivity(SettingsStatusActivity.class);
        idle(Duration.ZERO);
        TextView template = with.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertFalse(template.getText().toString().isEmpty());
    }
}
