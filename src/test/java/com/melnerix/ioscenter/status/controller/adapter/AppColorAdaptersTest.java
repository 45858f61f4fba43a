/*
 * Robolectric tests for two list adapters that show an app's label, icon and stored colour in each
 * row and open a colour dialog when a row is tapped, plus one check of the font cache. Each
 * adapter test stores a colour in PrefStore under a package name and attaches the adapter through
 * show. It then reads rows back by position and drives the dialog through pick. pick returns the
 * colour the dialog displayed, so the test can compare it with what PrefStore holds after OK or
 * Cancel. The main looper is idled after each step so layout and posted work finish before views
 * are read.
 */
package com.melnerix.ioscenter.status.controller.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.model.App;
import com.melnerix.ioscenter.status.controller.utils.font.Font;
import com.melnerix.ioscenter.status.controller.utils.font.FontCache;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AppColorAdaptersTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity and a
     * PrefStore bound to it.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final PrefStore prefs = new PrefStore(activity);

    /**
     * Makes a vertical RecyclerView the activity's whole content, then idles the main looper so
     * layout runs and view holders exist before any row is looked up.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Returns null if the position has no bound view holder. The cast assumes the list holds an
     * AppAdapter.
     */
    private static AppAdapter.ViewHolder appRow(RecyclerView list, int position) {
        return (AppAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static SelectAppAdapter.ViewHolder selectRow(RecyclerView list, int position) {
        return (SelectAppAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds a minimal ResolveInfo whose activity and application carry the same package name and
     * whose label comes from nonLocalizedLabel. This lets an App be built for a package that is
     * not installed; the third constructor argument is left null.
     */
    private App app(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        return new App(activity.getPackageManager(), info, null);
    }

    /**
     * Works only where a ColorDrawable was set: a missing background gives a NullPointerException
     * and any other drawable gives a ClassCastException.
     */
    private static int background(android.view.View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Taps the row, checks the dialog's title, moves the slider to the position (not if it is
     * negative) and presses OK or Cancel; returns the colour the dialog showed.
     */
    private int pick(android.view.View row, String title, int position, boolean ok) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_select_app)).getText().toString());
        // A negative position leaves the slider where the dialog put it, so OK can be tested
        // without a move.
        if (position >= 0) {
            ((ColorSeekBar) dialog.findViewById(R.id.seekbar_color_status_app)).setColorBarPosition(position);
        }
        // Read before the button is pressed, so the value is what the dialog showed at the moment
        // of confirming or cancelling.
        int color = background(dialog.findViewById(R.id.color_bar));
        dialog.findViewById(ok ? R.id.ok : R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return color;
    }

    @Test
    public void appAdapterShowsRowsAndSavesThePickedColour() {
        // Colours are stored under the bare package name; Alpha has no entry yet.
        prefs.putInt("com.example.beta", 0xFF112233);
        List<App> apps = Arrays.asList(app("com.example.alpha", "Alpha"), app("com.example.beta", "Beta"));
        RecyclerView list = show(new AppAdapter(activity, apps));

        assertEquals("Alpha", appRow(list, 0).tvActionName.getText().toString());
        assertNotNull(appRow(list, 0).icAction.getDrawable());
        assertEquals(0xFF112233, background(appRow(list, 1).colorSelected));

        // OK after moving the slider to 50 must store the dialog's colour under Beta's package;
        // the getInt default of 100 would show up if nothing was written.
        int picked = pick(appRow(list, 1).itemView, "Beta", 50, true);
        assertEquals(picked, prefs.getInt("com.example.beta", 100));
        // Idled again so the row is rebound and its swatch shows the new colour.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, background(appRow(list, 1).colorSelected));

        // Cancel after moving the slider to 10 must leave the stored colour as it was.
        pick(appRow(list, 1).itemView, "Beta", 10, false);
        assertEquals(picked, prefs.getInt("com.example.beta", 100));

        // OK on an untouched bar keeps this app's colour, not the last rebound row's.
        prefs.putInt("com.example.alpha", 0xFF778899);
        // Alpha's colour is stored only after its row was bound, so the dialog opens on a value
        // the row never showed.
        pick(appRow(list, 0).itemView, "Alpha", -1, true);
        assertEquals(0xFF778899, prefs.getInt("com.example.alpha", 100));
    }

    @Test
    public void selectAppAdapterShowsRowsAndSavesThePickedColour() {
        // Installs gamma in the shadow package manager with a known icon so the row's icon can be
        // compared by identity; delta is never installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.gamma";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ColorDrawable icon = new ColorDrawable(0xFF00FF00);
        shadowOf(activity.getPackageManager()).setApplicationIcon("com.example.gamma", icon);
        prefs.putInt("com.example.gamma", 0xFF445566);
        // Package names and labels are parallel lists matched by index, so row 0 is gamma with
        // label Gamma.
        RecyclerView list = show(new SelectAppAdapter(activity,
                new ArrayList<>(Arrays.asList("com.example.gamma", "com.example.delta")),
                new ArrayList<>(Arrays.asList("Gamma", "Delta"))));

        assertEquals("Gamma", selectRow(list, 0).tvActionName.getText().toString());
        // assertSame requires the row to show the very drawable object the package manager
        // returns.
        assertSame(icon, selectRow(list, 0).icAction.getDrawable());
        assertEquals(0xFF445566, background(selectRow(list, 0).colorSelected));

        int picked = pick(selectRow(list, 0).itemView, "Gamma", 70, true);
        assertEquals(picked, prefs.getInt("com.example.gamma", -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, background(selectRow(list, 0).colorSelected));

        pick(selectRow(list, 0).itemView, "Gamma", 20, false);
        assertEquals(picked, prefs.getInt("com.example.gamma", -1));

        // OK with the slider untouched must keep the colour picked at position 70.
        pick(selectRow(list, 0).itemView, "Gamma", -1, true);
        assertEquals(picked, prefs.getInt("com.example.gamma", -1));
    }

    @Test
    public void rowsWithoutAStoredColourKeepTheirBackground() {
        // Neither alpha nor delta has a stored colour, so each swatch must have no background at
        // all; delta is not installed here, so its icon is null too.
        RecyclerView apps = show(new AppAdapter(activity, Arrays.asList(app("com.example.alpha", "Alpha"))));
        assertNull(appRow(apps, 0).colorSelected.getBackground());
        RecyclerView selects = show(new SelectAppAdapter(activity,
                new ArrayList<>(Arrays.asList("com.example.delta")), new ArrayList<>(Arrays.asList("Delta"))));
        assertNull(selectRow(selects, 0).colorSelected.getBackground());
        assertNull(selectRow(selects, 0).icAction.getDrawable());
    }

    @Test
    public void fontCacheLoadsOnceAndAgainAfterClearing() {
        // Cleared first because the cache is static and may hold a typeface from an earlier test.
        // The second lookup must return the cached object, and after another clear a new Typeface
        // object is expected.
        FontCache.clearFontCache();
        android.graphics.Typeface bold = FontCache.getTypeface(activity, Font.BOLD);
        assertSame(bold, FontCache.getTypeface(activity, Font.BOLD));
        FontCache.clearFontCache();
        assertNotSame(bold, FontCache.getTypeface(activity, Font.BOLD));
    }
}
