/*
 * Checked exception for configuration failures, carrying a message and a cause.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
