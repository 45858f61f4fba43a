package unnamed;

public final class MessageInfo implements MessageInfoSource {
    public final String info;
    public final Object[] objects;
    public final int flags;
    public final MessageInstance defaultInstance;

    public MessageInfo(MessageInstance instance, String str, Object[] objArr) {
        this.defaultInstance = instance;
        this.info = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Chars from 0xD800 up carry 13 bits each and continue into the next char
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i2);
                return;
            }
            i |= (charAt2 & 8191) << i2;
            i2 += 13;
            i3 = i4;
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
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getSyntax() {
        int i = this.flags;
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
