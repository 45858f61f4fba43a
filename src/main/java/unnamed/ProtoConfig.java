/*
 * Lite protocol-buffer message holding an int version and a bytes data field. A shared default
 * instance, registered when the class is initialized, backs builders, parsing and the lazily
 * created parser, while dynamicMethod answers the runtime's requests by the ordinal of
 * MessageMethod.
 */
package unnamed;

public final class ProtoConfig extends
    LiteMessage implements
    LiteMessageOrBuilder {

  // Dispatches the generated message operations by ordinal.
  @Override
  public final Object dynamicMethod(MessageMethod method, Object firstArg, Object secondArg) {
    // Ordinal 0 returns 1, 2 returns message info, 3 a new instance, 4 a builder, 5 the default
    // instance and 6 the parser. Any other ordinal, including 1, reaches throw null and raises
    // NullPointerException.
    int ordinal = method.ordinal();
    if (ordinal == 0) {
      return (byte) 1;
    }
    if (ordinal == 2) {
      Object[] messageObjects = new Object[2];
      messageObjects[0] = "";
      messageObjects[1] = "";
      return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", messageObjects);
    }
    if (ordinal == 3) {
      return new ProtoConfig();
    }
    if (ordinal == 4) {
      return new ProtoConfigBuilder(null);
    }
    if (ordinal == 5) {
      return DEFAULT_INSTANCE;
    }
    if (ordinal != 6) {
      throw null;
    }
    MessageParser parser = PARSER;
    if (parser == null) {
      // Double-checked locking on the volatile PARSER means concurrent first calls create only one
      // parser.
      synchronized (ProtoConfig.class) {
        parser = PARSER;
        if (parser == null) {
          var newParser = new DefaultMessageParser(DEFAULT_INSTANCE);
          PARSER = newParser;

          parser = newParser;
        }
      }
    }
    return parser;
  }

  private int version_;
  public final int getVersion() {
    return version_;
  }

  private ProtoBytes data_ = ProtoBytes.EMPTY;
  public final ProtoBytes getData() {
    return data_;
  }
  public final void setData(ProtoBytes value) {
    // Calling getClass on null throws NullPointerException, so null is rejected before the field
    // changes.
    value.getClass();
    data_ = value;
  }
  public static ProtoConfig parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) {
    return (ProtoConfig) LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
  }
  private static final ProtoConfig DEFAULT_INSTANCE;
  static {
    // Runs during class initialization, so DEFAULT_INSTANCE is set before any static method or
    // dynamicMethod can read it.
    var protoConfig = new ProtoConfig();
    DEFAULT_INSTANCE = protoConfig;

    LiteMessage.registerDefaultInstance(ProtoConfig.class, protoConfig);
  }
  public static ProtoConfigBuilder newBuilder() {
    return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  private static volatile MessageParser PARSER;

  public static MessageParser parser() {
    return DEFAULT_INSTANCE.getParser();
  }

  public static ProtoConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
