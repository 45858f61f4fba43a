/*
 * Supplies a value whose production may throw GeneralSecurityException, which callers must handle.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CheckedSupplier {
    Object get() throws GeneralSecurityException;
}
