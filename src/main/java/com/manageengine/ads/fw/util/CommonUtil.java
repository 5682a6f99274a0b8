package com.manageengine.ads.fw.util;

/** The product's settings, kept per product in the product table. */
public final class CommonUtil {

  private CommonUtil() {
  }

  public static String getProductId() {
    return ProductData.read("product").getString("PRODUCT_ID");
  }

  /** The setting's value as text, or null when the product has no such setting. */
  public static String getProductParamValue(String productId, String name) {
    return ProductData.read("product").getJSONObject("PARAMS").getJSONObject(productId).optString(name, null);
  }
}
