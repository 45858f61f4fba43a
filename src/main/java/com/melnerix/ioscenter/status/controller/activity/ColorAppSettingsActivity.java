/*
 * Shows a settings screen with a back button, an on/off switch image for the "enable_color_app"
 * preference, and a list of launchable apps. onCreate reads the flag, sets the switch image, then
 * posts a LoadAppsTask to the main looper 100 ms later. The task shows a blocking progress dialog,
 * gathers launcher activities off the main thread, sorts them by label, and on completion binds
 * them to an AppAdapter. The dialog lives in the activity field loadingDialog, so it is shared
 * between onPreExecute and the delayed dismiss callbacks.
 */
package com.melnerix.ioscenter.status.controller.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.adapter.AppAdapter;
import com.melnerix.ioscenter.status.controller.model.App;
import com.melnerix.ioscenter.status.controller.utils.MethodUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.PrefStore;

public class ColorAppSettingsActivity extends AppCompatActivity {

    public Context context;

    public ImageView backButton, enableSwitch;

    public RecyclerView appList;
    public AppAdapter adapter;
    private List<ResolveInfo> listApp = new ArrayList<>();
    private List<Boolean> apps = new ArrayList<>();

    public PackageManager packageManager;
    public ProgressDialog loadingDialog;
    public PrefStore settings;
    public boolean enabled;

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
        this.context = ColorAppSettingsActivity.this;

        this.packageManager = getPackageManager();

        this.settings = new PrefStore(this);
        // Read with a default of true, so a fresh install starts with the feature on.
        this.enabled = settings.getBoolean("enable_color_app", true);
        initViews();

        // The switch image has to mirror the stored flag at start-up; after this, toggleEnabled
        // keeps the two in step.
        if(enabled){
            enableSwitch.setImageResource(R.drawable.switch_on);
        }
        else{
            enableSwitch.setImageResource(R.drawable.switch_off);
        }

        // The post runs only after onCreate returns, so the layout and views from initViews
        // already exist when the task touches appList and the dialog.
        Handler handle = new Handler(Looper.getMainLooper());
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadAppsTask loadAppsTask = new LoadAppsTask(ColorAppSettingsActivity.this.context);
                loadAppsTask.execute();
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Must run after setContentView, since every lookup here is by id in that layout, and after
     * context is set, which the layout manager uses.
     */
    public final void initViews() {
        this.backButton = findViewById(R.id.bt_back);
        this.appList = findViewById(R.id.list_select_action);
        this.enableSwitch = findViewById(R.id.cb_enable_color_app);

        this.appList.setLayoutManager(new LinearLayoutManager(context));

        this.backButton.setOnClickListener(clickListener);
        this.enableSwitch.setOnClickListener(clickListener);
    }

    /**
     * Each call inverts the flag and writes it straight to the store, so two clicks restore the
     * original value and setting.
     */
    public final void toggleEnabled() {
        enabled = !enabled;
        this.settings.putBoolean("enable_color_app", enabled);

        if (enabled) {
            enableSwitch.setImageResource(R.drawable.switch_on);
        } else {
            enableSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    /**
     * Dispatches by view id; a click from any view other than the two registered in initViews does
     * nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_back:
                    onBackPressed();
                    break;
                case R.id.cb_enable_color_app:
                    toggleEnabled();
                    break;
            }
        }
    };


    /**
     * An inner class, so it can reach the activity's packageManager, loadingDialog, adapter and
     * appList directly.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        public Context context;
        public List<App> appsList = null;

        public LoadAppsTask(Context context) {
            super();
            this.context = context;
        }

        // can use UI thread here
        public void onPreExecute() {
            // A new list per run; the background work fills it and onPostExecute reads it.
            this.appsList = new ArrayList<>();

            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage(context.getResources().getString(R.string.settings_loading_app));
            // Neither a touch outside nor the back key closes the dialog, so it stays until
            // onPostExecute or onCancelled dismisses it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            super.onPreExecute();
        }

        // automatically done in a separate Thread
        public Void doInBackground(final Void... params) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                // On API 26 and up the profiles come from LauncherApps itself.
                List<UserHandle> profiles = launcher.getProfiles();

                for (UserHandle profile : profiles) {
                    // A null package name asks for every launcher activity in this profile.
                    List<LauncherActivityInfo> apps = launcher.getActivityList(null, profile);

                    for (LauncherActivityInfo app : apps) {
                        // One App per activity, so a package with two launcher activities gives
                        // two rows; shortcuts are looked up by package name for each.
                        List<ShortcutInfo> shortcuts = MethodUtils.getShortcuts(context, app.getComponentName().getPackageName());
                        App appDetail = new App(packageManager, app, shortcuts);
                        appsList.add(appDetail);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // On API 25 the profile list comes from UserManager instead; the per-profile loop
                // is the same.
                UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
                List<UserHandle> profiles = um.getUserProfiles();

                LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);

                for (UserHandle profile : profiles) {
                    List<LauncherActivityInfo> apps = launcher.getActivityList(null, profile);

                    for (LauncherActivityInfo app : apps) {
                        List<ShortcutInfo> shortcuts = MethodUtils.getShortcuts(context, app.getComponentName().getPackageName());
                        App appDetail = new App(packageManager, app, shortcuts);
                        appsList.add(appDetail);
                    }
                }
            } else {
                // Below API 25 only the current user is queried, through a MAIN/LAUNCHER intent,
                // and each App gets null for its shortcuts.
                final Intent baseIntent = new Intent(Intent.ACTION_MAIN, null);
                baseIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                final List list = packageManager.queryIntentActivities(baseIntent, 0);
                Iterator localIterator = list.iterator();
                // Stops once the iterator is exhausted; an empty query leaves appsList empty.
                while (true) {
                    if (!localIterator.hasNext())
                        break;

                    ResolveInfo resolveInfo = (ResolveInfo) localIterator.next();
                    App appDetail = new App(packageManager, resolveInfo, null);
                    appsList.add(appDetail);
                }
            }

            // Ordering is by the label, using the default locale's Collator, so the order changes
            // with the device language.
            Collections.sort(appsList, new Comparator<App>() {
                @Override
                public int compare(App o1, App o2) {
                    Collator collator = Collator.getInstance();
                    return collator.compare(o1._label, o2._label);
                }
            });
            // There is no result value; the sorted list reaches onPostExecute through the appsList
            // field.
            return null;
        }

        @Override
        public void onCancelled() {
            // On cancel no adapter is built; only the dialog is closed.
            this.appsList = null;

            Handler handle = new Handler(Looper.getMainLooper());
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 300);

            super.onCancelled();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the main thread, so replacing the adapter here is allowed; an empty list
            // yields an empty RecyclerView.
            adapter = new AppAdapter(context, appsList);
            appList.setAdapter(adapter);

            // The dialog stays up 300 ms more after the list is bound.
            Handler handle = new Handler(Looper.getMainLooper());
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 300);

            super.onPostExecute(aVoid);
        }

    }

}
