package com.manageengine.o365.server.admin;

import com.manageengine.ads.fw.util.ProductData;

import java.util.Locale;

import org.json.JSONObject;

/** The console's personalize settings: the admin's locale, and each user's sign-in options. */
public final class PersonalizeHandler {

  private PersonalizeHandler() {
  }

  /** The locale the admin chose, or null when none is recorded. */
  public static Locale getAdminLocale() {
    return ProductData.toLocale(ProductData.read("personalize").optString("ADMIN_LOCALE", null));
  }

  public static boolean isAnyTechnicianDeletedByUser() {
    return ProductData.read("personalize").getBoolean("ANY_TECHNICIAN_DELETED");
  }

  /** ENABLE_FORGOT_PWD and ENABLE_REMEMBER_ME, and LOGO_PATH when a logo is set. */
  public static JSONObject getPersonalizeSettings(Long userId) {
    return ProductData.read("personalize").getJSONObject("USERS").getJSONObject(String.valueOf(userId));
  }
}
