package com.manageengine.o365.server.dashboard;

import com.manageengine.ads.fw.util.ProductData;

import org.json.JSONObject;

/** Dashboards and graphs exported for embedding, from the exports table. */
public final class DashboardHandler {

  private DashboardHandler() {
  }

  /** USER_ID, O365_ACCOUNT_ID, SHOW_ALERTS, BASE_NAME, and LOCALE when the export has one. */
  public static JSONObject getExportedDashboard(long exportId) {
    return getExport("DASHBOARDS", exportId);
  }

  /** TITLE, GRAPH_ID, O365_ACCOUNT_ID, USER_ID, BASE_NAME, and LOCALE when the export has one. */
  public static JSONObject getExportedGraph(long exportId) {
    return getExport("GRAPHS", exportId);
  }

  // The stored locale text becomes a java.util.Locale, which the embed pages cast it to.
  private static JSONObject getExport(String kind, long exportId) {
    JSONObject export = ProductData.read("exports").getJSONObject(kind).getJSONObject(String.valueOf(exportId));
    if (export.has("LOCALE")) {
      export.put("LOCALE", ProductData.toLocale(export.getString("LOCALE")));
    }
    return export;
  }
}
