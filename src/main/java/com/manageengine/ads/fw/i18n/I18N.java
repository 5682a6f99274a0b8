package com.manageengine.ads.fw.i18n;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/** Looks up the product's message bundles by locale. */
public final class I18N {

  private static final String BASE_NAME = "i18n.ApplicationResources";

  private static final I18N INSTANCE = new I18N();

  private I18N() {
  }

  public static I18N getInstance() {
    return INSTANCE;
  }

  public ADSResourceBundle getBundle(Locale locale) {
    return new ADSResourceBundle(ResourceBundle.getBundle(BASE_NAME, locale));
  }

  public ADSResourceBundle getBundle(HttpServletRequest request) {
    return getBundle(request.getLocale());
  }

  /** Every key of the bundle with its text, for pages that hand the texts to their scripts. */
  public Map<String, String> getJSBundle(String baseName, Locale locale) {
    ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale);
    Map<String, String> texts = new HashMap<>();
    for (String key : bundle.keySet()) {
      texts.put(key, bundle.getString(key));
    }
    return texts;
  }

  public Map<String, String> getJSBundle(HttpServletRequest request) {
    return getJSBundle(BASE_NAME, request.getLocale());
  }
}
