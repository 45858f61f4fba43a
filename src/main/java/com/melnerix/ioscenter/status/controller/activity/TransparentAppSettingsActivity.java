/*
 * Runs a settings screen with one on/off image that flips the transparent-background flag in
 * PrefStore. onCreate loads the stored flag into transparentEnabled, with false when nothing is
 * stored. Each tap negates that field, saves it and redraws the icon, so the field and the stored
 * value stay equal while the screen is open.
 */
package com.melnerix.ioscenter.status.controller.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnerix.ioscenter.status.R;

import unnamed.PrefStore;

/**
 * Settings screen with one on/off switch stored under "enable_transparent_background", which
 * StatusCenterService reads each time it colours the bar.
 */
public class TransparentAppSettingsActivity extends AppCompatActivity {
    public ImageView backButton, enableSwitch;
    public boolean transparentEnabled;
    public PrefStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_app_setting);
        prefs = new PrefStore(this);
        // This read must come before refreshSwitchIcon, since the icon is drawn only from the
        // field.
        transparentEnabled = prefs.getBoolean(SettingsStatusActivity.ENABLE_TRANSPARENT_BACKGROUND, false);
        backButton = findViewById(R.id.bt_back);
        enableSwitch = findViewById(R.id.cb_enable_transparent_background);
        backButton.setOnClickListener(v -> onBackPressed());
        enableSwitch.setOnClickListener(v -> toggleTransparent());
        // Without this call the icon would not match the stored value until the first tap.
        refreshSwitchIcon();
    }

    public final void toggleTransparent() {
        transparentEnabled = !transparentEnabled;
        // Saving on every tap means leaving the screen, for example through the back button, needs
        // no separate save step.
        prefs.putBoolean(SettingsStatusActivity.ENABLE_TRANSPARENT_BACKGROUND, transparentEnabled);
        refreshSwitchIcon();
    }

    private void refreshSwitchIcon() {
        if (transparentEnabled) {
            enableSwitch.setImageResource(R.drawable.switch_on);
            return;
        }
        enableSwitch.setImageResource(R.drawable.switch_off);
    }
}
