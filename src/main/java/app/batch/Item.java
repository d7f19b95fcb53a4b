package app.batch;

/**
 * Lite protobuf message for one entry of a BatchMessage. It declares no fields of its own.
 */
public final class Item extends
    com.google.protobuf.GeneratedMessageLite<Item, Item.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private Item() {}

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<Item, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Item();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // proto3, no fields
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        com.google.protobuf.Parser<Item> parser = PARSER;
        if (parser == null) {
          synchronized (Item.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Item>(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  private static final Item DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Item();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<Item> PARSER;
}
