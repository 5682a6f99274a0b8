package com.manageengine.ads.fw.i18n;

import java.util.ResourceBundle;

/** A message bundle that gives a key it lacks back as itself. */
public class ADSResourceBundle {

  private final ResourceBundle bundle;

  public ADSResourceBundle(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  public String getString(String key) {
    return bundle.containsKey(key) ? bundle.getString(key) : key;
  }
}
