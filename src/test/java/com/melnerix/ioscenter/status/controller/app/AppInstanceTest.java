package com.melnerix.ioscenter.status.controller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdCallback;
import unnamed.AdInitializer;
import unnamed.AdManager;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AppInstanceTest {

    /**
     * The process lifecycle as ProcessLifecycleOwner reports it: the app is its observer.
     */
    private static class Process implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void comingToTheForegroundShowsALoadedInterstitialOnlyOnceAdsAreSetUp() {
        AppInstance app = (AppInstance) RuntimeEnvironment.getApplication();
        PrefStore prefs = new PrefStore(app);
        AdInitializer.instance = null;
        AdManager.interstitialAd = null;
        AdManager.appContext = null;
        AdManager.dialog = null;
        Process process = new Process();
        process.lifecycle.addObserver(app);

        process.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertNull(AdManager.dialog);
        process.lifecycle.setCurrentState(Lifecycle.State.CREATED);

        Activity activity = Robolectric.setupActivity(Activity.class);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("ADS_INTERS_X_STATUS", "unit-1").apply();
        AdInitializer.getInstance(app).initialize(activity, () -> {
            AdManager.configureConsent(activity);
            AdManager.init(activity, activity, new AdCallback() {
            });
        });
        shadowOf(Looper.getMainLooper()).idle();
        process.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(AdManager.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(prefs.getLong("last_time_show_ads_admob", 0L) > 0);
        assertEquals(Lifecycle.State.STARTED, process.lifecycle.getCurrentState());
    }
}
