package com.manageengine.o365.server.license;

import java.util.Collections;
import java.util.Map;

/**
 * The licence state. No licence exists in this build, so it reports the unlicensed trial: the UI
 * is not restricted and no module is licensed.
 */
public final class LicenseManager {

  public static final boolean uiRestricted = false;

  public static final Map<String, Object> moduleVsMenu = Collections.emptyMap();

  private static final LicenseManager INSTANCE = new LicenseManager();

  private LicenseManager() {
  }

  public static LicenseManager getInstance() {
    return INSTANCE;
  }
}
