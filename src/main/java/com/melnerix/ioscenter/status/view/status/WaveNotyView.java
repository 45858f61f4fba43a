/*
 * Draws a cellular indicator: an airplane icon, a no-SIM icon, or a one-to-four wave signal icon
 * over a wave background. refreshStatus chooses between the airplane case and registering a
 * SignalListener with TelephonyManager, whose callbacks feed updateSignalStrength;
 * onDetachedFromWindow unregisters it. Each icon change ends in applyTheme, which re-tints icon,
 * text and background from the stored whiteTheme flag, so the theme holds across updates.
 */
package com.melnerix.ioscenter.status.view.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.utils.MethodUtils;

@SuppressLint("AppCompatCustomView")
public class WaveNotyView extends LinearLayout {

    public Context context;

    public ImageView signalIcon, waveBackground;
    public TextView gsmText;
    public TelephonyManager telephonyManager;
    public SignalListener signalListener;
    /**
     * Starts false, so the dark tint is used until applyTheme(true) is called.
     */
    public boolean whiteTheme;

    /**
     * Forwards each strength change from the telephony service into updateSignalStrength.
     */
    public class SignalListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            updateSignalStrength(signalStrength);
        }
    }

    public WaveNotyView(Context context) {
        super(context);
        init(context);
    }

    public WaveNotyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaveNotyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here; telephonyManager must be set before refreshStatus, which
     * reads SIM state through it.
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_wave_noty, this, true);
        this.signalIcon = findViewById(R.id.imgWave);
        this.waveBackground = findViewById(R.id.imgWave_background);
        this.gsmText = findViewById(R.id.tvGsm);
        this.gsmText.setVisibility(View.GONE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        refreshStatus();
    }

    /**
     * Re-reads airplane mode on every call; outside airplane mode the SIM icon is set at once and
     * live strength updates are requested.
     */
    public void refreshStatus() {
        if (MethodUtils.isAirplaneModeOn(context)) {
            // Phone is in airplane mode

            signalIcon.setImageResource(R.drawable.ic_setting_airplane);
            signalIcon.setVisibility(View.VISIBLE);
            waveBackground.setVisibility(View.GONE);

        } else {
            updateSimIcon();

            signalListener = new SignalListener();
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
        // Re-tints with the current theme, since the SIM and airplane state decide the icon color.
        applyTheme(whiteTheme);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener lives while the view is shown; airplane mode at refresh leaves none.
        if (signalListener != null) {
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Stores the flag so later icon updates reuse it, then tints the icon, the text and the wave
     * background.
     */
    public void applyTheme(boolean whiteTheme) {
        this.whiteTheme = whiteTheme;
        if (whiteTheme) {
            // With no SIM, the icon gets the muted radius color unless airplane mode is on.
            // Every other case gets plain white.
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                if (!MethodUtils.isAirplaneModeOn(context))
                    signalIcon.setColorFilter(context.getResources().getColor(R.color.colorBackgroundRadiusWhite), PorterDuff.Mode.SRC_ATOP);
                else
                    signalIcon.setColorFilter(context.getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
            } else
                signalIcon.setColorFilter(context.getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

            gsmText.setTextColor(context.getResources().getColor(R.color.colorWhite));
            // The background drawable itself is swapped for its dark variant, then tinted.
            waveBackground.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wave_4_dark));
            waveBackground.setColorFilter(context.getResources().getColor(R.color.colorBackgroundRadiusWhite3), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Mirrors the white branch: with no SIM and airplane mode off the icon gets the muted
            // dark color, otherwise black.
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                if (!MethodUtils.isAirplaneModeOn(context))
                    signalIcon.setColorFilter(context.getResources().getColor(R.color.colorBackgroundRadiusDark), PorterDuff.Mode.SRC_ATOP);
                else
                    signalIcon.setColorFilter(context.getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
            } else
                signalIcon.setColorFilter(context.getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);

            gsmText.setTextColor(context.getResources().getColor(R.color.colorBlack));
            waveBackground.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wave_4));
            waveBackground.setColorFilter(context.getResources().getColor(R.color.colorBackgroundRadiusDark2), PorterDuff.Mode.SRC_ATOP);
        }
        invalidate();
    }

    /**
     * With a SIM present, one wave is shown until the first strength callback arrives.
     */
    public final void updateSimIcon() {
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            // No SIM Card

            signalIcon.setImageResource(R.drawable.ic_wave_nosim);
            waveBackground.setVisibility(View.GONE);
        } else {
            // SIM Card is present

            signalIcon.setImageResource(R.drawable.ic_wave_1);
            waveBackground.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSignalStrength(SignalStrength signalStrength) {
        // The no-SIM branch only swaps the icon and leaves visibility as it was.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            // No SIM Card

            signalIcon.setImageResource(R.drawable.ic_wave_nosim);
        } else {
            // SIM Card is present

            signalIcon.setVisibility(View.VISIBLE);
            waveBackground.setVisibility(View.VISIBLE);

            // getGsmSignalStrength reports ASU in the range 0–31, or 99 when unknown. The mapping
            // is 0–5 and unknown to one wave, 6–10 to two, 11–15 to three, and anything higher to
            // four. For example, 12 gives ic_wave_3 and 99 gives ic_wave_1.
            if (signalStrength.getGsmSignalStrength() == 0 || signalStrength.getGsmSignalStrength() == 99) {
                signalIcon.setImageResource(R.drawable.ic_wave_1);
            } else if (signalStrength.getGsmSignalStrength() > 0 && signalStrength.getGsmSignalStrength() <= 5) {
                signalIcon.setImageResource(R.drawable.ic_wave_1);
            } else if (signalStrength.getGsmSignalStrength() > 5 && signalStrength.getGsmSignalStrength() <= 10) {
                signalIcon.setImageResource(R.drawable.ic_wave_2);
            } else if (signalStrength.getGsmSignalStrength() > 10 && signalStrength.getGsmSignalStrength() <= 15) {
                signalIcon.setImageResource(R.drawable.ic_wave_3);
            } else {
                // Reached for 16–31 and for any value the checks above miss, such as a negative
                // one.
                signalIcon.setImageResource(R.drawable.ic_wave_4);
            }
        }
        // Re-applies the stored theme so the tint matches the current SIM and airplane state.
        applyTheme(whiteTheme);
        invalidate();
    }

}
