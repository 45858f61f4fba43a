/*
 * Assembles a ComposedService from seven providers, one for each constructor argument.
 * Constructing the factory only stores the providers, so nothing is resolved until get. Each get
 * call asks every provider once and builds a new ComposedService from the results.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactoryProvider implements InstanceFactory {
    public final InstanceProvider firstProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider handlerProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider configProvider;

    public ServiceFactoryProvider(InstanceProvider firstProvider, InstanceProvider contextProvider, InstanceProvider executorProvider, InstanceProvider handlerProvider, InstanceProvider clockProvider, InstanceProvider storeProvider, InstanceProvider configProvider) {
        this.firstProvider = firstProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static factory that takes the same arguments in the same order as the constructor.
     */
    public static ServiceFactoryProvider create(InstanceProvider firstProvider, InstanceProvider contextProvider, InstanceProvider executorProvider, InstanceProvider handlerProvider, InstanceProvider clockProvider, InstanceProvider storeProvider, InstanceProvider configProvider) {
        return new ServiceFactoryProvider(firstProvider, contextProvider, executorProvider, handlerProvider, clockProvider, storeProvider, configProvider);
    }

    @Override
    public final ComposedService get() {
        Object first = this.firstProvider.get();
        Object context = this.contextProvider.get();
        Object executor = this.executorProvider.get();
        Object handler = this.handlerProvider.get();
        // The clock provider is not called through get. It is cast to ClockProvider and asked for
        // provideClock, so it must be a ClockProvider or this line throws ClassCastException.
        Object clock = ((ClockProvider) this.clockProvider).provideClock();
        Object store = this.storeProvider.get();
        Object config = this.configProvider.get();
        // Every fetched object is cast to its parameter type here. A provider that returns the
        // wrong type fails with ClassCastException at this call, not when the factory is created.
        return new ComposedService((CoreService) first, (Context) context, (Executor) executor, (RequestHandler) handler, (TimeSource) clock, (LocalStore) store, (ServiceConfig) config);

    }
}
