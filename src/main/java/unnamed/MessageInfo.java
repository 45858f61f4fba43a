/*
 * Keeps a message's default instance, its encoded info string and its object table. The
 * constructor decodes a flags integer from the start of the info string. The syntax and
 * message-set queries read only those flags.
 */
package unnamed;

public final class MessageInfo implements MessageInfoSource {
    public final String info;
    public final Object[] objects;
    public final int flags;
    public final MessageInstance defaultInstance;

    public MessageInfo(MessageInstance instance, String info, Object[] objects) {
        this.defaultInstance = instance;
        this.info = info;
        this.objects = objects;
        // info must hold at least one char; a first char below 0xD800 is used as the flags value
        // itself.
        char first = info.charAt(0);
        if (first < Character.MIN_SURROGATE) {
            this.flags = first;
            return;
        }
        // Chars from 0xD800 up carry 13 bits each and continue into the next char
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char c = info.charAt(index);
            if (c < Character.MIN_SURROGATE) {
                // Example: chars 0xD801 then 0x0002 give 0xD801 & 8191 = 6145, then 6145 | (2 <<
                // 13) = 22529.
                this.flags = value | (c << shift);
                return;
            }
            value |= (c & 8191) << shift;
            shift += 13;
            index = next;
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final MessageInstance getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        // True whenever bit 2 is set, whatever the other bits hold.
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 is checked before bit 4: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }
}
