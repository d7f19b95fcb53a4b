package app.batch;

public final class NativeConfiguration extends
    com.google.protobuf.GeneratedMessageLite<NativeConfiguration, NativeConfiguration.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private NativeConfiguration() {}

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        NativeConfiguration, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NativeConfiguration();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0000", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<NativeConfiguration> parser = PARSER;
        if (parser == null) {
          synchronized (NativeConfiguration.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NativeConfiguration>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final NativeConfiguration DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NativeConfiguration();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NativeConfiguration.class, DEFAULT_INSTANCE);
  }
  public static NativeConfiguration getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<NativeConfiguration> PARSER;
}
