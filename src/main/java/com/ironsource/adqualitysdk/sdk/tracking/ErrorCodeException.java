/*
 * Unchecked exception that carries a numeric error code with its message and cause, and getCode
 * reads the code back.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class ErrorCodeException extends RuntimeException
{
  private final int code;

  public ErrorCodeException(int code, String message, Throwable cause)
  {
    super(message, cause);
    this.code = code;
  }

  public final int getCode()
  {
    return this.code;
  }
}
