package com.manageengine.o365.server.authentication;

public final class AuthConstants {

  /** The domain name of the product's own accounts, as the sign-in forms post it. */
  public static final String O365_AUTHENTICATION = "O365Authentication";

  private AuthConstants() {
  }
}
