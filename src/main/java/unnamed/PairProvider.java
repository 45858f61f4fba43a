package unnamed;

public final class PairProvider implements InstanceFactory {
    public final InstanceProvider componentProvider;
    public final InstanceProvider optionsProvider;
    
    public PairProvider(InstanceProvider provider1, InstanceProvider provider2) {
        this.componentProvider = provider1;
        this.optionsProvider = provider2;
    }
    
    public static PairProvider create(InstanceProvider first, InstanceProvider second) {
        return new PairProvider(first, second);
    }
    
    @Override
    public final Object get() {
        CoreComponent component = (CoreComponent) this.componentProvider.get();
        ComponentOptions options = (ComponentOptions) this.optionsProvider.get();
        return new OptionsComponent(component, options);
    }
}
