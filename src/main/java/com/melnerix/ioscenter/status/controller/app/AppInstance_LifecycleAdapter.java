/*
 * Relays lifecycle events to AppInstance: only ON_START is acted on, calling onMoveToForeground,
 * and when a logger is given it must approve that call name first.
 */
package com.melnerix.ioscenter.status.controller.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppInstance_LifecycleAdapter implements GeneratedAdapter {
    public final AppInstance mReceiver;

    public AppInstance_LifecycleAdapter(AppInstance receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all dispatches are ignored; only the specific event is handled.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
