/*
 * Robolectric tests of an accessibility service that draws a bar as an overlay window. Each test
 * writes settings into PrefStore and starts the service through connect. It then reads the
 * service's fields (layout params, status view, time view, icon views) to check height, padding,
 * text size, colour, FLAG_SECURE and visibility. Setters, window-state events, configuration
 * changes and full-screen ad callbacks are called directly. The @After method destroys the service
 * so its window and static instance do not carry into the next test.
 */
package com.melnerix.ioscenter.status.controller.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.melnerix.ioscenter.status.R;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class StatusCenterServiceTest {
    /**
     * Built on the application context, so values written here before connect or before an event
     * are the ones the service is expected to see.
     */
    private final PrefStore prefs = new PrefStore(RuntimeEnvironment.getApplication());
    private ServiceController<StatusCenterService> controller;

    /**
     * Starts the service as Android does when the user turns it on.
     */
    private StatusCenterService connect() {
        // The controller is kept in the field so destroy can stop the service after the test;
        // onServiceConnected is called by hand after create.
        controller = Robolectric.buildService(StatusCenterService.class).create();
        controller.get().onServiceConnected();
        return controller.get();
    }

    @After
    public void destroy() {
        // Null when no test called connect, or when a test already destroyed the service and
        // cleared the field.
        if (controller != null) {
            controller.destroy();
        }
    }

    private static int background(StatusCenterService service) {
        return ((ColorDrawable) service.statusView.getBackground()).getColor();
    }

    private static void windowOf(StatusCenterService service, String packageName) {
        // The event carries only its type and a package name, which is all the per-app colour
        // tests need.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
    }

    private static boolean secure(StatusCenterService service) {
        // Masks out FLAG_SECURE so other flags in the window params do not affect the result.
        return (service.layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void connectShowsTheBarWithSavedValues() {
        // The size is a percentage of the base bar height, so 50 must give half of it; for a 48 px
        // base that is 24 px.
        prefs.putInt("status_selected_progress_size", 50);
        prefs.putInt("status_selected_progress_margin_left", 7);
        prefs.putInt("status_selected_time_size_progress", 20);
        prefs.putInt("color_status_selected", 0xFF3366CC);
        prefs.putBoolean("enable_secure_status_overlay", false);
        StatusCenterService service = connect();

        assertSame(service, StatusCenterService.getInstance());
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        assertTrue(windows.getViews().contains(service.statusView));
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, service.layoutParams.type);
        int base = service.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        assertEquals(base / 2, service.layoutParams.height);
        assertEquals(7, service.statusView.getPaddingLeft());
        assertEquals(20f, service.timeView.getTextSize(), 0f);
        assertEquals(0xFF3366CC, background(service));
        // The saved switch is false, so FLAG_SECURE must be absent; with no saved value it is on,
        // as secureOverlayFollowsTheSwitch shows.
        assertEquals(false, secure(service));
        // Compares against the current time in the device's time format, which assumes the minute
        // does not change between the two reads.
        assertEquals(DateFormat.getTimeFormat(service).format(new Date()), service.timeView.getText().toString());
        assertEquals(View.VISIBLE, service.statusView.getVisibility());
    }

    @Test
    public void settersChangeTheShownBar() {
        StatusCenterService service = connect();
        int base = service.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        // With no saved size the height equals the base, that is 100 percent; 150 then gives base
        // × 3 / 2.
        assertEquals(base, service.layoutParams.height);
        service.setStatusSize(150);
        assertEquals(base * 3 / 2, service.layoutParams.height);
        service.setMarginLeft(11);
        service.setMarginRight(12);
        assertEquals(11, service.statusView.getPaddingLeft());
        assertEquals(12, service.statusView.getPaddingRight());
        service.setLeftMarginBottom(5);
        service.setRightMarginBottom(6);
        assertEquals(5, service.leftGroup.getPaddingBottom());
        assertEquals(6, service.rightGroup.getPaddingBottom());
        service.setTimeSize(30);
        assertEquals(30f, service.timeView.getTextSize(), 0f);
        service.setRightIconSize(200);
        // A right icon size of 200 gives 90 px, consistent with LocationView's 45 px at 100 in
        // StatusPartsTest.
        assertEquals(90, service.locationView.locationIcon.getLayoutParams().width);
        assertEquals(90, service.waveNotyView.signalIcon.getLayoutParams().height);
        service.setStatusColor(Color.RED);
        assertEquals(Color.RED, background(service));
    }

    @Test
    public void windowStateEventsRecolourTheBarPerApp() {
        // A colour stored under a package name must override the bar colour while that app's
        // window is in front. A package with no entry falls back to the colour given to
        // setStatusColor.
        prefs.putInt("com.example.red", Color.RED);
        StatusCenterService service = connect();
        service.setStatusColor(Color.BLUE);
        windowOf(service, "com.example.red");
        assertEquals(Color.RED, background(service));
        windowOf(service, "com.example.plain");
        assertEquals(Color.BLUE, background(service));

        // With per-app colours switched off, the set colour wins even for a package that has one.
        // The transparent-background switch then overrides both.
        prefs.putBoolean("enable_color_app", false);
        windowOf(service, "com.example.red");
        assertEquals(Color.BLUE, background(service));
        prefs.putBoolean("enable_transparent_background", true);
        windowOf(service, "com.example.red");
        assertEquals(Color.TRANSPARENT, background(service));
    }

    @Test
    public void secureOverlayFollowsTheSwitch() {
        StatusCenterService service = connect();
        assertTrue(secure(service));
        prefs.putBoolean("enable_secure_status_overlay", false);
        service.updateSecureOverlay();
        assertEquals(false, secure(service));
        prefs.putBoolean("enable_secure_status_overlay", true);
        service.updateSecureOverlay();
        assertTrue(secure(service));
    }

    @Test
    public void barHidesWhileAFullScreenAdShowsAndInLandscapeWhenSet() {
        StatusCenterService service = connect();
        service.onFullScreenAdShown();
        assertEquals(View.GONE, service.statusView.getVisibility());
        service.onFullScreenAdFinished();
        assertEquals(View.VISIBLE, service.statusView.getVisibility());

        // Landscape alone must not hide the bar; only once the hide-in-landscape switch is on does
        // the next configuration change set GONE.
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        assertEquals(View.VISIBLE, service.statusView.getVisibility());
        prefs.putBoolean("enable_hide_status_view_landscape", true);
        service.onConfigurationChanged(service.getResources().getConfiguration());
        assertEquals(View.GONE, service.statusView.getVisibility());
    }

    @Test
    public void autoColourPicksWhiteOnDarkAndBlackOnLight() {
        prefs.putBoolean("enable_auto_change_status_view_color", true);
        StatusCenterService service = connect();
        // With auto colour on, dark blue (20, 20, 60) must give white text and the wave view's
        // white theme, and light (240, 240, 200) must give black text.
        service.setStatusColor(Color.rgb(20, 20, 60));
        assertEquals(Color.WHITE, service.timeView.getCurrentTextColor());
        assertTrue(service.waveNotyView.whiteTheme);
        service.setStatusColor(Color.rgb(240, 240, 200));
        assertEquals(Color.BLACK, service.timeView.getCurrentTextColor());
        assertEquals(false, service.waveNotyView.whiteTheme);
    }

    @Test
    public void noInstanceAfterDestroy() {
        StatusCenterService service = connect();
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        // Destroyed here and the field cleared so the @After method does not destroy it twice.
        // Afterwards no instance may be returned and the overlay view must be gone from the window
        // manager.
        controller.destroy();
        controller = null;
        assertNull(StatusCenterService.getInstance());
        assertTrue(windows.getViews().isEmpty());
    }
}
