/*
 * Factory that builds a new ListenerComponent on each get call from a core component, a set and a
 * handler, resolved in that order.
 */
package unnamed;

import java.util.Set;

public final class ThreeArgProvider implements InstanceFactory {
    public final InstanceProvider componentProvider;
    public final InstanceProvider setProvider;
    public final InstanceProvider handlerProvider;

    public ThreeArgProvider(InstanceProvider componentProvider, InstanceProvider setProvider, InstanceProvider handlerProvider) {
        this.componentProvider = componentProvider;
        this.setProvider = setProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        CoreComponent component = (CoreComponent) this.componentProvider.get();
        // setProvider is cast to SetFactory before its get is called, so any other provider type
        // throws ClassCastException here.
        Set set = ((SetFactory) this.setProvider).get();
        ComponentHandler handler = (ComponentHandler) this.handlerProvider.get();
        return new ListenerComponent(component, set, handler);
    }

    public static ThreeArgProvider create(InstanceProvider componentProvider, InstanceProvider setProvider, InstanceProvider handlerProvider) {
        return new ThreeArgProvider(componentProvider, setProvider, handlerProvider);
    }
}
