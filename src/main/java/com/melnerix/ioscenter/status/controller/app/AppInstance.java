package com.melnerix.ioscenter.status.controller.app;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.AdManager;

/**
 * The app's Application. It observes the process lifecycle, whose events reach it through
 * AppInstance_LifecycleAdapter.
 */
public class AppInstance extends Application implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The app came to the foreground: AdManager's own checks decide whether an interstitial shows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AdManager.showInterstitial();
    }
}
