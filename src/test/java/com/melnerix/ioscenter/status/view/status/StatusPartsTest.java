/*
 * Robolectric tests for two small views of the bar: one shows mobile signal as wave icons, the
 * other a location icon. Each test sets system state through Robolectric shadows: airplane mode,
 * SIM state, signal strength or location enabled. It then builds a fresh view from the application
 * context. Finally it checks the drawable resource id, visibility, tint or icon size the view
 * chose.
 */
package com.melnerix.ioscenter.status.view.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnerix.ioscenter.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * An anonymous SignalStrength whose GSM strength is the given value; all other getters keep
     * the base behaviour.
     */
    private static SignalStrength asu(int level) {
        return new SignalStrength() {
            @Override
            public int getGsmSignalStrength() {
                return level;
            }
        };
    }

    @Test
    public void airplaneModeShowsThePlaneAndHidesTheWaves() {
        // Set before the view is constructed, because the view is expected to read airplane mode
        // when it is built.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        WaveNotyView view = new WaveNotyView(context);
        assertEquals(R.drawable.ic_setting_airplane, icon(view.signalIcon));
        assertEquals(View.GONE, view.waveBackground.getVisibility());
    }

    @Test
    public void noSimShowsTheNoSimIcon() {
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        WaveNotyView view = new WaveNotyView(context);
        assertEquals(R.drawable.ic_wave_nosim, icon(view.signalIcon));
        assertEquals(View.GONE, view.waveBackground.getVisibility());
        // With no SIM, a later strength of 20 must not replace the no-SIM icon.
        view.updateSignalStrength(asu(20));
        assertEquals(R.drawable.ic_wave_nosim, icon(view.signalIcon));
    }

    @Test
    public void signalStrengthMapsToWaves() {
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        WaveNotyView view = new WaveNotyView(context);
        // The radio's own reports reach the view through its listener.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSignalStrength(asu(12));
        // The idle lets the listener deliver the reported strength before the icon is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_wave_3, icon(view.signalIcon));
        // Each pair is a strength and its expected icon: 0 to 5 one wave, 6 to 10 two, 11 to 15
        // three, 16 four, and 99 one wave again; every case must also show the wave background.
        int[][] cases = {{0, R.drawable.ic_wave_1}, {5, R.drawable.ic_wave_1}, {6, R.drawable.ic_wave_2},
                {10, R.drawable.ic_wave_2}, {11, R.drawable.ic_wave_3}, {15, R.drawable.ic_wave_3},
                {16, R.drawable.ic_wave_4}, {99, R.drawable.ic_wave_1}};
        for (int[] c : cases) {
            view.updateSignalStrength(asu(c[0]));
            assertEquals("asu " + c[0], c[1], icon(view.signalIcon));
            assertEquals(View.VISIBLE, view.waveBackground.getVisibility());
        }
    }

    @Test
    public void whiteAndDarkThemesTintDifferently() {
        WaveNotyView view = new WaveNotyView(context);
        // The white theme must tint the signal icon white with SRC_ATOP and use the dark wave
        // background. The dark theme uses black and the plain wave background.
        view.applyTheme(true);
        assertEquals(new PorterDuffColorFilter(context.getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP), view.signalIcon.getColorFilter());
        assertEquals(R.drawable.ic_wave_4_dark, icon(view.waveBackground));
        view.applyTheme(false);
        assertEquals(new PorterDuffColorFilter(context.getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP), view.signalIcon.getColorFilter());
        assertEquals(R.drawable.ic_wave_4, icon(view.waveBackground));

        LocationView location = new LocationView(context);
        location.applyIconTint(true);
        // Only checks that the two location tints differ, not which colours they are.
        PorterDuffColorFilter white = (PorterDuffColorFilter) location.locationIcon.getColorFilter();
        location.applyIconTint(false);
        assertNotEquals(white, location.locationIcon.getColorFilter());
    }

    @Test
    public void locationIconFollowsLocationSetting() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        LocationView view = new LocationView(context);
        assertEquals(View.VISIBLE, view.locationIcon.getVisibility());

        shadowOf(manager).setLocationEnabled(false);
        // The view updates from this broadcast once the looper runs and must then hide the icon.
        context.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.locationIcon.getVisibility());

        // After unregistering, a newly built view must still read the current setting when
        // constructed.
        view.unregisterProviderReceiver();
        shadowOf(manager).setLocationEnabled(false);
        assertEquals(View.GONE, new LocationView(context).locationIcon.getVisibility());
    }

    @Test
    public void locationViewSizeScalesFromTheBaseSize() {
        LocationView view = new LocationView(context);
        // Consistent with a 45 px base scaled by the value as a percentage with the fraction
        // dropped: 33 gives 45 × 33 / 100 = 14.85, kept as 14, and 100 gives 45.
        view.setLocationViewSize(33);
        ViewGroup.LayoutParams params = view.locationIcon.getLayoutParams();
        assertEquals(14, params.width);
        assertEquals(14, params.height);
        view.setLocationViewSize(100);
        assertEquals(45, view.locationIcon.getLayoutParams().width);
    }
}
