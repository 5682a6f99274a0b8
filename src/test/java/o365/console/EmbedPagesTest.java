/*
 * Requests the embedded dashboard and graph pages for export 1 of the shipped exports table and
 * checks what their scripts receive. It then rewrites that export's LOCALE to show how the locale
 * stored with an export decides the page language before the browser's Accept-Language does.
 */
package o365.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class EmbedPagesTest extends WebappTest {

  @Test
  void embeddedDashboardCarriesItsExportToItsScripts() throws Exception {
    HttpResponse<String> page = get("/jsp/common/EmbedDashboard.jsp?id=1");
    assertEquals(200, page.statusCode());
    String html = page.body();
    assertTrue(html.contains("<title>Dashboard</title>"), html);
    // The three script variables come from the USER_ID, O365_ACCOUNT_ID and SHOW_ALERTS that
    // getExportedDashboard returns for export 1.
    assertTrue(html.contains("var userId=1;\nvar accId=1;\nvar showAlerts=true;"));
    assertTrue(html.contains("Recent alerts"));
    // Alert messages and details are tenant data: the script puts them in as text, not markup.
    assertTrue(html.contains("$('<div>').text(thisAlert.ALERT_MESSAGE).html()"));
    assertTrue(html.contains("$('<div>').text(rowData[1]).html()"));
  }

  @Test
  void embeddedGraphLoadsItsExportThroughTheApi() throws Exception {
    HttpResponse<String> page = get("/jsp/common/EmbedGraph.jsp?id=1");
    assertEquals(200, page.statusCode());
    // The graph page names the getExportedGraph API operation, which RestApi answers from the same
    // exports table, and shows a loading text meanwhile.
    assertTrue(page.body().contains("operation=getExportedGraph"));
    assertTrue(page.body().contains("Loading..."));
  }

  // An export with a locale of its own ignores the browser's; one without follows it.
  @Test
  void anExportsOwnLocaleWinsOverTheBrowsers() throws Exception {
    // The shipped graph export gives English even to a French browser, while the shipped dashboard
    // follows the French browser.
    assertTrue(get("/jsp/common/EmbedGraph.jsp?id=1", "fr").body().contains("Loading..."));
    assertTrue(get("/jsp/common/EmbedDashboard.jsp?id=1", "fr").body().contains("Tableau de bord"));
    set("exports", "/DASHBOARDS/1/LOCALE", "en_US");
    assertTrue(get("/jsp/common/EmbedDashboard.jsp?id=1", "fr").body().contains("<title>Dashboard"));
    set("exports", "/GRAPHS/1/LOCALE", null);
    // With the graph's LOCALE removed by a null set, getExport has nothing to convert and the page
    // falls back to the browser's French.
    assertTrue(get("/jsp/common/EmbedGraph.jsp?id=1", "fr").body().contains("Chargement..."));
  }
}
