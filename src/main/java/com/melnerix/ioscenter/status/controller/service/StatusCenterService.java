/*
 * Draws a custom status bar as an accessibility overlay window and keeps it in step with stored
 * settings, the app in front and the clock. onServiceConnected builds the view and adds it to the
 * window manager. It then applies each stored size, margin and colour through the same public
 * setters a settings screen can call later via getInstance. Window-state events recolour the bar
 * per package, a time receiver refreshes the clock, and configuration changes and full-screen ad
 * callbacks toggle visibility. The setters dereference views and layoutParams that only exist
 * after onServiceConnected, and onDestroy undoes the window, the receivers and the static
 * instance.
 */
package com.melnerix.ioscenter.status.controller.service;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.activity.SettingsStatusActivity;
import com.melnerix.ioscenter.status.view.status.LocationView;
import com.melnerix.ioscenter.status.view.status.WaveNotyView;

import java.util.Date;

import unnamed.PrefStore;

/**
 * The status bar itself: an accessibility overlay across the top of the screen with the time on
 * the left and the signal and location icons on the right. SettingsStatusActivity saves every
 * value to PrefStore and pushes it here while the service runs.
 */
public class StatusCenterService extends AccessibilityService {
    /**
     * When this switch is false, appColor stays -1, so every event shows statusColor.
     */
    private static final String ENABLE_COLOR_APP = "enable_color_app";

    /**
     * Set on connect and cleared on destroy, so callers of getInstance must handle null.
     */
    private static StatusCenterService instance;

    public PrefStore settings;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View statusView;
    public View leftGroup;
    public View rightGroup;
    public TextView timeView;
    public WaveNotyView waveNotyView;
    public LocationView locationView;
    /**
     * The user's chosen bar colour, kept apart from per-app colours so that an app without its own
     * colour can revert to it.
     */
    public int statusColor;
    /**
     * While true, updateVisibility hides the bar whatever the orientation or settings.
     */
    public boolean fullScreenAdShowing;

