/*
 * Factory that builds a new DisplaySignalCollector on each get call from five injected providers.
 * The constructor and the static create only store the providers, so nothing is resolved until get
 * is called. get then asks each provider in turn and casts its result to the task runner, signal
 * source, map, display metrics and signal tracker types the collector takes.
 */
package unnamed;

import android.util.DisplayMetrics;

import java.util.Map;

public final class FiveArgProvider implements InstanceFactory {
    public final InstanceProvider taskRunnerProvider;
    public final InstanceProvider signalSourceProvider;
    public final InstanceProvider mapProvider;
    public final InstanceProvider displayMetricsProvider;
    public final InstanceProvider signalTrackerProvider;

    public FiveArgProvider(InstanceProvider taskRunnerProvider, InstanceProvider signalSourceProvider, InstanceProvider mapProvider, InstanceProvider displayMetricsProvider, InstanceProvider signalTrackerProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
        this.signalSourceProvider = signalSourceProvider;
        this.mapProvider = mapProvider;
        this.displayMetricsProvider = displayMetricsProvider;
        this.signalTrackerProvider = signalTrackerProvider;
    }

    public static FiveArgProvider create(InstanceProvider taskRunnerProvider, InstanceProvider signalSourceProvider, InstanceProvider mapProvider, InstanceProvider displayMetricsProvider, InstanceProvider signalTrackerProvider) {
        return new FiveArgProvider(taskRunnerProvider, signalSourceProvider, mapProvider, displayMetricsProvider, signalTrackerProvider);
    }

    @Override
    public final Object get() {
        // Providers are queried in the collector's argument order; a provider yielding another
        // type fails here with ClassCastException before the collector is built.
        return new DisplaySignalCollector((TaskRunner) this.taskRunnerProvider.get(), (SignalSource) this.signalSourceProvider.get(), (Map) this.mapProvider.get(), (DisplayMetrics) this.displayMetricsProvider.get(), (SignalTracker) this.signalTrackerProvider.get());
    }
}
