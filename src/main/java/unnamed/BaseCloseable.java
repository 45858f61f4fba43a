/*
 * Abstract base that adds nothing to Closeable, so each subclass must implement close itself.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseCloseable implements Closeable {
}
