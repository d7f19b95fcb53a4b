/*
 * Defines the single enum value, number 0, that ErrorMessage stores as an int through getNumber.
 */
package app.batch;

/**
 * Lite protobuf enum of the error type that ErrorMessage carries.
 */
public enum ErrorType implements com.google.protobuf.Internal.EnumLite {
  ERROR_TYPE_UNSPECIFIED(0);

  private final int value;

  ErrorType(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }
}
