/*
 * Prepares a per-class array, at class load, from MethodToInvoke ordinals of protobuf-lite to the
 * case numbers 1 through 7. Assignments run one constant at a time inside separate try blocks, so
 * the table still loads when some constant is absent at runtime, and that constant's slot stays 0.
 */
package app.batch;

/**
 * Maps {@code MethodToInvoke} ordinals to switch case indices.
 */
 class MethodTypeSwitchMap5 {
   /**
    * Holds one int per enum ordinal; GET_PARSER's slot, for instance, holds 5, while any ordinal
    * left unassigned holds 0.
    */
   static final int[] methodToInvokeMap;
  static {
    // The length follows the enum present at runtime, so the table covers every ordinal that enum
    // can return.
    methodToInvokeMap = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];
    try {
      // Swallowing NoSuchFieldError keeps one unavailable constant from aborting the static block
      // and the remaining six assignments.
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodToInvokeMap[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }

}
