package com.manageengine.o365.server.license;

/** No licence exists in this build: the product runs as the unlicensed trial. */
public final class LicenseHandler {

  private LicenseHandler() {
  }

  public static Boolean isLicensePurchased() {
    return Boolean.FALSE;
  }
}
