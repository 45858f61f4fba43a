/*
 * Builds the item list for one row: one GroupItem for each index of the caption group. Each item
 * gets that index's size, the row's offset, the shared flag and parameters, and a function that
 * evaluates an ItemFormat against the source.
 */
package unnamed;

import java.util.List;

public final class ItemListFactory implements ItemListCreator {
    public final SelectionSource source;
    public final SelectionParameters strategy;
    public final boolean flag;
    public final int[] offsets;

    public ItemListFactory(SelectionSource source, SelectionParameters strategy, boolean flag, int[] offsets) {
        this.source = source;
        this.strategy = strategy;
        this.flag = flag;
        this.offsets = offsets;
    }

    @Override
    public final List createItems(int row, ItemGroup caption, int[] sizes) {
        SelectionSource selectionSource = this.source;
        SelectionParameters parameters = this.strategy;
        // source and parameters are captured once, so every GroupItem in the list evaluates
        // formats through the same pair.
        ItemFunction itemFunction = given -> selectionSource.evaluate(parameters, (ItemFormat) given);
        // offsets is indexed by row, so row must lie within its bounds. sizes needs at least
        // caption.length entries.
        int offset = this.offsets[row];
        FixedListBuilder builder = new FixedListBuilder();

        for (int index = 0; index < caption.length; index++) {
            builder.add(new GroupItem(row, caption, index, parameters, sizes[index], this.flag, itemFunction, offset));
        }

        return builder.build();

    }
}
