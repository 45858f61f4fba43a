/*
 * Builds a new AccessibilityPresenter on each get() from a context, a service reference and a view
 * model drawn from its providers, plus a new BrowserCheckManager and a UrlManager from
 * UrlManagerModule. The browser-check and URL-manager providers passed in are not kept.
 */
package unnamed;

public final class PresenterFactory implements InstanceFactory {
  public final InstanceProvider contextProvider;

  public final InstanceProvider accessibilityServiceReferenceProvider;

  public final InstanceProvider accessibilityViewModelProvider;

  public PresenterFactory(InstanceProvider contextProvider, InstanceProvider accessibilityServiceReferenceProvider,
      InstanceProvider accessibilityViewModelProvider, InstanceProvider checkForBrowserManagerProvider,
      InstanceProvider uRLManagerProvider) {
    this.contextProvider = contextProvider;
    this.accessibilityServiceReferenceProvider = accessibilityServiceReferenceProvider;
    this.accessibilityViewModelProvider = accessibilityViewModelProvider;
  }

  @Override
  public final Object get() {
    // The context and reference providers are cast to ContextProvider and ReferenceProvider, so
    // passing other provider types makes get() throw ClassCastException.
    return new AccessibilityPresenter(((ContextProvider) contextProvider).provideContext(), ((ReferenceProvider) accessibilityServiceReferenceProvider).provideReference(), ((AccessibilityViewModel) accessibilityViewModelProvider.get()), new BrowserCheckManager(), UrlManagerModule.provide());
  }

  public static PresenterFactory create(InstanceProvider contextProvider,
      InstanceProvider accessibilityServiceReferenceProvider, InstanceProvider accessibilityViewModelProvider,
      InstanceProvider checkForBrowserManagerProvider, InstanceProvider uRLManagerProvider) {
    return new PresenterFactory(contextProvider, accessibilityServiceReferenceProvider, accessibilityViewModelProvider, checkForBrowserManagerProvider, uRLManagerProvider);
  }
}
