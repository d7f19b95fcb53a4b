package app.batch;

/**
 * Lite protobuf message holding an error type and an error message.
 */
public final class ErrorMessage extends
    com.google.protobuf.GeneratedMessageLite<
        ErrorMessage, ErrorMessage.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private ErrorMessage() {
    message_ = "";
  }
  private int errorType_;
  private void setErrorType(ErrorType value) {
    errorType_ = value.getNumber();

  }

  private String message_;
  private void setMessage(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    message_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ErrorMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // field names are looked up reflectively by the runtime
          Object[] objects = new Object[] {
            "errorType_",
            "message_",
          };
          // proto3, field 1 the enum, field 2 a UTF-8 checked string
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
          return com.google.protobuf.GeneratedMessageLite
              .newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ErrorMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ErrorMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ErrorMessage>(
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


  private static final ErrorMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ErrorMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ErrorMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<ErrorMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ErrorMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setErrorType(ErrorType value) {
      copyOnWrite();
      instance.setErrorType(value);
      return this;
    }
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }

  }

}
