/*
 * Receives AdManager's results: an ad ready, an ad closed, or no ad shown.
 */
package com.melnerix.ioscenter.status.controller.ads;

public interface IAdListener {
    void OnReadyAds();

    void OnClosedAds();

    void OnFailedShowAds();

}
