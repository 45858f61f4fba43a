/*
 * Lite protobuf-style message holding one optional ConfigPayload field, with a single default
 * instance created and registered when the class loads.
 */
package unnamed;

public final class ConfigMessage extends GeneratedLiteMessage implements GeneratedLiteMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigPayload config_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedLiteMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Maps method codes 1 to 6 onto ordinals 0 to 5: 1 returns the byte 1, 3 the message info,
        // 4 a new empty message, 5 a new builder and 6 the default instance; 2 and any other code
        // reach throw null, which raises NullPointerException.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (ordinal == 3) {
            return new ConfigMessage();
        }
        if (ordinal == 4) {
            return new ConfigMessageBuilder(null);
        }
        if (ordinal != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }
}
