package com.manageengine.o365.server.admin;

import com.manageengine.ads.fw.util.CommonUtil;

public final class Office365Handler {

  private Office365Handler() {
  }

  /** With REST-API authentication on, the sign-in page verifies the user name first. */
  public static boolean isRestAPIAuthEnabled() {
    return Boolean.parseBoolean(CommonUtil.getProductParamValue(CommonUtil.getProductId(), "IS_REST_API_AUTH_ENABLED"));
  }
}
