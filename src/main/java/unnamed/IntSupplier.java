/*
 * Supplies SignalFlags.getLongValue narrowed to an int, keeping only the low 32 bits.
 */
package unnamed;

import java.util.List;

public final class IntSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        List list = SignalDefaults.KEYS;
        return (int) SignalFlags.getLongValue();
    }
}
