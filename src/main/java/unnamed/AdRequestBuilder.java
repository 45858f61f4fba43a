/*
 * Fluent builder contract: set the request parameters and the ad config, then call build to get an
 * AdComponent.
 */
package unnamed;

public interface AdRequestBuilder extends ComponentBuilder {
    AdRequestBuilder setAdRequest(AdRequestParams adRequest);
    AdRequestBuilder setAdConfig(AdConfig config);
    AdComponent build();
}
