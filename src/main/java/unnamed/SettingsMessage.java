/*
 * Lite message with two boolean fields, whose runtime hooks are all served by dispatch, keyed on
 * the operation's ordinal. The static block registers the shared default instance so the runtime
 * can look it up by class.
 */
package unnamed;

public final class SettingsMessage extends LiteMessageBase implements LiteMessageInterface {

    private static volatile MessageParser parser;

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private boolean zza;
    private boolean zzb;

    static {
        LiteMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dispatch(MessageOperation operation, Object arg1, Object arg2) {
        // Ordinal 0 returns the byte 1; 2 returns message info built from DEFAULT_INSTANCE; 3 a
        // new empty message; 4 a new builder; 5 the default instance; 6 the parser. Any other
        // ordinal reaches throw null, which raises NullPointerException.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:

                // Double-checked locking: the volatile field plus the second check inside the lock
                // mean a single parser is created and then shared.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SettingsMessage.class) {
                        result = parser;

                        if (result == null) {
                            result = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                break;
        }
        throw null;
    }


}
