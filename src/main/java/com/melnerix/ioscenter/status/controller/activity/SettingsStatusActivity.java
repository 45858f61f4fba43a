/*
 * Runs a settings screen for the overlay status view managed by StatusCenterService. onCreate
 * loads each stored size, margin and switch value from PrefStore into fields, and initViews then
 * copies them onto seek bars and switch images, so the fields must be filled before initViews
 * runs. Every change the user makes is written back to PrefStore at once and, when a
 * StatusCenterService instance exists, applied to it live; otherwise the change is only stored.
 * Two rows do not open their screen directly: they store a code in pendingAction, show an
 * interstitial, and let adCallback open the screen when the ad closes or fails.
 */
package com.melnerix.ioscenter.status.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.service.StatusCenterService;
import com.ironsource.mediationsdk.IronSource;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.safedk.android.utils.Logger;

import unnamed.AdCallback;
import unnamed.AdInitializer;
import unnamed.AdManager;
import unnamed.PrefStore;
import unnamed.TemplateAdHolder;

/**
 * Fields mirror stored preferences while the screen is open, and the PrefStore copy is written at
 * every change.
 */
public class SettingsStatusActivity extends AppCompatActivity {
    /**
     * Each key is written by a listener or toggle below and read back with a default in onCreate
     * or initViews.
     */
    public static final String STATUS_SELECTED_PROGRESS_SIZE = "status_selected_progress_size";
    public static final String STATUS_SELECTED_PROGRESS_MARGIN_LEFT = "status_selected_progress_margin_left";
    public static final String STATUS_SELECTED_PROGRESS_MARGIN_RIGHT = "status_selected_progress_margin_right";
    public static final String STATUS_SELECTED_PROGRESS_RIGHT_MARGIN_BOTTOM = "status_selected_progress_right_margin_bottom";
    public static final String STATUS_SELECTED_PROGRESS_LEFT_MARGIN_BOTTOM = "status_selected_progress_left_margin_bottom";
    public static final String STATUS_SELECTED_TIME_SIZE_PROGRESS = "status_selected_time_size_progress";
    public static final String STATUS_SELECTED_RIGHT_ICON_SIZE = "status_selected_right_icon_size";
    public static final String COLOR_STATUS_SELECTED = "color_status_selected";
    /**
     * Alpha and position are stored only so the color bar can be put back where it was; the
     * service receives only the color.
     */
    private static final String STATUS_SELECTED_ALPHA = "alpha_status_selected";
    private static final String STATUS_SELECTED_POSITION = "position_status_selected";
    public static final String ENABLE_AUTO_CHANGE_STATUS_VIEW_COLOR = "enable_auto_change_status_view_color";
    private static final String ENABLE_AUTO_HIDE_STATUS_VIEW = "enable_auto_hide_status_view";
    public static final String ENABLE_TRANSPARENT_BACKGROUND = "enable_transparent_background";
    public static final String ENABLE_HIDE_STATUS_VIEW_LANDSCAPE = "enable_hide_status_view_landscape";
    public static final String ENABLE_SECURE_STATUS_OVERLAY = "enable_secure_status_overlay";

