/*
 * Lite message with a name string, a repeated list and a default flag. It exposes the default
 * instance that is registered when the class loads, and a getter for the name.
 */
package unnamed;

public final class SettingsMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private ProtoList combinedSettings_ = LiteMessage.emptyList();
    private boolean isDefault_;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        LiteMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Method codes follow the other lite messages: 1 gives the initialized byte, 3 message
        // info whose object table includes SettingsEntry.class, 4 a new message, 5 a new builder
        // and 6 the default instance; any other code throws NullPointerException.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SettingsEntry.class, ""});
        }
        if (ordinal == 3) {
            return new SettingsMessage2();
        }
        if (ordinal == 4) {
            return new SettingsMessage2Builder(null);
        }
        if (ordinal != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

}
