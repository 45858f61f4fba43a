/*
 * Shows an already loaded mediated ad by calling the mediation adapter's show method for this
 * presenter's ad format, then may notify a callback. The caller builds it with the adapter config,
 * the adapter and the format, may set a callback, and then calls showAd. A thrown error inside the
 * show call, or a false return, comes out as AdapterShowException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;

public final class AdPresenter implements AdShowHandler {
    public ShowCallback callback = null;
    public final AdapterConfig adapter;
    public final MediationAdapter responseSource;
    public final AdFormat adFormat;

    public AdPresenter(AdapterConfig adapter, MediationAdapter responseSource, AdFormat adFormat) {
        this.adapter = adapter;
        this.responseSource = responseSource;
        this.adFormat = adFormat;
    }

    public final void setCallback(ShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public final AdapterConfig getAdapter() {
        return this.adapter;
    }

    @Override
    public final void showAd(boolean enabled, Context context, ShowController controller) throws AdapterShowException {
        boolean shown;
        try {
            // Ordinal 1 calls showInterstitial, 2 calls showRewarded and 5 calls showAppOpen. Any
            // other ordinal leaves shown false, so showAd throws "Adapter failed to show."
            int ordinal = this.adFormat.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 5) {
                        shown = this.responseSource.showAppOpen(ObjectHandle.wrap(context));
                    } else {
                        shown = false;
                    }
                } else {
                    shown = this.responseSource.showRewarded(ObjectHandle.wrap(context));
                }
            } else {
                shown = this.responseSource.showInterstitial(ObjectHandle.wrap(context));
            }
        } catch (Throwable throwable) {
            // The adapter's own exception is wrapped, so callers of showAd catch one declared type
            // for a failed show.
            throw new AdapterShowException(throwable);
        }
        if (!shown) {
            throw new AdapterShowException("Adapter failed to show.");
        }
        ShowCallback showCallback = this.callback;
        // onShown fires only when a callback was set, the looked-up flag reads false and the
        // adapter's showMode is 2. In every other case a successful show reports nothing.
        if (showCallback != null && !((Boolean) zzba.zzc().d(AdFlags.showCallbackFlag)).booleanValue() && this.adapter.showMode == 2) {
            showCallback.onShown();
        }
    }
}
