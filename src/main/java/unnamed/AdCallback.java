package unnamed;

/**
 * What AdManager reports to the screen that set ads up; each event is optional to handle.
 */
public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdReady() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed() {
    }
}
