/*
 * Shows a settings screen where the user toggles a stored "enable_color_app" flag and browses a
 * list of launchable installed apps. onCreate reads the flag, binds views, starts ad setup through
 * an initializer callback, then shows a loading dialog while one background thread scans installed
 * packages. The scan builds label and package lists side by side, and a main-thread handler copies
 * them into the activity's shared lists, creates the adapter and dismisses the dialog. Toggling
 * the switch persists the new value before the icon is redrawn.
 */
package com.melnerix.ioscenter.status.controller.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.adapter.SelectAppAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdCallback;
import unnamed.AdInitializer;
import unnamed.AdManager;
import unnamed.PrefStore;
import unnamed.TemplateAdHolder;

public class SettingsColorAppActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public final TemplateAdHolder templateAd = new TemplateAdHolder();
    public Context context;
    public Activity hostActivity;
    public ImageView backButton, enableSwitch;
    public boolean colorAppEnabled;
    public RecyclerView appList;
    public PrefStore prefs;
    public PackageManager packageManager;
    public SelectAppAdapter adapter;
    /**
     * packageNames and appLabels are index-aligned, so position i in each describes the same app;
     * both lists are handed to the adapter as they are.
     */
    public ArrayList packageNames = new ArrayList<>();
    public ArrayList appLabels = new ArrayList<>();
    public AdCallback adListener = new AdCallback() {
        @Override
        public void onAdFailed() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLoaded() {
        }
    };

    /**
     * context must already be assigned, since the layout manager is built from it; onCreate sets
     * context before calling this.
     */
    private void bindViews() {
        backButton = findViewById(R.id.bt_back);
        appList = findViewById(R.id.list_select_action);
        enableSwitch = findViewById(R.id.cb_enable_color_app);
        appList.setLayoutManager(new LinearLayoutManager(context));
        backButton.setOnClickListener(v -> onBackPressed());
        enableSwitch.setOnClickListener(v -> toggleColorApp());
    }

    /**
     * Runs as the callback passed to AdInitializer in onCreate; consent is configured before init,
     * and the template ad loads last.
     */
    private void setupAds() {
        AdManager.configureConsent(context);
        AdManager.init(context, hostActivity, adListener);
        loadTemplateAd();
    }

    private void loadTemplateAd() {
        templateAd.load(this, R.id.my_template);
    }

    /**
     * Flips the in-memory flag and persists it, so the next onCreate reads the same value, then
     * redraws the icon to match.
     */
    public final void toggleColorApp() {
        colorAppEnabled = !colorAppEnabled;
        prefs.putBoolean("enable_color_app", colorAppEnabled);
        refreshSwitchIcon();
    }

    /**
     * The icon mirrors colorAppEnabled; for example, a true flag shows switch_on and a false flag
     * shows switch_off.
     */
    private void refreshSwitchIcon() {
        if (colorAppEnabled) {
            enableSwitch.setImageResource(R.drawable.switch_on);
            return;
        }
        enableSwitch.setImageResource(R.drawable.switch_off);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_app_setting);
        context = this;
        hostActivity = this;
        packageManager = getPackageManager();
        prefs = new PrefStore(this);
        // With a default of true, the switch shows as on when no value has been stored yet.
        colorAppEnabled = prefs.getBoolean("enable_color_app", true);
        bindViews();
        AdInitializer.getInstance(context).initialize(this,
                this::setupAds
        );
        // Runs after bindViews, so enableSwitch is already bound.
        refreshSwitchIcon();

        loadingDialog = new Dialog(context, R.style.Theme_AppCompat_Translucent);
        loadingDialog.setContentView(R.layout.dialog_loading_ads_fullscreen);
        try {
            loadingDialog.show();
            ExecutorService scanner = Executors.newSingleThreadExecutor();
            scanner.execute(new Runnable() {
                @Override
                public void run() {
                    PackageManager pm = context.getPackageManager();
                    // Results go into local lists on the worker thread, so the activity's shared
                    // lists are only changed on the main thread.
                    ArrayList appLabelList = new ArrayList<>();
                    ArrayList packageNameList = new ArrayList<>();
                    try {
                        // Any failure while listing is swallowed and keeps whatever was collected
                        // so far; the post below still runs and dismisses the dialog.
                        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                        for (ApplicationInfo app : apps) {
                            // Only list apps that can be launched
                            if (pm.getLaunchIntentForPackage(app.packageName) != null) {
                                String packageName = app.packageName;
                                // The package name serves as the label whenever loadLabel throws
                                // or returns null.
                                String displayName = packageName;
                                try {
                                    CharSequence label = app.loadLabel(pm);
                                    if (label != null) {
                                        displayName = label.toString();
                                    }
                                } catch (Throwable ignored) {
                                }
                                appLabelList.add(displayName);
                                packageNameList.add(packageName);
                            }
                        }
                    } catch (Throwable ignored) {
                    }

                    // The RecyclerView and the dialog must be touched on the main thread, so the
                    // results are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing before addAll keeps entries from doubling if the lists
                            // already hold data.
                            appLabels.clear();
                            packageNames.clear();
                            appLabels.addAll(appLabelList);
                            packageNames.addAll(packageNameList);
                            adapter = new SelectAppAdapter(context, packageNames, appLabels);
                            appList.setAdapter(adapter);
                            loadingDialog.dismiss();
                        }
                    });
                }
            });
            // The queued scan still runs; then the executor's thread ends instead of idling.
            scanner.shutdown();
        } catch (Exception e) {
            // Reached only when showing the dialog or submitting the scan throws; on the normal
            // path the posted runnable dismisses the dialog.
            loadingDialog.dismiss();
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the template ad before the activity's own teardown runs.
        templateAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
