/*
 * Shows a location icon only while location is enabled, as reported by
 * MethodUtils.isLocationEnabled. Every constructor inflates the layout, finds the icon and
 * registers a broadcast receiver on the given context. When location providers change, the
 * receiver re-checks the setting and switches the icon between VISIBLE and GONE. Owners can also
 * tint the icon for light or dark themes and scale it by percentage. The receiver stays registered
 * until unregisterProviderReceiver is called.
 */
package com.melnerix.ioscenter.status.view.status;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.utils.MethodUtils;

@SuppressLint("AppCompatCustomView")
public class LocationView extends LinearLayout {
    public Context context;
    public ImageView locationIcon;
    public int baseWidth;
    public int baseHeight;
    public ViewGroup.MarginLayoutParams baseLayoutParams;

    public LocationView(Context context) {
        super(context);
        initView(context);
    }

    public LocationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the context because the receiver and tinting both read it later.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_location, this, true);
        locationIcon = findViewById(R.id.im_location);
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        // Field initializers run before this constructor body, so providerChangeReceiver is
        // already set here.
        context.registerReceiver(providerChangeReceiver, filter);
        updateIconVisibility();
    }
    /**
     * Android requires unregistering on the same context that registered, which is the stored one.
     */
    public void unregisterProviderReceiver(){
        if(providerChangeReceiver != null){
            context.unregisterReceiver(providerChangeReceiver);
        }
    }
    public void updateIconVisibility(){
        locationIcon.setVisibility(MethodUtils.isLocationEnabled(context)?VISIBLE:GONE);
        invalidate();
    }

    /**
     * Both branches differ only in the colour resource. SRC_ATOP keeps the icon's alpha shape and
     * paints the chosen colour over it.
     */
    public void applyIconTint(boolean whiteTheme) {
        ImageView icon;
        Resources resources;
        int colorRes;
        if (whiteTheme) {
            icon = this.locationIcon;
            resources = this.context.getResources();
            colorRes = R.color.colorWhite;
        } else {
            icon = this.locationIcon;
            resources = this.context.getResources();
            colorRes = R.color.colorBlack;
        }
        icon.setColorFilter(resources.getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }

    // Scales the icon to the given percentage of its original size.
    public void setLocationViewSize(final int currentSize) {

        if (this.locationIcon != null) {
            ViewGroup.MarginLayoutParams layoutParams;
            // The size is captured only on the first call, so every percentage is relative to the
            // original and not compounded: with a base of 40, 150 gives 60, then 50 gives 20, not
            // 30.
            if (this.baseLayoutParams == null) {
                this.baseLayoutParams = ((ViewGroup.MarginLayoutParams) this.locationIcon.getLayoutParams());
                this.baseHeight = this.baseLayoutParams.height;
                this.baseWidth = this.baseLayoutParams.width;
            }
            layoutParams = (ViewGroup.MarginLayoutParams) this.locationIcon.getLayoutParams();
            // Integer math multiplies before dividing and truncates: 25 at 33 percent is 825 / 100
            // = 8.
            layoutParams.width = (this.baseWidth * currentSize / 100);
            layoutParams.height = (this.baseHeight * currentSize / 100);
            this.locationIcon.setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    public BroadcastReceiver providerChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();

            // Only PROVIDERS_CHANGED_ACTION triggers a refresh, and the check uses the view's
            // stored context, not the callback's.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                locationIcon.setVisibility(MethodUtils.isLocationEnabled(LocationView.this.context)?VISIBLE:GONE);
            }
        }
    };

}
