package com.manageengine.ads.fw.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The product's own data: one JSON file a table, shipped under /data on the classpath. The system
 * property product.data.dir points at another folder of the same files, so a setting can change
 * without a rebuild; each call reads the file again for the same reason.
 */
public final class ProductData {

  private ProductData() {
  }

  public static JSONObject read(String table) {
    String dir = System.getProperty("product.data.dir");
    String file = table + ".json";
    try (InputStream in = dir != null ? new FileInputStream(Paths.get(dir, file).toFile())
        : ProductData.class.getResourceAsStream("/data/" + file)) {
      return new JSONObject(new JSONTokener(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Reads a locale stored as language_COUNTRY, e.g. "fr_FR" or "--_--"; null stays null. */
  public static Locale toLocale(String value) {
    if (value == null) {
      return null;
    }
    String[] parts = value.split("_", 2);
    return new Locale(parts[0], parts.length > 1 ? parts[1] : "");
  }
}
