/*
 * Answers each POST by its operation parameter. The exported graph comes from DashboardHandler;
 * all other operations come from the reports.json resource, read anew per request and keyed by the
 * user, graph or account id sent. A missing operation becomes "null" and, like an unknown one,
 * gets 400.
 */
package o365.stubs;

import com.manageengine.o365.server.dashboard.DashboardHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the console's reporting API over a tenant's audit data, which lies outside these
 * pages: it answers the operations that the embedded dashboard and graph call, in the shapes their
 * scripts read, from stubs/data/reports.json, selected by the ids they send.
 */
@WebServlet("/RestAPI/*")
public class RestApi extends HttpServlet {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
    JSONObject reports;
    try (InputStream in = RestApi.class.getResourceAsStream("/stubs/reports.json")) {
      reports = new JSONObject(new JSONTokener(in));
    }
    Object answer;
    switch (String.valueOf(request.getParameter("operation"))) {
      case "getExportedGraph":
        JSONObject export = DashboardHandler.getExportedGraph(Long.parseLong(request.getParameter("export_id")));
        answer = new JSONObject().put("title", export.get("TITLE")).put("gId", export.get("GRAPH_ID"))
            .put("accId", export.get("O365_ACCOUNT_ID")).put("userId", export.get("USER_ID"));
        break;
      case "getDashboard":
        answer = reports.getJSONObject("DASHBOARDS").getJSONObject(request.getParameter("userId"));
        break;
      case "getGraph":
        String graphId = new JSONObject(request.getParameter("params")).get("gId").toString();
        answer = reports.getJSONObject("GRAPHS").getJSONObject(graphId);
        break;
      case "getDashboardStats":
        answer = account(reports, request.getParameter("accId")).getJSONArray("STATS");
        break;
      case "getRecentAlerts":
        answer = new JSONObject().put("RECENT_ALERTS", alerts(reports, request.getParameter("O365_ACCOUNT_ID")));
        break;
      case "getAlertDetail":
        answer = alertDetail(reports, new JSONObject(request.getParameter("ALERT_DETAILS")));
        break;
      case "getAlertSummary":
        answer = alertSummary(alerts(reports, new JSONObject(request.getParameter("PROFILE_DETAILS")).get("O365_ACCOUNT_ID").toString()));
        break;
      default:
        response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unknown operation");
        return;
    }
    response.setContentType("application/json;charset=UTF-8");
    response.getWriter().print(answer);
  }

  private static JSONObject account(JSONObject reports, String accountId) {
    return reports.getJSONObject("ACCOUNTS").getJSONObject(accountId);
  }

  private static JSONArray alerts(JSONObject reports, String accountId) {
    return account(reports, accountId).getJSONArray("ALERTS");
  }

  // An alert is named by its report profile and object; its details are the rows the modal lists.
  private static JSONObject alertDetail(JSONObject reports, JSONObject wanted) {
    for (String accountId : reports.getJSONObject("ACCOUNTS").keySet()) {
      for (Object item : alerts(reports, accountId)) {
        JSONObject alert = (JSONObject) item;
        if (alert.getLong("REPORT_PROFILE_ID") == wanted.getLong("REPORT_PROFILE_ID")
            && alert.getLong("OBJECT_ID") == wanted.getLong("OBJECT_ID")) {
          return new JSONObject().put("ALERT_DATA", alert.getJSONArray("ALERT_DATA"));
        }
      }
    }
    return new JSONObject().put("ALERT_DATA", new JSONArray());
  }

  // Severity 3 is critical, 2 trouble and 1 attention.
  private static JSONObject alertSummary(JSONArray alerts) {
    // Index 0 stays unused; a severity outside 0 to 3 throws.
    int[] counts = new int[4];
    for (Object alert : alerts) {
      counts[((JSONObject) alert).getInt("SEVERITY")]++;
    }
    return new JSONObject().put("CRITICAL", counts[3]).put("TROUBLE", counts[2]).put("ATTENTION", counts[1]);
  }
}
