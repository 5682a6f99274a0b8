package com.manageengine.o365.server.admin;

import com.manageengine.ads.fw.util.CommonUtil;

public final class ProductHandler {

  private ProductHandler() {
  }

  /** The folder that a custom logo's path is relative to. */
  public static String getDefaultWebappContext() {
    return CommonUtil.getProductParamValue(CommonUtil.getProductId(), "DEFAULT_WEBAPP_CONTEXT");
  }
}
