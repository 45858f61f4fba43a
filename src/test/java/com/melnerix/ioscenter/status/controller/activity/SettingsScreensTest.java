/*
 * Robolectric tests that drive the settings screens as a user would, through key presses, touches
 * and clicks, and check both what lands in PrefStore and what a running StatusCenterService shows.
 * Tests that need the bar connect it through connect, and the @After step destroys it. @Before
 * clears static interstitial state so that ad gating starts from nothing loaded. Helpers advance
 * the paused main looper, poll for results that arrive after real time passes, and read which
 * drawable or activity an action produced.
 */
package com.melnerix.ioscenter.status.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.model.App;
import com.melnerix.ioscenter.status.controller.service.StatusCenterService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AdManager;
import unnamed.LanguageAdapter;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The application context opens the same package-named preferences file the screens and the
     * service use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefStore prefs = new PrefStore(context);
    private ServiceController<StatusCenterService> service;

    @Before
    public void noAdsLoaded() {
        // Static ad state survives between tests in one process, so the interstitial and its
        // listener are cleared before each test.
        AdManager.interstitialAd = null;
        IronSource.setLevelPlayInterstitialListener(null);
        IronSource.init(null, "");
        IronSource.loadInterstitial();
    }

    @After
    public void stopService() {
        // Null when the test never connected a service.
        if (service != null) {
            service.destroy();
        }
    }

    private StatusCenterService connect() {
        service = Robolectric.buildService(StatusCenterService.class).create();
        // buildService does not bind the service as the system would, so the protected
        // onServiceConnected is invoked by reflection.
        ReflectionHelpers.callInstanceMethod(service.get(), "onServiceConnected");
        return service.get();
    }

    private static void idle(Duration duration) {
        // Runs main-looper tasks due within the given duration of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds of both real and looper time, before the
        // final assert fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static int icon(ImageView view) {
        // The shadow reports which resource a drawable came from, so switch icons can be compared
        // with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Moves the bar one step as a user does, with the arrow key.
     */
    private static void drag(SeekBar bar) {
        // Unlike setProgress, a key press goes through the user-change path, which the test relies
        // on when it checks what is saved.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    private static ComponentName started(Activity activity) {
        // getNextStartedActivity consumes the intent, so a later call returning null means nothing
        // more was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent();
    }

    /**
     * Registers a package whose main activity answers MAIN with the LAUNCHER category, which is
     * what launchable-app queries match.
     */
    private void installLaunchable(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void seekBarsSaveUserDragsAndPushThemToTheService() {
        StatusCenterService bar = connect();
        SettingsStatusActivity activity = Robolectric.setupActivity(SettingsStatusActivity.class);
        // Pairs each bar with the preference key it is expected to write.
        Object[][] cases = {
                {activity.statusSizeSeekBar, "status_selected_progress_size"},
                {activity.leftMarginSeekBar, "status_selected_progress_margin_left"},
                {activity.rightMarginSeekBar, "status_selected_progress_margin_right"},
                {activity.leftMarginBottomSeekBar, "status_selected_progress_left_margin_bottom"},
                {activity.rightMarginBottomSeekBar, "status_selected_progress_right_margin_bottom"},
                {activity.timeSizeSeekBar, "status_selected_time_size_progress"},
                {activity.rightIconSizeSeekBar, "status_selected_right_icon_size"}};
        for (Object[] c : cases) {
            SeekBar seekBar = (SeekBar) c[0];
            int before = seekBar.getProgress();
            drag(seekBar);
            // A single key step must move the bar and store exactly the new progress.
            assertNotEquals((String) c[1], before, seekBar.getProgress());
            assertEquals((String) c[1], seekBar.getProgress(), prefs.getInt((String) c[1], -1));
            // A programmatic change must not be stored, so only user moves persist.
            seekBar.setProgress(3);
            assertNotEquals((String) c[1], 3, prefs.getInt((String) c[1], -1));
        }
        int base = bar.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        // After all drags the service must match the stored values: height is the base scaled by
        // percent with integer division, and paddings equal the stored margins.
        assertEquals(base * prefs.getInt("status_selected_progress_size", 0) / 100, bar.layoutParams.height);
        assertEquals(prefs.getInt("status_selected_progress_margin_left", 0), bar.statusView.getPaddingLeft());
        assertEquals(prefs.getInt("status_selected_progress_margin_right", 0), bar.statusView.getPaddingRight());
        assertEquals(prefs.getInt("status_selected_progress_left_margin_bottom", 0), bar.leftGroup.getPaddingBottom());
        assertEquals(prefs.getInt("status_selected_progress_right_margin_bottom", 0), bar.rightGroup.getPaddingBottom());
        assertEquals(prefs.getInt("status_selected_time_size_progress", 0), bar.timeView.getTextSize(), 0f);
        // The location icon's width follows the same integer percentage scaling as
        // setRightIconSize.
        assertEquals(45 * prefs.getInt("status_selected_right_icon_size", 0) / 100,
                bar.locationView.locationIcon.getLayoutParams().width);
    }

    @Test
    public void colourBarSavesAndRestoresItsColour() {
        StatusCenterService bar = connect();
        SettingsStatusActivity activity = Robolectric.setupActivity(SettingsStatusActivity.class);
        // A touch at 40 percent of the width near the top edge is expected to store hue position
        // 40, alpha 10 and a colour whose top byte is 10, and to push that colour to the service.
        float x = activity.colorSeekBar.getWidth() * 0.4f;
        activity.colorSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        int color = prefs.getInt("color_status_selected", 0);
        assertEquals(40, prefs.getInt("position_status_selected", 0));
        assertEquals(10, prefs.getInt("alpha_status_selected", 0));
        assertEquals(10, color >>> 24);
        assertEquals(color, bar.statusColor);

        // A touch near the bottom edge at mid width changes only alpha, to 128, and keeps position
        // 40. The expected colour keeps the RGB bits and replaces the top byte, because shift
        // binds tighter than OR.
        float lower = activity.colorSeekBar.getHeight() - 5;
        activity.colorSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                activity.colorSeekBar.getWidth() * 0.5f, lower, 0));
        assertEquals(128, prefs.getInt("alpha_status_selected", 0));
        assertEquals(40, prefs.getInt("position_status_selected", 0));
        assertEquals((color & 0xFFFFFF) | 128 << 24, bar.statusColor);
        color = bar.statusColor;
        assertEquals(color, prefs.getInt("color_status_selected", 0));

        // Zeroing the stored colour before reopening shows that setAlphaBarPosition rebuilds the
        // colour from the stored position and the new alpha rather than reading the saved colour
        // back.
        prefs.putInt("color_status_selected", 0);
        SettingsStatusActivity restarted = Robolectric.setupActivity(SettingsStatusActivity.class);
        restarted.colorSeekBar.setAlphaBarPosition(128);
        assertEquals(color, prefs.getInt("color_status_selected", 0));
        assertEquals(40, prefs.getInt("position_status_selected", 0));
    }

    @Test
    public void switchesFlipSaveAndShowTheirState() {
        StatusCenterService bar = connect();
        // Stored as true before the screen opens, so the assertion after the loop can show it ends
        // up false.
        prefs.putBoolean("enable_transparent_background", true);
        SettingsStatusActivity activity = Robolectric.setupActivity(SettingsStatusActivity.class);
        // Each switch is listed with its key and expected initial state; all start off except the
        // secure overlay, which starts on.
        Object[][] cases = {
                {activity.autoChangeColorSwitch, "enable_auto_change_status_view_color", false},
                {activity.autoHideStatusBarSwitch, "enable_auto_hide_status_view", false},
                {activity.hideStatusBarLandscapeSwitch, "enable_hide_status_view_landscape", false},
                {activity.secureOverlaySwitch, "enable_secure_status_overlay", true}};
        for (Object[] c : cases) {
            ImageView view = (ImageView) c[0];
            boolean initial = (boolean) c[2];
            assertEquals((String) c[1], initial ? R.drawable.switch_on : R.drawable.switch_off, icon(view));
            // A click must store the opposite state and swap the icon.
            view.performClick();
            assertEquals((String) c[1], !initial, prefs.getBoolean((String) c[1], initial));
            assertEquals((String) c[1], initial ? R.drawable.switch_off : R.drawable.switch_on, icon(view));
        }
        // The transparent flag set at the start is expected to be false once the screen has been
        // used.
        assertFalse(prefs.getBoolean("enable_transparent_background", true));
        // Turning the secure switch off must already have cleared FLAG_SECURE in the running
        // service's window flags.
        assertEquals(0, bar.layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE);
        // Clicking the whole row, not only the icon, must toggle the switch back on and set the
        // flag again.
        activity.findViewById(R.id.ll_secure_overlay).performClick();
        assertTrue(prefs.getBoolean("enable_secure_status_overlay", false));
        assertTrue((bar.layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void rowsOpenTheirScreensOnceTheInterstitialFailsOrCloses() {
        SettingsStatusActivity activity = Robolectric.setupActivity(SettingsStatusActivity.class);
        // With no interstitial key stored, a row opens its screen at once, and a later onAdFailed
        // must not open it a second time.
        activity.changeColorAppView.performClick();
        assertEquals(new ComponentName(context, SettingsColorAppActivity.class), started(activity));
        activity.adCallback.onAdFailed();
        assertNull(started(activity));

        // Written straight into the package-named preferences file, where AdConfig reads ad keys.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("ADS_INTERS_IS_X_STATUS", "key-1").apply();
        activity = Robolectric.setupActivity(SettingsStatusActivity.class);
        activity.transparentAppView.performClick();
        // With a key present, nothing opens until 300 ms of looper time pass, then the transparent
        // screen opens once and onAdClosed adds no second start.
        assertNull(started(activity));
        idle(Duration.ofMillis(300));
        assertEquals(new ComponentName(context, TransparentAppSettingsActivity.class), started(activity));
        activity.adCallback.onAdClosed();
        assertNull(started(activity));
    }

    @Test
    public void colourAppScreenListsLaunchableAppsAndSavesItsSwitch() throws InterruptedException {
        // Two launchable apps plus one package with no launcher activity, which must not be
        // listed.
        installLaunchable("com.example.beta", "Beta");
        installLaunchable("com.example.alpha", "Alpha");
        PackageInfo hidden = new PackageInfo();
        hidden.packageName = "com.example.hidden";
        shadowOf(context.getPackageManager()).installPackage(hidden);

        SettingsColorAppActivity activity = Robolectric.setupActivity(SettingsColorAppActivity.class);
        // The list is built outside the immediate click flow, so the test polls until the adapter
        // exists.
        await(() -> activity.adapter != null);
        assertTrue(activity.appLabels.contains("Alpha"));
        assertTrue(activity.appLabels.contains("Beta"));
        assertFalse(activity.packageNames.contains("com.example.hidden"));
        // Labels and package names are parallel lists, so one index must give the matching pair.
        int alpha = activity.packageNames.indexOf("com.example.alpha");
        assertEquals("Alpha", activity.appLabels.get(alpha));
        assertEquals(activity.packageNames.size(), activity.adapter.getItemCount());
        assertFalse(activity.loadingDialog.isShowing());

        // The per-app colour switch is expected to start on when nothing is stored.
        assertEquals(R.drawable.switch_on, icon(activity.enableSwitch));
        activity.enableSwitch.performClick();
        assertFalse(prefs.getBoolean("enable_color_app", true));
        assertEquals(R.drawable.switch_off, icon(activity.enableSwitch));
    }

    /**
     * Builds a LauncherActivityInfo for the current user by reflection from an internal record, so
     * that LauncherApps can report it.
     */
    private LauncherActivityInfo launcherActivity(String packageName, String label) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(info, null, Process.myUserHandle())));
    }

    /**
     * Native graphics: LauncherActivityInfo measures a label's glyphs to trim it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void otherColourAppScreenListsLauncherActivitiesSortedByLabel() throws InterruptedException {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // The expected order apple, Banana, Mango ignores case; a plain string sort would put
        // apple last.
        for (String label : new String[]{"Mango", "apple", "Banana"}) {
            installLaunchable("com.example." + label.toLowerCase(), label);
            shadowOf(launcherApps).addActivity(Process.myUserHandle(), launcherActivity("com.example." + label.toLowerCase(), label));
        }
        ColorAppSettingsActivity activity = Robolectric.setupActivity(ColorAppSettingsActivity.class);
        idle(Duration.ofMillis(100));
        await(() -> activity.adapter != null);
        RecyclerView list = activity.appList;
        // Extra looper time lets the list lay out its rows, so view holders exist, and lets the
        // loading dialog close.
        idle(Duration.ofMillis(300));
        assertFalse(activity.loadingDialog.isShowing());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_action_name)).getText().toString());
        }
        assertEquals(List.of("apple", "Banana", "Mango"), labels);

        activity.enableSwitch.performClick();
        assertFalse(prefs.getBoolean("enable_color_app", true));
    }

    @Test
    public void transparentScreenSavesItsSwitch() {
        TransparentAppSettingsActivity activity = Robolectric.setupActivity(TransparentAppSettingsActivity.class);
        // The transparent switch starts off when nothing is stored.
        assertEquals(R.drawable.switch_off, icon(activity.enableSwitch));
        activity.enableSwitch.performClick();
        assertTrue(prefs.getBoolean("enable_transparent_background", false));
        assertEquals(R.drawable.switch_on, icon(activity.enableSwitch));
        // The back button must finish the screen.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageListMarksTheSelectedRowAndSavesATap() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LanguageAdapter adapter = new LanguageAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Zero-duration idling runs the pending layout pass so that view holders exist.
        idle(Duration.ZERO);

        // Tapping row 3 must store index 3 and clear the first-setup flag.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(Duration.ZERO);
        assertEquals(3, prefs.getInt("selected_language", 0));
        assertFalse(prefs.getBoolean("first_setup_language", true));
        // Only the tapped row among the first five shows its check mark.
        for (int i = 0; i < 5; i++) {
            View check = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.im_selected);
            assertEquals("row " + i, i == 3 ? View.VISIBLE : View.GONE, check.getVisibility());
        }
    }
}
