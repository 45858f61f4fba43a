/*
 * Keeps each listener mapped to the executor that must deliver to it, and fans one ListenerCall
 * out to all of them. Registering a listener that is already present replaces its executor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ListenerRegistry {
    /**
     * A HashMap, so the order in which listeners are notified is unspecified.
     */
    public final Map listeners = new HashMap();

    public ListenerRegistry(Set set) {
        registerAll(set);
    }

    public final synchronized void register(ListenerEntry listener) {
        putListener(listener.listener, listener.executor);
    }

    public final synchronized void putListener(Object listener, Executor executor) {
        listeners.put(listener, executor);
    }

    public final synchronized void registerAll(Set listeners) {
        Iterator iter = listeners.iterator();

        while (iter.hasNext()) {
            register((ListenerEntry) iter.next());
        }

    }


    public final synchronized void notifyListeners(final ListenerCall call) {
        for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
            // Each listener gets its own ListenerNotification posted to its executor. The call
            // therefore runs wherever that executor runs it, and the lock covers only the posting.
            Object key = entry.getKey();
            ((Executor) entry.getValue()).execute(new ListenerNotification(call, key));
        }
    }
}
