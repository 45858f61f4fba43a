/*
 * Immutable set of exactly one non-null element; membership, hash code and text all come from that
 * element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        // getClass() rejects a null element with NullPointerException at construction.
        element.getClass();
        this.element = element;
    }

    @Override
    public final int copyIntoArray(Object[] copyInto, int offset) {
        // Writes one slot and returns the next free offset; copyInto must have room at offset.
        copyInto[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final boolean contains(Object o) {
        return this.element.equals(o);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
