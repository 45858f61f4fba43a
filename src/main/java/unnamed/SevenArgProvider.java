/*
 * Factory that builds a new ContextSignalCollector on each get from seven injected providers: task
 * runner, signal source, map, Android Context, signal cache, signal config and signal tracker. The
 * constructor and create only store the providers, so no dependency is resolved until get is
 * called. Each get call repeats all seven lookups.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class SevenArgProvider implements InstanceFactory {
    public final InstanceProvider taskRunnerProvider;
    public final InstanceProvider signalSourceProvider;
    public final InstanceProvider mapProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider signalCacheProvider;
    public final InstanceProvider signalConfigProvider;
    public final InstanceProvider signalTrackerProvider;

    public SevenArgProvider(InstanceProvider taskRunnerProvider, InstanceProvider signalSourceProvider, InstanceProvider mapProvider, InstanceProvider contextProvider, InstanceProvider signalCacheProvider, InstanceProvider signalConfigProvider, InstanceProvider signalTrackerProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
        this.signalSourceProvider = signalSourceProvider;
        this.mapProvider = mapProvider;
        this.contextProvider = contextProvider;
        this.signalCacheProvider = signalCacheProvider;
        this.signalConfigProvider = signalConfigProvider;
        this.signalTrackerProvider = signalTrackerProvider;
    }

    public static SevenArgProvider create(InstanceProvider taskRunnerProvider, InstanceProvider signalSourceProvider, InstanceProvider mapProvider, InstanceProvider contextProvider, InstanceProvider signalCacheProvider, InstanceProvider signalConfigProvider, InstanceProvider signalTrackerProvider) {
        return new SevenArgProvider(taskRunnerProvider, signalSourceProvider, mapProvider, contextProvider, signalCacheProvider, signalConfigProvider, signalTrackerProvider);
    }

    @Override
    public final Object get() {
        // Providers are queried left to right in the collector's argument order, and each result
        // is cast to its parameter type. A provider yielding another type fails here with
        // ClassCastException before the collector is built.
        return new ContextSignalCollector((TaskRunner) this.taskRunnerProvider.get(), (SignalSource) this.signalSourceProvider.get(), (Map) this.mapProvider.get(), (Context) this.contextProvider.get(), (SignalCache) this.signalCacheProvider.get(), (SignalConfig) this.signalConfigProvider.get(), (SignalTracker) this.signalTrackerProvider.get());
    }
}
