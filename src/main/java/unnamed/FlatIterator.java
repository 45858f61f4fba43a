/*
 * Walks every value of a GroupedMultimap as one flat sequence. It steps through the map's values,
 * each of which is a FixedCollection, and drains each collection's read-only iterator in turn.
 */
package unnamed;

import java.util.Iterator;

public final class FlatIterator extends ReadOnlyIterator {
    public final GroupedMultimap owner;
    public Iterator innerIterator;
    public final Iterator outerIterator;

    public FlatIterator(GroupedMultimap multimap) {
        this.owner = multimap;
        this.outerIterator = ((FixedList) multimap.map.values()).listIterator(0);
        // Starts empty, so the first call to next pulls in the first group.
        this.innerIterator = EmptyIteratorHolder.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        // True while the current group still has items or any group remains in the outer iterator.
        if (!this.innerIterator.hasNext() && !this.outerIterator.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            // The next outer value is cast to FixedCollection, and its read-only iterator replaces
            // the drained one.
            this.innerIterator = ((FixedCollection) this.outerIterator.next()).readOnlyIterator();
        }
        return this.innerIterator.next();
    }
}
