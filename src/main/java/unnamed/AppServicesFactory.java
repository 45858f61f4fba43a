/*
 * Builds a new AppServices on each get() from an AtcFacade taken from its provider and a
 * UrlManager from UrlManagerModule.provide(). The urlManagerProvider argument is accepted but not
 * kept.
 */
package unnamed;

public final class AppServicesFactory implements InstanceFactory {
  public final InstanceProvider aTCFacadeProvider;

  public AppServicesFactory(InstanceProvider aTCFacadeProvider, InstanceProvider urlManagerProvider) {
    this.aTCFacadeProvider = aTCFacadeProvider;
  }

  @Override
  public final Object get() {

    AtcFacade atcFacade = ((AtcFacade) aTCFacadeProvider.get());
    UrlManager urlManager = UrlManagerModule.provide();
    return new AppServices(atcFacade, urlManager);
  }

  public static AppServicesFactory create(InstanceProvider aTCFacadeProvider,
      InstanceProvider urlManagerProvider) {
    return new AppServicesFactory(aTCFacadeProvider, urlManagerProvider);
  }
}
