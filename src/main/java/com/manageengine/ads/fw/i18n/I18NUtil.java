/*
 * Turns the product's PRODUCT_LOCALE setting, looked up under the current product id, into a
 * Locale; with no setting, toLocale splits "--_--" into language "--" and country "--".
 */
package com.manageengine.ads.fw.i18n;

import com.manageengine.ads.fw.util.CommonUtil;
import com.manageengine.ads.fw.util.ProductData;

import java.util.Locale;

public final class I18NUtil {

  private I18NUtil() {
  }

  /** The product's locale; "--_--" when none is set, never null. */
  public static Locale getProductLocale() {
    String locale = CommonUtil.getProductParamValue(CommonUtil.getProductId(), "PRODUCT_LOCALE");
    return ProductData.toLocale(locale == null ? "--_--" : locale);
  }
}
