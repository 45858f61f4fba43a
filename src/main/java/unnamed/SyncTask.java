/*
 * Callable that waits for any pending load on a ConfigClient, then merges the client's stored
 * message bytes into a shared builder, and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class SyncTask implements Callable {
    public final ConfigClient task;
    public final CacheBuilder sink;

    public SyncTask(ConfigClient client, CacheBuilder builder) {
        this.task = client;
        this.sink = builder;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        ConfigClient client = this.task;
        // Waiting on the pending load first means the stored message read next reflects that load.
        // A failed load surfaces here as ExecutionException.
        if (client.getPendingLoad() != null) {
            client.getPendingLoad().get();
        }
        StoredMessage message = client.getStoredMessage();
        if (message != null) {
            try {
                MergeableBuilder builder = this.sink;
                // Locking the builder stops concurrent merges into it from interleaving. Parse
                // errors and null pointers during the merge are swallowed.
                synchronized (builder) {
                    builder.mergeFrom(message.toBytes(), ExtensionTable.empty());
                }
            } catch (MessageParseException | NullPointerException ignored) {
            }
        }
        return null;
    }
}
