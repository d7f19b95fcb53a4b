package app.batch;

public final class AdPreferences extends
    com.google.protobuf.GeneratedMessageLite<AdPreferences, AdPreferences.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private AdPreferences() {}
  private boolean personalizedAds_;
  public boolean getPersonalizedAds() {
    return personalizedAds_;
  }
  private void setPersonalizedAds(boolean value) {
    
    personalizedAds_ = value;
  }
  private boolean limitAdTracking_;
  public boolean getLimitAdTracking() {
    return limitAdTracking_;
  }
  private void setLimitAdTracking(boolean value) {
    
    limitAdTracking_ = value;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AdPreferences, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean getPersonalizedAds() {
      return instance.getPersonalizedAds();
    }    public Builder setPersonalizedAds(boolean value) {
      copyOnWrite();
      instance.setPersonalizedAds(value);
      return this;
    }

    public boolean getLimitAdTracking() {
      return instance.getLimitAdTracking();
    }    public Builder setLimitAdTracking(boolean value) {
      copyOnWrite();
      instance.setLimitAdTracking(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AdPreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "personalizedAds_",
            "limitAdTracking_",
        };
        // proto3, two bool fields numbered 1 and 2
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AdPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (AdPreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AdPreferences>(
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


  private static final AdPreferences DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AdPreferences();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AdPreferences.class, DEFAULT_INSTANCE);
  }
  public static AdPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AdPreferences> PARSER;
}
