package com.adventnet.authentication.util;

import com.manageengine.ads.fw.util.ProductData;

import org.json.JSONObject;

/** The product's accounts, kept per domain in the accounts table. */
public final class AuthUtil {

  private AuthUtil() {
  }

  /** The account's record (USER_ID, PASSWORD), or null when there is none. */
  public static JSONObject getAccount(String loginName, String domainName) {
    JSONObject domain = ProductData.read("accounts").optJSONObject(domainName);
    return domain == null || loginName == null ? null : domain.optJSONObject(loginName);
  }

  public static Long getUserId(String loginName, String domainName) {
    JSONObject account = getAccount(loginName, domainName);
    return account == null ? null : account.getLong("USER_ID");
  }
}
