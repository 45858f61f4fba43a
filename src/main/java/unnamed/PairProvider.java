/*
 * Factory that builds a new OptionsComponent on each get call. It resolves a core component and
 * then its options from the two stored providers.
 */
package unnamed;

public final class PairProvider implements InstanceFactory {
    public final InstanceProvider componentProvider;
    public final InstanceProvider optionsProvider;
    
    public PairProvider(InstanceProvider componentProvider, InstanceProvider optionsProvider) {
        this.componentProvider = componentProvider;
        this.optionsProvider = optionsProvider;
    }
    
    public static PairProvider create(InstanceProvider componentProvider, InstanceProvider optionsProvider) {
        return new PairProvider(componentProvider, optionsProvider);
    }
    
    @Override
    public final Object get() {
        // A provider yielding another type fails here with ClassCastException before the component
        // is built.
        CoreComponent component = (CoreComponent) this.componentProvider.get();
        ComponentOptions options = (ComponentOptions) this.optionsProvider.get();
        return new OptionsComponent(component, options);
    }
}
