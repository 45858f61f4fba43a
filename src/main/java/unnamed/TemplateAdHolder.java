package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad slot of a settings screen: the view with the given id shows the ad's headline and
 * stays gone while there is no ad.
 */
public class TemplateAdHolder {
    public NativeAd nativeAd;

    public void load(Activity activity, int viewId) {
        TextView template = activity.findViewById(viewId);
        template.setVisibility(View.GONE);
        String adUnitId = AdConfig.getInstance(activity).getString("ADS_NATIVE_X_STATUS", "");
        new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                if (activity.isDestroyed()) {
                    ad.destroy();
                    return;
                }
                destroy();
                nativeAd = ad;
                template.setText(ad.getHeadline());
                template.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
