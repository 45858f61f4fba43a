/*
 * Static helpers that query system services for connectivity, airplane mode, location, app icons
 * and launcher shortcuts. Each takes a Context and stands alone. The icon and shortcut lookups
 * turn failure into null or an empty list rather than throwing.
 */
package com.melnerix.ioscenter.status.controller.utils;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import java.util.Collections;
import java.util.List;

public class MethodUtils {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, hence the null
        // check.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The package's icon, or null when the package is not installed.
     */
    public static Drawable getAppIconFromPackageName(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAirplaneModeOn(Context context) {
        // The global setting is nonzero when on, and a missing value counts as off through the 0
        // default.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isLocationEnabled(Context context) {
        // The compat helper covers API levels that lack LocationManager.isLocationEnabled.
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * The package's launcher shortcuts, empty when this app may not read them (it is not the
     * default launcher) or the user is locked.
     */
    public static List<ShortcutInfo> getShortcuts(Context context, String packageName) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // Asks for dynamic, manifest and pinned shortcuts of the one package, for the current user
        // only.
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        try {
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, Process.myUserHandle());
            // A null result becomes an empty list, so callers can iterate without a check.
            return shortcuts == null ? Collections.emptyList() : shortcuts;
        } catch (SecurityException | IllegalStateException e) {
            return Collections.emptyList();
        }
    }
}