    /**
     * Both context and activity are set to this in onCreate and are null before it runs.
     */
    public Context context;
    public Activity activity;
    /**
     * Created in onCreate; every listener, toggle and the color listener write through it, so none
     * of them may fire before onCreate.
     */
    public PrefStore settings;
    public boolean autoChangeColor;
    public boolean autoHideStatusView;
    public boolean hideStatusViewLandscape;
    public boolean secureStatusOverlay;
    public ImageView backButton;
    public LinearLayout changeColorAppView;
    public LinearLayout transparentAppView;
    public ImageView autoChangeColorSwitch;
    public ImageView secureOverlaySwitch;
    public ImageView autoHideStatusBarSwitch;
    public ImageView hideStatusBarLandscapeSwitch;
    public SeekBar statusSizeSeekBar;
    public SeekBar leftMarginSeekBar;
    public SeekBar rightMarginSeekBar;
    public SeekBar rightMarginBottomSeekBar;
    public SeekBar leftMarginBottomSeekBar;
    public SeekBar timeSizeSeekBar;
    public SeekBar rightIconSizeSeekBar;
    public ColorSeekBar colorSeekBar;
    /**
     * Last seek bar values, loaded in onCreate and updated only by user drags, not by setProgress
     * calls.
     */
    public int progressSize;
    public int progressMarginLeft;
    public int progressMarginRight;
    public int progressRightMarginBottom;
    public int progressLeftMarginBottom;
    public int timeSizeProgress;
    public int rightIconSize;
    /**
     * Navigation waiting on the interstitial: 0 means none, 1 the color app screen, 2 the
     * transparent app screen; openPendingAction resets it to 0.
     */
    public int pendingAction = 0;
    /**
     * Loaded into the template view by loadNativeTemplate and released in onDestroy.
     */
    public final TemplateAdHolder nativeAdHelper = new TemplateAdHolder();
    // Opens the screen chosen before the interstitial once the ad is gone
    public AdCallback adCallback = new AdCallback() {
        @Override
        public void onAdClosed() {
            // Navigation waits until the ad is dismissed, so the new screen does not open under
            // it.
            invokeOpenPendingAction(SettingsStatusActivity.this);
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdFailed() {
            // Opening the screen on failure as well means a failed ad does not leave the user's
            // tap unanswered.
            invokeOpenPendingAction(SettingsStatusActivity.this);
        }
    };

    /**
     * Static accessors take the instance as an argument; the seek bar listeners read the freshly
     * set field back through these getters.
     */
    public static int getProgressLeftMarginBottom(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.progressLeftMarginBottom;
    }

    public static int getProgressMarginLeft(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.progressMarginLeft;
    }

    public static int getProgressMarginRight(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.progressMarginRight;
    }

    public static int getRightIconSize(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.rightIconSize;
    }

    public static int getProgressRightMarginBottom(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.progressRightMarginBottom;
    }

    public static int getProgressSize(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.progressSize;
    }

    public static int getTimeSizeProgress(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.timeSizeProgress;
    }

    public static PrefStore getSettings(SettingsStatusActivity settingsStatusActivity) {
        return settingsStatusActivity.settings;
    }

    /**
     * The setters change only the field: unlike the seek bar listeners they neither write to
     * PrefStore nor update the service.
     */
    public static void setPendingAction(SettingsStatusActivity settingsStatusActivity, int action) {
        settingsStatusActivity.pendingAction = action;
    }

    public static void setProgressLeftMarginBottom(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.progressLeftMarginBottom = value;
    }

    public static void setProgressMarginLeft(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.progressMarginLeft = value;
    }

    public static void setProgressMarginRight(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.progressMarginRight = value;
    }

    public static void setRightIconSize(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.rightIconSize = value;
    }

    public static void setProgressRightMarginBottom(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.progressRightMarginBottom = value;
    }

    public static void setProgressSize(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.progressSize = value;
    }

    public static void setTimeSizeProgress(SettingsStatusActivity settingsStatusActivity, int value) {
        settingsStatusActivity.timeSizeProgress = value;
    }

    /**
     * Static wrappers that just forward to the matching instance method on the given activity.
     */
    public static void invokeOpenPendingAction(SettingsStatusActivity settingsStatusActivity) {
        settingsStatusActivity.openPendingAction();
    }

    public static void invokeToggleAutoChangeColor(SettingsStatusActivity settingsStatusActivity) {
        settingsStatusActivity.toggleAutoChangeColor();
    }

    public static void invokeToggleAutoHideStatusView(SettingsStatusActivity settingsStatusActivity) {
        settingsStatusActivity.toggleAutoHideStatusView();
    }

    public static void invokeToggleHideStatusViewLandscape(SettingsStatusActivity settingsStatusActivity) {
        settingsStatusActivity.toggleHideStatusViewLandscape();
    }

    public static void invokeToggleSecureStatusOverlay(SettingsStatusActivity settingsStatusActivity) {
        settingsStatusActivity.toggleSecureStatusOverlay();
    }

    public static void invokeUpdateServiceColor(SettingsStatusActivity settingsStatusActivity, int color) {
        settingsStatusActivity.updateServiceColor(color);
    }

    /**
     * Must run after onCreate has loaded the fields and created settings, because it reads both to
     * set the initial state of every control.
     */
    private void initViews() {
        backButton = findViewById(R.id.bt_back);
        statusSizeSeekBar = findViewById(R.id.seekbar_status_size);
        leftMarginSeekBar = findViewById(R.id.seekbar_status_left_margin);
        rightMarginSeekBar = findViewById(R.id.seekbar_status_right_margin);
        rightMarginBottomSeekBar = findViewById(R.id.seekbar_status_right_margin_bottom);
        leftMarginBottomSeekBar = findViewById(R.id.seekbar_status_left_margin_bottom);
        timeSizeSeekBar = findViewById(R.id.seekbar_status_time_size);
        rightIconSizeSeekBar = findViewById(R.id.seekbar_status_right_icon_size);
        changeColorAppView = findViewById(R.id.ll_change_color_app_view);
        transparentAppView = findViewById(R.id.ll_transparent_app_view);
        autoChangeColorSwitch = findViewById(R.id.cb_enable_auto_change_color);
        secureOverlaySwitch = findViewById(R.id.cb_enable_secure_overlay);
        autoHideStatusBarSwitch = findViewById(R.id.cb_enable_auto_hide_status_bar);
        hideStatusBarLandscapeSwitch = findViewById(R.id.cb_enable_hide_status_bar_landscape);

        // Each switch is an ImageView whose picture is chosen from its boolean field; the field,
        // not the view, holds the state.
        if (autoChangeColor) {
            autoChangeColorSwitch.setImageResource(R.drawable.switch_on);
        } else {
            autoChangeColorSwitch.setImageResource(R.drawable.switch_off);
        }

        if (autoHideStatusView) {
            autoHideStatusBarSwitch.setImageResource(R.drawable.switch_on);
        } else {
            autoHideStatusBarSwitch.setImageResource(R.drawable.switch_off);
        }

        if (hideStatusViewLandscape) {
            hideStatusBarLandscapeSwitch.setImageResource(R.drawable.switch_on);
        } else {
            hideStatusBarLandscapeSwitch.setImageResource(R.drawable.switch_off);
        }

        if (secureStatusOverlay) {
            secureOverlaySwitch.setImageResource(R.drawable.switch_on);
        } else {
            secureOverlaySwitch.setImageResource(R.drawable.switch_off);
        }

        // The back button takes the same path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        changeColorAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the choice is recorded here; the screen is opened by adCallback once the
                // interstitial closes or fails.
                pendingAction = 1;
                AdManager.showInterstitial();
            }
        });

        transparentAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same deferred path as the row above, with code 2 for the transparent app screen.
                pendingAction = 2;
                AdManager.showInterstitial();
            }
        });

        autoHideStatusBarSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAutoHideStatusView();
            }
        });

        hideStatusBarLandscapeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHideStatusViewLandscape();
            }
        });

        autoChangeColorSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAutoChangeColor();
            }
        });

        // The whole row and the switch image both toggle the same setting, so a tap on either
        // flips it exactly once.
        findViewById(R.id.ll_secure_overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecureStatusOverlay();
            }
        });

        secureOverlaySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecureStatusOverlay();
            }
        });

        // The initial position is set before the listener is attached, so restoring the stored
        // value does not trigger a write.
        statusSizeSeekBar.setProgress(progressSize);
        statusSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are stored and applied, so programmatic setProgress calls
                // never write back.
                if (fromUser) {
                    progressSize = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_PROGRESS_SIZE, getProgressSize(SettingsStatusActivity.this));
                    // When the service is not running the value is only stored; it can be applied
                    // from the stored value when the service starts.
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setStatusSize(getProgressSize(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same pattern as the size bar: restore, then store and push each user drag; margins
        // default to 0 from onCreate.
        leftMarginSeekBar.setProgress(progressMarginLeft);
        leftMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressMarginLeft = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_PROGRESS_MARGIN_LEFT, getProgressMarginLeft(SettingsStatusActivity.this));
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setMarginLeft(getProgressMarginLeft(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Right margin follows the same restore, store and push steps as the left margin.
        rightMarginSeekBar.setProgress(progressMarginRight);
        rightMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressMarginRight = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_PROGRESS_MARGIN_RIGHT, getProgressMarginRight(SettingsStatusActivity.this));
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setMarginRight(getProgressMarginRight(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Bottom margin for the right side, handled like the other margin bars.
        rightMarginBottomSeekBar.setProgress(progressRightMarginBottom);
        rightMarginBottomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressRightMarginBottom = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_PROGRESS_RIGHT_MARGIN_BOTTOM, getProgressRightMarginBottom(SettingsStatusActivity.this));
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setRightMarginBottom(getProgressRightMarginBottom(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Bottom margin for the left side, handled like the other margin bars.
        leftMarginBottomSeekBar.setProgress(progressLeftMarginBottom);
        leftMarginBottomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressLeftMarginBottom = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_PROGRESS_LEFT_MARGIN_BOTTOM, getProgressLeftMarginBottom(SettingsStatusActivity.this));
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setLeftMarginBottom(getProgressLeftMarginBottom(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Time size defaults to 15 when nothing is stored, unlike the other size bars, which
        // default to 100.
        timeSizeSeekBar.setProgress(timeSizeProgress);
        timeSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser){
                    timeSizeProgress = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_TIME_SIZE_PROGRESS, getTimeSizeProgress(SettingsStatusActivity.this));
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setTimeSize(getTimeSizeProgress(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Right icon size defaults to 100 from onCreate and is pushed to the service with
        // setRightIconSize.
        rightIconSizeSeekBar.setProgress(rightIconSize);
        rightIconSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser){
                    rightIconSize = seekBar.getProgress();
                    settings.putInt(STATUS_SELECTED_RIGHT_ICON_SIZE, getRightIconSize(SettingsStatusActivity.this));
                    if (StatusCenterService.getInstance() != null) {
                        StatusCenterService.getInstance().setRightIconSize(getRightIconSize(SettingsStatusActivity.this));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorSeekBar = findViewById(R.id.seekbar_color_status);
        // The listener stores color, alpha and position under the keys read back below.
        colorSeekBar.setOnColorChangeListener(colorChangeListener);
        colorSeekBar.setAlphaMinPosition(10);
        // Restores the positions that colorChangeListener saved.
        colorSeekBar.setAlphaBarPosition(settings.getInt(STATUS_SELECTED_ALPHA, 0));
        // With nothing stored, both the alpha bar and the color bar start at position 0.
        colorSeekBar.setColorBarPosition(settings.getInt(STATUS_SELECTED_POSITION, 0));
    }

    /**
     * Called back by AdInitializer once its initialization finishes; consent is configured before
     * AdManager is set up, and the native ad loads afterwards.
     */
    private void initAds() {
        AdManager.configureConsent(context);
        AdManager.init(context, activity, adCallback);
        loadNativeTemplate();
    }

    /**
     * Loads the native ad into the R.id.my_template view of this activity.
     */
    private void loadNativeTemplate() {
        nativeAdHelper.load(this, R.id.my_template);
    }

    /**
     * Builds an explicit intent for the given activity class and starts it from this screen.
     */
    private void launchActivity(Class targetActivity) {
        Intent intent = new Intent(context, targetActivity);
        // If the target is already in the task, the activities above it are closed instead of a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safeStartActivity(this, intent);
    }

    /**
     * The code is reset to 0 before launching, so a second callback for the same ad opens nothing.
     * Example: with pendingAction 2 it becomes 0 and the transparent app screen opens; with 0
     * neither branch runs.
     */
    private void openPendingAction() {
        if (pendingAction == 1) {
            pendingAction = 0;
            launchActivity(SettingsColorAppActivity.class);
            return;
        }

        if (pendingAction == 2) {
            pendingAction = 0;
            launchActivity(TransparentAppSettingsActivity.class);
        }
    }

    /**
     * A color change while the service is not running is only stored, by the caller.
     */
    private void updateServiceColor(int color) {
        if (StatusCenterService.getInstance() != null) {
            StatusCenterService.getInstance().setStatusColor(color);
        }
    }

    /**
     * Assigned when the activity object is created, before onCreate, but only registered in
     * initViews. Each change stores color, alpha and bar position, then pushes the color to the
     * service.
     */
    public ColorSeekBar.OnColorChangeListener colorChangeListener = new ColorSeekBar.OnColorChangeListener() {
        @Override
        public void onColorChangeListener(int position, int alpha, int color) {
            settings.putInt(COLOR_STATUS_SELECTED, color);
            settings.putInt(STATUS_SELECTED_ALPHA, alpha);
            settings.putInt(STATUS_SELECTED_POSITION, position);
            updateServiceColor(color);
        }
    };

    /**
     * Each toggle flips its field, stores the new value, then swaps the switch image to match.
     */
    public final void toggleAutoChangeColor() {
        autoChangeColor = !autoChangeColor;
        settings.putBoolean(ENABLE_AUTO_CHANGE_STATUS_VIEW_COLOR, autoChangeColor);

        if (autoChangeColor) {
            autoChangeColorSwitch.setImageResource(R.drawable.switch_on);
        } else {
            autoChangeColorSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    public final void toggleAutoHideStatusView() {
        autoHideStatusView = !autoHideStatusView;
        settings.putBoolean(ENABLE_AUTO_HIDE_STATUS_VIEW, autoHideStatusView);

        if (autoHideStatusView) {
            autoHideStatusBarSwitch.setImageResource(R.drawable.switch_on);
            // Turning auto-hide on also stores the transparent background setting as false;
            // turning it off leaves that setting unchanged.
            settings.putBoolean(ENABLE_TRANSPARENT_BACKGROUND, false);
        } else {
            autoHideStatusBarSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    public final void toggleHideStatusViewLandscape() {
        hideStatusViewLandscape = !hideStatusViewLandscape;
        settings.putBoolean(ENABLE_HIDE_STATUS_VIEW_LANDSCAPE, hideStatusViewLandscape);

        // Only stored here; unlike the secure overlay toggle, this one does not notify the
        // service.
        if (hideStatusViewLandscape) {
            hideStatusBarLandscapeSwitch.setImageResource(R.drawable.switch_on);
        } else {
            hideStatusBarLandscapeSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    public final void toggleSecureStatusOverlay() {
        secureStatusOverlay = !secureStatusOverlay;
        settings.putBoolean(ENABLE_SECURE_STATUS_OVERLAY, secureStatusOverlay);

        if (secureStatusOverlay) {
            secureOverlaySwitch.setImageResource(R.drawable.switch_on);
        } else {
            secureOverlaySwitch.setImageResource(R.drawable.switch_off);
        }

        // The only toggle that tells the running service to apply its change at once; the service
        // is left to read the new value itself.
        if (StatusCenterService.getInstance() != null) {
            StatusCenterService.getInstance().updateSecureOverlay();
        }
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
        setContentView(R.layout.activity_settings_status);
        context = this;
        activity = this;
        settings = new PrefStore(this);
        // Ad setup is deferred: initAds runs only when AdInitializer calls back through the method
        // reference.
        AdInitializer.getInstance(context).initialize(this, this::initAds);

        // Defaults when nothing is stored: size 100, margins 0, time size 15, icon size 100,
        // switches off except the secure overlay, which starts on.
        progressSize = settings.getInt(STATUS_SELECTED_PROGRESS_SIZE, 100);
        progressMarginLeft = settings.getInt(STATUS_SELECTED_PROGRESS_MARGIN_LEFT, 0);
        progressMarginRight = settings.getInt(STATUS_SELECTED_PROGRESS_MARGIN_RIGHT, 0);
        progressRightMarginBottom = settings.getInt(STATUS_SELECTED_PROGRESS_RIGHT_MARGIN_BOTTOM, 0);
        progressLeftMarginBottom = settings.getInt(STATUS_SELECTED_PROGRESS_LEFT_MARGIN_BOTTOM, 0);
        timeSizeProgress = settings.getInt(STATUS_SELECTED_TIME_SIZE_PROGRESS, 15);
        rightIconSize = settings.getInt(STATUS_SELECTED_RIGHT_ICON_SIZE, 100);
        autoChangeColor = settings.getBoolean(ENABLE_AUTO_CHANGE_STATUS_VIEW_COLOR, false);
        autoHideStatusView = settings.getBoolean(ENABLE_AUTO_HIDE_STATUS_VIEW, false);
        hideStatusViewLandscape = settings.getBoolean(ENABLE_HIDE_STATUS_VIEW_LANDSCAPE, false);
        secureStatusOverlay = settings.getBoolean(ENABLE_SECURE_STATUS_OVERLAY, true);
        // Runs only after all fields above are loaded, since it builds the controls from them.
        initViews();
        // Only the read permission is checked, but both read and write are requested together; the
        // result goes to onRequestPermissionsResult, which only calls super.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    17);
        }
    }

    @Override
    public void onDestroy() {
        // The native ad is released before the activity is torn down.
        nativeAdHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the IronSource ad library about pause and resume, as it expects.
        IronSource.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // After the first initialization has finished, AdManager is set up again on each resume
        // with the same callback; before that, initAds does the setup.
        if (AdInitializer.getInstance(context).isInitialized()) {
            AdManager.init(context, activity, adCallback);
        }
    }

    /**
     * Starts the intent from the given context, returning without doing anything when the intent
     * is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
