package com.melnerix.ioscenter.status.controller.model;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One launchable app as AppAdapter lists it: its label, icon and package, with the launcher
 * shortcuts found for it (null where none were looked up).
 */
public class App {
    public String _label;
    public Drawable _icon;
    public String _packageName;
    public List<ShortcutInfo> _shortcuts;

    public App(PackageManager packageManager, LauncherActivityInfo info, List<ShortcutInfo> shortcuts) {
        _label = info.getLabel().toString();
        _icon = info.getIcon(0);
        _packageName = info.getComponentName().getPackageName();
        _shortcuts = shortcuts;
    }

    public App(PackageManager packageManager, ResolveInfo info, List<ShortcutInfo> shortcuts) {
        _label = info.loadLabel(packageManager).toString();
        _icon = info.loadIcon(packageManager);
        _packageName = info.activityInfo.packageName;
        _shortcuts = shortcuts;
    }
}
