/*
 * A Robolectric test of the application's foreground behaviour with ads. Once ads are set up and
 * an interstitial unit id is stored, bringing the process back to the foreground must show the ad
 * dialog and record a show time. It first clears the static fields of AdInitializer and AdManager,
 * since statics outlive a single test in the same JVM. It then drives one activity through the
 * process lifecycle, checking ProcessLifecycleOwner's state at each step.
 */
package com.melnerix.ioscenter.status.controller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdCallback;
import unnamed.AdInitializer;
import unnamed.AdManager;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AppInstanceTest {

    /**
     * Stops the activity and lets ProcessLifecycleOwner's delay pass, so the process is in the
     * background again: CREATED, which is also how this test leaves the one ProcessLifecycleOwner
     * of the test JVM to later tests.
     */
    private static void sendToBackground(ActivityController<Activity> controller) {
        controller.pause().stop();
        // 700 ms of looper time covers the wait ProcessLifecycleOwner takes after the last
        // activity stops before it reports CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }

    @Test
    public void comingToTheForegroundShowsALoadedInterstitialOnlyOnceAdsAreSetUp() {
        AppInstance app = (AppInstance) RuntimeEnvironment.getApplication();
        PrefStore prefs = new PrefStore(app);
        AdInitializer.instance = null;
        AdManager.interstitialAd = null;
        AdManager.appContext = null;
        AdManager.dialog = null;
        // As Android does before Application.onCreate on a device; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melnerix.ioscenter.status.androidx-startup");

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // The first foreground visit happens before any ad setup, so no dialog may appear.
        assertNull(AdManager.dialog);
        sendToBackground(controller);

        // The interstitial unit id goes into the preferences file named after the package, before
        // initialisation runs.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("ADS_INTERS_X_STATUS", "unit-1").apply();
        // Once initialisation completes, the callback configures consent and initialises AdManager
        // with an AdCallback that overrides nothing.
        AdInitializer.getInstance(app).initialize(activity, () -> {
            AdManager.configureConsent(activity);
            AdManager.init(activity, activity, new AdCallback() {
            });
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Restarting and resuming the activity brings the process back to RESUMED, which is the
        // transition that must show the loaded interstitial.
        controller.restart().resume();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertTrue(AdManager.dialog.isShowing());
        // After another 300 ms of looper time, the time of the last shown ad must be stored as a
        // positive value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(prefs.getLong("last_time_show_ads_admob", 0L) > 0);
        sendToBackground(controller);
    }
}