    /**
     * Registered at the end of onServiceConnected and unregistered in onDestroy.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    /**
     * The running service, or null when none runs.
     */
    public static StatusCenterService getInstance() {
        return instance;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        settings = new PrefStore(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated with no parent because the window manager, not a view tree, hosts it; its size
        // comes from layoutParams below.
        statusView = LayoutInflater.from(this).inflate(R.layout.layout_status_center, null);
        leftGroup = statusView.findViewById(R.id.ll_status_left);
        rightGroup = statusView.findViewById(R.id.ll_status_right);
        timeView = statusView.findViewById(R.id.tv_status_time);
        waveNotyView = statusView.findViewById(R.id.wave_noty_view);
        locationView = statusView.findViewById(R.id.location_view);

        // Full width at the base bar height. Not focusable or touchable, so input passes to the
        // apps beneath, and laid out in screen coordinates. TRANSLUCENT lets a transparent or
        // alpha colour show what lies behind.
        layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.status_bar_height),
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP;
        // The view must be attached before the setters run, because setStatusSize calls
        // updateViewLayout, which needs an added view.
        windowManager.addView(statusView, layoutParams);
        // statusColor is loaded before applyColor so that the first paint uses the stored colour,
        // white by default.
        statusColor = settings.getInt(SettingsStatusActivity.COLOR_STATUS_SELECTED, Color.WHITE);
        // Defaults when nothing is stored: 100 percent height, zero margins, time size 15 and 100
        // percent icons.
        setStatusSize(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_PROGRESS_SIZE, 100));
        setMarginLeft(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_PROGRESS_MARGIN_LEFT, 0));
        setMarginRight(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_PROGRESS_MARGIN_RIGHT, 0));
        setLeftMarginBottom(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_PROGRESS_LEFT_MARGIN_BOTTOM, 0));
        setRightMarginBottom(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_PROGRESS_RIGHT_MARGIN_BOTTOM, 0));
        setTimeSize(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_TIME_SIZE_PROGRESS, 15));
        setRightIconSize(settings.getInt(SettingsStatusActivity.STATUS_SELECTED_RIGHT_ICON_SIZE, 100));
        applyColor(statusColor);
        readSecureOverlay();
        updateVisibility();
        updateTime();

        // Minute ticks keep the clock current, and time or time-zone changes refresh it at once
        // instead of at the next tick.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeReceiver, filter);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only window-state changes that carry a package are used. Events after onDestroy, which
        // nulls statusView, are ignored.
        if (statusView == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || event.getPackageName() == null) {
            return;
        }
        // -1 marks a package with no stored colour, as SelectAppAdapter stores it.
        int appColor = settings.getBoolean(ENABLE_COLOR_APP, true)
                ? settings.getInt(event.getPackageName().toString(), -1) : -1;
        // Example: with the switch on and a colour stored under the event's package name, that
        // colour shows; with no entry, the -1 default falls back to statusColor.
        applyColor(appColor != -1 ? appColor : statusColor);
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateVisibility();
    }

    @Override
    public void onDestroy() {
        // A destroy without a prior connect finds no view to remove and no receiver to unregister;
        // nulling statusView makes a second call skip this block.
        if (statusView != null) {
            windowManager.removeView(statusView);
            locationView.unregisterProviderReceiver();
            unregisterReceiver(timeReceiver);
            statusView = null;
        }
        // Cleared on every destroy so that settings screens stop pushing values to a dead service.
        instance = null;
        super.onDestroy();
    }

    public void setStatusSize(int percent) {
        // Integer percentage of the base height. For example, a base of 24 px at 150 gives 36 px,
        // and at 0 the window has zero height.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.status_bar_height) * percent / 100;
        updateLayout();
    }

    public void setMarginLeft(int margin) {
        // Keeps the right padding and zeroes top and bottom, so the two side margins can be set
        // independently.
        statusView.setPadding(margin, 0, statusView.getPaddingRight(), 0);
    }

    public void setMarginRight(int margin) {
        statusView.setPadding(statusView.getPaddingLeft(), 0, margin, 0);
    }

    public void setLeftMarginBottom(int margin) {
        // Only bottom padding survives, and any other padding on the group is replaced with zero.
        leftGroup.setPadding(0, 0, 0, margin);
    }

    public void setRightMarginBottom(int margin) {
        rightGroup.setPadding(0, 0, 0, margin);
    }

    public void setTimeSize(int size) {
        // The single-argument setTextSize takes scaled pixels.
        timeView.setTextSize(size);
    }

    public void setRightIconSize(int percent) {
        locationView.setLocationViewSize(percent);
        // Same integer scaling as the bar height; for example, a base of 40 at 80 percent gives
        // 32.
        int size = getResources().getDimensionPixelSize(R.dimen.status_icon_size) * percent / 100;
        // Width and height get the same value, so both wave icons stay square.
        for (View icon : new View[]{waveNotyView.signalIcon, waveNotyView.waveBackground}) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = size;
            params.height = size;
            icon.setLayoutParams(params);
        }
    }

    /**
     * Also becomes the fallback for later per-app events without a stored colour.
     */
    public void setStatusColor(int color) {
        statusColor = color;
        applyColor(color);
    }

    /**
     * Re-reads the secure-overlay switch, which SettingsStatusActivity saves before calling this.
     */
    public void updateSecureOverlay() {
        // The flag changes only in layoutParams until updateLayout hands them to the window
        // manager.
        readSecureOverlay();
        updateLayout();
    }

    public void onFullScreenAdShown() {
        fullScreenAdShowing = true;
        updateVisibility();
    }

    public void onFullScreenAdFinished() {
        fullScreenAdShowing = false;
        updateVisibility();
    }

    private void readSecureOverlay() {
        if (settings.getBoolean(SettingsStatusActivity.ENABLE_SECURE_STATUS_OVERLAY, true)) {
            // On by default, so a missing preference keeps the overlay out of screenshots and
            // non-secure displays.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_SECURE;
        }
    }

    /**
     * Shows the colour on the bar, unless its background is set transparent, and with auto colour
     * on turns the time and icons white on a dark colour and black on a light one.
     */
    private void applyColor(int color) {
        // The transparent flag is read on every call, so toggling it takes effect at the next
        // colour change or app switch.
        statusView.setBackgroundColor(settings.getBoolean(SettingsStatusActivity.ENABLE_TRANSPARENT_BACKGROUND, false) ? Color.TRANSPARENT : color);
        // Luminance is taken on the colour forced opaque, so alpha does not change the choice. For
        // example, navy gives white text and yellow gives black. With auto colour off, text is
        // always black.
        boolean white = settings.getBoolean(SettingsStatusActivity.ENABLE_AUTO_CHANGE_STATUS_VIEW_COLOR, false)
                && ColorUtils.calculateLuminance(color | 0xFF000000) < 0.5;
        timeView.setTextColor(white ? Color.WHITE : Color.BLACK);
        waveNotyView.applyTheme(white);
        locationView.applyIconTint(white);
    }

    private void updateVisibility() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Hidden whenever a full-screen ad shows, or in landscape when the landscape-hide switch
        // is on.
        boolean hidden = fullScreenAdShowing || (landscape && settings.getBoolean(SettingsStatusActivity.ENABLE_HIDE_STATUS_VIEW_LANDSCAPE, false));
        statusView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void updateTime() {
        // Follows the device's 12 or 24 hour preference.
        timeView.setText(DateFormat.getTimeFormat(this).format(new Date()));
    }

    private void updateLayout() {
        // Throws if the view is not attached, so this is only safe between addView and removeView.
        windowManager.updateViewLayout(statusView, layoutParams);
    }
}
