/*
 * Callback pair for reporting when something starts and when it stops.
 */
package unnamed;

public interface LifecycleListener {
    void onStarted();

    void onStopped();
}
