/*
 * Lite message holding a repeated list of BatchItem values plus a name, start and end times and a
 * version, with field presence tracked in bitField0_. The static mutators take the target message
 * explicitly and form the write path. Each list mutator first calls ensureItemsIsMutable, so a
 * list that cannot be modified is copied before it is changed. Getters read the fields directly.
 */
package unnamed;

import java.util.List;

public final class ItemBatch extends LiteMessage implements LiteMessageOrBuilder {
    private static final ItemBatch DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 name, 2 startTime, 4 endTime, 8 version. A has method tests its bit, not
     * the value, so a time set to 0 still reports present.
     */
    private int bitField0_;
    /**
     * Starts as LiteMessage.emptyList(); mutators go through ensureItemsIsMutable before changing
     * it.
     */
    private ProtoList items = LiteMessage.emptyList();
    private long startTime;
    private long endTime;
    private int version;
    private String name = "";

    static {
        ItemBatch itemBatch = new ItemBatch();
        DEFAULT_INSTANCE = itemBatch;
        LiteMessage.registerDefaultInstance(ItemBatch.class, itemBatch);
    }

    public static ItemBatchBuilder newBuilder() {
        return (ItemBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllItems(ItemBatch itemBatch, Iterable iterable) {
        itemBatch.ensureItemsIsMutable();
        AbstractLiteMessage.addAll(iterable, itemBatch.items);
    }

    public static void addItem(ItemBatch itemBatch, BatchItem item) {
        // getClass() dereferences item, so a null item fails with NullPointerException before the
        // list is touched.
        item.getClass();
        itemBatch.ensureItemsIsMutable();
        itemBatch.items.add(item);
    }

    /**
     * Replaces the list instead of clearing it in place, so the previous list object is left as it
     * was.
     */
    public static void clearItems(ItemBatch itemBatch) {
        itemBatch.items = LiteMessage.emptyList();
    }

    public static void removeItem(ItemBatch itemBatch, int index) {
        itemBatch.ensureItemsIsMutable();
        itemBatch.items.remove(index);
    }

    public static void setName(ItemBatch itemBatch, String name) {
        name.getClass();
        // The name is null-checked first, then bit 1 marks it present.
        itemBatch.bitField0_ |= 1;
        itemBatch.name = name;
    }

    public static void setItem(ItemBatch itemBatch, int index, BatchItem item) {
        item.getClass();
        itemBatch.ensureItemsIsMutable();
        itemBatch.items.set(index, item);
    }

    public static void setEndTime(ItemBatch itemBatch, long endTime) {
        itemBatch.bitField0_ |= 4;
        itemBatch.endTime = endTime;
    }

    public static void setStartTime(ItemBatch itemBatch, long startTime) {
        itemBatch.bitField0_ |= 2;
        itemBatch.startTime = startTime;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Same dispatch as the other lite messages: codes 1, 3, 4, 5 and 6 give the initialized
        // byte, the message info, a new message, a new builder and the default instance; any other
        // code throws NullPointerException.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", BatchItem.class, "", "", "", ""});
        }
        if (ordinal == 3) {
            return new ItemBatch();
        }
        if (ordinal == 4) {
            return new ItemBatchBuilder(null);
        }
        if (ordinal != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final BatchItem getItem(int index) {
        return (BatchItem) this.items.get(index);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the current list object itself, so a later copy made by ensureItemsIsMutable leaves
     * a caller holding the earlier list.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasStartTime() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Copy-on-write: a list that cannot be modified is swapped for a mutable copy, and a
     * modifiable one is used as is, so repeated calls copy at most once.
     */
    public final void ensureItemsIsMutable() {
        ProtoList list = this.items;
        if (list.isModifiable()) {
            return;
        }
        this.items = LiteMessage.mutableCopy(list);
    }
}
