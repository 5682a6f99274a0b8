package com.manageengine.ads.fw.captcha;

import com.manageengine.ads.fw.util.ProductData;

import javax.servlet.http.HttpSession;

/** The captcha settings of the sign-in page, from the captcha table. */
public final class CaptchaUtil {

  private CaptchaUtil() {
  }

  /** The setting's value as text, or null when it is not set. */
  public static String getCaptchaParam(String name) {
    return ProductData.read("captcha").optString(name, null);
  }

  public static boolean isCaptchaEnabled(HttpSession session) {
    return Boolean.parseBoolean(getCaptchaParam("IS_CAPTCHA_ENABLED"));
  }
}
