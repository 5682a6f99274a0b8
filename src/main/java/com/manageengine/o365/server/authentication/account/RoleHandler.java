package com.manageengine.o365.server.authentication.account;

import com.adventnet.authentication.util.AuthUtil;
import com.manageengine.o365.server.authentication.AuthConstants;

public final class RoleHandler {

  private RoleHandler() {
  }

  /** True once admin's password is no longer the default one that the sign-in page offers. */
  public static boolean isAdminPwdChanged() {
    return !"admin".equals(AuthUtil.getAccount("admin", AuthConstants.O365_AUTHENTICATION).getString("PASSWORD"));
  }
}
